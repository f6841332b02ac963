/*
 * Attaches the title text view of a catalog group header's holder and clears it again on unbind,
 * which may run only once.
 */
package com.ralvario.curriculum.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;

public class VideoCatalogExpandableAdapter$GroupVH_ViewBinding implements Unbinder {
  private VideoCatalogExpandableAdapter.GroupVH target;

  public VideoCatalogExpandableAdapter$GroupVH_ViewBinding(
      VideoCatalogExpandableAdapter.GroupVH target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoCatalogExpandableAdapter.GroupVH target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
