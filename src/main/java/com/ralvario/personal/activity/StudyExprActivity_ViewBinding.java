/*
 * Binds StudyExprActivity to its layout: the constructor finds the recycler view and the addmore
 * button in the given root view and routes button clicks to the activity's OnClick. unbind undoes
 * each step and then lets the base binding clear its own views.
 */
package com.ralvario.personal.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.BaseActivity_ViewBinding;
import com.ralvario.base.recycle.CustomRecyclerView;

public class StudyExprActivity_ViewBinding extends BaseActivity_ViewBinding {
  private StudyExprActivity target;

  private View addmoreView;

  @UiThread
  public StudyExprActivity_ViewBinding(StudyExprActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyExprActivity_ViewBinding(final StudyExprActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", CustomRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.addmore, "method 'OnClick'");
    addmoreView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StudyExprActivity target = this.target;
    // A second unbind call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;

    addmoreView.setOnClickListener(null);
    addmoreView = null;

    super.unbind();
  }
}
