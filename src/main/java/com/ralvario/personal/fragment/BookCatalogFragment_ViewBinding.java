/*
 * Binds the present text view of BookCatalogFragment on top of the base fragment's bindings, and
 * clears it again on unbind.
 */
package com.ralvario.personal.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.BaseFragment_ViewBinding;

public class BookCatalogFragment_ViewBinding extends BaseFragment_ViewBinding {
  private BookCatalogFragment target;

  public BookCatalogFragment_ViewBinding(BookCatalogFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws when the layout has no view with this id or the view is not a TextView.
    target.present = Utils.findRequiredViewAsType(source, R.id.present, "field 'present'", TextView.class);
  }

  @Override
  public void unbind() {
    BookCatalogFragment target = this.target;
    // A second unbind call fails here; the field is cleared before the base bindings are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.present = null;

    super.unbind();
  }
}
