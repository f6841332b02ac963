/*
 * Binds the single image view of an image row into ImgsHolder.img and releases it on unbind. A
 * second unbind throws because target is cleared first.
 */
package com.ralvario.personal.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;

public class MyQuestionQsBankFragment$ImgsHolder_ViewBinding implements Unbinder {
  private MyQuestionQsBankFragment.ImgsHolder target;

  public MyQuestionQsBankFragment$ImgsHolder_ViewBinding(MyQuestionQsBankFragment.ImgsHolder target,
      View source) {
    this.target = target;

    // The lookup fails with an exception naming 'img' if the row layout has no ImageView under
    // that id.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyQuestionQsBankFragment.ImgsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
  }
}
