/*
 * Looks up each view of a question-bank note row by id inside the given source view and assigns it
 * to the holder's matching field. The unbind method nulls the same fields again and may run only
 * once.
 */
package com.ralvario.personal.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.widget.WordImgTextView;

public class MyNoteQsBankFragment$ViewHolder_ViewBinding implements Unbinder {
  private MyNoteQsBankFragment.ViewHolder target;

  public MyNoteQsBankFragment$ViewHolder_ViewBinding(MyNoteQsBankFragment.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes the lookup fail as soon as the row is
    // created.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.delete = Utils.findRequiredView(source, R.id.delete, "field 'delete'");
    // tigan must be a WordImgTextView in the row layout; a plain TextView under that id would fail
    // this typed lookup.
    target.tigan = Utils.findRequiredViewAsType(source, R.id.tigan, "field 'tigan'", WordImgTextView.class);
  }

  @Override
  public void unbind() {
    MyNoteQsBankFragment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.time = null;
    target.title = null;
    target.content = null;
    target.delete = null;
    target.tigan = null;
  }
}
