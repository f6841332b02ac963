/*
 * Binds the five views of a course row by id into a MyCurriculumFragment.ViewHolder and nulls
 * those fields again on unbind.
 */
package com.ralvario.personal.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;

public class MyCurriculumFragment$ViewHolder_ViewBinding implements Unbinder {
  private MyCurriculumFragment.ViewHolder target;

  public MyCurriculumFragment$ViewHolder_ViewBinding(MyCurriculumFragment.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout lacks this id or the view is not of the given class; the string
    // names the field in that message.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.order_indate = Utils.findRequiredViewAsType(source, R.id.order_indate, "field 'order_indate'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.progress_tv = Utils.findRequiredViewAsType(source, R.id.progress_tv, "field 'progress_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    MyCurriculumFragment.ViewHolder target = this.target;
    // A second unbind throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes unbind a one-time call.
    this.target = null;

    target.img = null;
    target.title = null;
    target.order_indate = null;
    target.progress = null;
    target.progress_tv = null;
  }
}
