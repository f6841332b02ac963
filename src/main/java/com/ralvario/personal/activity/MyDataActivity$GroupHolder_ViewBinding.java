/*
 * Binds a GroupHolder's name and download labels and its nested CustomRecyclerView from the item
 * view by resource id, and unbind later clears them. Each lookup is required and typed, so a
 * missing view or one of the wrong type makes it fail. unbind can run once; a second call throws
 * IllegalStateException because the target is already null.
 */
package com.ralvario.personal.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.recycle.CustomRecyclerView;

public class MyDataActivity$GroupHolder_ViewBinding implements Unbinder {
  private MyDataActivity.GroupHolder target;

  public MyDataActivity$GroupHolder_ViewBinding(MyDataActivity.GroupHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.download = Utils.findRequiredViewAsType(source, R.id.download, "field 'download'", TextView.class);
    // The nested list must be a CustomRecyclerView, since GroupHolder attaches the child adapter
    // to it.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", CustomRecyclerView.class);
  }

  @Override
  public void unbind() {
    MyDataActivity.GroupHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.download = null;
    target.recycler = null;
  }
}
