/*
 * Connects an ExamExprActivity.ViewHolder's delete button, name field and date text to the row's
 * views. Each lookup throws on a missing id or a wrong type. unbind sets the fields back to null
 * and throws if the binding was already cleared.
 */
package com.ralvario.personal.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;

public class ExamExprActivity$ViewHolder_ViewBinding implements Unbinder {
  private ExamExprActivity.ViewHolder target;

  public ExamExprActivity$ViewHolder_ViewBinding(ExamExprActivity.ViewHolder target, View source) {
    this.target = target;

    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
    target.examName = Utils.findRequiredViewAsType(source, R.id.examName, "field 'examName'", EditText.class);
    target.examDate = Utils.findRequiredViewAsType(source, R.id.examDate, "field 'examDate'", TextView.class);
  }

  @Override
  public void unbind() {
    ExamExprActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, which is what makes a second unbind call fail at the check above.
    this.target = null;

    target.delete = null;
    target.examName = null;
    target.examDate = null;
  }
}
