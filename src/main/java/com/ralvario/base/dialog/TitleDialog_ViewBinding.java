/*
 * Binds the five views of TitleDialog: the title, the message, the two buttons and the divider.
 * The lookup fails on any missing id or wrong type. unbind is allowed once and nulls all five
 * fields.
 */
package com.ralvario.base.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;

public class TitleDialog_ViewBinding implements Unbinder {
  private TitleDialog target;

  public TitleDialog_ViewBinding(TitleDialog target) {
    // With no view given, it searches the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public TitleDialog_ViewBinding(TitleDialog target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.msg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msg'", TextView.class);
    // negative maps to btn_negative and positive to btn_positive, the same ids BuyDialog binds.
    target.negative = Utils.findRequiredViewAsType(source, R.id.btn_negative, "field 'negative'", TextView.class);
    target.positive = Utils.findRequiredViewAsType(source, R.id.btn_positive, "field 'positive'", TextView.class);
    // dividr is a plain View, so it is found without a cast check.
    target.dividr = Utils.findRequiredView(source, R.id.dividr, "field 'dividr'");
  }

  @Override
  public void unbind() {
    TitleDialog target = this.target;
    // A second unbind throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.msg = null;
    target.negative = null;
    target.positive = null;
    target.dividr = null;
  }
}
