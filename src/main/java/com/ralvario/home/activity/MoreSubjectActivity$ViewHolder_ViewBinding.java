/*
 * Binds a MoreSubjectActivity.ViewHolder's exam title and nested child list from its item view by
 * resource id, and nulls both on unbind. Missing or wrongly typed views make the constructor
 * throw.
 */
package com.ralvario.home.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.recycle.CustomRecyclerView;

public class MoreSubjectActivity$ViewHolder_ViewBinding implements Unbinder {
  private MoreSubjectActivity.ViewHolder target;

  public MoreSubjectActivity$ViewHolder_ViewBinding(MoreSubjectActivity.ViewHolder target,
      View source) {
    this.target = target;

    target.exam = Utils.findRequiredViewAsType(source, R.id.exam, "field 'exam'", TextView.class);
    target.child = Utils.findRequiredViewAsType(source, R.id.child, "field 'child'", CustomRecyclerView.class);
  }

  @Override
  public void unbind() {
    MoreSubjectActivity.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exam = null;
    target.child = null;
  }
}
