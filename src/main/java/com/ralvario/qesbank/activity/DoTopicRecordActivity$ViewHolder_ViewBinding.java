/*
 * Connects one record row's layout to the holder's five TextView fields on construction and
 * empties them again on unbind, after the base selection holder's binding has handled its own
 * views.
 */
package com.ralvario.qesbank.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.widget.selectdelete.SelectHolder_ViewBinding;

public class DoTopicRecordActivity$ViewHolder_ViewBinding extends SelectHolder_ViewBinding {
  private DoTopicRecordActivity.ViewHolder target;

  public DoTopicRecordActivity$ViewHolder_ViewBinding(DoTopicRecordActivity.ViewHolder target,
      View source) {
    super(target, source);
    this.target = target;

    // Each lookup fails at once with the quoted field name when the row layout lacks that id, so a
    // renamed or removed view shows up when the row is created.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    target.doQ = Utils.findRequiredViewAsType(source, R.id.doQ, "field 'doQ'", TextView.class);
  }

  @Override
  public void unbind() {
    DoTopicRecordActivity.ViewHolder target = this.target;
    // A second unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.type = null;
    target.time = null;
    target.score = null;
    target.doQ = null;

    super.unbind();
  }
}
