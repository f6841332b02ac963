/*
 * ButterKnife binding for VideoFragment on top of the base binding. It sets mGSViedoView and sends
 * debounced full_screen clicks to target.onClick. unbind undoes both, then unbinds the base.
 */
package com.gensee.fragement;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gensee.view.GSVideoViewEx;
import com.ralvario.R;
import com.ralvario.base.BaseFragment_ViewBinding;

public class VideoFragment_ViewBinding extends BaseFragment_ViewBinding {
    private VideoFragment target;

    private View view7f09015d;

    public VideoFragment_ViewBinding(final VideoFragment target, View source) {
        super(target, source);
        this.target = target;
        // Throws if the id is missing or the view is not a GSVideoViewEx.
        target.mGSViedoView = Utils.findRequiredViewAsType(source, R.id.imvideoview, "field 'mGSViedoView'", GSVideoViewEx.class);
        View view;
        view = Utils.findRequiredView(source, R.id.full_screen, "method 'onClick'");
        view7f09015d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy lets the field be cleared first, so a repeated unbind throws instead of
        // running twice.
        final VideoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the field makes setVideoViewVisible and init skip their work after unbinding.
        target.mGSViedoView = null;

        view7f09015d.setOnClickListener(null);
        view7f09015d = null;

        super.unbind();
    }
}
