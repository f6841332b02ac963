/*
 * Connects the nested-row holder of KnowledgeExpandableAdapter to its views. The constructor looks
 * up each view by id in the row's root view and stores it in the matching holder field, and unbind
 * later clears those fields.
 */
package com.ralvario.qesbank.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.recycle.CustomRecyclerView;

public class KnowledgeExpandableAdapter$ViewHolder_ViewBinding implements Unbinder {
  private KnowledgeExpandableAdapter.ViewHolder target;

  public KnowledgeExpandableAdapter$ViewHolder_ViewBinding(KnowledgeExpandableAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row, and the typed lookups also check that
    // the view has the expected class.
    target.top = Utils.findRequiredView(source, R.id.top, "field 'top'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.testLog = Utils.findRequiredViewAsType(source, R.id.testLog, "field 'testLog'", TextView.class);
    target.doQ = Utils.findRequiredViewAsType(source, R.id.doQ, "field 'doQ'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", CustomRecyclerView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    KnowledgeExpandableAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of clearing twice, because the first call drops the target
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top = null;
    target.title = null;
    target.number = null;
    target.testLog = null;
    target.doQ = null;
    target.recycler = null;
    target.img = null;
  }
}
