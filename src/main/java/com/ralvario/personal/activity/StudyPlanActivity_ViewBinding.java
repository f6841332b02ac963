/*
 * Binds StudyPlanActivity's recycler view from the layout and throws if it is absent. On unbind it
 * nulls that field before the base binding clears the rest, and a second unbind throws.
 */
package com.ralvario.personal.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.BaseActivity_ViewBinding;
import com.ralvario.base.recycle.CustomRecyclerView;

public class StudyPlanActivity_ViewBinding extends BaseActivity_ViewBinding {
  private StudyPlanActivity target;

  @UiThread
  public StudyPlanActivity_ViewBinding(StudyPlanActivity target) {
    // The decor view root lets the lookup search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyPlanActivity_ViewBinding(StudyPlanActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", CustomRecyclerView.class);
  }

  @Override
  public void unbind() {
    StudyPlanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;

    super.unbind();
  }
}
