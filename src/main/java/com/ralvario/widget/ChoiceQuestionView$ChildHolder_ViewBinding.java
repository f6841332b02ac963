/*
 * Binds a ChoiceQuestionView.ChildHolder to its item layout. The constructor looks up three
 * required views by id in source and assigns them to the holder's fields as the expected types.
 * unbind clears those fields, and a second call throws IllegalStateException because target is
 * already null.
 */
package com.ralvario.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;

public class ChoiceQuestionView$ChildHolder_ViewBinding implements Unbinder {
  private ChoiceQuestionView.ChildHolder target;

  public ChoiceQuestionView$ChildHolder_ViewBinding(ChoiceQuestionView.ChildHolder target,
      View source) {
    this.target = target;

    target.question_choice_ll = Utils.findRequiredViewAsType(source, R.id.question_choice_ll, "field 'question_choice_ll'", SquareView.class);
    target.choice = Utils.findRequiredViewAsType(source, R.id.question_choice, "field 'choice'", TextView.class);
    target.answer = Utils.findRequiredViewAsType(source, R.id.question_answer, "field 'answer'", WordImgTextView.class);
  }

  @Override
  public void unbind() {
    ChoiceQuestionView.ChildHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.question_choice_ll = null;
    target.choice = null;
    target.answer = null;
  }
}
