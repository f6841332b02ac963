/*
 * Binds VideoDetailsActivity's annotated fields to the views of its layout by id, and routes
 * clicks on the favourite star and the buy button into the activity's onClick. The one-argument
 * constructor uses the window's decor view as the lookup root, and the two-argument one does the
 * binding, requiring every listed view to exist. unbind clears the activity's fields and both
 * click listeners, then defers to the superclass, and may run only once.
 */
package com.ralvario.curriculum.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.BaseActivity_ViewBinding;
import com.ralvario.base.BaseTabLayout;
import com.ralvario.widget.LineTextView;

public class VideoDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private VideoDetailsActivity target;

  /**
   * Kept so unbind can detach the listener from the favourite view.
   */
  private View view7f090124;

  /**
   * Kept for the same reason for the buy button, which has a click binding but no field in the
   * activity.
   */
  private View view7f09009e;

  public VideoDetailsActivity_ViewBinding(VideoDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoDetailsActivity_ViewBinding(VideoDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.subjectName = Utils.findRequiredViewAsType(source, R.id.subjectName, "field 'subjectName'", TextView.class);
    target.classRoom = Utils.findRequiredViewAsType(source, R.id.classRoom, "field 'classRoom'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.discount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", TextView.class);
    target.original = Utils.findRequiredViewAsType(source, R.id.original, "field 'original'", LineTextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", BaseTabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.discount2 = Utils.findRequiredViewAsType(source, R.id.discount2, "field 'discount2'", TextView.class);
    target.original2 = Utils.findRequiredViewAsType(source, R.id.original2, "field 'original2'", LineTextView.class);
    // The favourite view is looked up once and used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.enshrine, "field 'enshrine' and method 'onClick'");
    target.enshrine = Utils.castView(view, R.id.enshrine, "field 'enshrine'", TextView.class);
    view7f090124 = view;
    // Clicks pass through a debouncing listener before reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.buy_ll = Utils.findRequiredView(source, R.id.buy_ll, "field 'buy_ll'");
    target.price_ll = Utils.findRequiredView(source, R.id.price_ll, "field 'price_ll'");
    view = Utils.findRequiredView(source, R.id.buy, "method 'onClick'");
    view7f09009e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoDetailsActivity target = this.target;
    // Calling unbind a second time throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subjectName = null;
    target.classRoom = null;
    target.title = null;
    target.discount = null;
    target.original = null;
    target.tablayout = null;
    target.pager = null;
    target.discount2 = null;
    target.original2 = null;
    target.enshrine = null;
    target.buy_ll = null;
    target.price_ll = null;

    // Listeners are removed so the views no longer reach back into the activity.
    view7f090124.setOnClickListener(null);
    view7f090124 = null;
    view7f09009e.setOnClickListener(null);
    view7f09009e = null;

    super.unbind();
  }
}
