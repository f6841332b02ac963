/*
 * Binds the fragment's offline list view after the base class has bound its own fields. On unbind
 * it clears that field before the base binding releases the rest, and a second unbind throws.
 */
package com.ralvario.personal.fragment;

import android.view.View;

import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.BaseFragment_ViewBinding;
import com.ralvario.base.recycle.CustomRecyclerView;

public class MyOfflineVideoFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MyOfflineVideoFragment target;

  public MyOfflineVideoFragment_ViewBinding(MyOfflineVideoFragment target, View source) {
    super(target, source);

    this.target = target;

    // The list must be present in the fragment's layout; a missing or mistyped view makes this
    // lookup throw.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.offline_recycler, "field 'recyclerView'", CustomRecyclerView.class);
  }

  @Override
  public void unbind() {
    MyOfflineVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
