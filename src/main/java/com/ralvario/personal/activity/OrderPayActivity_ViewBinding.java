/*
 * Attaches the activity's views and its buy-button click to OrderPayActivity on top of the base
 * screen's bindings. The first constructor uses the window's decor view as the root. unbind undoes
 * both the fields and the listener before the base class does its own part.
 */
package com.ralvario.personal.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.BaseActivity_ViewBinding;
import com.ralvario.base.recycle.CustomRecyclerView;

public class OrderPayActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OrderPayActivity target;

  private View view7f090278;

  public OrderPayActivity_ViewBinding(OrderPayActivity target) {
    // Looks the views up from the whole window, so all the ids must exist in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public OrderPayActivity_ViewBinding(final OrderPayActivity target, View view) {
    super(target, view);

    this.target = target;

    target.order_price = Utils.findRequiredViewAsType(view, R.id.order_price, "field 'order_price'", TextView.class);
    target.order_id = Utils.findRequiredViewAsType(view, R.id.order_id, "field 'order_id'", TextView.class);
    target.order_recycle = Utils.findRequiredViewAsType(view, R.id.order_recycle, "field 'order_recycle'", CustomRecyclerView.class);
    target.payRecycler = Utils.findRequiredViewAsType(view, R.id.payRecycler, "field 'payRecycler'", CustomRecyclerView.class);
    target.reminder = Utils.findRequiredView(view, R.id.reminder, "field 'reminder'");
    // The same variable is reused for the button, which is kept so unbind can detach the listener
    // later.
    view = Utils.findRequiredView(view, R.id.order_buy, "method 'onClick'");
    view7f090278 = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap cannot start two
    // payment requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_price = null;
    target.order_id = null;
    target.order_recycle = null;
    target.payRecycler = null;
    target.reminder = null;

    // Removing the listener stops a late click from reaching a finished activity after target is
    // gone.
    view7f090278.setOnClickListener(null);
    view7f090278 = null;

    super.unbind();
  }
}
