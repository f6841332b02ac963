/*
 * Looks up the img view in an item's layout by its id, assigns it to a ViewHolder's img field, and
 * on unbind clears that field; unbinding twice throws IllegalStateException.
 */
package com.ralvario.base.banner;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.widget.RoundImageView;

public class BannerRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BannerRecyclerAdapter.ViewHolder target;

  public BannerRecyclerAdapter$ViewHolder_ViewBinding(BannerRecyclerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fails if the layout has no view with this id or it is not a RoundImageView.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", RoundImageView.class);
  }

  @Override
  public void unbind() {
    BannerRecyclerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
  }
}
