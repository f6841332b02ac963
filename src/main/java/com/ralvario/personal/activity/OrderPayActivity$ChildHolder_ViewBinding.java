/*
 * Wires each order-item row's six TextViews onto a ChildHolder and later clears them. The
 * constructor looks every view up by id in the row's root view. unbind nulls the same fields so
 * the holder stops referring to the row's views.
 */
package com.ralvario.personal.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;

public class OrderPayActivity$ChildHolder_ViewBinding implements Unbinder {
  private OrderPayActivity.ChildHolder target;

  public OrderPayActivity$ChildHolder_ViewBinding(OrderPayActivity.ChildHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not a TextView, so img
    // must also be a TextView in the item layout.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", TextView.class);
    target.order_title = Utils.findRequiredViewAsType(source, R.id.order_title, "field 'order_title'", TextView.class);
    target.order_indate = Utils.findRequiredViewAsType(source, R.id.order_indate, "field 'order_indate'", TextView.class);
    target.order_price = Utils.findRequiredViewAsType(source, R.id.order_price, "field 'order_price'", TextView.class);
    target.order_realprice = Utils.findRequiredViewAsType(source, R.id.order_realprice, "field 'order_realprice'", TextView.class);
    target.order_type = Utils.findRequiredViewAsType(source, R.id.order_type, "field 'order_type'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderPayActivity.ChildHolder target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.order_title = null;
    target.order_indate = null;
    target.order_price = null;
    target.order_realprice = null;
    target.order_type = null;
  }
}
