/*
 * Binds one ChapterHolder's title TextView from that row's own item view and clears it on unbind.
 * A second unbind throws, because the target reference is already null.
 */
package com.ralvario.personal.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;

/**
 * Binds one catalogue chapter's title view.
 */
public class LibraryDetailsActivity$ChapterHolder_ViewBinding implements Unbinder {
    private LibraryDetailsActivity.ChapterHolder target;

    public LibraryDetailsActivity$ChapterHolder_ViewBinding(LibraryDetailsActivity.ChapterHolder target, View source) {
        this.target = target;

        // The row layout must contain a TextView with id title, or the constructor throws.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        LibraryDetailsActivity.ChapterHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
    }
}
