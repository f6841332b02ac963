/*
 * Butter Knife binding that sets LiveNetDialog's recyclerView field and routes clicks on the close
 * and submit views to its onClick. The clicked views are kept in fields so unbind can detach their
 * listeners, and unbind may run only once.
 */
package com.gensee.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.recycle.CustomRecyclerView;

public class LiveNetDialog_ViewBinding implements Unbinder {
    private LiveNetDialog target;

    /**
     * Kept only so unbind can remove the click listeners set in the constructor.
     */
    private View view2131296461;
    private View view2131297192;

    public LiveNetDialog_ViewBinding(LiveNetDialog target) {
        // Default lookup root is the dialog window's decor view, so the window must already exist.
        this(target, target.getWindow().getDecorView());
    }

    public LiveNetDialog_ViewBinding(final LiveNetDialog target, View source) {
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", CustomRecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
        view2131296461 = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
        view2131297192 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LiveNetDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        // Removing the listeners drops the views' references to the dialog through the anonymous
        // listeners.
        view2131296461.setOnClickListener(null);
        view2131296461 = null;
        view2131297192.setOnClickListener(null);
        view2131297192 = null;
    }
}
