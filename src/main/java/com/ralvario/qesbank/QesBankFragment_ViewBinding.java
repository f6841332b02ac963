/*
 * Wires a QesBankFragment to its layout: the constructor looks up each required view in the source
 * view, stores it in the matching fragment field, and hooks the close view to the fragment's
 * onClikc handler. unbind undoes this, clearing every field and the click listener before handing
 * off to the parent binding, and it may run only once per instance.
 */
package com.ralvario.qesbank;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.BaseFragment_ViewBinding;
import com.ralvario.base.recycle.CustomRecyclerView;
import com.ralvario.widget.CircleProgressBar;

public class QesBankFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Held so unbind can clear the fragment's fields; it is set to null on unbind, which is how a
   * second call is detected and rejected.
   */
  private QesBankFragment target;

  /**
   * Keeps the close view so unbind can detach its click listener, since the fragment has no field
   * of its own for it.
   */
  private View view7f0900cd;

  public QesBankFragment_ViewBinding(final QesBankFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view is not of the requested
    // class, with the quoted description in the message, so a layout missing any of these views
    // fails here at bind time.
    target.grid = Utils.findRequiredViewAsType(source, R.id.entrance_grid, "field 'grid'", CustomRecyclerView.class);
    target.knowledge = Utils.findRequiredViewAsType(source, R.id.knowledge, "field 'knowledge'", CustomRecyclerView.class);
    target.circle_progress = Utils.findRequiredViewAsType(source, R.id.circle_progress, "field 'circle_progress'", CircleProgressBar.class);
    target.progress_tv = Utils.findRequiredViewAsType(source, R.id.progress_tv, "field 'progress_tv'", TextView.class);
    target.view1 = Utils.findRequiredViewAsType(source, R.id.tiku_1, "field 'view1'", LinearLayout.class);
    target.view2 = Utils.findRequiredViewAsType(source, R.id.tiku_2, "field 'view2'", LinearLayout.class);
    target.view3 = Utils.findRequiredViewAsType(source, R.id.tiku_3, "field 'view3'", LinearLayout.class);
    target.view4 = Utils.findRequiredViewAsType(source, R.id.tiku_4, "field 'view4'", LinearLayout.class);
    target.mock_ll = Utils.findRequiredView(source, R.id.mock_ll, "field 'mock_ll'");
    target.mock = Utils.findRequiredViewAsType(source, R.id.mock, "field 'mock'", ImageView.class);
    target.knowledge_ll = Utils.findRequiredView(source, R.id.knowledge_ll, "field 'knowledge_ll'");
    view = Utils.findRequiredView(source, R.id.close, "method 'onClikc'");
    view7f0900cd = view;
    // The debouncing wrapper drops rapid repeat taps so onClikc runs once per burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClikc(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    QesBankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.grid = null;
    target.knowledge = null;
    target.circle_progress = null;
    target.progress_tv = null;
    target.view1 = null;
    target.view2 = null;
    target.view3 = null;
    target.view4 = null;
    target.mock_ll = null;
    target.mock = null;
    target.knowledge_ll = null;

    // The listener is removed before the reference is dropped so the close view stops holding the
    // fragment through the anonymous listener.
    view7f0900cd.setOnClickListener(null);
    view7f0900cd = null;

    super.unbind();
  }
}
