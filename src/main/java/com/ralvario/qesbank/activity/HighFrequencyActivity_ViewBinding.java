/*
 * Binds the high-frequency screen's three total TextViews to their fields on construction, and
 * clears them on unbind after the base activity binding's own lookups.
 */
package com.ralvario.qesbank.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.BaseActivity_ViewBinding;

public class HighFrequencyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HighFrequencyActivity target;

  public HighFrequencyActivity_ViewBinding(HighFrequencyActivity target) {
    // With no root view given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public HighFrequencyActivity_ViewBinding(HighFrequencyActivity target, View source) {
    super(target, source);

    this.target = target;

    target.correct = Utils.findRequiredViewAsType(source, R.id.correct, "field 'correct'", TextView.class);
    target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", TextView.class);
    target.notdo = Utils.findRequiredViewAsType(source, R.id.notdo, "field 'notdo'", TextView.class);
  }

  @Override
  public void unbind() {
    HighFrequencyActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.correct = null;
    target.error = null;
    target.notdo = null;

    super.unbind();
  }
}
