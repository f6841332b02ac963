/*
 * Binds the views of one nested offline-video row into a MyOfflineVideoFragment.ViewChildHolder
 * and releases them later. The constructor looks up each required view by id and assigns it to the
 * holder field of the same name, and fails if a view is absent or has another type. unbind() sets
 * every field back to null and may run only once.
 */
package com.ralvario.personal.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;
import com.ralvario.R;
import com.ralvario.base.recycle.CustomRecyclerView;

public class MyOfflineVideoFragment$ViewChildHolder_ViewBinding implements Unbinder {
  private MyOfflineVideoFragment.ViewChildHolder target;

  public MyOfflineVideoFragment$ViewChildHolder_ViewBinding(MyOfflineVideoFragment.ViewChildHolder target,
      View source) {
    this.target = target;

    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeLayout.class);
    target.swipeBtn = Utils.findRequiredViewAsType(source, R.id.swipeBtn, "field 'swipeBtn'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.download = Utils.findRequiredViewAsType(source, R.id.download, "field 'download'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", CustomRecyclerView.class);
  }

  @Override
  public void unbind() {
    MyOfflineVideoFragment.ViewChildHolder target = this.target;
    // A second unbind() throws here because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so this binding no longer keeps the holder reachable.
    this.target = null;

    target.swipe = null;
    target.swipeBtn = null;
    target.name = null;
    target.download = null;
    target.time = null;
    target.recycler = null;
  }
}
