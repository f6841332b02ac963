/*
 * Looks up the group row's title view by id and stores it in the holder's field, and clears that
 * field and the stored target on unbind. A second unbind call throws.
 */
package com.ralvario.personal.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;

public class MockExpandableAdapter$GroupVH_ViewBinding implements Unbinder {
  private MockExpandableAdapter.GroupVH target;

  public MockExpandableAdapter$GroupVH_ViewBinding(MockExpandableAdapter.GroupVH target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    MockExpandableAdapter.GroupVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
