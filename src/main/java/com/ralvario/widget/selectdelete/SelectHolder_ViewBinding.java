/*
 * Binds SelectHolder's select icon, delete view and row view from the row layout. Each lookup may
 * yield null when the layout lacks that id, which is why SelectHolder checks every field. unbind
 * clears all three references and fails if called twice.
 */
package com.ralvario.widget.selectdelete;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;

public class SelectHolder_ViewBinding implements Unbinder {
    private SelectHolder target;

    public SelectHolder_ViewBinding(SelectHolder target, View source) {
        this.target = target;

        target.select = Utils.findOptionalViewAsType(source, R.id.select, "field 'select'", ImageView.class);
        target.delete = source.findViewById(R.id.delete);
        target.itemView = source.findViewById(R.id.itemView);
    }

    @Override
    public void unbind() {
        SelectHolder target = this.target;
        // A second unbind fails, because target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.select = null;
        target.delete = null;
        target.itemView = null;
    }
}
