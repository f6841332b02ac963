/*
 * Binds the report's views to the activity's fields and wires the retry and analysis buttons to
 * its onClick. unbind reverses this. The first constructor takes the window's decor view as the
 * root to search, and the second does the lookups. Each lookup is required, so a missing view or
 * wrong type fails while binding rather than later.
 */
package com.ralvario.qesbank.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.BaseActivity_ViewBinding;
import com.ralvario.widget.CircleProgressBar;

public class TopicAssessmentActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TopicAssessmentActivity target;

  /**
   * The two clickable views are kept here so unbind can detach their listeners after the
   * activity's fields are cleared.
   */
  private View againClick;
  private View wrongClick;

  public TopicAssessmentActivity_ViewBinding(TopicAssessmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TopicAssessmentActivity_ViewBinding(final TopicAssessmentActivity target, View source) {
    super(target, source);
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the source or the view is not of the
    // given class. The quoted description names the field in that error.
    target.correct = Utils.findRequiredViewAsType(source, R.id.correct, "field 'correct'", TextView.class);
    target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", TextView.class);
    target.notdo = Utils.findRequiredViewAsType(source, R.id.notdo, "field 'notdo'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", CircleProgressBar.class);
    target.progress_tv = Utils.findRequiredViewAsType(source, R.id.progress_tv, "field 'progress_tv'", TextView.class);
    target.rightScore = Utils.findRequiredView(source, R.id.rightScore, "field 'rightScore'");
    target.totalScore = Utils.findRequiredViewAsType(source, R.id.totalScore, "field 'totalScore'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.averageScore = Utils.findRequiredViewAsType(source, R.id.averageScore, "field 'averageScore'", TextView.class);
    target.remind = Utils.findRequiredViewAsType(source, R.id.remind, "field 'remind'", TextView.class);
    // One lookup serves both the field and the click binding, so the same view instance gets the
    // listener.
    view = Utils.findRequiredView(source, R.id.again, "field 'again' and method 'onClick'");
    target.again = view;
    againClick = view;
    // A debouncing listener drops rapid repeat taps before forwarding the view to the activity's
    // shared onClick, which tells the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wrong, "field 'wrong' and method 'onClick'");
    target.wrong = view;
    wrongClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TopicAssessmentActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.correct = null;
    target.error = null;
    target.notdo = null;
    target.progress = null;
    target.progress_tv = null;
    target.rightScore = null;
    target.totalScore = null;
    target.time = null;
    target.averageScore = null;
    target.remind = null;
    target.again = null;
    target.wrong = null;

    // Listeners are removed so the views no longer reference the activity.
    againClick.setOnClickListener(null);
    againClick = null;
    wrongClick.setOnClickListener(null);
    wrongClick = null;

    super.unbind();
  }
}
