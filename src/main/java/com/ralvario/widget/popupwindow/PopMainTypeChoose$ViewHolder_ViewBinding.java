/*
 * Binds the tv_type TextView of a PopMainTypeChoose.ViewHolder when the holder is created, and
 * clears it in unbind(). A second call to unbind() throws because the target is already null.
 */
package com.ralvario.widget.popupwindow;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;

public class PopMainTypeChoose$ViewHolder_ViewBinding implements Unbinder {
  private PopMainTypeChoose.ViewHolder target;

  public PopMainTypeChoose$ViewHolder_ViewBinding(PopMainTypeChoose.ViewHolder target,
      View source) {
    this.target = target;

    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
  }

  @Override
  public void unbind() {
    PopMainTypeChoose.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
  }
}
