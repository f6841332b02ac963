/*
 * Attaches the views of one answer row to an AnswerHolder: the constructor looks up the name,
 * content, time, rply and imgs views inside the row's root view and stores them in the holder's
 * fields, and unbind later nulls those same fields. Each lookup fails with an error naming the
 * field if the layout lacks that id or the view has another type.
 */
package com.ralvario.personal.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.recycle.CustomRecyclerView;
import com.ralvario.widget.WordImgTextView;

public class MyQuestionCurriculumFragment$AnswerHolder_ViewBinding implements Unbinder {
    private MyQuestionCurriculumFragment.AnswerHolder target;

    public MyQuestionCurriculumFragment$AnswerHolder_ViewBinding(MyQuestionCurriculumFragment.AnswerHolder target, View source) {
        this.target = target;

        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", WordImgTextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.rply = Utils.findRequiredViewAsType(source, R.id.rply, "field 'rply'", TextView.class);
        target.imgs = Utils.findRequiredViewAsType(source, R.id.imgs, "field 'imgs'", CustomRecyclerView.class);
    }

    @Override
    public void unbind() {
        MyQuestionCurriculumFragment.AnswerHolder target = this.target;
        // A second call finds target already null and throws here, so each binding can be unbound
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.name = null;
        target.content = null;
        target.time = null;
        target.rply = null;
        target.imgs = null;
    }
}
