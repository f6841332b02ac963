/*
 * Connects the five views of a note row to NoteHolder's fields: book title, avatar, author name,
 * time and note text. unbind clears them again. The avatar must be a CircleImageView, not a plain
 * image view.
 */
package com.ralvario.personal.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.widget.CircleImageView;

public class BookNoteFragment$NoteHolder_ViewBinding implements Unbinder {
  private BookNoteFragment.NoteHolder target;

  public BookNoteFragment$NoteHolder_ViewBinding(BookNoteFragment.NoteHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws at bind time when the row lacks the id or the view has another
    // class, so the row layout and the holder must stay in step.
    target.bookname = Utils.findRequiredViewAsType(source, R.id.bookname, "field 'bookname'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  public void unbind() {
    BookNoteFragment.NoteHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind call throw above.
    this.target = null;

    target.bookname = null;
    target.head = null;
    target.name = null;
    target.time = null;
    target.content = null;
  }
}
