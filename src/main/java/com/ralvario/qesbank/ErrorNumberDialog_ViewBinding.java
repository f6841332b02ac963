/*
 * Finds the dialog's title and its four count choices in the view tree and stores them on the
 * dialog. It connects the four counts, plus cancel and confirm, to the dialog's onClick, which
 * switches on the view id. Each clicked view is also kept in a field of its own so that unbind can
 * detach its listener.
 */
package com.ralvario.qesbank;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvario.R;

/**
 * Implements Unbinder directly, so unlike the activity bindings there is no base binding to call
 * at the end of unbind.
 */
public class ErrorNumberDialog_ViewBinding implements Unbinder {
  private ErrorNumberDialog target;

  private View viewNum10;
  private View viewNum20;
  private View viewNum30;
  private View viewNum50;
  private View viewCancel;
  private View viewConfirm;

  public ErrorNumberDialog_ViewBinding(ErrorNumberDialog target) {
    // For a dialog, the search root is the decor view of the dialog's own window, not of the
    // activity that shows it.
    this(target, target.getWindow().getDecorView());
  }

  public ErrorNumberDialog_ViewBinding(final ErrorNumberDialog target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Each count view serves as both a stored field and a click source: it is found once, checked
    // as a TextView by castView, and then given the listener.
    view = Utils.findRequiredView(source, R.id.num_10, "field 'num_10' and method 'onClick'");
    target.num_10 = Utils.castView(view, R.id.num_10, "field 'num_10'", TextView.class);
    viewNum10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.num_20, "field 'num_20' and method 'onClick'");
    target.num_20 = Utils.castView(view, R.id.num_20, "field 'num_20'", TextView.class);
    viewNum20 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.num_30, "field 'num_30' and method 'onClick'");
    target.num_30 = Utils.castView(view, R.id.num_30, "field 'num_30'", TextView.class);
    viewNum30 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.num_50, "field 'num_50' and method 'onClick'");
    target.num_50 = Utils.castView(view, R.id.num_50, "field 'num_50'", TextView.class);
    viewNum50 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // cancel and confirm get no field on the dialog; they are kept here only for unbind.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onClick'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ErrorNumberDialog target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.num_10 = null;
    target.num_20 = null;
    target.num_30 = null;
    target.num_50 = null;

    viewNum10.setOnClickListener(null);
    viewNum10 = null;
    viewNum20.setOnClickListener(null);
    viewNum20 = null;
    viewNum30.setOnClickListener(null);
    viewNum30 = null;
    viewNum50.setOnClickListener(null);
    viewNum50 = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
