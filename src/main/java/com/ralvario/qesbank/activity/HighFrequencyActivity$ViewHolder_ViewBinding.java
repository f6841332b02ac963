/*
 * Connects a high-frequency row's layout to the holder's five TextView fields, and empties them
 * again on unbind.
 */
package com.ralvario.qesbank.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;

public class HighFrequencyActivity$ViewHolder_ViewBinding implements Unbinder {
  private HighFrequencyActivity.ViewHolder target;

  public HighFrequencyActivity$ViewHolder_ViewBinding(HighFrequencyActivity.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once with the quoted field name when the row layout lacks that id.
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.rate = Utils.findRequiredViewAsType(source, R.id.rate, "field 'rate'", TextView.class);
    target.practice = Utils.findRequiredViewAsType(source, R.id.practice, "field 'practice'", TextView.class);
  }

  @Override
  public void unbind() {
    HighFrequencyActivity.ViewHolder target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.arrow = null;
    target.name = null;
    target.num = null;
    target.rate = null;
    target.practice = null;
  }
}
