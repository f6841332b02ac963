/*
 * Binds the six views of a row in the collected-video list into the fields of
 * MyEnshrineVideoFragment.ViewHolder, and clears them again in unbind. It uses ButterKnife
 * lookups, so the constructor must get the row's root view before setContent runs, and unbind may
 * run only once.
 */
package com.ralvario.personal.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;
import com.ralvario.R;

public class MyEnshrineVideoFragment$ViewHolder_ViewBinding implements Unbinder {
  private MyEnshrineVideoFragment.ViewHolder target;

  public MyEnshrineVideoFragment$ViewHolder_ViewBinding(MyEnshrineVideoFragment.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class, so
    // the row layout must hold all six ids.
    target.video_img = Utils.findRequiredViewAsType(source, R.id.video_img, "field 'video_img'", TextView.class);
    target.video_title = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'video_title'", TextView.class);
    target.video_label = Utils.findRequiredViewAsType(source, R.id.video_label, "field 'video_label'", TextView.class);
    target.video_price = Utils.findRequiredViewAsType(source, R.id.video_price, "field 'video_price'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeLayout.class);
  }

  @Override
  public void unbind() {
    MyEnshrineVideoFragment.ViewHolder target = this.target;
    // The local copy and this check make a second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.video_img = null;
    target.video_title = null;
    target.video_label = null;
    target.video_price = null;
    target.delete = null;
    target.swipeLayout = null;
  }
}
