/*
 * Binds the name and count TextViews of one OfflineCurriculumActivity row on top of the
 * superclass's select-holder bindings, and clears them again on unbind. Both ids must exist in the
 * row layout or the constructor throws; a second unbind throws because target is nulled first.
 */
package com.ralvario.curriculum.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.widget.selectdelete.SelectHolder_ViewBinding;

/**
 * Looks up the name and count of an OfflineCurriculumActivity.ViewHolder row; the superclass binds
 * the optional select, delete and row views.
 */
public class OfflineCurriculumActivity$ViewHolder_ViewBinding extends SelectHolder_ViewBinding {
  private OfflineCurriculumActivity.ViewHolder target;

  public OfflineCurriculumActivity$ViewHolder_ViewBinding(OfflineCurriculumActivity.ViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
  }

  @Override
  public void unbind() {
    OfflineCurriculumActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.number = null;

    super.unbind();
  }
}
