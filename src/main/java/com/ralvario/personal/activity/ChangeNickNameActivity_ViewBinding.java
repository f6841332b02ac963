/*
 * Binds ChangeNickNameActivity's nickname EditText after BaseActivity_ViewBinding binds the shared
 * views. The window's decor view is the root when no other is given. unbind clears the field, then
 * delegates to the base.
 */
package com.ralvario.personal.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.BaseActivity_ViewBinding;

/**
 * Binds the nickname field of ChangeNickNameActivity after the base class binds its own views.
 */
public class ChangeNickNameActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChangeNickNameActivity target;

  public ChangeNickNameActivity_ViewBinding(ChangeNickNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeNickNameActivity_ViewBinding(ChangeNickNameActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout lacks R.id.nickName or that view is not an EditText.
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nickName, "field 'nickName'", EditText.class);
  }

  @Override
  public void unbind() {
    ChangeNickNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nickName = null;

    super.unbind();
  }
}
