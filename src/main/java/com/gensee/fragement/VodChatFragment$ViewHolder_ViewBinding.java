/*
 * Binds the three text views of one replay chat row onto its view holder. It has no base binding,
 * so unbind only marks itself cleared and nulls these three fields.
 */
package com.gensee.fragement;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;

/**
 * Binds the sender, time and text of a replay chat row.
 */
public class VodChatFragment$ViewHolder_ViewBinding implements Unbinder {
  private VodChatFragment.ViewHolder target;

  public VodChatFragment$ViewHolder_ViewBinding(VodChatFragment.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view is not a TextView, so a row
    // missing any of the three fails as soon as its holder is built.
    target.sender = Utils.findRequiredViewAsType(source, R.id.sender, "field 'sender'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  public void unbind() {
    VodChatFragment.ViewHolder target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sender = null;
    target.time = null;
    target.content = null;
  }
}
