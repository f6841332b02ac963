/*
 * Binds QuestionPracticeActivity's annotated views: each id is looked up in the source view, cast,
 * and assigned to the activity's package-private fields. Clicks on five of the views are routed to
 * target.onClick through debouncing listeners, and unbind reverses every assignment and listener.
 */
package com.ralvario.qesbank.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.BaseActivity_ViewBinding;
import com.ralvario.base.widget.ShadowPager;

public class QuestionPracticeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private QuestionPracticeActivity target;

  /**
   * Views that carry click listeners are kept so unbind can detach them.
   */
  private View enshrineView;

  private View noteView;

  private View questionsToView;

  private View markView;

  private View paginationView;

  public QuestionPracticeActivity_ViewBinding(QuestionPracticeActivity target) {
    // Without an explicit source, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public QuestionPracticeActivity_ViewBinding(final QuestionPracticeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field when the id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.enshrine, "field 'enshrine' and method 'onClick'");
    target.enshrine = Utils.castView(view, R.id.enshrine, "field 'enshrine'", TextView.class);
    enshrineView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so one tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.note, "field 'note' and method 'onClick'");
    target.note = Utils.castView(view, R.id.note, "field 'note'", TextView.class);
    noteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.questionsTo, "field 'questionsTo' and method 'onClick'");
    target.questionsTo = Utils.castView(view, R.id.questionsTo, "field 'questionsTo'", TextView.class);
    questionsToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mark, "field 'mark' and method 'onClick'");
    target.mark = Utils.castView(view, R.id.mark, "field 'mark'", TextView.class);
    markView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // timeTitle, exam_bottom and pager have no click handler, so they are only assigned and not
    // stored here.
    target.timeTitle = Utils.findRequiredViewAsType(source, R.id.time, "field 'timeTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pagination, "field 'pagination' and method 'onClick'");
    target.pagination = Utils.castView(view, R.id.pagination, "field 'pagination'", TextView.class);
    paginationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.exam_bottom = Utils.findRequiredView(source, R.id.exam_bottom, "field 'exam_bottom'");
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ShadowPager.class);
  }

  @Override
  public void unbind() {
    QuestionPracticeActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.enshrine = null;
    target.note = null;
    target.questionsTo = null;
    target.mark = null;
    target.timeTitle = null;
    target.pagination = null;
    target.exam_bottom = null;
    target.pager = null;

    // Listeners are detached so the views no longer reference the activity after unbinding.
    enshrineView.setOnClickListener(null);
    enshrineView = null;
    noteView.setOnClickListener(null);
    noteView = null;
    questionsToView.setOnClickListener(null);
    questionsToView = null;
    markView.setOnClickListener(null);
    markView = null;
    paginationView.setOnClickListener(null);
    paginationView = null;

    super.unbind();
  }
}
