/*
 * Binds the question-bank notes fragment's tab layout by id after the base class binds its views,
 * and in unbind nulls it before calling the base unbind.
 */
package com.ralvario.personal.fragment;

import android.view.View;

import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.BaseFragment_ViewBinding;
import com.ralvario.base.BaseTabLayout;

public class MyNoteQsBankFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MyNoteQsBankFragment target;

  public MyNoteQsBankFragment_ViewBinding(MyNoteQsBankFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", BaseTabLayout.class);
  }

  @Override
  public void unbind() {
    MyNoteQsBankFragment target = this.target;
    // Because target is cleared on the first unbind, calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;

    super.unbind();
  }
}
