/*
 * Binds the views of a PopLibraryDetails.ChildHolder: the constructor finds the name and status
 * TextViews in the item view and stores them in the holder, and unbind() sets them back to null.
 */
package com.ralvario.widget.popupwindow;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;

public class PopLibraryDetails$ChildHolder_ViewBinding implements Unbinder {
  private PopLibraryDetails.ChildHolder target;

  public PopLibraryDetails$ChildHolder_ViewBinding(PopLibraryDetails.ChildHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
  }

  @Override
  public void unbind() {
    PopLibraryDetails.ChildHolder target = this.target;
    // The target is cleared on the first call, so a second unbind() throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.status = null;
  }
}
