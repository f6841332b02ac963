/*
 * Connects ZongHeHomeFragment's view fields to the views under source and sets up click handling;
 * unbind undoes all of it. The constructor looks up every view through Utils, which throws if an
 * id is missing or has the wrong type, so the layout must contain all eleven fields' views and the
 * seven buttons. Each clickable view is also kept in its own field so that unbind can remove its
 * listener. unbind works once; a second call throws.
 */
package com.ralvario.home;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.BaseFragment_ViewBinding;
import com.ralvario.base.recycle.CustomRecyclerView;
import com.ralvario.widget.EmptyView;

/**
 * Binds ZongHeHomeFragment's lists, empty views and accuracy texts, and sends the seven button
 * clicks to onClick; the superclass binds the BaseFragment fields.
 */
public class ZongHeHomeFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null while bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private ZongHeHomeFragment target;

  /**
   * Holds the subject_switch view; like the six View fields below, it is kept only so unbind can
   * detach its listener.
   */
  private View view7f090325;

  private View view7f09005f;

  private View view7f0903f1;

  private View view7f090290;

  private View view7f090219;

  private View view7f090217;

  private View view7f090218;

  public ZongHeHomeFragment_ViewBinding(final ZongHeHomeFragment target, View source) {
    // The superclass binds the BaseFragment fields first, so they are set before this class's own
    // lookups run.
    super(target, source);

    this.target = target;

    View view;
    // The quoted text names the field in the exception thrown when the view is missing or of
    // another type.
    target.grid = Utils.findRequiredViewAsType(source, R.id.entrance_grid, "field 'grid'", CustomRecyclerView.class);
    target.open_emp = Utils.findRequiredViewAsType(source, R.id.open_emp, "field 'open_emp'", EmptyView.class);
    target.open_recycle = Utils.findRequiredViewAsType(source, R.id.open_recycle, "field 'open_recycle'", CustomRecyclerView.class);
    target.video_emp = Utils.findRequiredViewAsType(source, R.id.video_emp, "field 'video_emp'", EmptyView.class);
    target.video_recycle = Utils.findRequiredViewAsType(source, R.id.video_recycle, "field 'video_recycle'", CustomRecyclerView.class);
    target.live_emp = Utils.findRequiredViewAsType(source, R.id.live_emp, "field 'live_emp'", EmptyView.class);
    target.live_recycle = Utils.findRequiredViewAsType(source, R.id.live_recycle, "field 'live_recycle'", CustomRecyclerView.class);
    target.rightNum = Utils.findRequiredViewAsType(source, R.id.rightNum, "field 'rightNum'", TextView.class);
    target.rightRate = Utils.findRequiredViewAsType(source, R.id.rightRate, "field 'rightRate'", TextView.class);
    target.totalNum = Utils.findRequiredViewAsType(source, R.id.totalNum, "field 'totalNum'", TextView.class);
    // subject_switch is both a field and a click target: it is found once and cast for the field.
    view = Utils.findRequiredView(source, R.id.subject_switch, "field 'subject_switch' and method 'onClick'");
    target.subject_switch = Utils.castView(view, R.id.subject_switch, "field 'subject_switch'", TextView.class);
    view7f090325 = view;
    // ButterKnife's debouncing listener drops a click that comes before its posted reset runs, so
    // a rapid double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners forward to the same onClick with the tapped view, so the fragment
        // has to tell the buttons apart from that view.
        target.onClick(p0);
      }
    });
    // brush has no field on the fragment; it is looked up only to attach the click listener. The
    // same holds for wrong, record and the three "more" views.
    view = Utils.findRequiredView(source, R.id.brush, "method 'onClick'");
    view7f09005f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wrong, "method 'onClick'");
    view7f0903f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.record, "method 'onClick'");
    view7f090290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_video, "method 'onClick'");
    view7f090219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_live, "method 'onClick'");
    view7f090217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_open, "method 'onClick'");
    view7f090218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZongHeHomeFragment target = this.target;
    // A second unbind call fails here before anything is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the layout's views once the bindings
    // end.
    target.grid = null;
    target.open_emp = null;
    target.open_recycle = null;
    target.video_emp = null;
    target.video_recycle = null;
    target.live_emp = null;
    target.live_recycle = null;
    target.rightNum = null;
    target.rightRate = null;
    target.totalNum = null;
    target.subject_switch = null;

    // The click listeners are cleared so the buttons no longer hold a reference to the fragment.
    view7f090325.setOnClickListener(null);
    view7f090325 = null;
    view7f09005f.setOnClickListener(null);
    view7f09005f = null;
    view7f0903f1.setOnClickListener(null);
    view7f0903f1 = null;
    view7f090290.setOnClickListener(null);
    view7f090290 = null;
    view7f090219.setOnClickListener(null);
    view7f090219 = null;
    view7f090217.setOnClickListener(null);
    view7f090217 = null;
    view7f090218.setOnClickListener(null);
    view7f090218 = null;

    // The base bindings are released after this class's own.
    super.unbind();
  }
}
