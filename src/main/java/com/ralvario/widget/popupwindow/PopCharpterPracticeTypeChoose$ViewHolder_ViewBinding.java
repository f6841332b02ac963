/*
 * Binds and releases the title view of a chapter-practice list row. The constructor looks the view
 * up by id in the row and stores it in the holder, and unbind sets it back to null so the holder
 * no longer references the view.
 */
package com.ralvario.widget.popupwindow;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;

public class PopCharpterPracticeTypeChoose$ViewHolder_ViewBinding implements Unbinder {
    private PopCharpterPracticeTypeChoose.ViewHolder target;

    public PopCharpterPracticeTypeChoose$ViewHolder_ViewBinding(PopCharpterPracticeTypeChoose.ViewHolder target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        PopCharpterPracticeTypeChoose.ViewHolder target = this.target;
        // The first unbind sets target to null, so a second call throws; each binding can be
        // released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
    }
}
