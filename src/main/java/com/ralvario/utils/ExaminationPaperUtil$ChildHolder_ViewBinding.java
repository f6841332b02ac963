/*
 * Binds a ChildHolder's title TextView and desc WordImgTextView by looking each up by id in the
 * row view. Each lookup throws if the view is missing or has the wrong type. unbind nulls both
 * fields and may be called only once.
 */
package com.ralvario.utils;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.widget.WordImgTextView;

public class ExaminationPaperUtil$ChildHolder_ViewBinding implements Unbinder {
  private ExaminationPaperUtil.ChildHolder target;

  public ExaminationPaperUtil$ChildHolder_ViewBinding(ExaminationPaperUtil.ChildHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", WordImgTextView.class);
  }

  @Override
  public void unbind() {
    ExaminationPaperUtil.ChildHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.desc = null;
  }
}
