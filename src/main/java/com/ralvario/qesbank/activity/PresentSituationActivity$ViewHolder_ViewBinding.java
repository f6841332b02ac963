/*
 * Assigns the four TextViews of a PresentSituationActivity list row (title, subject, type and
 * examine) from the row's root view. There are no click bindings and no superclass, so unbind only
 * clears the holder reference and those four fields, and it throws if it is called again.
 */
package com.ralvario.qesbank.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;

public class PresentSituationActivity$ViewHolder_ViewBinding implements Unbinder {

    private PresentSituationActivity.ViewHolder target;

    /**
     * The source is the row view passed in by the holder, not a window, so each row binds its own
     * copies of the ids.
     */
    public PresentSituationActivity$ViewHolder_ViewBinding(PresentSituationActivity.ViewHolder target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.subject = Utils.findRequiredViewAsType(source, R.id.subject, "field 'subject'", TextView.class);
        target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
        target.examine = Utils.findRequiredViewAsType(source, R.id.examine, "field 'examine'", TextView.class);
    }

    @Override
    public void unbind() {
        PresentSituationActivity.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // target is nulled first, so a repeated unbind throws at the null check instead of
        // clearing the fields twice.
        this.target = null;

        target.title = null;
        target.subject = null;
        target.type = null;
        target.examine = null;
    }
}
