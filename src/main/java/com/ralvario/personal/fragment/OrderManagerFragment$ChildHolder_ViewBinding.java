/*
 * Looks up six TextViews by id in one child order row and stores them in the ChildHolder's fields,
 * then nulls those fields again on unbind. The constructor must run on the row view before the
 * holder's setContent reads the fields. unbind works once, since a second call finds target
 * already null and throws IllegalStateException.
 */
package com.ralvario.personal.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;

public class OrderManagerFragment$ChildHolder_ViewBinding implements Unbinder {
  private OrderManagerFragment.ChildHolder target;

  public OrderManagerFragment$ChildHolder_ViewBinding(OrderManagerFragment.ChildHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view is not a TextView, so the row
    // layout must hold all six ids; the quoted string names the field in that error.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", TextView.class);
    target.order_title = Utils.findRequiredViewAsType(source, R.id.order_title, "field 'order_title'", TextView.class);
    target.order_indate = Utils.findRequiredViewAsType(source, R.id.order_indate, "field 'order_indate'", TextView.class);
    target.order_price = Utils.findRequiredViewAsType(source, R.id.order_price, "field 'order_price'", TextView.class);
    target.order_realprice = Utils.findRequiredViewAsType(source, R.id.order_realprice, "field 'order_realprice'", TextView.class);
    target.order_type = Utils.findRequiredViewAsType(source, R.id.order_type, "field 'order_type'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderManagerFragment.ChildHolder target = this.target;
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
