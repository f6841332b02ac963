/*
 * Finds the title, status and nested child_recycler views in a catalog section row and assigns
 * them to a ChildVH, whose constructor starts this binding through ButterKnife.bind; unbind clears
 * all three fields and may run only once.
 */
package com.ralvario.personal.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.recycle.CustomRecyclerView;

public class CatalogExpandableAdapter$ChildVH_ViewBinding implements Unbinder {
    private CatalogExpandableAdapter.ChildVH target;

    public CatalogExpandableAdapter$ChildVH_ViewBinding(CatalogExpandableAdapter.ChildVH target, View view) {
        this.target = target;
        target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        target.status = Utils.findRequiredViewAsType(view, R.id.status, "field 'status'", TextView.class);
        // The nested list that onBindChildViewHolder fills with a section's subsections.
        target.recycler = Utils.findRequiredViewAsType(view, R.id.child_recycler, "field 'recycler'", CustomRecyclerView.class);
    }

    @Override
    public void unbind() {
        CatalogExpandableAdapter.ChildVH target = this.target;
        // A repeat unbind finds target already cleared and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.title = null;
        target.status = null;
        target.recycler = null;
    }
}
