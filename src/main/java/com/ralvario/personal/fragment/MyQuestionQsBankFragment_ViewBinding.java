/*
 * Binds the fragment's tab layout on top of the views bound by BaseFragment_ViewBinding and
 * releases it again on unbind. The base constructor runs first.
 */
package com.ralvario.personal.fragment;

import android.view.View;

import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.BaseFragment_ViewBinding;
import com.ralvario.base.BaseTabLayout;

public class MyQuestionQsBankFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MyQuestionQsBankFragment target;

  public MyQuestionQsBankFragment_ViewBinding(MyQuestionQsBankFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", BaseTabLayout.class);
  }

  @Override
  public void unbind() {
    MyQuestionQsBankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;

    // This fragment's own field is cleared before the base class releases its bindings; a second
    // unbind throws before reaching the base.
    super.unbind();
  }
}
