/*
 * Binds a MoreSubjectActivity.ChildHolder's name text, select image and nested three_child list
 * from its item view, and clears them on unbind. The constructor fills the holder's fields by
 * resource id, and unbind nulls them. Utils.findRequiredViewAsType throws if a view is missing or
 * has the wrong type.
 */
package com.ralvario.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.recycle.CustomRecyclerView;

public class MoreSubjectActivity$ChildHolder_ViewBinding implements Unbinder {
  private MoreSubjectActivity.ChildHolder target;

  public MoreSubjectActivity$ChildHolder_ViewBinding(MoreSubjectActivity.ChildHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.select = Utils.findRequiredViewAsType(source, R.id.select, "field 'select'", ImageView.class);
    target.three_child = Utils.findRequiredViewAsType(source, R.id.three_child, "field 'three_child'", CustomRecyclerView.class);
  }

  @Override
  public void unbind() {
    MoreSubjectActivity.ChildHolder target = this.target;
    // The target is nulled on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.select = null;
    target.three_child = null;
  }
}
