/*
 * Assigns EntranceCustomMadeActivity's two grids from the given view after the superclass has
 * bound the BaseActivity fields, and clears them on unbind. The one-argument constructor searches
 * the window's decor view, so it only works after the content view has been set.
 */
package com.ralvario.home.activity;

import android.view.View;

import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.BaseActivity_ViewBinding;
import com.ralvario.base.recycle.CustomRecyclerView;

public class EntranceCustomMadeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EntranceCustomMadeActivity target;

  public EntranceCustomMadeActivity_ViewBinding(EntranceCustomMadeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EntranceCustomMadeActivity_ViewBinding(EntranceCustomMadeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.selectGrid = Utils.findRequiredViewAsType(source, R.id.select_grid, "field 'selectGrid'", CustomRecyclerView.class);
    target.unSelectGrid = Utils.findRequiredViewAsType(source, R.id.unselect_grid, "field 'unSelectGrid'", CustomRecyclerView.class);
  }

  @Override
  public void unbind() {
    EntranceCustomMadeActivity target = this.target;
    // Unbinding twice throws here, before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectGrid = null;
    target.unSelectGrid = null;

    super.unbind();
  }
}
