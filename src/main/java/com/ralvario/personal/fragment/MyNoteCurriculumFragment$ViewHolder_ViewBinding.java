/*
 * Looks up each view of a course-note row by id inside the given source view and stores it in the
 * matching field of the holder. The unbind method later nulls those same fields. The constructor
 * must run before the holder's setContent reads any of them, and unbind may run only once per
 * binding.
 */
package com.ralvario.personal.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;

public class MyNoteCurriculumFragment$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; unbind sets it to null, which marks the binding as
   * spent so a second unbind throws.
   */
  private MyNoteCurriculumFragment.ViewHolder target;

  public MyNoteCurriculumFragment$ViewHolder_ViewBinding(MyNoteCurriculumFragment.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if source lacks the id or the view is not of the named class, so a
    // mismatched row layout shows up when the row is created.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    // The delete control is fetched without a type check because its field is declared as a plain
    // View.
    target.delete = Utils.findRequiredView(source, R.id.delete, "field 'delete'");
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", TextView.class);
    target.video_name = Utils.findRequiredViewAsType(source, R.id.video_name, "field 'video_name'", TextView.class);
    target.teacher = Utils.findRequiredViewAsType(source, R.id.teacher, "field 'teacher'", TextView.class);
    target.ll_video = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'll_video'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyNoteCurriculumFragment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.time = null;
    target.title = null;
    target.content = null;
    target.delete = null;
    target.image = null;
    target.video_name = null;
    target.teacher = null;
    target.ll_video = null;
  }
}
