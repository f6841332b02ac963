/*
 * Binds the collection screen's views to the activity's fields and routes six clickable views to
 * its single onClick. Three of the views are also stored as fields, and three only get listeners.
 * The one-argument constructor searches the window's decor view. unbind clears the fields,
 * detaches every listener and throws on a second call.
 */
package com.ralvario.qesbank.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.BaseActivity_ViewBinding;
import com.ralvario.base.BaseTabLayout;
import com.ralvario.widget.selectdelete.SelectDeleteView;

public class TopicCollectionActivitiy_ViewBinding extends BaseActivity_ViewBinding {
  private TopicCollectionActivitiy target;

  /**
   * Each clicked view is kept so its listener can be removed in unbind. This includes the ones
   * with no activity field.
   */
  private View bottomClick;
  private View deleteSelectClick;
  private View allSelectClick;
  private View batchClick;
  private View allClick;
  private View deleteClick;

  public TopicCollectionActivitiy_ViewBinding(TopicCollectionActivitiy target) {
    this(target, target.getWindow().getDecorView());
  }

  public TopicCollectionActivitiy_ViewBinding(final TopicCollectionActivitiy target, View source) {
    super(target, source);
    this.target = target;

    View view;
    // The tab layout and list view are bound by raw class, so their generic types are not checked
    // here.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", BaseTabLayout.class);
    target.select = Utils.findRequiredViewAsType(source, R.id.select, "field 'select'", SelectDeleteView.class);
    // The bottom bar is both a field and a click source, so one lookup feeds both.
    view = Utils.findRequiredView(source, R.id.bottom, "field 'bottom' and method 'onClick'");
    target.bottom = view;
    bottomClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_select, "field 'delete_select' and method 'onClick'");
    target.delete_select = view;
    deleteSelectClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_select, "field 'all_select' and method 'onClick'");
    // The view is found once for the listener, then cast to TextView for the field. A wrong type
    // fails while binding.
    target.all_select = Utils.castView(view, R.id.all_select, "field 'all_select'", TextView.class);
    allSelectClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The batch, delete-all and delete buttons only need clicks, so they are looked up but not
    // stored on the activity.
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
  }

  @Override
  public void unbind() {
    TopicCollectionActivitiy target = this.target;
    // Nulling target first makes a repeated unbind throw before any state changes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.select = null;
    target.bottom = null;
    target.delete_select = null;
    target.all_select = null;

    // All six listeners are detached so none of the views keeps the activity reachable.
    bottomClick.setOnClickListener(null);
    bottomClick = null;
    deleteSelectClick.setOnClickListener(null);
    deleteSelectClick = null;
    allSelectClick.setOnClickListener(null);
    allSelectClick = null;
    batchClick.setOnClickListener(null);
    batchClick = null;
    allClick.setOnClickListener(null);
    allClick = null;
    deleteClick.setOnClickListener(null);
    deleteClick = null;

    super.unbind();
  }
}
