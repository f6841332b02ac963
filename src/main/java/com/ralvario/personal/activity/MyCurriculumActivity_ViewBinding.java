/*
 * Finds the tab strip and the pager in the view tree and stores them on the curriculum activity,
 * after the base binding has bound its own views. unbind clears both and then lets the base
 * binding unbind.
 */
package com.ralvario.personal.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.BaseActivity_ViewBinding;
import com.ralvario.base.BaseTabLayout;

/**
 * Binds tablayout and pager of MyCurriculumActivity, after the base class binds its own views.
 */
public class MyCurriculumActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyCurriculumActivity target;

  public MyCurriculumActivity_ViewBinding(MyCurriculumActivity target) {
    // The search root defaults to the decor view of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public MyCurriculumActivity_ViewBinding(MyCurriculumActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", BaseTabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyCurriculumActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.pager = null;

    super.unbind();
  }
}
