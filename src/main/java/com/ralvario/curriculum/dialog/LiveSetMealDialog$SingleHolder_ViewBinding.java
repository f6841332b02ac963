/*
 * Fills a single-package row holder's title field from the view with id title, found in the given
 * item view and cast to TextView. unbind nulls the field and works once; a second call throws
 * IllegalStateException.
 */
package com.ralvario.curriculum.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;

public class LiveSetMealDialog$SingleHolder_ViewBinding implements Unbinder {
  private LiveSetMealDialog.SingleHolder target;

  public LiveSetMealDialog$SingleHolder_ViewBinding(LiveSetMealDialog.SingleHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveSetMealDialog.SingleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
