/*
 * Binds the five views of one collected-question row to the fields of a
 * MyEnshrineQsBankFragment.ViewHolder. The constructor looks up each view by id in the row view,
 * and unbind nulls the fields and drops the holder, which a second unbind call rejects.
 */
package com.ralvario.personal.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.widget.WordImgTextView;

public class MyEnshrineQsBankFragment$ViewHolder_ViewBinding implements Unbinder {
  private MyEnshrineQsBankFragment.ViewHolder target;

  public MyEnshrineQsBankFragment$ViewHolder_ViewBinding(MyEnshrineQsBankFragment.ViewHolder target,
      View source) {
    this.target = target;

    target.shiti_subject = Utils.findRequiredViewAsType(source, R.id.shiti_subject, "field 'shiti_subject'", TextView.class);
    // The title must be a WordImgTextView, or the lookup throws; the other views only need to be
    // TextViews.
    target.shiti_title = Utils.findRequiredViewAsType(source, R.id.shiti_title, "field 'shiti_title'", WordImgTextView.class);
    target.shiti_exam = Utils.findRequiredViewAsType(source, R.id.shiti_exam, "field 'shiti_exam'", TextView.class);
    target.shiti_doQ = Utils.findRequiredViewAsType(source, R.id.shiti_doQ, "field 'shiti_doQ'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
  }

  @Override
  public void unbind() {
    MyEnshrineQsBankFragment.ViewHolder target = this.target;
    // This throws when the bindings were already cleared by an earlier unbind call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shiti_subject = null;
    target.shiti_title = null;
    target.shiti_exam = null;
    target.shiti_doQ = null;
    target.delete = null;
  }
}
