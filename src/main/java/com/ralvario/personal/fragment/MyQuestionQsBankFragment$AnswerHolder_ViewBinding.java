/*
 * Binds the views of one answer row into the fields of MyQuestionQsBankFragment.AnswerHolder and
 * clears them again under the butterknife Unbinder contract. The constructor looks each view up by
 * id in the given source view. unbind may be called once; after that the holder no longer
 * references any of the views.
 */
package com.ralvario.personal.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.recycle.CustomRecyclerView;
import com.ralvario.widget.WordImgTextView;

public class MyQuestionQsBankFragment$AnswerHolder_ViewBinding implements Unbinder {
  private MyQuestionQsBankFragment.AnswerHolder target;

  public MyQuestionQsBankFragment$AnswerHolder_ViewBinding(MyQuestionQsBankFragment.AnswerHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the source has no view with that id
    // or the view has a different type, so the layout must contain all five views.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", WordImgTextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.rply = Utils.findRequiredViewAsType(source, R.id.rply, "field 'rply'", TextView.class);
    target.imgs = Utils.findRequiredViewAsType(source, R.id.imgs, "field 'imgs'", CustomRecyclerView.class);
  }

  @Override
  public void unbind() {
    MyQuestionQsBankFragment.AnswerHolder target = this.target;
    // Clearing target before the fields means a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.content = null;
    target.time = null;
    target.rply = null;
    target.imgs = null;
  }
}
