/*
 * Binds OrderEntryQQDialog's content text view and sends clicks on join, complete and copy to its
 * onClick; unbind clears the field and removes the three listeners.
 */
package com.ralvario.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvario.R;

public class OrderEntryQQDialog_ViewBinding implements Unbinder {
  private OrderEntryQQDialog target;

  /**
   * The three view fields hold the join, complete and copy views in that order, so unbind can
   * detach each listener.
   */
  private View view2131296714;

  private View view2131296471;

  private View view2131296484;

  public OrderEntryQQDialog_ViewBinding(OrderEntryQQDialog target) {
    // This form searches the dialog window's decor view, so the layout must already be set on that
    // window or findRequiredView fails.
    this(target, target.getWindow().getDecorView());
  }

  public OrderEntryQQDialog_ViewBinding(final OrderEntryQQDialog target, View source) {
    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.join, "method 'onClick'");
    view2131296714 = view;
    // Debouncing drops a repeat tap that arrives before the previous one has been handled, which
    // stops the confirm dialog from opening twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.complete, "method 'onClick'");
    view2131296471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy, "method 'onClick'");
    view2131296484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderEntryQQDialog target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;

    view2131296714.setOnClickListener(null);
    view2131296714 = null;
    view2131296471.setOnClickListener(null);
    view2131296471 = null;
    view2131296484.setOnClickListener(null);
    view2131296484 = null;
  }
}
