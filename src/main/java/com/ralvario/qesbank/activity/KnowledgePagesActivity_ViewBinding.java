/*
 * Binds the activity's tab strip and pager from its layout on top of the views the superclass
 * binds, and sets both back to null on unbind.
 */
package com.ralvario.qesbank.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.BaseActivity_ViewBinding;
import com.ralvario.base.BaseTabLayout;

public class KnowledgePagesActivity_ViewBinding extends BaseActivity_ViewBinding {
  private KnowledgePagesActivity target;

  public KnowledgePagesActivity_ViewBinding(KnowledgePagesActivity target) {
    // With no view given, lookups run against the window's decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public KnowledgePagesActivity_ViewBinding(KnowledgePagesActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", BaseTabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.knowledge_pager, "field 'pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    KnowledgePagesActivity target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.pager = null;

    // The superclass clears its own bindings only after this class has cleared the tab strip and
    // pager.
    super.unbind();
  }
}
