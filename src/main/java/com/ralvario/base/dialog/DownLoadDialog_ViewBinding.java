/*
 * Binds the four views of DownLoadDialog: the message, the ProgressBar, the percent text and the
 * single action button. unbind may run only once and then drops every reference, so the dialog
 * stops holding its views.
 */
package com.ralvario.base.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;

public class DownLoadDialog_ViewBinding implements Unbinder {
  private DownLoadDialog target;

  public DownLoadDialog_ViewBinding(DownLoadDialog target) {
    // With no view given, it searches the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DownLoadDialog_ViewBinding(DownLoadDialog target, View source) {
    this.target = target;

    target.msg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msg'", TextView.class);
    // findRequiredViewAsType throws if the id is missing or the view is not a ProgressBar.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.progress_tv = Utils.findRequiredViewAsType(source, R.id.progress_tv, "field 'progress_tv'", TextView.class);
    // btn_positive is the one button the dialog uses for both "open" and "retry".
    target.button = Utils.findRequiredViewAsType(source, R.id.btn_positive, "field 'button'", TextView.class);
  }

  @Override
  public void unbind() {
    DownLoadDialog target = this.target;
    // A second unbind throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msg = null;
    target.progress = null;
    target.progress_tv = null;
    target.button = null;
  }
}
