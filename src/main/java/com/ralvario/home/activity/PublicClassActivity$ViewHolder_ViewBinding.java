/*
 * Attaches the header text and the nested lesson list of one day group to a
 * PublicClassActivity.ViewHolder by looking each view up by id and type. unbind clears both
 * fields.
 */
package com.ralvario.home.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.recycle.CustomRecyclerView;

public class PublicClassActivity$ViewHolder_ViewBinding implements Unbinder {
  private PublicClassActivity.ViewHolder target;

  public PublicClassActivity$ViewHolder_ViewBinding(PublicClassActivity.ViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", CustomRecyclerView.class);
  }

  @Override
  public void unbind() {
    PublicClassActivity.ViewHolder target = this.target;
    // A null target means unbind already ran for this binding, so a repeat call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recycler = null;
  }
}
