/*
 * Binds the phone, code, two password fields and SMS view of a ForgetActivity. Clicks on the
 * passwrod_login and change views go through debounced listeners to onClick. Those two views are
 * kept only in holder fields, not in the activity, so unbind can remove their listeners after
 * nulling the activity's fields. A second unbind throws.
 */
package com.ralvario.personal.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.BaseActivity_ViewBinding;
import com.ralvario.widget.PhoneSmsView;

public class ForgetActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ForgetActivity target;

  /**
   * Holds the passwrod_login view so unbind can remove its listener.
   */
  private View view2131296926;

  /**
   * Holds the change view for the same reason.
   */
  private View view2131296433;

  public ForgetActivity_ViewBinding(ForgetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetActivity_ViewBinding(final ForgetActivity target, View source) {
    super(target, source);

    this.target = target;

    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.phone_code = Utils.findRequiredViewAsType(source, R.id.phone_code, "field 'phone_code'", EditText.class);
    target.passwrod = Utils.findRequiredViewAsType(source, R.id.passwrod, "field 'passwrod'", EditText.class);
    target.again_passwrod = Utils.findRequiredViewAsType(source, R.id.again_passwrod, "field 'again_passwrod'", EditText.class);
    // If any of these ids is missing or has another type, binding fails here, before any listener
    // is set.
    target.send_code = Utils.findRequiredViewAsType(source, R.id.send_code, "field 'send_code'", PhoneSmsView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.passwrod_login, "method 'onClick'");
    view2131296926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change, "method 'onClick'");
    view2131296433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.phone_code = null;
    target.passwrod = null;
    target.again_passwrod = null;
    target.send_code = null;

    view2131296926.setOnClickListener(null);
    view2131296926 = null;
    view2131296433.setOnClickListener(null);
    view2131296433 = null;

    super.unbind();
  }
}
