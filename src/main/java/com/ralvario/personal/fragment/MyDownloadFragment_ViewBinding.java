/*
 * Binds the fragment's list view by id after the base binding has run, and on unbind nulls it
 * before the base class unbinds. As in the base pattern, the target is cleared first, so a second
 * unbind call throws instead of unbinding twice.
 */
package com.ralvario.personal.fragment;

import android.view.View;

import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.BaseFragment_ViewBinding;
import com.ralvario.base.recycle.CustomRecyclerView;

public class MyDownloadFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MyDownloadFragment target;

  public MyDownloadFragment_ViewBinding(MyDownloadFragment target, View source) {
    super(target, source);

    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", CustomRecyclerView.class);
  }

  @Override
  public void unbind() {
    MyDownloadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;

    super.unbind();
  }
}
