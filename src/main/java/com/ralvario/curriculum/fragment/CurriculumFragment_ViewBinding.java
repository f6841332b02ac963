/*
 * Binds CurriculumFragment's views and click handling after the base fragment's own binding. It
 * looks up each required view by id and stores it in the fragment's fields. It then gives the two
 * tab headers and the footer a DebouncingOnClickListener that forwards to onClick. unbind clears
 * those fields, removes the three listeners and then lets the base class unbind, throwing if it is
 * called a second time.
 */
package com.ralvario.curriculum.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.BaseFragment_ViewBinding;
import com.ralvario.base.recycle.CustomRecyclerView;

public class CurriculumFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CurriculumFragment target;

  private View view7f0901e9;

  private View view7f0904d0;

  private View view7f0901fc;

  public CurriculumFragment_ViewBinding(final CurriculumFragment target, View source) {
    // The base binding runs first, so the views BaseFragment declares are bound before this
    // class's views.
    super(target, source);

    this.target = target;

    View view;
    target.nestedscroll = Utils.findRequiredViewAsType(source, R.id.nestedscroll, "field 'nestedscroll'", NestedScrollView.class);
    target.grid = Utils.findRequiredViewAsType(source, R.id.entrance_grid, "field 'grid'", CustomRecyclerView.class);
    target.video = Utils.findRequiredViewAsType(source, R.id.video_recycle, "field 'video'", CustomRecyclerView.class);
    target.zhaosheng = Utils.findRequiredViewAsType(source, R.id.zhaosheng_recycle, "field 'zhaosheng'", CustomRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.live_layout, "field 'live_title' and method 'onClick'");
    target.live_title = Utils.castView(view, R.id.live_layout, "field 'live_title'", LinearLayout.class);
    // Each clickable view is kept in its own field so that unbind can remove its listener later.
    view7f0901e9 = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap does
    // not start two loads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_layout, "field 'video_title' and method 'onClick'");
    target.video_title = Utils.castView(view, R.id.video_layout, "field 'video_title'", LinearLayout.class);
    view7f0904d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loading, "field 'loading' and method 'onClick'");
    target.loading = Utils.castView(view, R.id.loading, "field 'loading'", TextView.class);
    view7f0901fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CurriculumFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nestedscroll = null;
    target.grid = null;
    target.video = null;
    target.zhaosheng = null;
    target.live_title = null;
    target.video_title = null;
    target.loading = null;

    // Removing the listeners stops clicks from reaching a fragment whose view fields are already
    // null.
    view7f0901e9.setOnClickListener(null);
    view7f0901e9 = null;
    view7f0904d0.setOnClickListener(null);
    view7f0904d0 = null;
    view7f0901fc.setOnClickListener(null);
    view7f0901fc = null;

    // The base class's views are released last, after this class's bindings.
    super.unbind();
  }
}
