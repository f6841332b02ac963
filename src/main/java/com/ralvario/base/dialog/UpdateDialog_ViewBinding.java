/*
 * Fills the dialog's annotated view fields from views found in a source view and clears them
 * again. The one-argument constructor searches the dialog window's decor view, so the dialog's
 * content must already be set. Each lookup throws if its id is missing or has the wrong type.
 * unbind nulls every field.
 */
package com.ralvario.base.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;

public class UpdateDialog_ViewBinding implements Unbinder {
  private UpdateDialog target;

  public UpdateDialog_ViewBinding(UpdateDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateDialog_ViewBinding(UpdateDialog target, View source) {
    this.target = target;

    target.msg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msg'", TextView.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress_bar'", ProgressBar.class);
    target.progress_tv = Utils.findRequiredViewAsType(source, R.id.progress_tv, "field 'progress_tv'", TextView.class);
    target.retry = Utils.findRequiredViewAsType(source, R.id.retry, "field 'retry'", TextView.class);
    target.negative = Utils.findRequiredViewAsType(source, R.id.btn_negative, "field 'negative'", TextView.class);
    target.positive = Utils.findRequiredViewAsType(source, R.id.btn_positive, "field 'positive'", TextView.class);
    target.dividr = Utils.findRequiredView(source, R.id.dividr, "field 'dividr'");
  }

  @Override
  public void unbind() {
    UpdateDialog target = this.target;
    // Clearing the target before the fields makes a second unbind throw instead of silently
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msg = null;
    target.progress_bar = null;
    target.progress_tv = null;
    target.retry = null;
    target.negative = null;
    target.positive = null;
    target.dividr = null;
  }
}
