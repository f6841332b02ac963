/*
 * Connects a DownLoadVideoActivity.ViewHolder to its title text and nested list, which are found
 * under the row's root, and unbind sets them back to null. A missing id or a wrong view type makes
 * the lookup throw.
 */
package com.ralvario.personal.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.recycle.CustomRecyclerView;

public class DownLoadVideoActivity$ViewHolder_ViewBinding implements Unbinder {
  private DownLoadVideoActivity.ViewHolder target;

  public DownLoadVideoActivity$ViewHolder_ViewBinding(DownLoadVideoActivity.ViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", CustomRecyclerView.class);
  }

  @Override
  public void unbind() {
    DownLoadVideoActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind call fails at the check above.
    this.target = null;

    target.title = null;
    target.recycler = null;
  }
}
