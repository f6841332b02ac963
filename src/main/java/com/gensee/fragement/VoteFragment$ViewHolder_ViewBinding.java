/*
 * Attaches a ViewHolder to a row for a question still open for answers: the constructor finds the
 * question text, the nested answer list and the free-text input by id and assigns them to the
 * holder, failing when any view is missing or of the wrong type. unbind drops the target first,
 * then the three fields; repeating it throws.
 */
package com.gensee.fragement;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.recycle.CustomRecyclerView;

public class VoteFragment$ViewHolder_ViewBinding implements Unbinder {
  private VoteFragment.ViewHolder target;

  public VoteFragment$ViewHolder_ViewBinding(VoteFragment.ViewHolder target, View source) {
    this.target = target;

    target.question_content = Utils.findRequiredViewAsType(source, R.id.question_content, "field 'question_content'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.question_recycler, "field 'recycler'", CustomRecyclerView.class);
    target.edit_content = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'edit_content'", EditText.class);
  }

  @Override
  public void unbind() {
    VoteFragment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.question_content = null;
    target.recycler = null;
    target.edit_content = null;
  }
}
