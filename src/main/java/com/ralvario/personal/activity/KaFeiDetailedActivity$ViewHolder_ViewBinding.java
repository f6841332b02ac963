/*
 * Binds the title TextView of a KaFeiDetailedActivity list row to its ViewHolder field and nulls
 * it on unbind. Unlike the activity bindings, it implements Unbinder directly with no base class.
 * Calling unbind twice throws because the target is already cleared.
 */
package com.ralvario.personal.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;

public class KaFeiDetailedActivity$ViewHolder_ViewBinding implements Unbinder {
    private KaFeiDetailedActivity.ViewHolder target;

    public KaFeiDetailedActivity$ViewHolder_ViewBinding(KaFeiDetailedActivity.ViewHolder target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        KaFeiDetailedActivity.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
    }
}
