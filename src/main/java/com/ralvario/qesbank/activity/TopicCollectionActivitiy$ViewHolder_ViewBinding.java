/*
 * Binds the four views of one collected-question row to the holder's fields, after the base holder
 * binding does its own work. unbind clears them in the same way and throws if called twice.
 */
package com.ralvario.qesbank.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.widget.WordImgTextView;
import com.ralvario.widget.selectdelete.SelectHolder_ViewBinding;

public class TopicCollectionActivitiy$ViewHolder_ViewBinding extends SelectHolder_ViewBinding {
  private TopicCollectionActivitiy.ViewHolder target;

  public TopicCollectionActivitiy$ViewHolder_ViewBinding(TopicCollectionActivitiy.ViewHolder target,
      View source) {
    super(target, source);
    this.target = target;

    // Each row view must exist with the given type, or binding throws. The title must be the
    // custom word-and-image text view.
    target.subject = Utils.findRequiredViewAsType(source, R.id.shiti_subject, "field 'subject'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.shiti_title, "field 'title'", WordImgTextView.class);
    target.exam = Utils.findRequiredViewAsType(source, R.id.shiti_exam, "field 'exam'", TextView.class);
    target.doQ = Utils.findRequiredViewAsType(source, R.id.shiti_doQ, "field 'doQ'", TextView.class);
  }

  @Override
  public void unbind() {
    TopicCollectionActivitiy.ViewHolder target = this.target;
    // Clearing target first makes a repeated unbind fail here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subject = null;
    target.title = null;
    target.exam = null;
    target.doQ = null;

    super.unbind();
  }
}
