/*
 * Connects VoteFragment to its layout after the base binding has run. It stores the title,
 * forced-vote banner, tab layout, submit and close views in the fragment. Submit and close both
 * send clicks to OnClicke through debouncing listeners. The binding keeps those two views so
 * unbind can detach the listeners, then the base binding releases its own fields; a second unbind
 * throws.
 */
package com.gensee.fragement;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.BaseFragment_ViewBinding;
import com.ralvario.base.BaseTabLayout;

/**
 * Binds the fragment's views on top of the base binding, with the ids used in VoteFragment.
 */
public class VoteFragment_ViewBinding extends BaseFragment_ViewBinding {
  private VoteFragment target;

  private View submitView;
  private View closeView;

  public VoteFragment_ViewBinding(final VoteFragment target, View source) {
    // The base binding runs first, so inherited fields are set before these.
    super(target, source);

    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.qiangzhi = Utils.findRequiredViewAsType(source, com.ralvario.R.id.qiangzhi, "field 'qiangzhi'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, com.ralvario.R.id.tablayout, "field 'tablayout'", BaseTabLayout.class);
    view = Utils.findRequiredView(source, com.ralvario.R.id.submit, "field 'submit' and method 'OnClicke'");
    target.submit = Utils.castView(view, com.ralvario.R.id.submit, "field 'submit'", TextView.class);
    submitView = view;
    // The debouncing listener drops further clicks until the main thread has handled the first, so
    // a quick double tap on submit sends only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClicke(p0);
      }
    });
    view = Utils.findRequiredView(source, com.ralvario.R.id.close, "field 'close' and method 'OnClicke'");
    target.close = Utils.castView(view, com.ralvario.R.id.close, "field 'close'", TextView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClicke(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VoteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.qiangzhi = null;
    target.tablayout = null;
    target.submit = null;
    target.close = null;

    // Removing the listeners stops the views from still calling into the fragment after unbinding.
    submitView.setOnClickListener(null);
    submitView = null;
    closeView.setOnClickListener(null);
    closeView = null;

    // The base binding is released last, after this binding's own fields and listeners are
    // cleared.
    super.unbind();
  }
}
