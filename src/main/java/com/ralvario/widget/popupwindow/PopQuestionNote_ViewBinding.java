/*
 * Connects a PopQuestionNote to its inflated layout. Each annotated field is looked up by id in
 * source and cast to its declared type. The four clickable views get debounced listeners that all
 * forward to target.onClick. unbind reverses this by clearing the fields and the listeners.
 */
package com.ralvario.widget.popupwindow;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.widget.PhotoGridView;

public class PopQuestionNote_ViewBinding implements Unbinder {
  private PopQuestionNote target;

  /**
   * Kept so that unbind can detach the listeners from the same views they were set on.
   */
  private View view7f090264;
  private View view7f090263;
  private View view7f0900a3;
  private View view7f0900d8;

  public PopQuestionNote_ViewBinding(final PopQuestionNote target, View source) {
    this.target = target;

    // findRequiredView throws, naming the quoted field, if the id is absent from source, so the
    // layout must contain every bound id.
    target.question_ll = Utils.findRequiredView(source, R.id.question_ll, "field 'question_ll'");
    target.note_ll = Utils.findRequiredView(source, R.id.note_ll, "field 'note_ll'");
    target.question_title_tv = Utils.findRequiredViewAsType(source, R.id.question_title_tv, "field 'question_title_tv'", TextView.class);
    target.question_title = Utils.findRequiredViewAsType(source, R.id.question_title, "field 'question_title'", EditText.class);
    target.question_content = Utils.findRequiredViewAsType(source, R.id.question_content, "field 'question_content'", EditText.class);
    // note_public is both a field and a click target, so it is found once, cast into the field,
    // and given the listener.
    view7f090264 = Utils.findRequiredView(source, R.id.note_public, "field 'note_public' and method 'onClick'");
    target.note_public = Utils.castView(view7f090264, R.id.note_public, "field 'note_public'", TextView.class);
    // DebouncingOnClickListener ignores a click that follows too soon after one it has handled, so
    // a quick double tap reaches onClick once.
    view7f090264.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);

      }
    });
    view7f090263 = Utils.findRequiredView(source, R.id.note_privacy, "field 'note_privacy' and method 'onClick'");
    target.note_privacy = Utils.castView(view7f090263, R.id.note_privacy, "field 'note_privacy'", TextView.class);
    view7f090263.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);

      }
    });
    target.viewTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'viewTitle'", TextView.class);
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", PhotoGridView.class);
    // cancel and confirm are bound only for clicks, so they get no field.
    view7f0900a3 = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    view7f0900a3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);

      }
    });
    view7f0900d8 = Utils.findRequiredView(source, R.id.confirm, "method 'onClick'");
    view7f0900d8.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);

      }
    });
  }

  @Override
  public void unbind() {
    PopQuestionNote target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.question_ll = null;
    target.note_ll = null;
    target.question_title_tv = null;
    target.question_title = null;
    target.question_content = null;
    target.note_public = null;
    target.note_privacy = null;
    target.viewTitle = null;
    target.photo = null;

    // Removing the listeners stops the views from holding target through the anonymous classes.
    view7f090264.setOnClickListener(null);
    view7f090264 = null;
    view7f090263.setOnClickListener(null);
    view7f090263 = null;
    view7f0900a3.setOnClickListener(null);
    view7f0900a3 = null;
    view7f0900d8.setOnClickListener(null);
    view7f0900d8 = null;
  }
}
