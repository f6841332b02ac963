/*
 * Connects TermTagDialog to its window's views. The one-argument constructor uses the dialog
 * window's decor view as the root. Three text views are assigned to fields, and four views (video,
 * paper, details, close) get debouncing listeners that forward to the dialog's onClick. video and
 * paper are both fields and click targets, so one lookup serves each; details and close are click
 * targets only. unbind clears fields and listeners once and throws if called again.
 */
package com.ralvario.personal;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvario.R;

/**
 * Binds TermTagDialog's texts and buttons and routes the four clickable views to its onClick.
 */
public class TermTagDialog_ViewBinding implements Unbinder {
  private TermTagDialog target;

  private View detailsClick;

  private View videoClick;

  private View paperClick;

  private View closeClick;

  public TermTagDialog_ViewBinding(TermTagDialog target) {
    // Every id looked up below must therefore be inside the dialog's own window.
    this(target, target.getWindow().getDecorView());
  }

  public TermTagDialog_ViewBinding(final TermTagDialog target, View source) {
    this.target = target;

    View view;
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    // One lookup serves both the field and the click target; the message names both uses for the
    // exception raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.video, "field 'video' and method 'onClick'");
    target.video = view;
    videoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.paper, "field 'paper' and method 'onClick'");
    target.paper = view;
    paperClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.details, "method 'onClick'");
    detailsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    closeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TermTagDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.type = null;
    target.title = null;
    target.content = null;
    target.video = null;
    target.paper = null;

    // The click views are held only in these fields, so removing their listeners here is what
    // frees the dialog from the views.
    detailsClick.setOnClickListener(null);
    detailsClick = null;
    videoClick.setOnClickListener(null);
    videoClick = null;
    paperClick.setOnClickListener(null);
    paperClick = null;
    closeClick.setOnClickListener(null);
    closeClick = null;
  }
}
