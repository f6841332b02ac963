/*
 * Binds the record screen's views to its fields and sends taps on its five buttons to the one
 * onClick method, which tells them apart by view id. The constructor looks up every view it needs.
 * unbind clears the fields, detaches each listener and then lets the base activity binding release
 * its own part. The view references kept here exist only so that unbind can remove those
 * listeners.
 */
package com.ralvario.qesbank.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.BaseActivity_ViewBinding;
import com.ralvario.widget.selectdelete.SelectDeleteView;

public class DoTopicRecordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DoTopicRecordActivity target;

  /**
   * Each clickable view is kept after binding only so unbind can set its listener to null.
   */
  private View batchClick;
  private View allClick;
  private View allSelectClick;
  private View deleteClick;
  private View cancelClick;

  public DoTopicRecordActivity_ViewBinding(DoTopicRecordActivity target) {
    // With no root view given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DoTopicRecordActivity_ViewBinding(final DoTopicRecordActivity target, View source) {
    super(target, source);
    this.target = target;

    View view;
    target.select = Utils.findRequiredViewAsType(source, R.id.select, "field 'select'", SelectDeleteView.class);
    target.bottom = Utils.findRequiredView(source, R.id.bottom, "field 'bottom'");
    target.delete_select = Utils.findRequiredView(source, R.id.delete_select, "field 'delete_select'");
    // all_select is both a field and a click target, so it is found once, cast to TextView for the
    // field, and then given its listener.
    view = Utils.findRequiredView(source, R.id.all_select, "field 'all_select' and method 'onClick'");
    target.all_select = Utils.castView(view, R.id.all_select, "field 'all_select'", TextView.class);
    allSelectClick = view;
    // The debouncing listener ignores a tap that arrives before an earlier tap has been handled,
    // so a fast double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.batch, "method 'onClick'");
    batchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all, "method 'onClick'");
    allClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "method 'onClick'");
    deleteClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    cancelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DoTopicRecordActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.select = null;
    target.bottom = null;
    target.delete_select = null;
    target.all_select = null;

    // Listeners are detached so that the views no longer hold the activity through them.
    allSelectClick.setOnClickListener(null);
    allSelectClick = null;
    batchClick.setOnClickListener(null);
    batchClick = null;
    allClick.setOnClickListener(null);
    allClick = null;
    deleteClick.setOnClickListener(null);
    deleteClick = null;
    cancelClick.setOnClickListener(null);
    cancelClick = null;

    super.unbind();
  }
}
