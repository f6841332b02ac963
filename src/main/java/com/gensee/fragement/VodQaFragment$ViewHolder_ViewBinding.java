/*
 * Binds the question and answer text views of one replay Q&A row onto its holder. Unbind marks the
 * binding cleared and nulls both fields.
 */
package com.gensee.fragement;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;

/**
 * Binds the question and answer of a replay Q&A row.
 */
public class VodQaFragment$ViewHolder_ViewBinding implements Unbinder {
  private VodQaFragment.ViewHolder target;

  public VodQaFragment$ViewHolder_ViewBinding(VodQaFragment.ViewHolder target, View source) {
    this.target = target;

    // Throws if the row layout lacks either id or the view found there is not a TextView.
    target.question = Utils.findRequiredViewAsType(source, R.id.question, "field 'question'", TextView.class);
    target.answer = Utils.findRequiredViewAsType(source, R.id.answer, "field 'answer'", TextView.class);
  }

  @Override
  public void unbind() {
    VodQaFragment.ViewHolder target = this.target;
    // Calling unbind again throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.question = null;
    target.answer = null;
  }
}
