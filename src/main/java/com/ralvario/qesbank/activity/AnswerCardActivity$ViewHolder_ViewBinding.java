/*
 * Fills the tv and mark fields of an AnswerCardActivity.ViewHolder from its item view, and clears
 * them again on unbind, which throws if called a second time.
 */
package com.ralvario.qesbank.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;

public class AnswerCardActivity$ViewHolder_ViewBinding implements Unbinder {
  private AnswerCardActivity.ViewHolder target;

  public AnswerCardActivity$ViewHolder_ViewBinding(AnswerCardActivity.ViewHolder target,
      View source) {
    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    // mark is bound as a plain View because the holder only toggles its visibility.
    target.mark = Utils.findRequiredView(source, R.id.mark, "field 'mark'");
  }

  @Override
  public void unbind() {
    AnswerCardActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
    target.mark = null;
  }
}
