/*
 * Attaches the four text views of a nested catalog row's holder to its inflated item view, and
 * detaches them later. The constructor finds each view by id and assigns it straight into the
 * holder's fields. unbind clears them and can run only once per binding.
 */
package com.ralvario.curriculum.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;

public class VideoCatalogExpandableAdapter$ChildChildVH_ViewBinding implements Unbinder {
  private VideoCatalogExpandableAdapter.ChildChildVH target;

  public VideoCatalogExpandableAdapter$ChildChildVH_ViewBinding(
      VideoCatalogExpandableAdapter.ChildChildVH target, View source) {
    this.target = target;

    // Each lookup fails at once with an exception if the id is absent or the view found is not a
    // TextView.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.free = Utils.findRequiredViewAsType(source, R.id.free, "field 'free'", TextView.class);
    target.download = Utils.findRequiredViewAsType(source, R.id.download, "field 'download'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoCatalogExpandableAdapter.ChildChildVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.free = null;
    target.download = null;
    target.time = null;
  }
}
