/*
 * Looks up the dialog's img field by id in the window's decor view, failing if it is missing or of
 * the wrong type, and clears that field on unbind.
 */
package com.ralvario.widget;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;

public class PreviewDialog_ViewBinding implements Unbinder {
  private PreviewDialog target;

  public PreviewDialog_ViewBinding(PreviewDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public PreviewDialog_ViewBinding(PreviewDialog target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    PreviewDialog target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
  }
}
