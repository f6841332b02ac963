/*
 * Attaches a ChoiceHolder to one answer row: the constructor looks up the square marker and the
 * two text views by id and stores them in the holder, failing if any view is absent or of another
 * type. unbind clears those references once, and any later call throws.
 */
package com.gensee.fragement;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.widget.SquareView;

public class VoteFragment$ChoiceHolder_ViewBinding implements Unbinder {
  private VoteFragment.ChoiceHolder target;

  public VoteFragment$ChoiceHolder_ViewBinding(VoteFragment.ChoiceHolder target, View source) {
    this.target = target;

    target.question_choice_ll = Utils.findRequiredViewAsType(source, R.id.question_choice_ll, "field 'question_choice_ll'", SquareView.class);
    target.choice = Utils.findRequiredViewAsType(source, R.id.question_choice, "field 'choice'", TextView.class);
    target.answer = Utils.findRequiredViewAsType(source, R.id.question_answer, "field 'answer'", TextView.class);
  }

  @Override
  public void unbind() {
    VoteFragment.ChoiceHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.question_choice_ll = null;
    target.choice = null;
    target.answer = null;
  }
}
