/*
 * Connects the four views of a bookmark row to the holder's fields: chapter text, section text,
 * time and delete icon. unbind nulls them again. Unbind may run only once, and a second call
 * throws.
 */
package com.ralvario.personal.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;

public class BookMarkFragment$MarkHolder_ViewBinding implements Unbinder {
  private BookMarkFragment.MarkHolder target;

  public BookMarkFragment$MarkHolder_ViewBinding(BookMarkFragment.MarkHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if the row layout lacks the id or holds a view of another type.
    target.zhangjie = Utils.findRequiredViewAsType(source, R.id.zhangjie, "field 'zhangjie'", TextView.class);
    target.xiaojie = Utils.findRequiredViewAsType(source, R.id.xiaojie, "field 'xiaojie'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
  }

  @Override
  public void unbind() {
    BookMarkFragment.MarkHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so that a repeated unbind is caught above.
    this.target = null;

    target.zhangjie = null;
    target.xiaojie = null;
    target.time = null;
    target.delete = null;
  }
}
