/*
 * Connects a DownLoadVideoActivity.ChildHolder to the views of one catalogue row. The constructor
 * finds the image, name, state and nested list views under the row's root and stores them in the
 * holder. Each lookup throws if the id is missing or the view has another type. unbind sets those
 * fields back to null.
 */
package com.ralvario.personal.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.recycle.CustomRecyclerView;

public class DownLoadVideoActivity$ChildHolder_ViewBinding implements Unbinder {
  /**
   * Set until unbind runs; null afterwards marks the binding as cleared.
   */
  private DownLoadVideoActivity.ChildHolder target;

  public DownLoadVideoActivity$ChildHolder_ViewBinding(DownLoadVideoActivity.ChildHolder target,
      View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", CustomRecyclerView.class);
  }

  @Override
  public void unbind() {
    DownLoadVideoActivity.ChildHolder target = this.target;
    // unbind may run only once, and a second call fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.name = null;
    target.state = null;
    target.recycler = null;
  }
}
