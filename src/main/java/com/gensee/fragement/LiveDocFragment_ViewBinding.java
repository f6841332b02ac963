/*
 * ButterKnife binding for LiveDocFragment. The constructor binds the base class, finds the netline
 * and netSpeed views and sends their debounced clicks to target.OnClick. unbind clears both
 * listeners and the target, then unbinds the base.
 */
package com.gensee.fragement;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvario.R;

public class LiveDocFragment_ViewBinding extends DocFragment_ViewBinding {
    private LiveDocFragment target;

    private View view7f090255;
    private View view7f090254;

    public LiveDocFragment_ViewBinding(final LiveDocFragment target, View source) {
        super(target, source);
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks this id.
        view = Utils.findRequiredView(source, R.id.netline, "method 'OnClick'");
        view7f090255 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.netSpeed, "method 'OnClick'");
        view7f090254 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view7f090255.setOnClickListener(null);
        view7f090255 = null;
        view7f090254.setOnClickListener(null);
        view7f090254 = null;

        super.unbind();
    }
}
