/*
 * Copies the tab bar and pager from the inflated view into the dialog's fields, and unbind clears
 * them again.
 */
package com.ralvario.personal;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.BaseTabLayout;

/**
 * Binds the tab bar and pager of BookCatalogDialog's content view.
 */
public class BookCatalogDialog_ViewBinding implements Unbinder {
  private BookCatalogDialog target;

  public BookCatalogDialog_ViewBinding(BookCatalogDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or of another type, and it names the
    // field in the message.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", BaseTabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    BookCatalogDialog target = this.target;
    // A second unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.pager = null;
  }
}
