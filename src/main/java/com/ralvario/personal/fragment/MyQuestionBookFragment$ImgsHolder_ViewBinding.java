/*
 * Binds the single image view of an ImgsHolder from its item root and nulls it on unbind. The
 * target reference is dropped before the field is cleared, so calling unbind twice throws
 * IllegalStateException.
 */
package com.ralvario.personal.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;

public class MyQuestionBookFragment$ImgsHolder_ViewBinding implements Unbinder {
  private MyQuestionBookFragment.ImgsHolder target;

  public MyQuestionBookFragment$ImgsHolder_ViewBinding(MyQuestionBookFragment.ImgsHolder target,
      View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyQuestionBookFragment.ImgsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
  }
}
