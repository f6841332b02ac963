/*
 * Adds the remark WordImgTextView to the base fragment bindings, found as a required view. unbind
 * clears it once, then runs the base unbind. A repeated call throws IllegalStateException.
 */
package com.ralvario.curriculum.fragment;

import android.view.View;

import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.BaseFragment_ViewBinding;
import com.ralvario.widget.WordImgTextView;

public class VideoIntroduceFragment_ViewBinding extends BaseFragment_ViewBinding {
  private VideoIntroduceFragment target;

  public VideoIntroduceFragment_ViewBinding(VideoIntroduceFragment target, View source) {
    super(target, source);

    this.target = target;

    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", WordImgTextView.class);
  }

  @Override
  public void unbind() {
    VideoIntroduceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.remark = null;

    super.unbind();
  }
}
