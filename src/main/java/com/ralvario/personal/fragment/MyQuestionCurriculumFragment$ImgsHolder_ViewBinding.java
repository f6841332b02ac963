/*
 * Binds the single image view of an ImgsHolder row: the constructor finds it by id in the row's
 * root view and stores it in img, and unbind clears that field again.
 */
package com.ralvario.personal.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;

public class MyQuestionCurriculumFragment$ImgsHolder_ViewBinding implements Unbinder {
    private MyQuestionCurriculumFragment.ImgsHolder target;

    public MyQuestionCurriculumFragment$ImgsHolder_ViewBinding(MyQuestionCurriculumFragment.ImgsHolder target, View source) {
        this.target = target;

        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    }

    @Override
    public void unbind() {
        MyQuestionCurriculumFragment.ImgsHolder target = this.target;
        // Unbinding the same binding twice is rejected here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img = null;
    }
}
