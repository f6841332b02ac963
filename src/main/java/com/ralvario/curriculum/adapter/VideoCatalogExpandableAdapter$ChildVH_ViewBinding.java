/*
 * Attaches the views of a catalog child row's holder to its item view and detaches them on unbind,
 * in the same order. The constructor fills the holder's fields from view ids. unbind sets them to
 * null and refuses a second call.
 */
package com.ralvario.curriculum.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.recycle.CustomRecyclerView;

public class VideoCatalogExpandableAdapter$ChildVH_ViewBinding implements Unbinder {
  private VideoCatalogExpandableAdapter.ChildVH target;

  public VideoCatalogExpandableAdapter$ChildVH_ViewBinding(
      VideoCatalogExpandableAdapter.ChildVH target, View source) {
    this.target = target;

    // The row container is kept as a plain View, so only its presence is checked, not its type.
    target.ll = Utils.findRequiredView(source, R.id.ll, "field 'll'");
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.free = Utils.findRequiredViewAsType(source, R.id.free, "field 'free'", TextView.class);
    target.download = Utils.findRequiredViewAsType(source, R.id.download, "field 'download'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    // The field named recycler is filled from the child_recycler id, so the field name and the id
    // differ here.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.child_recycler, "field 'recycler'", CustomRecyclerView.class);
  }

  @Override
  public void unbind() {
    VideoCatalogExpandableAdapter.ChildVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll = null;
    target.name = null;
    target.free = null;
    target.download = null;
    target.time = null;
    target.recycler = null;
  }
}
