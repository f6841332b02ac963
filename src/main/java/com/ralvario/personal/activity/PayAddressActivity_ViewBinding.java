/*
 * Connects PayAddressActivity to its layout. The constructor looks up four text views and stores
 * them in the activity's fields. It also attaches debouncing click listeners to the area row and
 * the save button, and both forward to the activity's OnClick. unbind reverses this: it clears the
 * fields, detaches the listeners and then lets the base binding clean up.
 */
package com.ralvario.personal.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.BaseActivity_ViewBinding;

public class PayAddressActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and set to null by unbind, so a null value means the bindings have
   * already been released.
   */
  private PayAddressActivity target;

  /**
   * Kept only so unbind can detach the listener from the area row later.
   */
  private View view2131296375;

  private View view2131297084;

  /**
   * Uses the window's decor view as the root, so every id is searched for in the whole window.
   */
  public PayAddressActivity_ViewBinding(PayAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayAddressActivity_ViewBinding(final PayAddressActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type. The quoted text names the field
    // in that error.
    target.areaname = Utils.findRequiredViewAsType(source, R.id.areaname, "field 'areaname'", TextView.class);
    target.manual_areaname = Utils.findRequiredViewAsType(source, R.id.manual_areaname, "field 'manual_areaname'", EditText.class);
    target.contact_name = Utils.findRequiredViewAsType(source, R.id.contact_name, "field 'contact_name'", EditText.class);
    target.contact_phone = Utils.findRequiredViewAsType(source, R.id.contact_phone, "field 'contact_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.areaname_ll, "method 'OnClick'");
    view2131296375 = view;
    // ButterKnife's debouncing ignores further clicks until the main loop re-enables them, so a
    // fast double tap calls OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The save button reaches the same OnClick as the area row, so OnClick must branch on the
    // view's id.
    view = Utils.findRequiredView(source, R.id.save, "method 'OnClick'");
    view2131297084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayAddressActivity target = this.target;
    // A second call fails here instead of throwing a null-pointer error on the fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.areaname = null;
    target.manual_areaname = null;
    target.contact_name = null;
    target.contact_phone = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    view2131296375.setOnClickListener(null);
    view2131296375 = null;
    view2131297084.setOnClickListener(null);
    view2131297084 = null;

    // The base binding is released last, after this subclass has cleared its own bindings.
    super.unbind();
  }
}
