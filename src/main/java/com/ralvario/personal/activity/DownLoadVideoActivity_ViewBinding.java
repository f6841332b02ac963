/*
 * Connects DownLoadVideoActivity's "all" and "download" text views and sends their clicks to the
 * activity's onClick, on top of the base activity binding set up by the superclass. The
 * constructor keeps each clicked view so that unbind can remove its listener. unbind then drops
 * the field references and finally lets the base binding clear its own.
 */
package com.ralvario.personal.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.BaseActivity_ViewBinding;

public class DownLoadVideoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DownLoadVideoActivity target;

  private View viewAll;

  private View viewDownload;

  public DownLoadVideoActivity_ViewBinding(DownLoadVideoActivity target) {
    // Without an explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DownLoadVideoActivity_ViewBinding(final DownLoadVideoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.all, "field 'all' and method 'onClick'");
    target.all = Utils.castView(view, R.id.all, "field 'all'", TextView.class);
    viewAll = view;
    // DebouncingOnClickListener ignores a click that arrives right after another one, so a quick
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.download, "field 'download' and method 'onClick'");
    target.download = Utils.castView(view, R.id.download, "field 'download'", TextView.class);
    viewDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DownLoadVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.all = null;
    target.download = null;

    // Listeners are removed here because clearing the fields alone would leave the views still
    // calling into the activity.
    viewAll.setOnClickListener(null);
    viewAll = null;
    viewDownload.setOnClickListener(null);
    viewDownload = null;

    super.unbind();
  }
}
