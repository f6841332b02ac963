/*
 * Binds ThesisFragment's annotated view fields to the views in its layout through ButterKnife's
 * Utils, and connects the select button to the fragment's OnClick. unbind undoes both, and it can
 * run only once per binding.
 */
package com.ralvario.qesbank.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.BaseFragment_ViewBinding;
import com.ralvario.widget.PhotoGridView;
import com.ralvario.widget.TeacherRatingView;
import com.ralvario.widget.WordImgEditText;
import com.ralvario.widget.WordImgTextView;

public class ThesisFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Held so unbind can null the same fragment's fields; it is null once unbinding has run.
   */
  private ThesisFragment target;

  /**
   * Kept so unbind can remove the click listener after the fragment's field has been cleared.
   */
  private View isworkDoView;

  public ThesisFragment_ViewBinding(final ThesisFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredView throws if the id is missing from the layout, naming the field in the
    // message.
    target.parentView = Utils.findRequiredView(source, R.id.parentView, "field 'parentView'");
    target.question_type = Utils.findRequiredViewAsType(source, R.id.question_type, "field 'question_type'", TextView.class);
    target.thesisquestion = Utils.findRequiredViewAsType(source, R.id.thesisquestion, "field 'thesisquestion'", WordImgTextView.class);
    target.abstracttitle = Utils.findRequiredViewAsType(source, R.id.abstracttitle, "field 'abstracttitle'", TextView.class);
    target.abstract_answer = Utils.findRequiredViewAsType(source, R.id.abstract_answer, "field 'abstract_answer'", WordImgEditText.class);
    target.abstract_photo = Utils.findRequiredViewAsType(source, R.id.abstract_photo, "field 'abstract_photo'", PhotoGridView.class);
    target.body = Utils.findRequiredViewAsType(source, R.id.body, "field 'body'", TextView.class);
    target.body_answer = Utils.findRequiredViewAsType(source, R.id.body_answer, "field 'body_answer'", WordImgEditText.class);
    target.body_photo = Utils.findRequiredViewAsType(source, R.id.body_photo, "field 'body_photo'", PhotoGridView.class);
    target.iswork_title = Utils.findRequiredViewAsType(source, R.id.iswork_title, "field 'iswork_title'", TextView.class);
    View view;
    // The description names both the field and the method, because this one view feeds both the
    // iswork_do field and the OnClick handler.
    view = Utils.findRequiredView(source, R.id.iswork_do, "field 'iswork_do' and method 'OnClick'");
    target.iswork_do = Utils.castView(view, R.id.iswork_do, "field 'iswork_do'", TextView.class);
    isworkDoView = view;
    // DebouncingOnClickListener drops clicks that follow too quickly, so a double tap posts the
    // selection only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.answer_analysis = Utils.findRequiredView(source, R.id.answer_analysis, "field 'answer_analysis'");
    target.answer = Utils.findRequiredViewAsType(source, R.id.answer, "field 'answer'", WordImgTextView.class);
    target.analysis = Utils.findRequiredViewAsType(source, R.id.analysis, "field 'analysis'", WordImgTextView.class);
    target.teacherView = Utils.findRequiredViewAsType(source, R.id.teacher, "field 'teacherView'", TeacherRatingView.class);
    target.answer_title = Utils.findRequiredViewAsType(source, R.id.answer_title, "field 'answer_title'", TextView.class);
  }

  @Override
  public void unbind() {
    ThesisFragment target = this.target;
    // A second call fails fast, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentView = null;
    target.question_type = null;
    target.thesisquestion = null;
    target.abstracttitle = null;
    target.abstract_answer = null;
    target.abstract_photo = null;
    target.body = null;
    target.body_answer = null;
    target.body_photo = null;
    target.iswork_title = null;
    target.iswork_do = null;
    target.answer_analysis = null;
    target.answer = null;
    target.analysis = null;
    target.teacherView = null;
    target.answer_title = null;

    // Removing the listener stops the view from calling back into a fragment whose views have been
    // released.
    isworkDoView.setOnClickListener(null);
    isworkDoView = null;

    super.unbind();
  }
}
