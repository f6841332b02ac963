/*
 * Binds MyDataActivity's two empty views and two CustomRecyclerViews by resource id after
 * BaseActivity_ViewBinding has bound the base class's views. unbind clears these four fields first
 * and then lets the base binding clear its own. Each lookup is required and typed, and a second
 * unbind throws IllegalStateException.
 */
package com.ralvario.personal.activity;

import android.view.View;

import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.BaseActivity_ViewBinding;
import com.ralvario.base.recycle.CustomRecyclerView;
import com.ralvario.widget.EmptyView;

public class MyDataActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyDataActivity target;

  public MyDataActivity_ViewBinding(MyDataActivity target) {
    // With no source given, the views are searched in the window's decor view, so the content
    // layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MyDataActivity_ViewBinding(MyDataActivity target, View source) {
    super(target, source);

    this.target = target;

    target.live_emp = Utils.findRequiredViewAsType(source, R.id.live_emp, "field 'live_emp'", EmptyView.class);
    target.live = Utils.findRequiredViewAsType(source, R.id.live, "field 'live'", CustomRecyclerView.class);
    target.other_emp = Utils.findRequiredViewAsType(source, R.id.other_emp, "field 'other_emp'", EmptyView.class);
    target.other = Utils.findRequiredViewAsType(source, R.id.other, "field 'other'", CustomRecyclerView.class);
  }

  @Override
  public void unbind() {
    MyDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.live_emp = null;
    target.live = null;
    target.other_emp = null;
    target.other = null;

    // The base binding is released last, after this class's fields are cleared and its target
    // dropped.
    super.unbind();
  }
}
