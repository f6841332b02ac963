/*
 * Connects a PopScantron.CardHolder to its item view. The constructor finds the number text and
 * the mark view by id and stores them in the holder, and unbind clears both fields again.
 */
package com.ralvario.widget.popupwindow;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;

public class PopScantron$CardHolder_ViewBinding implements Unbinder {
  private PopScantron.CardHolder target;

  public PopScantron$CardHolder_ViewBinding(PopScantron.CardHolder target, View source) {
    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.mark = Utils.findRequiredView(source, R.id.mark, "field 'mark'");
  }

  @Override
  public void unbind() {
    PopScantron.CardHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
    target.mark = null;
  }
}
