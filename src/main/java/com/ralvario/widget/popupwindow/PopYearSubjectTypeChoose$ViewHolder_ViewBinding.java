/*
 * Binds the row holder of the popup list to its row view. The constructor looks up the required
 * title TextView by id and stores it on the holder. unbind clears that reference.
 */
package com.ralvario.widget.popupwindow;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;

public class PopYearSubjectTypeChoose$ViewHolder_ViewBinding implements Unbinder {
    private PopYearSubjectTypeChoose.ViewHolder target;

    public PopYearSubjectTypeChoose$ViewHolder_ViewBinding(PopYearSubjectTypeChoose.ViewHolder target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        PopYearSubjectTypeChoose.ViewHolder target = this.target;
        // A second unbind call fails here, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
    }
}
