/*
 * Wires the practice row holder's fields to views found by id in the inflated row, and nulls every
 * field on unbind. The required-view lookups fail at bind time if a listed id is absent from the
 * layout. The binding keeps the holder only until unbind, so unbind can run once.
 */
package com.ralvario.curriculum.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.recycle.CustomRecyclerView;

public class CurriculumPracticeFragment$ViewHolder_ViewBinding implements Unbinder {
  private CurriculumPracticeFragment.ViewHolder target;

  public CurriculumPracticeFragment$ViewHolder_ViewBinding(
      CurriculumPracticeFragment.ViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.exam = Utils.findRequiredViewAsType(source, R.id.exam, "field 'exam'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.average = Utils.findRequiredViewAsType(source, R.id.average, "field 'average'", TextView.class);
    target.doQ = Utils.findRequiredViewAsType(source, R.id.doQ, "field 'doQ'", TextView.class);
    target.testLog = Utils.findRequiredViewAsType(source, R.id.testLog, "field 'testLog'", TextView.class);
    // details is bound as a plain View with no type check, because the holder only toggles its
    // visibility.
    target.details = Utils.findRequiredView(source, R.id.details, "field 'details'");
    // The desc field maps to the desc_recycle id, not desc, and is cast to the custom recycler
    // that shows the per-paper question groups.
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc_recycle, "field 'desc'", CustomRecyclerView.class);
  }

  @Override
  public void unbind() {
    CurriculumPracticeFragment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.exam = null;
    target.total = null;
    target.average = null;
    target.doQ = null;
    target.testLog = null;
    target.details = null;
    target.desc = null;
  }
}
