/*
 * Binds HomeFragment's grid, live layout, list and empty-state views, and routes clicks on
 * more_live and more_video to HomeFragment.onClick, on top of what BaseFragment_ViewBinding binds.
 * unbind reverses this: it clears the fields, detaches both click listeners, then lets the base
 * class unbind.
 */
package com.ralvario.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.BaseFragment_ViewBinding;
import com.ralvario.base.recycle.CustomRecyclerView;
import com.ralvario.widget.EmptyView;

public class HomeFragment_ViewBinding extends BaseFragment_ViewBinding {
  private HomeFragment target;

  /**
   * Holds the more_live view so unbind can remove its click listener; view2131296813 does the same
   * for more_video.
   */
  private View view2131296811;

  private View view2131296813;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    // The base binding runs first, so inherited fields are filled before this class binds its own.
    super(target, source);

    this.target = target;

    target.grid = Utils.findRequiredViewAsType(source, R.id.entrance_grid, "field 'grid'", CustomRecyclerView.class);
    target.live_layout = Utils.findRequiredView(source, R.id.live_layout, "field 'live_layout'");
    target.fine = Utils.findRequiredViewAsType(source, R.id.fine_recycle, "field 'fine'", CustomRecyclerView.class);
    target.video_emp = Utils.findRequiredViewAsType(source, R.id.video_emp, "field 'video_emp'", EmptyView.class);
    target.video = Utils.findRequiredViewAsType(source, R.id.video_recycle, "field 'video'", CustomRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.more_live, "method 'onClick'");
    view2131296811 = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // been handled, so a quick double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_video, "method 'onClick'");
    view2131296813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // target is cleared on the first call, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.grid = null;
    target.live_layout = null;
    target.fine = null;
    target.video_emp = null;
    target.video = null;

    view2131296811.setOnClickListener(null);
    view2131296811 = null;
    view2131296813.setOnClickListener(null);
    view2131296813 = null;

    // The base class unbinds last, after this class has released its own fields and listeners.
    super.unbind();
  }
}
