/*
 * Looks up the order header, status label, nested item list, cancel and pay buttons and the pay
 * row by id, and stores them in a ViewHolder's fields. unbind nulls them again and works only
 * once, since target is cleared on the first call.
 */
package com.ralvario.personal.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.recycle.CustomRecyclerView;

public class OrderManagerFragment$ViewHolder_ViewBinding implements Unbinder {
  private OrderManagerFragment.ViewHolder target;

  public OrderManagerFragment$ViewHolder_ViewBinding(OrderManagerFragment.ViewHolder target,
      View source) {
    this.target = target;

    target.id = Utils.findRequiredViewAsType(source, R.id.order_id, "field 'id'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'status'", TextView.class);
    target.order_recycle = Utils.findRequiredViewAsType(source, R.id.order_recycle, "field 'order_recycle'", CustomRecyclerView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.order_cancel, "field 'cancel'", TextView.class);
    target.buy = Utils.findRequiredViewAsType(source, R.id.order_buy, "field 'buy'", TextView.class);
    // pay_ll is fetched as a plain View with no type check, because the holder only switches its
    // visibility.
    target.pay_ll = Utils.findRequiredView(source, R.id.pay_ll, "field 'pay_ll'");
  }

  @Override
  public void unbind() {
    OrderManagerFragment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id = null;
    target.status = null;
    target.order_recycle = null;
    target.cancel = null;
    target.buy = null;
    target.pay_ll = null;
  }
}
