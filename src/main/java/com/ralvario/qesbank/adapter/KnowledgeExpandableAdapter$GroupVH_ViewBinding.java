/*
 * Connects the group-row holder of KnowledgeExpandableAdapter to its views. The constructor looks
 * up the title, count, progress bar, percentage text, arrow and both action labels by id and
 * stores them in the holder, and unbind clears them again.
 */
package com.ralvario.qesbank.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;

public class KnowledgeExpandableAdapter$GroupVH_ViewBinding implements Unbinder {
  private KnowledgeExpandableAdapter.GroupVH target;

  public KnowledgeExpandableAdapter$GroupVH_ViewBinding(KnowledgeExpandableAdapter.GroupVH target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row, and it also checks that the view has
    // the expected class.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.progress_tv = Utils.findRequiredViewAsType(source, R.id.progress_tv, "field 'progress_tv'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.testLog = Utils.findRequiredViewAsType(source, R.id.testLog, "field 'testLog'", TextView.class);
    target.doQ = Utils.findRequiredViewAsType(source, R.id.doQ, "field 'doQ'", TextView.class);
  }

  @Override
  public void unbind() {
    KnowledgeExpandableAdapter.GroupVH target = this.target;
    // A second unbind throws instead of clearing twice, because the first call drops the target
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.number = null;
    target.progress = null;
    target.progress_tv = null;
    target.img = null;
    target.testLog = null;
    target.doQ = null;
  }
}
