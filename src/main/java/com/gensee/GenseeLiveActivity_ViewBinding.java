/*
 * Binds views from a layout into fields of a GenseeLiveActivity, wires two click handlers, and
 * undoes all of it on unbind. The constructor looks up each required view by id under a source
 * view, casting where a specific type is needed. It attaches listeners to the frequency and
 * evaluate views that forward to the activity's onClick. Those two views are also kept here so
 * unbind can detach their listeners after the activity's fields are nulled.
 */
package com.gensee;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvario.base.BaseActivity_ViewBinding;
import com.ralvario.base.BaseTabLayout;

public class GenseeLiveActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GenseeLiveActivity target;

  /**
   * Held only so unbind can still reach the view after target.frequency has been set to null.
   */
  private View frequencyView;

  private View evaluateView;

  public GenseeLiveActivity_ViewBinding(GenseeLiveActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public GenseeLiveActivity_ViewBinding(final GenseeLiveActivity target, View source) {
    // The base binding runs first, so base-class views are bound before this class assigns its
    // own.
    super(target, source);

    this.target = target;

    target.vote_framelayout = Utils.findRequiredViewAsType(source, com.ralvario.R.id.vote_framelayout, "field 'vote_framelayout'", FrameLayout.class);
    target.topFrameLayout = Utils.findRequiredViewAsType(source, com.ralvario.R.id.top_framelayout, "field 'topFrameLayout'", FrameLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, com.ralvario.R.id.tablayout, "field 'tablayout'", BaseTabLayout.class);
    target.content = Utils.findRequiredView(source, com.ralvario.R.id.content, "field 'content'");
    target.pager = Utils.findRequiredViewAsType(source, com.ralvario.R.id.viewpager, "field 'pager'", ViewPager.class);
    View view;
    // The description names both the field and the method, so an error for a missing view reports
    // both uses.
    view = Utils.findRequiredView(source, com.ralvario.R.id.frequency, "field 'frequency' and method 'onClick'");
    target.frequency = Utils.castView(view, com.ralvario.R.id.frequency, "field 'frequency'", ImageView.class);
    frequencyView = view;
    // Both listeners call the same onClick, which must tell them apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.ralvario.R.id.evaluate, "field 'evaluate' and method 'onClick'");
    target.evaluate = Utils.castView(view, com.ralvario.R.id.evaluate, "field 'evaluate'", ImageView.class);
    evaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.fell = Utils.findRequiredView(source, com.ralvario.R.id.fell, "field 'fell'");
    target.gensee_down = Utils.findRequiredView(source, com.ralvario.R.id.gensee_down, "field 'gensee_down'");
    target.start = Utils.findRequiredViewAsType(source, com.ralvario.R.id.start, "field 'start'", TextView.class);
    target.end = Utils.findRequiredViewAsType(source, com.ralvario.R.id.end, "field 'end'", TextView.class);
    target.previous = Utils.findRequiredViewAsType(source, com.ralvario.R.id.previous, "field 'previous'", TextView.class);
  }

  @Override
  public void unbind() {
    GenseeLiveActivity target = this.target;
    // Clearing target before anything else makes a second unbind call fail here instead of
    // touching nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vote_framelayout = null;
    target.topFrameLayout = null;
    target.tablayout = null;
    target.content = null;
    target.pager = null;
    target.frequency = null;
    target.evaluate = null;
    target.fell = null;
    target.gensee_down = null;
    target.start = null;
    target.end = null;
    target.previous = null;

    frequencyView.setOnClickListener(null);
    frequencyView = null;
    evaluateView.setOnClickListener(null);
    evaluateView = null;

    // Base bindings are released last, after this class's fields and listeners.
    super.unbind();
  }
}
