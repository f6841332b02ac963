/*
 * Binds the four text views of a library row into MyLibraryFragment.ViewHolder by id, and releases
 * them in unbind, which may run only once.
 */
package com.ralvario.personal.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;

public class MyLibraryFragment$ViewHolder_ViewBinding implements Unbinder {
  private MyLibraryFragment.ViewHolder target;

  public MyLibraryFragment$ViewHolder_ViewBinding(MyLibraryFragment.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view is not a TextView.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subject = Utils.findRequiredViewAsType(source, R.id.subject, "field 'subject'", TextView.class);
    target.author = Utils.findRequiredViewAsType(source, R.id.author, "field 'author'", TextView.class);
  }

  @Override
  public void unbind() {
    MyLibraryFragment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.title = null;
    target.subject = null;
    target.author = null;
  }
}
