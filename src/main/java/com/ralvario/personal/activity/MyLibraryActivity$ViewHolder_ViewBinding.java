/*
 * Attaches the four TextViews of one book row to a MyLibraryActivity.ViewHolder and later detaches
 * them. The constructor finds each view by id under the row's root view and stores it on the
 * holder. unbind drops the holder and nulls its fields, and it can run only once.
 */
package com.ralvario.personal.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;

public class MyLibraryActivity$ViewHolder_ViewBinding implements Unbinder {
  private MyLibraryActivity.ViewHolder target;

  @UiThread
  public MyLibraryActivity$ViewHolder_ViewBinding(MyLibraryActivity.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is not in source or the view is not a TextView, so
    // item_my_library must contain all four ids.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subject = Utils.findRequiredViewAsType(source, R.id.subject, "field 'subject'", TextView.class);
    target.author = Utils.findRequiredViewAsType(source, R.id.author, "field 'author'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLibraryActivity.ViewHolder target = this.target;
    // target is nulled on the first call, so a second unbind lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.title = null;
    target.subject = null;
    target.author = null;
  }
}
