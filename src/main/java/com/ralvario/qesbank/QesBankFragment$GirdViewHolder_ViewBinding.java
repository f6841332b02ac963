/*
 * Finds an entrance cell's icon and label inside one grid item view and stores them on the holder.
 * unbind clears both and throws if it is called a second time.
 */
package com.ralvario.qesbank;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;

public class QesBankFragment$GirdViewHolder_ViewBinding implements Unbinder {
  private QesBankFragment.GirdViewHolder target;

  /**
   * The search root is the item view passed in, so lookups stay within one cell.
   */
  public QesBankFragment$GirdViewHolder_ViewBinding(QesBankFragment.GirdViewHolder target,
      View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'img'", ImageView.class);
    target.item_tv = Utils.findRequiredViewAsType(source, R.id.item_tv, "field 'item_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    QesBankFragment.GirdViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.item_tv = null;
  }
}
