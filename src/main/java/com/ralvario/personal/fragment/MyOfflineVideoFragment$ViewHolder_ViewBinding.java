/*
 * Binds the title and nested list of a top-level MyOfflineVideoFragment.ViewHolder and releases
 * them later; unbind() nulls both fields and throws if it is called again.
 */
package com.ralvario.personal.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.recycle.CustomRecyclerView;

public class MyOfflineVideoFragment$ViewHolder_ViewBinding implements Unbinder {
  private MyOfflineVideoFragment.ViewHolder target;

  public MyOfflineVideoFragment$ViewHolder_ViewBinding(MyOfflineVideoFragment.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or if the view there is not of the given
    // class.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", CustomRecyclerView.class);
  }

  @Override
  public void unbind() {
    MyOfflineVideoFragment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recycler = null;
  }
}
