/*
 * Wires a pay-way row's icon, name, description and check mark onto a PlayHolder, and clears them
 * again in unbind. Both methods cover the same four fields.
 */
package com.ralvario.personal.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;

public class OrderPayActivity$PlayHolder_ViewBinding implements Unbinder {
  private OrderPayActivity.PlayHolder target;

  public OrderPayActivity$PlayHolder_ViewBinding(OrderPayActivity.PlayHolder target, View source) {
    this.target = target;

    // img and check must be ImageViews and name and desc TextViews in the row layout, or the
    // lookup throws.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", ImageView.class);
  }

  @Override
  public void unbind() {
    OrderPayActivity.PlayHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.name = null;
    target.desc = null;
    target.check = null;
  }
}
