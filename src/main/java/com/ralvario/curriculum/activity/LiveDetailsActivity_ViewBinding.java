/*
 * Wires LiveDetailsActivity to its layout. The constructor looks up each annotated field by id in
 * the source view and gives the favourite, buy and calendar views debounced listeners that all
 * call the activity's single onClick, which tells them apart by view id; unbind later reverses all
 * of it. The target and the three clickable views are kept only so that unbind can null the fields
 * and detach the listeners.
 */
package com.ralvario.curriculum.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.BaseActivity_ViewBinding;
import com.ralvario.base.BaseTabLayout;

/**
 * Binds LiveDetailsActivity's course header, tabs and buy bar and routes the favourite, buy and
 * calendar clicks to its onClick.
 */
public class LiveDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LiveDetailsActivity target;

  private View enshrineClick;

  private View buyClick;

  private View calendarClick;

  public LiveDetailsActivity_ViewBinding(LiveDetailsActivity target) {
    // With no explicit root, the views are looked up in the window's decor view, so the activity's
    // content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LiveDetailsActivity_ViewBinding(final LiveDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, naming the
    // field in the message, so a layout mismatch shows up when the screen starts and not later as
    // a null field.
    target.subjectName = Utils.findRequiredViewAsType(source, R.id.subjectName, "field 'subjectName'", TextView.class);
    target.classRoom = Utils.findRequiredViewAsType(source, R.id.classRoom, "field 'classRoom'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", BaseTabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    // enshrine is both a field and a click source, so one lookup serves both: the view is cast for
    // the field and also kept in enshrineClick for unbind.
    view = Utils.findRequiredView(source, R.id.enshrine, "field 'enshrine' and method 'onClick'");
    target.enshrine = Utils.castView(view, R.id.enshrine, "field 'enshrine'", TextView.class);
    enshrineClick = view;
    // The debouncing listener ignores a click that follows another too quickly, so a double tap
    // does not start two favourite calls; the clicked view is passed on so onClick can switch on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.buy_ll = Utils.findRequiredView(source, R.id.buy_ll, "field 'buy_ll'");
    view = Utils.findRequiredView(source, R.id.buy, "field 'buy' and method 'onClick'");
    target.buy = Utils.castView(view, R.id.buy, "field 'buy'", TextView.class);
    buyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // calendar has no field in the activity, only the click handler, so the view is kept solely so
    // unbind can detach it.
    view = Utils.findRequiredView(source, R.id.calendar, "method 'onClick'");
    calendarClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiveDetailsActivity target = this.target;
    // Unbinding a second time throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subjectName = null;
    target.classRoom = null;
    target.title = null;
    target.time = null;
    target.price = null;
    target.tablayout = null;
    target.pager = null;
    target.enshrine = null;
    target.buy_ll = null;
    target.buy = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listeners.
    enshrineClick.setOnClickListener(null);
    enshrineClick = null;
    buyClick.setOnClickListener(null);
    buyClick = null;
    calendarClick.setOnClickListener(null);
    calendarClick = null;

    super.unbind();
  }
}
