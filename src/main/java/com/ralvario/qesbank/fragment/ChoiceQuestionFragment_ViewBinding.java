/*
 * Connects ChoiceQuestionFragment's view fields to the views in its layout through ButterKnife,
 * and clears them again. The constructor looks up each view by id after the base class binds its
 * own views. unbind nulls the fields before the base class clears its part.
 */
package com.ralvario.qesbank.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.BaseFragment_ViewBinding;
import com.ralvario.widget.ChoiceQuestionView;
import com.ralvario.widget.WordImgTextView;

public class ChoiceQuestionFragment_ViewBinding extends BaseFragment_ViewBinding {
    private ChoiceQuestionFragment target;

    public ChoiceQuestionFragment_ViewBinding(ChoiceQuestionFragment target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup is required: a missing id or a view of the wrong type raises an error naming
        // the field, so the layout must keep these ids and view classes.
        target.parentView = Utils.findRequiredView(source, R.id.parentView, "field 'parentView'");
        target.question = Utils.findRequiredViewAsType(source, R.id.question, "field 'question'", ChoiceQuestionView.class);
        target.answer_analysis = Utils.findRequiredView(source, R.id.answer_analysis, "field 'answer_analysis'");
        target.answer = Utils.findRequiredViewAsType(source, R.id.answer, "field 'answer'", TextView.class);
        target.analysis = Utils.findRequiredViewAsType(source, R.id.analysis, "field 'analysis'", WordImgTextView.class);
        target.answer_title = Utils.findRequiredViewAsType(source, R.id.answer_title, "field 'answer_title'", TextView.class);
    }

    @Override
    public void unbind() {
        ChoiceQuestionFragment target = this.target;
        // unbind may run only once; a second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.parentView = null;
        target.question = null;
        target.answer_analysis = null;
        target.answer = null;
        target.analysis = null;
        target.answer_title = null;

        super.unbind();
    }
}
