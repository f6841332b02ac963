/*
 * Binds the title text view of a PopLearningSubject.SubjectHolder from its item view on
 * construction and clears it on unbind, following the Butter Knife Unbinder contract.
 */
package com.ralvario.widget.popupwindow;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;

public class PopLearningSubject$SubjectHolder_ViewBinding implements Unbinder {
    private PopLearningSubject.SubjectHolder target;

    public PopLearningSubject$SubjectHolder_ViewBinding(PopLearningSubject.SubjectHolder target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        PopLearningSubject.SubjectHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later unbind call fail on the check above.
        this.target = null;

        target.title = null;
    }
}
