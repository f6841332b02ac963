/*
 * Binds the fragment's tab layout on top of the views its base class binds: the constructor lets
 * the base binding run first and then looks up tablayout, and unbind clears tablayout before
 * handing over to the base unbind.
 */
package com.ralvario.personal.fragment;

import android.view.View;

import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.BaseFragment_ViewBinding;
import com.ralvario.base.BaseTabLayout;

public class MyQuestionCurriculumFragment_ViewBinding extends BaseFragment_ViewBinding {
    private MyQuestionCurriculumFragment target;

    public MyQuestionCurriculumFragment_ViewBinding(MyQuestionCurriculumFragment target, View source) {
        super(target, source);

        this.target = target;

        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", BaseTabLayout.class);
    }

    @Override
    public void unbind() {
        MyQuestionCurriculumFragment target = this.target;
        // Unbinding twice throws before the base unbind can run again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tablayout = null;

        super.unbind();
    }
}
