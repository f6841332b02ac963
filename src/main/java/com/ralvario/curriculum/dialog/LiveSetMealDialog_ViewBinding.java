/*
 * Looks up the set-meal dialog's six views by id in the given source view and stores them in its
 * fields. The one-argument form searches the dialog window's decor view. whole_ll is kept as a
 * plain View, while the two lists and three labels are cast to their declared types. unbind nulls
 * all six fields and works only once; a second call throws IllegalStateException, because the
 * target reference is cleared on the first call.
 */
package com.ralvario.curriculum.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.recycle.CustomRecyclerView;

public class LiveSetMealDialog_ViewBinding implements Unbinder {
  private LiveSetMealDialog target;

  public LiveSetMealDialog_ViewBinding(LiveSetMealDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveSetMealDialog_ViewBinding(LiveSetMealDialog target, View source) {
    this.target = target;

    // Only visibility is changed on this container, so it is bound without a type cast.
    target.whole_ll = Utils.findRequiredView(source, R.id.whole_ll, "field 'whole_ll'");
    target.whole = Utils.findRequiredViewAsType(source, R.id.whole, "field 'whole'", CustomRecyclerView.class);
    target.single = Utils.findRequiredViewAsType(source, R.id.single, "field 'single'", CustomRecyclerView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.buy = Utils.findRequiredViewAsType(source, R.id.buy, "field 'buy'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveSetMealDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.whole_ll = null;
    target.whole = null;
    target.single = null;
    target.number = null;
    target.price = null;
    target.buy = null;
  }
}
