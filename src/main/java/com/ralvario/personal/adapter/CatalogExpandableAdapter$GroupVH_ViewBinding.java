/*
 * Finds the title text view in a catalog chapter row and assigns it to a GroupVH; unbind clears
 * the field and throws if called again.
 */
package com.ralvario.personal.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;

public class CatalogExpandableAdapter$GroupVH_ViewBinding implements Unbinder {
    private CatalogExpandableAdapter.GroupVH target;

    public CatalogExpandableAdapter$GroupVH_ViewBinding(CatalogExpandableAdapter.GroupVH target, View view) {
        this.target = target;
        target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        CatalogExpandableAdapter.GroupVH target = this.target;
        // target is set to null on the first unbind, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.title = null;
    }
}
