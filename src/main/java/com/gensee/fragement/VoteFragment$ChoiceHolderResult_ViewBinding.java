/*
 * Binds the three views of one vote result row onto its holder: the choice label, the progress bar
 * and the result text. It has no base binding, so unbind only nulls these fields after marking
 * itself cleared.
 */
package com.gensee.fragement;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gensee.view.VoteProgressBar;
import com.ralvario.R;

/**
 * Binds the choice label, the share bar and the percentage of a result row.
 */
public class VoteFragment$ChoiceHolderResult_ViewBinding implements Unbinder {
  private VoteFragment.ChoiceHolderResult target;

  public VoteFragment$ChoiceHolderResult_ViewBinding(VoteFragment.ChoiceHolderResult target, View source) {
    this.target = target;

    // The field names differ from the ids; the quoted text names the field in the error thrown
    // when a view is missing.
    target.choice = Utils.findRequiredViewAsType(source, R.id.question_choice, "field 'choice'", TextView.class);
    // The progress field must be a VoteProgressBar, and any other view under this id throws.
    target.progress = Utils.findRequiredViewAsType(source, R.id.question_progress, "field 'progress'", VoteProgressBar.class);
    target.question_choice_result = Utils.findRequiredViewAsType(source, R.id.question_choice_result, "field 'question_choice_result'", TextView.class);
  }

  @Override
  public void unbind() {
    VoteFragment.ChoiceHolderResult target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.choice = null;
    target.progress = null;
    target.question_choice_result = null;
  }
}
