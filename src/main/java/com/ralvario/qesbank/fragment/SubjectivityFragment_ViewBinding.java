/*
 * Binds the subjective question page's ten views by resource id after the base fragment's own
 * bindings, and on unbind clears them before calling the base unbind.
 */
package com.ralvario.qesbank.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.BaseFragment_ViewBinding;
import com.ralvario.widget.PhotoGridView;
import com.ralvario.widget.TeacherRatingView;
import com.ralvario.widget.WordImgEditText;
import com.ralvario.widget.WordImgTextView;

public class SubjectivityFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SubjectivityFragment target;

  public SubjectivityFragment_ViewBinding(SubjectivityFragment target, View source) {
    super(target, source);

    this.target = target;

    // parentView and answer_analysis are looked up as plain View, so any view type with those ids
    // satisfies the binding.
    target.parentView = Utils.findRequiredView(source, R.id.parentView, "field 'parentView'");
    target.question_type = Utils.findRequiredViewAsType(source, R.id.question_type, "field 'question_type'", TextView.class);
    target.subjectivityquestion = Utils.findRequiredViewAsType(source, R.id.subjectivityquestion, "field 'subjectivityquestion'", WordImgTextView.class);
    target.myanswer = Utils.findRequiredViewAsType(source, R.id.myanswer, "field 'myanswer'", WordImgEditText.class);
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", PhotoGridView.class);
    target.answer_analysis = Utils.findRequiredView(source, R.id.answer_analysis, "field 'answer_analysis'");
    target.answer = Utils.findRequiredViewAsType(source, R.id.answer, "field 'answer'", WordImgTextView.class);
    target.analysis = Utils.findRequiredViewAsType(source, R.id.analysis, "field 'analysis'", WordImgTextView.class);
    // The field teacherView is bound to the layout id teacher, so the field name and the id differ
    // here.
    target.teacherView = Utils.findRequiredViewAsType(source, R.id.teacher, "field 'teacherView'", TeacherRatingView.class);
    target.answer_title = Utils.findRequiredViewAsType(source, R.id.answer_title, "field 'answer_title'", TextView.class);
  }

  @Override
  public void unbind() {
    SubjectivityFragment target = this.target;
    // The first unbind clears the target, so calling it a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentView = null;
    target.question_type = null;
    target.subjectivityquestion = null;
    target.myanswer = null;
    target.photo = null;
    target.answer_analysis = null;
    target.answer = null;
    target.analysis = null;
    target.teacherView = null;
    target.answer_title = null;

    // The base bindings are released last, after this class's fields are nulled.
    super.unbind();
  }
}
