/*
 * Wires the five views of one lesson row in the public class list onto a
 * PublicClassActivity.ChildViewHolder, and later releases them. The constructor looks up each view
 * by id in the row's source view and casts it, and fails if any is missing. unbind nulls the same
 * fields.
 */
package com.ralvario.home.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.widget.CircleImageView;

public class PublicClassActivity$ChildViewHolder_ViewBinding implements Unbinder {
  private PublicClassActivity.ChildViewHolder target;

  public PublicClassActivity$ChildViewHolder_ViewBinding(PublicClassActivity.ChildViewHolder target,
      View source) {
    this.target = target;

    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CircleImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.teacher = Utils.findRequiredViewAsType(source, R.id.teacher, "field 'teacher'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reading target and then clearing it means a second unbind call finds null and throws, so the
    // fields are never cleared twice.
    PublicClassActivity.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.title = null;
    target.teacher = null;
    target.status = null;
    target.time = null;
  }
}
