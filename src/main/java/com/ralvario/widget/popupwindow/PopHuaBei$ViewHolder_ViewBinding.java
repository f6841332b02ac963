/*
 * Binds the check mark, content text and description text of an instalment option row into the
 * holder by id. unbind releases all three so the holder stops referencing the row's views.
 * findRequiredViewAsType throws if an id is missing or the view has a different type.
 */
package com.ralvario.widget.popupwindow;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;

public class PopHuaBei$ViewHolder_ViewBinding implements Unbinder {
    private PopHuaBei.ViewHolder target;

    public PopHuaBei$ViewHolder_ViewBinding(PopHuaBei.ViewHolder target, View source) {
        this.target = target;

        target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", ImageView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    }

    @Override
    public void unbind() {
        PopHuaBei.ViewHolder target = this.target;
        // The first unbind sets target to null, so a repeat call throws instead of clearing the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.check = null;
        target.content = null;
        target.desc = null;
    }
}
