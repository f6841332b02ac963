/*
 * Binds the avatar, title, time and status views of an open-lesson row onto a
 * ZongHeHomeFragment.OpenHolder, and throws if any id is missing or has the wrong type. There is
 * no base binding, so unbind only nulls these four fields and the target, and it rejects a second
 * call.
 */
package com.ralvario.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.widget.CircleImageView;

public class ZongHeHomeFragment$OpenHolder_ViewBinding implements Unbinder {
  private ZongHeHomeFragment.OpenHolder target;

  public ZongHeHomeFragment$OpenHolder_ViewBinding(ZongHeHomeFragment.OpenHolder target,
      View source) {
    this.target = target;

    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CircleImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
  }

  @Override
  public void unbind() {
    ZongHeHomeFragment.OpenHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.title = null;
    target.time = null;
    target.status = null;
  }
}
