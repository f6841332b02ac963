/*
 * Connects PublicClassActivity to its layout. After the base binding runs, it stores the two tab
 * views on the activity and sends clicks from the two tabs, back and search to the activity's
 * single onClick. Each listener is debounced, and each clicked view is kept so unbind can detach
 * it.
 */
package com.ralvario.home.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.BaseActivity_ViewBinding;

public class PublicClassActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PublicClassActivity target;

  private View examView;
  private View practiceView;
  private View backView;
  private View searchView;

  /**
   * With no root view given, views are looked up under the activity window's decor view.
   */
  public PublicClassActivity_ViewBinding(PublicClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublicClassActivity_ViewBinding(final PublicClassActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The tab views are looked up once and used both for the activity field and for the click
    // listener.
    view = Utils.findRequiredView(source, R.id.exam, "field 'exam' and method 'onClick'");
    target.exam = Utils.castView(view, R.id.exam, "field 'exam'", TextView.class);
    examView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.practice, "field 'practice' and method 'onClick'");
    target.practice = Utils.castView(view, R.id.practice, "field 'practice'", TextView.class);
    practiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Back and search have no field on the activity; they are kept here only so their listeners
    // can be removed later.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "method 'onClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the activity fields and detaches all four listeners before the base unbind runs; a
   * second call throws because target is already null.
   */
  @Override
  public void unbind() {
    PublicClassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exam = null;
    target.practice = null;

    examView.setOnClickListener(null);
    examView = null;
    practiceView.setOnClickListener(null);
    practiceView = null;
    backView.setOnClickListener(null);
    backView = null;
    searchView.setOnClickListener(null);
    searchView = null;

    super.unbind();
  }
}
