/*
 * Binds the question fragment's tab layout and ask-expert button after the base fragment's
 * bindings, and routes button clicks to the fragment's onClick through a debouncing listener.
 * unbind clears both fields, detaches the click listener and then lets the base class release its
 * own bindings.
 */
package com.ralvario.personal.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.BaseFragment_ViewBinding;
import com.ralvario.base.BaseTabLayout;

public class MyProfessionQtFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MyProfessionQtFragment target;

  /**
   * Holds the button so unbind can remove its listener after the target field has been nulled.
   */
  private View view7f090137;

  public MyProfessionQtFragment_ViewBinding(final MyProfessionQtFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", BaseTabLayout.class);
    view = Utils.findRequiredView(source, R.id.experts_questions, "field 'experts_questions' and method 'onClick'");
    target.experts_questions = view;
    view7f090137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyProfessionQtFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.experts_questions = null;

    view7f090137.setOnClickListener(null);
    view7f090137 = null;

    super.unbind();
  }
}
