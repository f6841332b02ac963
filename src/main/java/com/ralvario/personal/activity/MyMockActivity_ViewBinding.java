/*
 * Finds the tab layout and pager of a MyMockActivity and later clears them. The constructor runs
 * the base binding first and then sets this class's fields. unbind works in the reverse order: it
 * nulls its own fields, then calls super.unbind. A second unbind throws because target is already
 * null.
 */
package com.ralvario.personal.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.BaseActivity_ViewBinding;
import com.ralvario.base.BaseTabLayout;

public class MyMockActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyMockActivity target;

  @UiThread
  public MyMockActivity_ViewBinding(MyMockActivity target) {
    // With no explicit root, the lookup starts at the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMockActivity_ViewBinding(MyMockActivity target, View source) {
    super(target, source);

    this.target = target;

    // Fails if the layout lacks the id or the view has a different type, so activity_my_mock must
    // hold both views.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", BaseTabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyMockActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.pager = null;

    super.unbind();
  }
}
