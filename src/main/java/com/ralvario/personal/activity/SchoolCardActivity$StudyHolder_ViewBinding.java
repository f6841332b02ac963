/*
 * Binds the two text views of a study-history row into its holder on construction, and unbind
 * releases them so the holder no longer points at the row's views.
 */
package com.ralvario.personal.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;

public class SchoolCardActivity$StudyHolder_ViewBinding implements Unbinder {
  private SchoolCardActivity.StudyHolder target;

  public SchoolCardActivity$StudyHolder_ViewBinding(SchoolCardActivity.StudyHolder target,
      View source) {
    this.target = target;

    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    SchoolCardActivity.StudyHolder target = this.target;
    // Nulling target first makes unbind single-use; a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.name = null;
  }
}
