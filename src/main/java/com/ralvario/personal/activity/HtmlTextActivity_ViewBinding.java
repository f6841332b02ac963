/*
 * Binds the htmltext view of a HtmlTextActivity when constructed and clears it on unbind. The
 * one-argument constructor searches from the window's decor view. A second unbind throws, because
 * target is already null by then.
 */
package com.ralvario.personal.activity;

import android.view.View;

import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.BaseActivity_ViewBinding;
import com.ralvario.widget.WordImgTextView;

public class HtmlTextActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HtmlTextActivity target;

  public HtmlTextActivity_ViewBinding(HtmlTextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HtmlTextActivity_ViewBinding(HtmlTextActivity target, View source) {
    super(target, source);

    this.target = target;

    target.htmltext = Utils.findRequiredViewAsType(source, R.id.htmltext, "field 'htmltext'", WordImgTextView.class);
  }

  @Override
  public void unbind() {
    HtmlTextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.htmltext = null;

    super.unbind();
  }
}
