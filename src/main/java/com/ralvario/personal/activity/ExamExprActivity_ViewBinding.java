/*
 * Wires an ExamExprActivity to its layout. The constructor finds the recycler list and attaches a
 * debounced click listener to the add-more view that forwards to OnClick. unbind clears both, so
 * the activity and the view stop referencing each other, and it may run only once per binding.
 */
package com.ralvario.personal.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.BaseActivity_ViewBinding;
import com.ralvario.base.recycle.CustomRecyclerView;

public class ExamExprActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ExamExprActivity target;

  /**
   * Holds the add-more view only so unbind can detach its click listener.
   */
  private View view2131296335;

  public ExamExprActivity_ViewBinding(ExamExprActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExamExprActivity_ViewBinding(final ExamExprActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", CustomRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.addmore, "method 'OnClick'");
    view2131296335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExamExprActivity target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;

    view2131296335.setOnClickListener(null);
    view2131296335 = null;

    super.unbind();
  }
}
