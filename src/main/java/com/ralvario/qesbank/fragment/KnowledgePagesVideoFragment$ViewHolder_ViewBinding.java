/*
 * Binds the five views of a video list row holder from an inflated item layout by resource id, and
 * clears them again on unbind. The constructor must run before the holder's fields are read, and
 * unbind may run only once.
 */
package com.ralvario.qesbank.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;

public class KnowledgePagesVideoFragment$ViewHolder_ViewBinding implements Unbinder {
  private KnowledgePagesVideoFragment.ViewHolder target;

  public KnowledgePagesVideoFragment$ViewHolder_ViewBinding(KnowledgePagesVideoFragment.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing or the view has another
    // type.
    target.video_img = Utils.findRequiredViewAsType(source, R.id.video_img, "field 'video_img'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.teacher = Utils.findRequiredViewAsType(source, R.id.teacher, "field 'teacher'", TextView.class);
  }

  @Override
  public void unbind() {
    KnowledgePagesVideoFragment.ViewHolder target = this.target;
    // The first call nulls the target, so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.video_img = null;
    target.title = null;
    target.progress = null;
    target.time = null;
    target.teacher = null;
  }
}
