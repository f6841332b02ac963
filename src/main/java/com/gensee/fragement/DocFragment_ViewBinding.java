/*
 * Binds the views of DocFragment's layout to its fields and routes clicks on the exit, full-screen
 * and pause/resume views to onViewClicked. The constructor looks up each view by id, casts it to
 * the field's type, and keeps the three clickable views so unbind can detach their listeners.
 * unbind clears every bound field and listener and then calls the superclass unbind; it works only
 * once, because the first call nulls the target.
 */
package com.gensee.fragement;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gensee.view.GSDocViewGx;
import com.ralvario.R;
import com.ralvario.base.BaseFragment_ViewBinding;

public class DocFragment_ViewBinding extends BaseFragment_ViewBinding {
  private DocFragment target;

  private View exitView;
  private View fullScreenView;
  private View pauseResumeView;

  /**
   * Each findRequired lookup uses the quoted description to name the field in its error when the
   * id is missing or the view has the wrong type.
   */
  public DocFragment_ViewBinding(final DocFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mGlDocView = Utils.findRequiredViewAsType(source, R.id.imGlDocView, "field 'mGlDocView'", GSDocViewGx.class);
    target.toolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    View view;
    view = Utils.findRequiredView(source, R.id.exit, "field 'exit' and method 'onViewClicked'");
    target.exit = view;
    exitView = view;
    // DebouncingOnClickListener drops rapid repeated clicks before passing a click on to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.full_screen, "field 'fullScreen' and method 'onViewClicked'");
    // The view is found first and cast separately because the same object is also kept in
    // fullScreenView for the listener and for unbind.
    target.fullScreen = Utils.castView(view, R.id.full_screen, "field 'fullScreen'", ImageView.class);
    fullScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSeekBarPlayViedo = Utils.findRequiredViewAsType(source, R.id.seekbarpalyviedo, "field 'mSeekBarPlayViedo'", SeekBar.class);
    target.mNowTimeTextview = Utils.findRequiredViewAsType(source, R.id.palynowtime, "field 'mNowTimeTextview'", TextView.class);
    target.mAllTimeTextView = Utils.findRequiredViewAsType(source, R.id.palyalltime, "field 'mAllTimeTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pauseresumeplay, "field 'mPauseScreenplay' and method 'onViewClicked'");
    target.mPauseScreenplay = Utils.castView(view, R.id.pauseresumeplay, "field 'mPauseScreenplay'", ImageView.class);
    pauseResumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.controller = Utils.findRequiredView(source, R.id.controller, "field 'controller'");
    target.operate = Utils.findRequiredViewAsType(source, R.id.operate, "field 'operate'", FrameLayout.class);
    target.netline = Utils.findRequiredViewAsType(source, R.id.netline, "field 'netline'", TextView.class);
  }

  @Override
  public void unbind() {
    DocFragment target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the fragment's view references, which is why DocFragment checks
    // mGlDocView for null before using it.
    target.mGlDocView = null;
    target.toolbar = null;
    target.exit = null;
    target.title = null;
    target.fullScreen = null;
    target.mSeekBarPlayViedo = null;
    target.mNowTimeTextview = null;
    target.mAllTimeTextView = null;
    target.mPauseScreenplay = null;
    target.controller = null;
    target.operate = null;
    target.netline = null;

    // Listeners are removed through the stored views, since the fragment's fields are already null
    // at this point.
    exitView.setOnClickListener(null);
    exitView = null;
    fullScreenView.setOnClickListener(null);
    fullScreenView = null;
    pauseResumeView.setOnClickListener(null);
    pauseResumeView = null;

    // The superclass unbind runs last, after this class's own bindings are cleared.
    super.unbind();
  }
}
