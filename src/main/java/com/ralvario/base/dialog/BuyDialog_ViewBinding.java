/*
 * ButterKnife binding for BuyDialog: it finds the message, cancel and buy TextViews by id and
 * fails if any is missing or of another type. unbind nulls all three fields and may run only once.
 */
package com.ralvario.base.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;

public class BuyDialog_ViewBinding implements Unbinder {
  private BuyDialog target;

  public BuyDialog_ViewBinding(BuyDialog target) {
    // With no view given, it searches the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BuyDialog_ViewBinding(BuyDialog target, View source) {
    this.target = target;

    target.msg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msg'", TextView.class);
    // The cancel field is bound to btn_negative and buy to btn_positive.
    target.cancel = Utils.findRequiredViewAsType(source, R.id.btn_negative, "field 'cancel'", TextView.class);
    target.buy = Utils.findRequiredViewAsType(source, R.id.btn_positive, "field 'buy'", TextView.class);
  }

  @Override
  public void unbind() {
    BuyDialog target = this.target;
    // A second unbind throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msg = null;
    target.cancel = null;
    target.buy = null;
  }
}
