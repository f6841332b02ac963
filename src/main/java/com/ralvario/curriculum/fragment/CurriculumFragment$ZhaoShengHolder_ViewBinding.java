/*
 * Binds the ZhaoShengHolder's title and img fields to the title and img views of its item view,
 * and nulls both on unbind. Unbind may run only once per binding.
 */
package com.ralvario.curriculum.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;

public class CurriculumFragment$ZhaoShengHolder_ViewBinding implements Unbinder {
  private CurriculumFragment.ZhaoShengHolder target;

  public CurriculumFragment$ZhaoShengHolder_ViewBinding(CurriculumFragment.ZhaoShengHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // img is looked up as a TextView, which matches the holder's field type; the id alone does not
    // fix the class.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", TextView.class);
  }

  @Override
  public void unbind() {
    CurriculumFragment.ZhaoShengHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.img = null;
  }
}
