/*
 * Binds the twelve views of a question row into a ViewHolder and clears them again on unbind. Each
 * view is found by id under the row's root. The typed lookups also cast, so a layout view whose
 * class differs from the field's fails at bind time rather than later.
 */
package com.ralvario.personal.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.recycle.CustomRecyclerView;
import com.ralvario.widget.WordImgTextView;

public class MyQuestionBookFragment$ViewHolder_ViewBinding implements Unbinder {
  private MyQuestionBookFragment.ViewHolder target;

  public MyQuestionBookFragment$ViewHolder_ViewBinding(MyQuestionBookFragment.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView returns an untyped View, which matches the View-typed delete field; a
    // missing id throws immediately.
    target.delete = Utils.findRequiredView(source, R.id.delete, "field 'delete'");
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", WordImgTextView.class);
    target.ll_book = Utils.findRequiredView(source, R.id.ll_book, "field 'll_book'");
    // iv_book_head is bound as a TextView despite its name, and the holder sets the subject name
    // on it as text.
    target.iv_book_head = Utils.findRequiredViewAsType(source, R.id.iv_book_head, "field 'iv_book_head'", TextView.class);
    target.tv_book_name = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tv_book_name'", TextView.class);
    target.presser = Utils.findRequiredViewAsType(source, R.id.presser, "field 'presser'", TextView.class);
    target.teacher = Utils.findRequiredViewAsType(source, R.id.teacher, "field 'teacher'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", CustomRecyclerView.class);
    target.imgs = Utils.findRequiredViewAsType(source, R.id.imgs, "field 'imgs'", CustomRecyclerView.class);
  }

  @Override
  public void unbind() {
    MyQuestionBookFragment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind throw instead of silently doing
    // nothing.
    this.target = null;

    target.delete = null;
    target.name = null;
    target.time = null;
    target.title = null;
    target.content = null;
    target.ll_book = null;
    target.iv_book_head = null;
    target.tv_book_name = null;
    target.presser = null;
    target.teacher = null;
    target.recycler = null;
    target.imgs = null;
  }
}
