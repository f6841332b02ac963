/*
 * Binds VodFragment's video view and sends clicks on the full-screen button to its onClick, on top
 * of the base binding. The button is kept in a field so that unbind can detach its listener.
 * Unbind then clears the fields and calls the base unbind last.
 */
package com.gensee.fragement;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gensee.view.GSVideoViewEx;
import com.ralvario.R;
import com.ralvario.base.BaseFragment_ViewBinding;

/**
 * Binds the video view field and the full-screen click to VodFragment.
 */
public class VodFragment_ViewBinding extends BaseFragment_ViewBinding {
    private VodFragment target;

    private View fullScreenView;

    public VodFragment_ViewBinding(final VodFragment target, View source) {
        super(target, source);
        this.target = target;

        target.mGSViedoView = Utils.findRequiredViewAsType(source, R.id.imvideoview, "field 'mGSViedoView'", GSVideoViewEx.class);
        View view;
        // Only the view's presence is required, not its type, because the only thing set on it is
        // a click listener.
        view = Utils.findRequiredView(source, R.id.full_screen, "method 'onClick'");
        fullScreenView = view;
        // The debouncing listener drops further clicks until the main thread has run once after
        // the first, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        final VodFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGSViedoView = null;

        // Removing the listener drops its hold on target, so the view no longer leads back to the
        // fragment.
        fullScreenView.setOnClickListener(null);
        fullScreenView = null;

        super.unbind();
    }
}
