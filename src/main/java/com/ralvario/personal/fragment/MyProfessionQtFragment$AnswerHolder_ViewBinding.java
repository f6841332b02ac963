/*
 * Connects an answer row's holder to its views. The constructor finds the name, content, time,
 * rply and imgs views in the source view and assigns them to the holder's fields, and unbind
 * releases them again. Each lookup needs the id to be present with the requested type, or
 * ButterKnife's Utils throws.
 */
package com.ralvario.personal.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.recycle.CustomRecyclerView;
import com.ralvario.widget.WordImgTextView;

public class MyProfessionQtFragment$AnswerHolder_ViewBinding implements Unbinder {
  private MyProfessionQtFragment.AnswerHolder target;

  public MyProfessionQtFragment$AnswerHolder_ViewBinding(MyProfessionQtFragment.AnswerHolder target,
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
    MyProfessionQtFragment.AnswerHolder target = this.target;
    // Calling unbind a second time throws, because the first call sets target to null before it
    // clears the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.content = null;
    target.time = null;
    target.rply = null;
    target.imgs = null;
  }
}
