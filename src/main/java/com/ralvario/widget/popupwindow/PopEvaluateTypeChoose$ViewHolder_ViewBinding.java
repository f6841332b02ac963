/*
 * Binds the title text and the row of star views of an evaluation list row into the holder by id.
 * unbind clears both fields so the holder drops its view references. findRequiredViewAsType throws
 * an exception if either id is missing from the row layout.
 */
package com.ralvario.widget.popupwindow;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;

public class PopEvaluateTypeChoose$ViewHolder_ViewBinding implements Unbinder {
    private PopEvaluateTypeChoose.ViewHolder target;

    public PopEvaluateTypeChoose$ViewHolder_ViewBinding(PopEvaluateTypeChoose.ViewHolder target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.starts = Utils.findRequiredViewAsType(source, R.id.starts, "field 'starts'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PopEvaluateTypeChoose.ViewHolder target = this.target;
        // Repeated unbind throws, so each binding is released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.starts = null;
    }
}
