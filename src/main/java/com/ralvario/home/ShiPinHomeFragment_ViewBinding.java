/*
 * Binds ShiPinHomeFragment's six list and empty-state views and routes both "more" buttons to its
 * onClick. It first lets BaseFragment_ViewBinding bind the inherited views. unbind undoes this: it
 * clears the fields, detaches both click listeners, then hands over to the parent.
 */
package com.ralvario.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.BaseFragment_ViewBinding;
import com.ralvario.base.recycle.CustomRecyclerView;
import com.ralvario.widget.EmptyView;

public class ShiPinHomeFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ShiPinHomeFragment target;

  /**
   * Both button views are kept so that unbind can detach their click listeners.
   */
  private View view7f090145;

  private View view7f090258;

  public ShiPinHomeFragment_ViewBinding(final ShiPinHomeFragment target, View source) {
    // The parent binding runs first, so the inherited views are bound before this class binds its
    // own.
    super(target, source);

    this.target = target;

    View view;
    target.fine_emp = Utils.findRequiredViewAsType(source, R.id.fine_emp, "field 'fine_emp'", EmptyView.class);
    target.fine_recycle = Utils.findRequiredViewAsType(source, R.id.fine_recycle, "field 'fine_recycle'", CustomRecyclerView.class);
    target.teacher_emp = Utils.findRequiredViewAsType(source, R.id.teacher_emp, "field 'teacher_emp'", EmptyView.class);
    target.teacher_recycle = Utils.findRequiredViewAsType(source, R.id.teacher_recycle, "field 'teacher_recycle'", CustomRecyclerView.class);
    target.new_emp = Utils.findRequiredViewAsType(source, R.id.new_emp, "field 'new_emp'", EmptyView.class);
    target.new_recycle = Utils.findRequiredViewAsType(source, R.id.new_recycle, "field 'new_recycle'", CustomRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fine_more, "method 'onClick'");
    view7f090145 = view;
    // DebouncingOnClickListener drops a click that follows too closely on another, so a double tap
    // opens the list screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_more, "method 'onClick'");
    view7f090258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShiPinHomeFragment target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fine_emp = null;
    target.fine_recycle = null;
    target.teacher_emp = null;
    target.teacher_recycle = null;
    target.new_emp = null;
    target.new_recycle = null;

    view7f090145.setOnClickListener(null);
    view7f090145 = null;
    view7f090258.setOnClickListener(null);
    view7f090258 = null;

    // The parent unbind runs last, after this class has cleared its own references.
    super.unbind();
  }
}
