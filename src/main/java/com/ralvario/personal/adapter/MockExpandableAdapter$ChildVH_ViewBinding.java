/*
 * Fills the four text views of a child row holder by looking each one up by id inside the row
 * view, and undoes this on unbind. The constructor sets the fields and unbind clears them together
 * with the stored target.
 */
package com.ralvario.personal.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;

public class MockExpandableAdapter$ChildVH_ViewBinding implements Unbinder {
  private MockExpandableAdapter.ChildVH target;

  public MockExpandableAdapter$ChildVH_ViewBinding(MockExpandableAdapter.ChildVH target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field when the id is absent from the
    // row view, so every one of these ids must exist in the child layout.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.testLog = Utils.findRequiredViewAsType(source, R.id.testLog, "field 'testLog'", TextView.class);
    target.doQ = Utils.findRequiredViewAsType(source, R.id.doQ, "field 'doQ'", TextView.class);
  }

  @Override
  public void unbind() {
    MockExpandableAdapter.ChildVH target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.time = null;
    target.testLog = null;
    target.doQ = null;
  }
}
