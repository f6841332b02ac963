/*
 * Connects a PopXueLi.ViewHolder to its row view by storing the title TextView found by id. unbind
 * clears it, and a second unbind throws.
 */
package com.ralvario.widget.popupwindow;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;

public class PopXueLi$ViewHolder_ViewBinding implements Unbinder {
  private PopXueLi.ViewHolder target;

  public PopXueLi$ViewHolder_ViewBinding(PopXueLi.ViewHolder target, View source) {
    this.target = target;

    // Throws if item_xue_li has no title view.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    PopXueLi.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
