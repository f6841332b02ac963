/*
 * Looks up the title and desc text views in a nested child row by id and stores them on the
 * holder, then clears both on unbind. Unbind nulls its holder reference first, so a second call
 * throws instead of clearing again.
 */
package com.ralvario.curriculum.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;

public class CurriculumPracticeFragment$ChildHolder_ViewBinding implements Unbinder {
  private CurriculumPracticeFragment.ChildHolder target;

  public CurriculumPracticeFragment$ChildHolder_ViewBinding(
      CurriculumPracticeFragment.ChildHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
  }

  @Override
  public void unbind() {
    CurriculumPracticeFragment.ChildHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.desc = null;
  }
}
