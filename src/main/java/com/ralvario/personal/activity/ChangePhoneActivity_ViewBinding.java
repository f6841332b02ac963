/*
 * Wires ChangePhoneActivity to its layout. After the base binding, the phone and code fields and
 * the PhoneSmsView are assigned. The submit button gets a debouncing listener that forwards the
 * click to the activity's onClick. submit is not a field of the activity, so its view is kept here
 * only so unbind can remove the listener. unbind clears all three fields and that listener, then
 * calls the base unbind.
 */
package com.ralvario.personal.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.BaseActivity_ViewBinding;
import com.ralvario.widget.PhoneSmsView;

/**
 * Binds ChangePhoneActivity's phone, code and sender views and routes the submit click to its
 * onClick.
 */
public class ChangePhoneActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChangePhoneActivity target;

  private View submitClick;

  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.phone_code = Utils.findRequiredViewAsType(source, R.id.phone_code, "field 'phone_code'", EditText.class);
    target.send_code = Utils.findRequiredViewAsType(source, R.id.send_code, "field 'send_code'", PhoneSmsView.class);
    view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
    submitClick = view;
    // Debouncing ignores a tap that closely follows another, so a double tap does not run the
    // submit handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePhoneActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.phone_code = null;
    target.send_code = null;

    submitClick.setOnClickListener(null);
    submitClick = null;

    super.unbind();
  }
}
