/*
 * Fills the six view fields of a question row's ViewHolder from the row layout and clears them on
 * unbind. The holder's nested recycler is found by the same id name that the outer
 * StudentsQuestionView list uses, but the lookup runs only inside the row view.
 */
package com.ralvario.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.recycle.CustomRecyclerView;

public class StudentsQuestionView$ViewHolder_ViewBinding implements Unbinder {
  private StudentsQuestionView.ViewHolder target;

  public StudentsQuestionView$ViewHolder_ViewBinding(StudentsQuestionView.ViewHolder target,
      View source) {
    this.target = target;

    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", WordImgTextView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", CustomRecyclerView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
  }

  @Override
  public void unbind() {
    StudentsQuestionView.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding object can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.name = null;
    target.content = null;
    target.comment = null;
    target.recycler = null;
    target.type = null;
  }
}
