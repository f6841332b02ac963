/*
 * Finds the cover image, title, watch progress bar, duration and teacher views inside one
 * knowledge-video item view and stores them on its holder. There are no click bindings here; item
 * taps go through the adapter's listener. unbind clears all five fields and throws if it is called
 * again.
 */
package com.ralvario.qesbank;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;

public class QesBankFragment$KnowledgeHolder_ViewBinding implements Unbinder {
  private QesBankFragment.KnowledgeHolder target;

  /**
   * Each lookup throws if the item layout lacks the id, naming the holder field in the message.
   */
  public QesBankFragment$KnowledgeHolder_ViewBinding(QesBankFragment.KnowledgeHolder target,
      View source) {
    this.target = target;

    target.video_img = Utils.findRequiredViewAsType(source, R.id.video_img, "field 'video_img'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.teacher = Utils.findRequiredViewAsType(source, R.id.teacher, "field 'teacher'", TextView.class);
  }

  @Override
  public void unbind() {
    QesBankFragment.KnowledgeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.video_img = null;
    target.title = null;
    target.progress = null;
    target.time = null;
    target.teacher = null;
  }
}
