/*
 * Binds the single img view of an image row's holder from its source view and clears it on unbind;
 * unbinding a second time throws because target is already null.
 */
package com.ralvario.personal.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;

public class MyProfessionQtFragment$ImgsHolder_ViewBinding implements Unbinder {
  private MyProfessionQtFragment.ImgsHolder target;

  public MyProfessionQtFragment$ImgsHolder_ViewBinding(MyProfessionQtFragment.ImgsHolder target,
      View source) {
    this.target = target;

    // Fails if R.id.img is absent or is not an ImageView.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyProfessionQtFragment.ImgsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
  }
}
