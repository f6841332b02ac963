/*
 * Binds the subject tab layout of MyEnshrineQsBankFragment on top of the views that
 * BaseFragment_ViewBinding binds, and clears it on unbind.
 */
package com.ralvario.personal.fragment;

import android.view.View;

import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.BaseFragment_ViewBinding;
import com.ralvario.base.BaseTabLayout;

public class MyEnshrineQsBankFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MyEnshrineQsBankFragment target;

  public MyEnshrineQsBankFragment_ViewBinding(MyEnshrineQsBankFragment target, View source) {
    // The base views are bound first, then the tab layout, which throws if R.id.tablayout is
    // missing or is not a BaseTabLayout.
    super(target, source);

    this.target = target;

    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", BaseTabLayout.class);
  }

  @Override
  public void unbind() {
    MyEnshrineQsBankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;

    // The tab layout field is cleared before the base class releases its own views; a second
    // unbind throws earlier, at the null check.
    super.unbind();
  }
}
