/*
 * Connects one answer row's two views to an AnswerHolder and detaches them again. The constructor
 * looks up both views in the row by id, and unbind clears them; each binding object can be unbound
 * once.
 */
package com.ralvario.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;

public class StudentsQuestionView$AnswerHolder_ViewBinding implements Unbinder {
  private StudentsQuestionView.AnswerHolder target;

  public StudentsQuestionView$AnswerHolder_ViewBinding(StudentsQuestionView.AnswerHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type makes findRequiredViewAsType throw, so the row layout
    // must carry both ids.
    target.answer_name = Utils.findRequiredViewAsType(source, R.id.answer_name, "field 'answer_name'", TextView.class);
    target.answer = Utils.findRequiredViewAsType(source, R.id.answer, "field 'answer'", WordImgTextView.class);
  }

  @Override
  public void unbind() {
    StudentsQuestionView.AnswerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.answer_name = null;
    target.answer = null;
  }
}
