/*
 * Attaches the eleven views of one question row to a ViewHolder: the constructor finds each id
 * inside the row's root view and assigns it to the matching holder field, and unbind nulls the
 * same fields and drops its reference to the holder. The holder's setContent reads these fields,
 * so it depends on this binding having run first.
 */
package com.ralvario.personal.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.recycle.CustomRecyclerView;
import com.ralvario.widget.WordImgTextView;

public class MyQuestionCurriculumFragment$ViewHolder_ViewBinding implements Unbinder {
    private MyQuestionCurriculumFragment.ViewHolder target;

    public MyQuestionCurriculumFragment$ViewHolder_ViewBinding(MyQuestionCurriculumFragment.ViewHolder target, View source) {
        this.target = target;

        // delete is kept as a plain View, so any view with that id is accepted; every other lookup
        // must also match the declared class or it fails with the field named in the message.
        target.delete = Utils.findRequiredView(source, R.id.delete, "field 'delete'");
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", WordImgTextView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", TextView.class);
        target.video_name = Utils.findRequiredViewAsType(source, R.id.video_name, "field 'video_name'", TextView.class);
        target.teacher = Utils.findRequiredViewAsType(source, R.id.teacher, "field 'teacher'", TextView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", CustomRecyclerView.class);
        target.ll_video = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'll_video'", LinearLayout.class);
        target.imgs = Utils.findRequiredViewAsType(source, R.id.imgs, "field 'imgs'", CustomRecyclerView.class);
    }

    @Override
    public void unbind() {
        MyQuestionCurriculumFragment.ViewHolder target = this.target;
        // A repeated unbind finds target null and throws instead of clearing the fields a second
        // time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.delete = null;
        target.name = null;
        target.time = null;
        target.title = null;
        target.content = null;
        target.image = null;
        target.video_name = null;
        target.teacher = null;
        target.recycler = null;
        target.ll_video = null;
        target.imgs = null;
    }
}
