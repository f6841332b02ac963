/*
 * Assigns BaseFragment's optional view fields from the fragment's inflated view and clears them on
 * unbind. A view id missing from the layout leaves its field null, which is why BaseFragment
 * null-checks banner and webView before use.
 */
package com.ralvario.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.banner.Banner;
import com.ralvario.base.recycle.CustomRecyclerView;
import com.ralvario.widget.EmptyView;
import com.ralvario.widget.NewSwipeRefresh;

public class BaseFragment_ViewBinding implements Unbinder {
    private BaseFragment target;

    /**
     * Unlike the activity binding there is no single-argument form; the fragment passes its
     * freshly inflated view as source.
     */
    public BaseFragment_ViewBinding(BaseFragment target, View source) {
        this.target = target;

        target.banner = Utils.findOptionalViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.webView = Utils.findOptionalViewAsType(source, R.id.webView, "field 'webView'", BaseWebView.class);
        target.emp = Utils.findOptionalViewAsType(source, R.id.emp, "field 'emp'", EmptyView.class);
        target.swipe = Utils.findOptionalViewAsType(source, R.id.swipe, "field 'swipe'", NewSwipeRefresh.class);
        target.recycler = Utils.findOptionalViewAsType(source, R.id.recycler, "field 'recycler'", CustomRecyclerView.class);
    }

    @Override
    public void unbind() {
        BaseFragment target = this.target;
        // A second unbind() finds target already null and throws, since target is cleared before
        // the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;
        target.webView = null;
        target.emp = null;
        target.swipe = null;
        target.recycler = null;
    }
}
