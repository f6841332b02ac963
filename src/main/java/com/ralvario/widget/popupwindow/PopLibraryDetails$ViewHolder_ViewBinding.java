/*
 * Binds the views of a PopLibraryDetails.ViewHolder: the constructor finds two TextViews and the
 * nested list view in the section row and stores them in the holder, and unbind() releases all
 * three again.
 */
package com.ralvario.widget.popupwindow;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.recycle.CustomRecyclerView;

public class PopLibraryDetails$ViewHolder_ViewBinding implements Unbinder {
  private PopLibraryDetails.ViewHolder target;

  public PopLibraryDetails$ViewHolder_ViewBinding(PopLibraryDetails.ViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    // The field name differs from its view id: recycler is taken from child_recycler, the list
    // nested inside each section row.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.child_recycler, "field 'recycler'", CustomRecyclerView.class);
  }

  @Override
  public void unbind() {
    PopLibraryDetails.ViewHolder target = this.target;
    // The target is cleared on the first call, so a second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.status = null;
    target.recycler = null;
  }
}
