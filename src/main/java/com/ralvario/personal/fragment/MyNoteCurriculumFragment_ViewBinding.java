/*
 * Binds the course notes fragment's tab layout by id after the base class has bound its own views,
 * and in unbind nulls it before the base unbind runs.
 */
package com.ralvario.personal.fragment;

import android.view.View;

import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.BaseFragment_ViewBinding;
import com.ralvario.base.BaseTabLayout;

public class MyNoteCurriculumFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MyNoteCurriculumFragment target;

  public MyNoteCurriculumFragment_ViewBinding(MyNoteCurriculumFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", BaseTabLayout.class);
  }

  @Override
  public void unbind() {
    MyNoteCurriculumFragment target = this.target;
    // target is cleared on the first unbind, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;

    super.unbind();
  }
}
