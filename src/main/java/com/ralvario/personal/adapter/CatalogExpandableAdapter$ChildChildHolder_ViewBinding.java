/*
 * Finds the title and status text views inside a catalog subsection row and assigns them to a
 * ChildChildHolder; unbind clears both fields and refuses to run twice.
 */
package com.ralvario.personal.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;

public class CatalogExpandableAdapter$ChildChildHolder_ViewBinding implements Unbinder {
    private CatalogExpandableAdapter.ChildChildHolder target;

    public CatalogExpandableAdapter$ChildChildHolder_ViewBinding(CatalogExpandableAdapter.ChildChildHolder target, View view) {
        this.target = target;
        // A required lookup fails with an exception naming the field if the view is missing or of
        // another type.
        target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        target.status = Utils.findRequiredViewAsType(view, R.id.status, "field 'status'", TextView.class);
    }

    @Override
    public void unbind() {
        CatalogExpandableAdapter.ChildChildHolder target = this.target;
        // target is nulled on the first unbind, so a repeat call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.title = null;
        target.status = null;
    }
}
