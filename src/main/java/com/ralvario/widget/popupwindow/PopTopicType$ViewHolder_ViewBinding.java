/*
 * Connects a PopTopicType.ViewHolder to its item view by storing the name TextView found by id.
 * unbind nulls that field and throws if it is called again.
 */
package com.ralvario.widget.popupwindow;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;

public class PopTopicType$ViewHolder_ViewBinding implements Unbinder {
  private PopTopicType.ViewHolder target;

  public PopTopicType$ViewHolder_ViewBinding(PopTopicType.ViewHolder target, View source) {
    this.target = target;

    // Throws if the item layout has no view with this id.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    PopTopicType.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
  }
}
