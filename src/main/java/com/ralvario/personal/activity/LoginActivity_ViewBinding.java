/*
 * Stores the account and password fields found in the view tree on the login activity. Each of the
 * six clickable views gets a listener that calls the activity's single onClick. Each clickable
 * view is kept in its own field so that unbind can later remove its listener. unbind also clears
 * the two input fields on the activity before the base binding unbinds its own views.
 */
package com.ralvario.personal.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.BaseActivity_ViewBinding;

/**
 * Binds LoginActivity's account and password fields and routes the six clickable views to its
 * onClick.
 */
public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private LoginActivity target;

  private View loginClick;

  private View registerClick;

  private View shortcutClick;

  private View forgetClick;

  private View userClick;

  private View privacyClick;

  /**
   * The decor view is the root of the activity's window, so any view in the layout can be found
   * from it.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    // These views are only click targets and get no field on the activity; if one is missing, the
    // lookup throws with a message naming the onClick binding.
    view = Utils.findRequiredView(source, R.id.login, "method 'onClick'");
    loginClick = view;
    // The debouncing listener drops a tap that comes before the previous one has been handled on
    // the main thread, so a quick double tap on login does not start two token requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register, "method 'onClick'");
    registerClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shortcut, "method 'onClick'");
    shortcutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget, "method 'onClick'");
    forgetClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user, "method 'onClick'");
    userClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy, "method 'onClick'");
    privacyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.account = null;
    target.password = null;

    // Listeners are removed so that the views no longer call back into the released activity.
    loginClick.setOnClickListener(null);
    loginClick = null;
    registerClick.setOnClickListener(null);
    registerClick = null;
    shortcutClick.setOnClickListener(null);
    shortcutClick = null;
    forgetClick.setOnClickListener(null);
    forgetClick = null;
    userClick.setOnClickListener(null);
    userClick = null;
    privacyClick.setOnClickListener(null);
    privacyClick = null;

    super.unbind();
  }
}
