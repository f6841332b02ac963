/*
 * Extends the base fragment binding so it also binds the tab layout. The base part is bound first
 * in the constructor and released last in unbind, after this class's own field. A second unbind
 * throws because target is cleared on the first.
 */
package com.ralvario.personal.fragment;

import android.view.View;

import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.BaseFragment_ViewBinding;
import com.ralvario.base.BaseTabLayout;

public class MyQuestionBookFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MyQuestionBookFragment target;

  public MyQuestionBookFragment_ViewBinding(MyQuestionBookFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", BaseTabLayout.class);
  }

  @Override
  public void unbind() {
    MyQuestionBookFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;

    super.unbind();
  }
}
