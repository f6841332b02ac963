/*
 * Binds the views of one VideoLiveUtil list row into its ViewHolder fields and clears them again.
 * The constructor looks each view up by id in the row's root view: title and price must exist,
 * while img, calendar and teacher stay null when the layout lacks them. unbind may run once, after
 * which the holder's view fields are null.
 */
package com.ralvario.utils;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;

public class VideoLiveUtil$ViewHolder_ViewBinding implements Unbinder {
  private VideoLiveUtil.ViewHolder target;

  public VideoLiveUtil$ViewHolder_ViewBinding(VideoLiveUtil.ViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.img = Utils.findOptionalViewAsType(source, R.id.img, "field 'img'", TextView.class);
    target.calendar = Utils.findOptionalViewAsType(source, R.id.calendar, "field 'calendar'", TextView.class);
    target.teacher = Utils.findOptionalViewAsType(source, R.id.teacher, "field 'teacher'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoLiveUtil.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.price = null;
    target.img = null;
    target.calendar = null;
    target.teacher = null;
  }
}
