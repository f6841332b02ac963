/*
 * Binds a grid item holder's img and item_tv fields to the item_img and item_tv views inside its
 * item view, and clears them on unbind. Each lookup throws if the view is missing or is of another
 * type.
 */
package com.ralvario.curriculum.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;

public class CurriculumFragment$GirdViewHolder_ViewBinding implements Unbinder {
  private CurriculumFragment.GirdViewHolder target;

  public CurriculumFragment$GirdViewHolder_ViewBinding(CurriculumFragment.GirdViewHolder target,
      View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'img'", ImageView.class);
    target.item_tv = Utils.findRequiredViewAsType(source, R.id.item_tv, "field 'item_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    CurriculumFragment.GirdViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.item_tv = null;
  }
}
