/*
 * Binds the single name TextView of an ExaminationJoinActivity list row and clears it on unbind. A
 * missing or wrongly typed R.id.name view throws at binding time, and a second unbind throws.
 */
package com.ralvario.home.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;

public class ExaminationJoinActivity$ViewHolder_ViewBinding implements Unbinder {
  private ExaminationJoinActivity.ViewHolder target;

  public ExaminationJoinActivity$ViewHolder_ViewBinding(ExaminationJoinActivity.ViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    ExaminationJoinActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
  }
}
