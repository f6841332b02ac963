/*
 * Finds the dialog's recycler and cancel views and assigns them to its fields, then sets both back
 * to null on unbind.
 */
package com.ralvario.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.recycle.CustomRecyclerView;

public class MainTypeChooseDialog_ViewBinding implements Unbinder {
  private MainTypeChooseDialog target;

  public MainTypeChooseDialog_ViewBinding(MainTypeChooseDialog target) {
    // With no view given, lookups run against the window's decor view, so the dialog's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MainTypeChooseDialog_ViewBinding(MainTypeChooseDialog target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", CustomRecyclerView.class);
    // cancel is looked up as a plain View, so any view type works for it.
    target.cancel = Utils.findRequiredView(source, R.id.cancel, "field 'cancel'");
  }

  @Override
  public void unbind() {
    MainTypeChooseDialog target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.cancel = null;
  }
}
