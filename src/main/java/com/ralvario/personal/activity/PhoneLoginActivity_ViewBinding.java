/*
 * Connects PhoneLoginActivity to its layout. It fills the phone, code and countdown-button fields
 * and sends clicks on the login and password-login views to onClick, which branches on the view
 * id. unbind clears those fields, removes both listeners and then releases the base binding.
 */
package com.ralvario.personal.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.BaseActivity_ViewBinding;
import com.ralvario.widget.PhoneSmsView;

public class PhoneLoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind. A second unbind sees that and throws.
   */
  private PhoneLoginActivity target;

  /**
   * These two fields keep the clickable views so their listeners can be detached in unbind.
   */
  private View view2131296768;

  private View view2131296926;

  public PhoneLoginActivity_ViewBinding(PhoneLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhoneLoginActivity_ViewBinding(final PhoneLoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the id is absent or the view has the wrong type. The quoted text names the field
    // in that error.
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.phone_code = Utils.findRequiredViewAsType(source, R.id.phone_code, "field 'phone_code'", EditText.class);
    target.send_code = Utils.findRequiredViewAsType(source, R.id.send_code, "field 'send_code'", PhoneSmsView.class);
    view = Utils.findRequiredView(source, R.id.login, "method 'onClick'");
    view2131296768 = view;
    // The debouncing wrapper ignores clicks until the main loop re-enables them, so a double tap
    // sends only one login request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.passwrod_login, "method 'onClick'");
    view2131296926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhoneLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.phone_code = null;
    target.send_code = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    view2131296768.setOnClickListener(null);
    view2131296768 = null;
    view2131296926.setOnClickListener(null);
    view2131296926 = null;

    super.unbind();
  }
}
