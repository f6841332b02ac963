/*
 * Finds the image and text views of one entrance grid item and stores them on the holder. unbind
 * clears both fields and the stored target.
 */
package com.ralvario.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;

public class ZongHeHomeFragment$GirdViewHolder_ViewBinding implements Unbinder {
  private ZongHeHomeFragment.GirdViewHolder target;

  public ZongHeHomeFragment$GirdViewHolder_ViewBinding(ZongHeHomeFragment.GirdViewHolder target,
      View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'img'", ImageView.class);
    target.item_tv = Utils.findRequiredViewAsType(source, R.id.item_tv, "field 'item_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    ZongHeHomeFragment.GirdViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a repeated unbind takes the throw path above instead
    // of touching the holder again.
    this.target = null;

    target.img = null;
    target.item_tv = null;
  }
}
