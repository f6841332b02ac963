/*
 * ButterKnife binding for TbsReaderActivity: the constructor lets the base binding bind the
 * inherited fields, then finds the reader FrameLayout. unbind clears this class's field first and
 * the base class's fields after it.
 */
package com.ralvario.base.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.BaseActivity_ViewBinding;

public class TbsReaderActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TbsReaderActivity target;

  public TbsReaderActivity_ViewBinding(TbsReaderActivity target) {
    // With no view given, it searches the window's decor view, which is the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public TbsReaderActivity_ViewBinding(TbsReaderActivity target, View source) {
    super(target, source);

    this.target = target;

    target.reader = Utils.findRequiredViewAsType(source, R.id.reader, "field 'reader'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    TbsReaderActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reader = null;

    super.unbind();
  }
}
