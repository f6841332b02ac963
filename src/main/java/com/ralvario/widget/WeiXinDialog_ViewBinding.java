/*
 * Fills WeiXinDialog's name, img and close fields from the views with those ids in the window's
 * decor view, and clears them on unbind.
 */
package com.ralvario.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;

public class WeiXinDialog_ViewBinding implements Unbinder {
  private WeiXinDialog target;

  public WeiXinDialog_ViewBinding(WeiXinDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public WeiXinDialog_ViewBinding(WeiXinDialog target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    // close is bound as a plain View because only its click is used, so no type check is made.
    target.close = Utils.findRequiredView(source, R.id.close, "field 'close'");
  }

  @Override
  public void unbind() {
    WeiXinDialog target = this.target;
    // Unbinding twice throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.img = null;
    target.close = null;
  }
}
