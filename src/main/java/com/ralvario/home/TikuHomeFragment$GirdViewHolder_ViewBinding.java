/*
 * Binds the entrance row's item_img view to the holder's img field and item_tv to item_tv. Both
 * are nulled on unbind, which throws if it is called a second time.
 */
package com.ralvario.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;

public class TikuHomeFragment$GirdViewHolder_ViewBinding implements Unbinder {
  private TikuHomeFragment.GirdViewHolder target;

  public TikuHomeFragment$GirdViewHolder_ViewBinding(TikuHomeFragment.GirdViewHolder target,
      View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'img'", ImageView.class);
    target.item_tv = Utils.findRequiredViewAsType(source, R.id.item_tv, "field 'item_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    TikuHomeFragment.GirdViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.item_tv = null;
  }
}
