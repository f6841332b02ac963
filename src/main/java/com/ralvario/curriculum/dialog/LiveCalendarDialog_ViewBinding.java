/*
 * Fills the calendar dialog's datePicker field from the view with id datepicker and clears it
 * again on unbind. The one-argument constructor searches the dialog window's decor view. unbind
 * works once; a second call throws IllegalStateException.
 */
package com.ralvario.curriculum.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.aigestudio.datepicker.views.DatePicker;

import com.ralvario.R;

public class LiveCalendarDialog_ViewBinding implements Unbinder {
  private LiveCalendarDialog target;

  public LiveCalendarDialog_ViewBinding(LiveCalendarDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveCalendarDialog_ViewBinding(LiveCalendarDialog target, View source) {
    this.target = target;

    target.datePicker = Utils.findRequiredViewAsType(source, R.id.datepicker, "field 'datePicker'", DatePicker.class);
  }

  @Override
  public void unbind() {
    LiveCalendarDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.datePicker = null;
  }
}
