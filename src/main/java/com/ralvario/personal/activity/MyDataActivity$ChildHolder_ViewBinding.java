/*
 * Binds a ChildHolder's name, download and select views from its item view by resource id, and
 * unbind later clears them. A missing view, or a name or download view of the wrong type, makes
 * the lookup fail. unbind drops the target reference on its first call, so a second call throws
 * IllegalStateException.
 */
package com.ralvario.personal.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;

public class MyDataActivity$ChildHolder_ViewBinding implements Unbinder {
  private MyDataActivity.ChildHolder target;

  public MyDataActivity$ChildHolder_ViewBinding(MyDataActivity.ChildHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.download = Utils.findRequiredViewAsType(source, R.id.download, "field 'download'", TextView.class);
    // select is bound as a plain View with no type check, unlike the two TextViews above.
    target.select = Utils.findRequiredView(source, R.id.select, "field 'select'");
  }

  @Override
  public void unbind() {
    MyDataActivity.ChildHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.download = null;
    target.select = null;
  }
}
