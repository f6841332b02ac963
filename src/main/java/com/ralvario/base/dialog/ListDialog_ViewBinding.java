/*
 * Raw-typed ButterKnife binding for ListDialog: it finds the CustomRecyclerView and the cancel
 * view by id. unbind clears both fields and may run only once.
 */
package com.ralvario.base.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.recycle.CustomRecyclerView;

public class ListDialog_ViewBinding implements Unbinder {
  private ListDialog target;

  public ListDialog_ViewBinding(ListDialog target) {
    // With no view given, it searches the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ListDialog_ViewBinding(ListDialog target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", CustomRecyclerView.class);
    // cancel is a plain View, so findRequiredView needs no type check.
    target.cancel = Utils.findRequiredView(source, R.id.cancel, "field 'cancel'");
  }

  @Override
  public void unbind() {
    ListDialog target = this.target;
    // A second unbind throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.cancel = null;
  }
}
