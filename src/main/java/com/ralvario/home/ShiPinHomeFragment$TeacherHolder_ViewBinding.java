/*
 * Puts the headImg, realName and descp views of a teacher list row into a TeacherHolder, and
 * clears them again on unbind. Utils.findRequiredViewAsType fails when an id is missing from the
 * row or the view has a different type.
 */
package com.ralvario.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;

public class ShiPinHomeFragment$TeacherHolder_ViewBinding implements Unbinder {
  private ShiPinHomeFragment.TeacherHolder target;

  public ShiPinHomeFragment$TeacherHolder_ViewBinding(ShiPinHomeFragment.TeacherHolder target,
      View source) {
    this.target = target;

    target.headImg = Utils.findRequiredViewAsType(source, R.id.headImg, "field 'headImg'", ImageView.class);
    target.realName = Utils.findRequiredViewAsType(source, R.id.realName, "field 'realName'", TextView.class);
    target.descp = Utils.findRequiredViewAsType(source, R.id.descp, "field 'descp'", TextView.class);
  }

  @Override
  public void unbind() {
    ShiPinHomeFragment.TeacherHolder target = this.target;
    // unbind may run only once. The first call nulls target, so a second call throws here instead
    // of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headImg = null;
    target.realName = null;
    target.descp = null;
  }
}
