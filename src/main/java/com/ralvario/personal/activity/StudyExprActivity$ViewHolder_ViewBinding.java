/*
 * Fills a StudyExprActivity row holder with its delete label, school name field and two date
 * labels, all found under the row's view, and clears them again on unbind. It sets no listeners
 * and has no base binding, so unbind only nulls fields, and a second call throws.
 */
package com.ralvario.personal.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;

public class StudyExprActivity$ViewHolder_ViewBinding implements Unbinder {
    private StudyExprActivity.ViewHolder target;

    public StudyExprActivity$ViewHolder_ViewBinding(StudyExprActivity.ViewHolder target, View source) {
        this.target = target;

        // A missing id or wrong view type throws here, when the holder is bound.
        target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
        target.schoolName = Utils.findRequiredViewAsType(source, R.id.schoolName, "field 'schoolName'", EditText.class);
        target.startDate = Utils.findRequiredViewAsType(source, R.id.startDate, "field 'startDate'", TextView.class);
        target.endDate = Utils.findRequiredViewAsType(source, R.id.endDate, "field 'endDate'", TextView.class);
    }

    @Override
    public void unbind() {
        StudyExprActivity.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled before the fields, so a repeat call hits the guard above.
        this.target = null;
        target.delete = null;
        target.schoolName = null;
        target.startDate = null;
        target.endDate = null;
    }
}
