/*
 * Binds SearchActivity's five views after the base binding runs. Two are plain views and three are
 * LabelsView groups, found by id under the window's decor view unless a source view is passed.
 * unbind nulls them, then lets the base class release its own bindings; a second call throws.
 */
package com.ralvario.home.activity;

import android.view.View;

import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.BaseActivity_ViewBinding;
import com.ralvario.widget.LabelsView;

public class SearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SearchActivity target;

  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    super(target, source);

    this.target = target;

    // delete and rfresh are bound as plain View with no type check, while the other three are
    // checked as LabelsView.
    target.delete = Utils.findRequiredView(source, R.id.delete, "field 'delete'");
    target.lately = Utils.findRequiredViewAsType(source, R.id.lately, "field 'lately'", LabelsView.class);
    target.rfresh = Utils.findRequiredView(source, R.id.rfresh, "field 'rfresh'");
    target.find = Utils.findRequiredViewAsType(source, R.id.find, "field 'find'", LabelsView.class);
    target.commonuse = Utils.findRequiredViewAsType(source, R.id.commonuse, "field 'commonuse'", LabelsView.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.delete = null;
    target.lately = null;
    target.rfresh = null;
    target.find = null;
    target.commonuse = null;

    super.unbind();
  }
}
