/*
 * Binds a question row's holder. The superclass constructor first binds the selection fields it
 * manages, then this constructor fills the row's own eight views from the same source view.
 * Unbinding runs in reverse order, clearing this class's fields before handing over to
 * super.unbind, and a second call throws once target is null.
 */
package com.ralvario.personal.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.recycle.CustomRecyclerView;
import com.ralvario.widget.WordImgTextView;
import com.ralvario.widget.selectdelete.SelectHolder_ViewBinding;

public class MyProfessionQtFragment$ViewHolder_ViewBinding extends SelectHolder_ViewBinding {
  /**
   * Kept apart from the superclass's reference so this class can clear the holder's own fields.
   */
  private MyProfessionQtFragment.ViewHolder target;

  public MyProfessionQtFragment$ViewHolder_ViewBinding(MyProfessionQtFragment.ViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    // delete and tigan are bound as plain View, so only their presence is checked, not their type.
    target.delete = Utils.findRequiredView(source, R.id.delete, "field 'delete'");
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", WordImgTextView.class);
    target.tigan = Utils.findRequiredView(source, R.id.tigan, "field 'tigan'");
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", CustomRecyclerView.class);
    target.imgs = Utils.findRequiredViewAsType(source, R.id.imgs, "field 'imgs'", CustomRecyclerView.class);
  }

  @Override
  public void unbind() {
    MyProfessionQtFragment.ViewHolder target = this.target;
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

    super.unbind();
  }
}
