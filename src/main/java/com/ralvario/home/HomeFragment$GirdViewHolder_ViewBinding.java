/*
 * Binds the item_img and item_tv views of one entrance grid cell into a
 * HomeFragment.GirdViewHolder, and unbind clears them again.
 */
package com.ralvario.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;

public class HomeFragment$GirdViewHolder_ViewBinding implements Unbinder {
  private HomeFragment.GirdViewHolder target;

  public HomeFragment$GirdViewHolder_ViewBinding(HomeFragment.GirdViewHolder target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'img'", ImageView.class);
    target.item_tv = Utils.findRequiredViewAsType(source, R.id.item_tv, "field 'item_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeFragment.GirdViewHolder target = this.target;
    // target is set to null on the first unbind, so a second call throws instead of silently
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.item_tv = null;
  }
}
