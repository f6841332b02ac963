/*
 * Connects the three dialog buttons to ImageChooseDialog.onClick and undoes the connection on
 * unbind. Each view is located once, stored in a field and given a debouncing click listener that
 * forwards the clicked view.
 */
package com.ralvario.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvario.R;

/**
 * Class name: ImageChooseDialog_ViewBinding
 */
public class ImageChooseDialog_ViewBinding implements Unbinder {
    private ImageChooseDialog target;

    private View view7f090198;
    private View view7f090199;
    private View view7f0900a6;

    public ImageChooseDialog_ViewBinding(ImageChooseDialog target) {
        // Searches from the window's decor view, so the dialog's window and content must already
        // exist.
        this(target, target.getWindow().getDecorView());
    }

    public ImageChooseDialog_ViewBinding(final ImageChooseDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the searched hierarchy.
        view = Utils.findRequiredView(source, R.id.img_camera, "method 'onClick'");
        view7f090198 = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_gallary, "method 'onClick'");
        view7f090199 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancle, "method 'onClick'");
        view7f0900a6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Clearing the listeners stops later clicks from reaching a released dialog.
        view7f090198.setOnClickListener(null);
        view7f090198 = null;
        view7f090199.setOnClickListener(null);
        view7f090199 = null;
        view7f0900a6.setOnClickListener(null);
        view7f0900a6 = null;
    }
}
