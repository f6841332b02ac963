/*
 * Looks up the teacher header views and the live and video course sections of
 * TeacherDetailsActivity by ID under a root view, stores them in the activity's fields, and clears
 * those fields again in unbind, with the base binding doing its own views first on bind and last
 * on unbind.
 */
package com.ralvario.curriculum.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.BaseActivity_ViewBinding;
import com.ralvario.base.recycle.CustomRecyclerView;
import com.ralvario.widget.CircleImageView;

/**
 * Binds TeacherDetailsActivity's teacher header and its two course sections, after the base class
 * binds its own views.
 */
public class TeacherDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set only between binding and unbind; null means the bindings have been cleared, which is what
   * makes a second unbind throw.
   */
  private TeacherDetailsActivity target;

  public TeacherDetailsActivity_ViewBinding(TeacherDetailsActivity target) {
    // With no root given, the search starts at the window's decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TeacherDetailsActivity_ViewBinding(TeacherDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the ID isn't in the layout or the view has another type, naming the
    // field in the message.
    target.headImg = Utils.findRequiredViewAsType(source, R.id.headImg, "field 'headImg'", CircleImageView.class);
    target.realName = Utils.findRequiredViewAsType(source, R.id.realName, "field 'realName'", TextView.class);
    target.descp = Utils.findRequiredViewAsType(source, R.id.descp, "field 'descp'", TextView.class);
    target.live_ll = Utils.findRequiredView(source, R.id.live_ll, "field 'live_ll'");
    target.live_recycle = Utils.findRequiredViewAsType(source, R.id.live_recycle, "field 'live_recycle'", CustomRecyclerView.class);
    target.video_ll = Utils.findRequiredView(source, R.id.video_ll, "field 'video_ll'");
    target.video_recycle = Utils.findRequiredViewAsType(source, R.id.video_recycle, "field 'video_recycle'", CustomRecyclerView.class);
  }

  @Override
  public void unbind() {
    TeacherDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headImg = null;
    target.realName = null;
    target.descp = null;
    target.live_ll = null;
    target.live_recycle = null;
    target.video_ll = null;
    target.video_recycle = null;

    super.unbind();
  }
}
