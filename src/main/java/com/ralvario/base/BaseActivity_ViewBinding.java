/*
 * Wires BaseActivity's optional view fields to views found by id under a root view, and clears
 * them again on unbind. Each lookup tolerates a missing id, so a layout may include any subset of
 * these views.
 */
package com.ralvario.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.recycle.CustomRecyclerView;
import com.ralvario.base.widget.BaseToolBar;
import com.ralvario.widget.EmptyView;
import com.ralvario.widget.NewSwipeRefresh;

public class BaseActivity_ViewBinding implements Unbinder {
    private BaseActivity target;

    public BaseActivity_ViewBinding(BaseActivity target) {
        // Uses the window's decor view as the root, so the ids are searched across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    public BaseActivity_ViewBinding(BaseActivity target, View source) {
        this.target = target;

        // An id absent from the layout leaves the field null rather than failing.
        target.baseToolBar = Utils.findOptionalViewAsType(source, R.id.basetool, "field 'baseToolBar'", BaseToolBar.class);
        target.webView = Utils.findOptionalViewAsType(source, R.id.webView, "field 'webView'", BaseWebView.class);
        target.emp = Utils.findOptionalViewAsType(source, R.id.emp, "field 'emp'", EmptyView.class);
        target.swipe = Utils.findOptionalViewAsType(source, R.id.swipe, "field 'swipe'", NewSwipeRefresh.class);
        target.recycler = Utils.findOptionalViewAsType(source, R.id.recycler, "field 'recycler'", CustomRecyclerView.class);
    }

    @Override
    public void unbind() {
        BaseActivity target = this.target;
        // target is nulled before the fields are cleared, so a second unbind() finds null here and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.baseToolBar = null;
        target.webView = null;
        target.emp = null;
        target.swipe = null;
        target.recycler = null;
    }
}
