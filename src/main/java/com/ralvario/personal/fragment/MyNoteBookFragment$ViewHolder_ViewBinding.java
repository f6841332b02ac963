/*
 * Binds the ten views of a note row into MyNoteBookFragment.ViewHolder by id and clears them in
 * unbind. The constructor needs the row's root view before setContent runs, and unbind clears the
 * target reference first, so a second call throws instead of clearing twice.
 */
package com.ralvario.personal.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;

public class MyNoteBookFragment$ViewHolder_ViewBinding implements Unbinder {
  private MyNoteBookFragment.ViewHolder target;

  public MyNoteBookFragment$ViewHolder_ViewBinding(MyNoteBookFragment.ViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    // delete is declared as a plain View, so it is looked up without a type check, but it must
    // still exist in the layout.
    target.delete = Utils.findRequiredView(source, R.id.delete, "field 'delete'");
    target.ll_book = Utils.findRequiredViewAsType(source, R.id.ll_book, "field 'll_book'", LinearLayout.class);
    // iv_book_head is bound as a TextView, so the layout must declare that id as a TextView or the
    // lookup throws.
    target.iv_book_head = Utils.findRequiredViewAsType(source, R.id.iv_book_head, "field 'iv_book_head'", TextView.class);
    target.tv_book_name = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tv_book_name'", TextView.class);
    target.teacher = Utils.findRequiredViewAsType(source, R.id.teacher, "field 'teacher'", TextView.class);
    target.presser = Utils.findRequiredViewAsType(source, R.id.presser, "field 'presser'", TextView.class);
  }

  @Override
  public void unbind() {
    MyNoteBookFragment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.time = null;
    target.title = null;
    target.content = null;
    target.delete = null;
    target.ll_book = null;
    target.iv_book_head = null;
    target.tv_book_name = null;
    target.teacher = null;
    target.presser = null;
  }
}
