/*
 * Butter Knife binding for LiveNetDialog.ViewHolder. The constructor looks up img and title in the
 * row view and stores them in the holder, and unbind clears them, which can happen only once.
 */
package com.gensee.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;

public class LiveNetDialog$ViewHolder_ViewBinding implements Unbinder {
    private LiveNetDialog.ViewHolder target;

    public LiveNetDialog$ViewHolder_ViewBinding(LiveNetDialog.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type. The
        // quoted field name is used in that error message.
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        LiveNetDialog.ViewHolder target = this.target;
        // target is nulled right after this check, so a second unbind call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img = null;
        target.title = null;
    }
}
