/*
 * Connects a StudyPlanActivity row holder to its row view by finding the required title TextView,
 * which throws if the layout lacks it. unbind clears that reference, and calling unbind twice
 * throws IllegalStateException.
 */
package com.ralvario.personal.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;

public class StudyPlanActivity$ViewHolder_ViewBinding implements Unbinder {
  private StudyPlanActivity.ViewHolder target;

  @UiThread
  public StudyPlanActivity$ViewHolder_ViewBinding(StudyPlanActivity.ViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    StudyPlanActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
