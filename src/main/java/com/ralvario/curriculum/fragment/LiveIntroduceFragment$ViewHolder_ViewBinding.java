/*
 * Fills the avatar, name and description views of a LiveIntroduceFragment.ViewHolder from its row
 * view, and nulls them again in unbind, which throws if called twice.
 */
package com.ralvario.curriculum.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.widget.CircleImageView;

public class LiveIntroduceFragment$ViewHolder_ViewBinding implements Unbinder {
  private LiveIntroduceFragment.ViewHolder target;

  public LiveIntroduceFragment$ViewHolder_ViewBinding(LiveIntroduceFragment.ViewHolder target,
      View source) {
    this.target = target;

    // All three lookups are required, so a row layout missing any of these ids fails at bind time
    // rather than later in setContent.
    target.headImg = Utils.findRequiredViewAsType(source, R.id.headImg, "field 'headImg'", CircleImageView.class);
    target.realName = Utils.findRequiredViewAsType(source, R.id.realName, "field 'realName'", TextView.class);
    target.descp = Utils.findRequiredViewAsType(source, R.id.descp, "field 'descp'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveIntroduceFragment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headImg = null;
    target.realName = null;
    target.descp = null;
  }
}
