/*
 * Attaches a ViewHolderResult to a row for a question whose results are published: the constructor
 * finds the question text, the nested answer list and the participant total by id and assigns them
 * to the holder, failing when a view is missing or has another type. unbind nulls the three fields
 * once and throws on any later call.
 */
package com.gensee.fragement;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.recycle.CustomRecyclerView;

public class VoteFragment$ViewHolderResult_ViewBinding implements Unbinder {
  private VoteFragment.ViewHolderResult target;

  public VoteFragment$ViewHolderResult_ViewBinding(VoteFragment.ViewHolderResult target,
      View source) {
    this.target = target;

    target.question_content = Utils.findRequiredViewAsType(source, R.id.question_content, "field 'question_content'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.question_recycler, "field 'recycler'", CustomRecyclerView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
  }

  @Override
  public void unbind() {
    VoteFragment.ViewHolderResult target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.question_content = null;
    target.recycler = null;
    target.total = null;
  }
}
