/*
 * Binds a CardHolder's tv and mark fields to views in its row and clears them on unbind. A second
 * unbind throws.
 */
package com.ralvario.widget.popupwindow;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;

public class PopQuestionScantron$CardHolder_ViewBinding implements Unbinder {
  private PopQuestionScantron.CardHolder target;

  public PopQuestionScantron$CardHolder_ViewBinding(PopQuestionScantron.CardHolder target, View source) {
    this.target = target;

    // mark stays a plain View because CardHolder only changes its visibility.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.mark = Utils.findRequiredView(source, R.id.mark, "field 'mark'");
  }

  @Override
  public void unbind() {
    PopQuestionScantron.CardHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
    target.mark = null;
  }
}
