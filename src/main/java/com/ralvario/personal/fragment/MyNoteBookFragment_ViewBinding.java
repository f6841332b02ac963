/*
 * Adds the tablayout binding on top of the base fragment's bindings: the constructor calls super
 * first, and unbind clears tablayout before calling super.unbind, which may run only once.
 */
package com.ralvario.personal.fragment;

import android.view.View;

import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.BaseFragment_ViewBinding;
import com.ralvario.base.BaseTabLayout;

public class MyNoteBookFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MyNoteBookFragment target;

  public MyNoteBookFragment_ViewBinding(MyNoteBookFragment target, View source) {
    super(target, source);
    this.target = target;

    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", BaseTabLayout.class);
  }

  @Override
  public void unbind() {
    MyNoteBookFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;

    super.unbind();
  }
}
