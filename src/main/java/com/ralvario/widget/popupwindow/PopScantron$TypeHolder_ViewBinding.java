/*
 * Connects a PopScantron.TypeHolder to its row view. The constructor stores the group title
 * TextView and the inner CustomRecyclerView in the holder, and unbind nulls them and forbids a
 * second unbind.
 */
package com.ralvario.widget.popupwindow;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.recycle.CustomRecyclerView;

public class PopScantron$TypeHolder_ViewBinding implements Unbinder {
  private PopScantron.TypeHolder target;

  public PopScantron$TypeHolder_ViewBinding(PopScantron.TypeHolder target, View source) {
    this.target = target;

    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    // Each required lookup throws if the id is missing, so pop_item_answer_type must contain both
    // type and type_recycler.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.type_recycler, "field 'recycler'", CustomRecyclerView.class);
  }

  @Override
  public void unbind() {
    PopScantron.TypeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.type = null;
    target.recycler = null;
  }
}
