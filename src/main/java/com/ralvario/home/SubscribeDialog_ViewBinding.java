/*
 * Binds the dialog's content text view and routes the join button to SubscribeDialog.onClick;
 * unbind clears both. The one-argument constructor searches from the dialog window's decor view,
 * so the window must already hold the dialog layout or the required lookups fail.
 */
package com.ralvario.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvario.R;

public class SubscribeDialog_ViewBinding implements Unbinder {
  private SubscribeDialog target;

  /**
   * Kept so that unbind can remove the join button's listener.
   */
  private View view7f0901ca;

  public SubscribeDialog_ViewBinding(SubscribeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubscribeDialog_ViewBinding(final SubscribeDialog target, View source) {
    this.target = target;

    View view;
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.join, "method 'onClick'");
    view7f0901ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SubscribeDialog target = this.target;
    // The first unbind nulls target, so any second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;

    view7f0901ca.setOnClickListener(null);
    view7f0901ca = null;
  }
}
