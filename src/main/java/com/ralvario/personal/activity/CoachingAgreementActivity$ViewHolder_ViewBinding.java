/*
 * Each row holder gets its own instance, with source being that row's item view, so the lookup
 * searches only inside the row. unbind nulls the title and throws if run a second time.
 */
package com.ralvario.personal.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;

/**
 * Looks up the title of a CoachingAgreementActivity.ViewHolder row and clears it on unbind.
 */
public class CoachingAgreementActivity$ViewHolder_ViewBinding implements Unbinder {
  private CoachingAgreementActivity.ViewHolder target;

  public CoachingAgreementActivity$ViewHolder_ViewBinding(CoachingAgreementActivity.ViewHolder target,
      View source) {
    this.target = target;

    // The row layout must hold a TextView with id title, or the constructor throws.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    CoachingAgreementActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
