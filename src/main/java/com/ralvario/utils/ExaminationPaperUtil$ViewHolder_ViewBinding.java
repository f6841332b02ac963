/*
 * Fills the eight view fields of a ViewHolder from a row inflated from its layout, failing at
 * construction if any id is absent or mistyped. unbind nulls every field and the stored target, so
 * the holder stops referencing its views. A second unbind throws.
 */
package com.ralvario.utils;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.recycle.CustomRecyclerView;

public class ExaminationPaperUtil$ViewHolder_ViewBinding implements Unbinder {
  private ExaminationPaperUtil.ViewHolder target;

  public ExaminationPaperUtil$ViewHolder_ViewBinding(ExaminationPaperUtil.ViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.exam = Utils.findRequiredViewAsType(source, R.id.exam, "field 'exam'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.average = Utils.findRequiredViewAsType(source, R.id.average, "field 'average'", TextView.class);
    target.doQ = Utils.findRequiredViewAsType(source, R.id.doQ, "field 'doQ'", TextView.class);
    target.testLog = Utils.findRequiredViewAsType(source, R.id.testLog, "field 'testLog'", TextView.class);
    // details is looked up without a type check because ViewHolder only toggles its visibility.
    target.details = Utils.findRequiredView(source, R.id.details, "field 'details'");
    // The layout id desc_recycle fills the field named desc, so here the id and the field name
    // differ.
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc_recycle, "field 'desc'", CustomRecyclerView.class);
  }

  @Override
  public void unbind() {
    ExaminationPaperUtil.ViewHolder target = this.target;
    // Nulling target before clearing fields makes any later unbind throw rather than silently run
    // twice.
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
