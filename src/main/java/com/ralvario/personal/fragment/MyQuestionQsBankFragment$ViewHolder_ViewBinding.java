/*
 * Binds the eight views of a question row into MyQuestionQsBankFragment.ViewHolder and nulls them
 * again in unbind. All lookups run in the constructor against the given source view. Clearing
 * target before the fields makes unbind a one-time call.
 */
package com.ralvario.personal.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.recycle.CustomRecyclerView;
import com.ralvario.widget.WordImgTextView;

public class MyQuestionQsBankFragment$ViewHolder_ViewBinding implements Unbinder {
  private MyQuestionQsBankFragment.ViewHolder target;

  public MyQuestionQsBankFragment$ViewHolder_ViewBinding(MyQuestionQsBankFragment.ViewHolder target,
      View source) {
    this.target = target;

    // delete is looked up without a type check because the holder only needs a plain View for its
    // click listener. The other lookups are cast to the declared field types and fail with an
    // exception if the id is missing or the type differs.
    target.delete = Utils.findRequiredView(source, R.id.delete, "field 'delete'");
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", WordImgTextView.class);
    target.tigan = Utils.findRequiredViewAsType(source, R.id.tigan, "field 'tigan'", WordImgTextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", CustomRecyclerView.class);
    target.imgs = Utils.findRequiredViewAsType(source, R.id.imgs, "field 'imgs'", CustomRecyclerView.class);
  }

  @Override
  public void unbind() {
    MyQuestionQsBankFragment.ViewHolder target = this.target;
    // A repeated call sees the already-nulled target and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.delete = null;
    target.name = null;
    target.time = null;
    target.title = null;
    target.content = null;
    target.tigan = null;
    target.recycler = null;
    target.imgs = null;
  }
}
