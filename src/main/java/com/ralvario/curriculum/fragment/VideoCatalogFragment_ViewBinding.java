/*
 * Attaches the catalog fragment's views: it finds the total TextView and routes clicks on the
 * download view, through a debouncing listener, to the fragment's onClick. Views are looked up as
 * required, so a layout lacking either id fails at bind time. unbind nulls the field, detaches the
 * listener and then runs the base unbind. A second call throws because target is already null.
 */
package com.ralvario.curriculum.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.BaseFragment_ViewBinding;

public class VideoCatalogFragment_ViewBinding extends BaseFragment_ViewBinding {
  private VideoCatalogFragment target;

  /**
   * Kept so unbind can remove the click listener that holds the fragment.
   */
  private View downloadView;

  public VideoCatalogFragment_ViewBinding(final VideoCatalogFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    view = Utils.findRequiredView(source, R.id.download, "method 'onClick'");
    downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    VideoCatalogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.total = null;

    downloadView.setOnClickListener(null);
    downloadView = null;

    super.unbind();
  }
}
