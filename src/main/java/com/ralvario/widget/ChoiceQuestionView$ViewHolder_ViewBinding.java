/*
 * Binds a ChoiceQuestionView.ViewHolder to its row layout. The constructor looks up the number
 * text and the child choice list by id in source and stores them on the holder, and unbind nulls
 * them. Calling unbind a second time throws IllegalStateException.
 */
package com.ralvario.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.recycle.CustomRecyclerView;

public class ChoiceQuestionView$ViewHolder_ViewBinding implements Unbinder {
  private ChoiceQuestionView.ViewHolder target;

  public ChoiceQuestionView$ViewHolder_ViewBinding(ChoiceQuestionView.ViewHolder target,
      View source) {
    this.target = target;

    target.child = Utils.findRequiredViewAsType(source, R.id.question_choices_child, "field 'child'", CustomRecyclerView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.question_choices_number, "field 'number'", TextView.class);
  }

  @Override
  public void unbind() {
    ChoiceQuestionView.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.child = null;
    target.number = null;
  }
}
