/*
 * Binds the seven views of one collected-live row to the fields of a
 * MyEnshrineLiveFragment.ViewHolder, and clears them again. The constructor finds each view by id
 * in the row view. unbind nulls the fields and drops the holder, so it can succeed only once per
 * binding.
 */
package com.ralvario.personal.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;
import com.ralvario.R;

public class MyEnshrineLiveFragment$ViewHolder_ViewBinding implements Unbinder {
  private MyEnshrineLiveFragment.ViewHolder target;

  public MyEnshrineLiveFragment$ViewHolder_ViewBinding(MyEnshrineLiveFragment.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row layout lacks the id or the view is not of the
    // requested class, so the layout ids and these field types must stay in step.
    target.video_img = Utils.findRequiredViewAsType(source, R.id.video_img, "field 'video_img'", TextView.class);
    target.video_title = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'video_title'", TextView.class);
    target.video_calendar = Utils.findRequiredViewAsType(source, R.id.video_calendar, "field 'video_calendar'", TextView.class);
    target.video_teacher = Utils.findRequiredViewAsType(source, R.id.video_teacher, "field 'video_teacher'", TextView.class);
    target.video_price = Utils.findRequiredViewAsType(source, R.id.video_price, "field 'video_price'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeLayout.class);
  }

  @Override
  public void unbind() {
    MyEnshrineLiveFragment.ViewHolder target = this.target;
    // A second unbind call fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.video_img = null;
    target.video_title = null;
    target.video_calendar = null;
    target.video_teacher = null;
    target.video_price = null;
    target.delete = null;
    target.swipeLayout = null;
  }
}
