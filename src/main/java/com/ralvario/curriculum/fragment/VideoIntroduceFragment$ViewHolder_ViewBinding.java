/*
 * Fills the three views of one teacher row, the head image, name and description, by looking them
 * up inside the item view as required views of the stated types. unbind clears those fields and
 * drops the holder reference. Because target is nulled first, a second unbind throws
 * IllegalStateException instead of running again.
 */
package com.ralvario.curriculum.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;

public class VideoIntroduceFragment$ViewHolder_ViewBinding implements Unbinder {
  private VideoIntroduceFragment.ViewHolder target;

  public VideoIntroduceFragment$ViewHolder_ViewBinding(VideoIntroduceFragment.ViewHolder target,
      View source) {
    this.target = target;

    target.headImg = Utils.findRequiredViewAsType(source, R.id.headImg, "field 'headImg'", ImageView.class);
    target.realName = Utils.findRequiredViewAsType(source, R.id.realName, "field 'realName'", TextView.class);
    target.descp = Utils.findRequiredViewAsType(source, R.id.descp, "field 'descp'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoIntroduceFragment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headImg = null;
    target.realName = null;
    target.descp = null;
  }
}
