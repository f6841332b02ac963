/*
 * Wires the five views of an answer row into an AnswerHolder and later releases them. The
 * constructor looks up each view by id under the given root and casts it to the field's type.
 * ButterKnife's required lookups throw an exception naming the field if an id is missing. unbind
 * may run only once: it clears the stored target first, so a second call throws.
 */
package com.ralvario.personal.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.recycle.CustomRecyclerView;
import com.ralvario.widget.WordImgTextView;

public class MyQuestionBookFragment$AnswerHolder_ViewBinding implements Unbinder {
  private MyQuestionBookFragment.AnswerHolder target;

  public MyQuestionBookFragment$AnswerHolder_ViewBinding(MyQuestionBookFragment.AnswerHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", WordImgTextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.rply = Utils.findRequiredViewAsType(source, R.id.rply, "field 'rply'", TextView.class);
    target.imgs = Utils.findRequiredViewAsType(source, R.id.imgs, "field 'imgs'", CustomRecyclerView.class);
  }

  @Override
  public void unbind() {
    MyQuestionBookFragment.AnswerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.content = null;
    target.time = null;
    target.rply = null;
    target.imgs = null;
  }
}
