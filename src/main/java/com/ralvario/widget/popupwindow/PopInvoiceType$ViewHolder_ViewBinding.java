/*
 * Binds the title text view of a PopInvoiceType.ViewHolder from its item view on construction and
 * clears it on unbind, following the Butter Knife Unbinder contract.
 */
package com.ralvario.widget.popupwindow;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;

public class PopInvoiceType$ViewHolder_ViewBinding implements Unbinder {
    private PopInvoiceType.ViewHolder target;

    public PopInvoiceType$ViewHolder_ViewBinding(PopInvoiceType.ViewHolder target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        PopInvoiceType.ViewHolder target = this.target;
        // A second unbind call fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
    }
}
