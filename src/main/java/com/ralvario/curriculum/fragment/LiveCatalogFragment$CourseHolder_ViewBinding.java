/*
 * Binds and releases the single content text view of a LiveCatalogFragment.CourseHolder row: the
 * constructor fills the field from the row view and unbind clears it.
 */
package com.ralvario.curriculum.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;

public class LiveCatalogFragment$CourseHolder_ViewBinding implements Unbinder {
  private LiveCatalogFragment.CourseHolder target;

  public LiveCatalogFragment$CourseHolder_ViewBinding(LiveCatalogFragment.CourseHolder target,
      View source) {
    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveCatalogFragment.CourseHolder target = this.target;
    // A second unbind call fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
  }
}
