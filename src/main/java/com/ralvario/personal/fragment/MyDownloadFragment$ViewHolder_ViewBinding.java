/*
 * Connects the row holder in MyDownloadFragment to the views inside one download row, and
 * disconnects them again. The constructor finds each view by id under the given source view and
 * casts it to its field's widget type. Unbind drops every reference and can succeed only once per
 * binding.
 */
package com.ralvario.personal.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;

public class MyDownloadFragment$ViewHolder_ViewBinding implements Unbinder {
  private MyDownloadFragment.ViewHolder target;

  /**
   * Each lookup is required, so Butterknife's Utils throws, naming the quoted field, if the row
   * lacks that id or the view has another type. The row layout must therefore keep all ten ids
   * with these widget types.
   */
  public MyDownloadFragment$ViewHolder_ViewBinding(MyDownloadFragment.ViewHolder target,
      View source) {
    this.target = target;

    target.fl_start = Utils.findRequiredViewAsType(source, R.id.fl_start, "field 'fl_start'", FrameLayout.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.iv_start = Utils.findRequiredViewAsType(source, R.id.iv_start, "field 'iv_start'", ImageView.class);
    target.tv_seri = Utils.findRequiredViewAsType(source, R.id.tv_seri, "field 'tv_seri'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_speed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tv_speed'", TextView.class);
    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    target.pb_progress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pb_progress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    MyDownloadFragment.ViewHolder target = this.target;
    // The target is nulled before the fields are cleared. A second unbind call therefore finds it
    // null and throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_start = null;
    target.iv_head = null;
    target.iv_start = null;
    target.tv_seri = null;
    target.tv_title = null;
    target.tv_size = null;
    target.tv_status = null;
    target.tv_speed = null;
    target.tv_delete = null;
    target.pb_progress = null;
  }
}
