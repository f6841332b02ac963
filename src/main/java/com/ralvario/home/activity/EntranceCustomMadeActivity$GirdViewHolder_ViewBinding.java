/*
 * Binds the three views of one entrance grid cell (image, title and the "＋"/"－" tag) to
 * EntranceCustomMadeActivity's holder fields, and clears them on unbind.
 */
package com.ralvario.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;

public class EntranceCustomMadeActivity$GirdViewHolder_ViewBinding implements Unbinder {
  private EntranceCustomMadeActivity.GirdViewHolder target;

  public EntranceCustomMadeActivity$GirdViewHolder_ViewBinding(EntranceCustomMadeActivity.GirdViewHolder target,
      View source) {
    this.target = target;

    // Throws if the item layout lacks item_img or it is not an ImageView; the holder cannot be
    // built without all three views.
    target.img = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'img'", ImageView.class);
    target.item_tv = Utils.findRequiredViewAsType(source, R.id.item_tv, "field 'item_tv'", TextView.class);
    target.item_tag = Utils.findRequiredViewAsType(source, R.id.item_tag, "field 'item_tag'", TextView.class);
  }

  @Override
  public void unbind() {
    EntranceCustomMadeActivity.GirdViewHolder target = this.target;
    // Unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.item_tv = null;
    target.item_tag = null;
  }
}
