/*
 * Wires the four text views of TrafficStatsDialog and routes taps on start to its onClick, then
 * undoes both on unbind. The constructor finds each view by id in the given root. unbind clears
 * the fields and the click listener and may run only once.
 */
package com.ralvario.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvario.R;

public class TrafficStatsDialog_ViewBinding implements Unbinder {
  private TrafficStatsDialog target;

  private View startView;

  public TrafficStatsDialog_ViewBinding(TrafficStatsDialog target) {
    // Without an explicit root, views are looked up in the dialog window's decor view, so the
    // dialog's content must already be set or the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public TrafficStatsDialog_ViewBinding(final TrafficStatsDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.start, "field 'start' and method 'onClick'");
    target.start = Utils.castView(view, R.id.start, "field 'start'", TextView.class);
    startView = view;
    // The debouncing listener drops taps that follow too closely after an accepted one, before
    // they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.download_speed = Utils.findRequiredViewAsType(source, R.id.download_speed, "field 'download_speed'", TextView.class);
    target.average_speed = Utils.findRequiredViewAsType(source, R.id.average_speed, "field 'average_speed'", TextView.class);
    target.result = Utils.findRequiredViewAsType(source, R.id.result, "field 'result'", TextView.class);
  }

  @Override
  public void unbind() {
    TrafficStatsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.start = null;
    target.download_speed = null;
    target.average_speed = null;
    target.result = null;

    // startView is kept only so that the click listener can be removed here.
    startView.setOnClickListener(null);
    startView = null;
  }
}
