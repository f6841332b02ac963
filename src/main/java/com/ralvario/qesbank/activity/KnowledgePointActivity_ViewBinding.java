/*
 * Connects KnowledgePointActivity to its layout: it assigns the three count TextViews and routes
 * clicks on errorll to the activity's onClick through a debouncing listener. unbind reverses both
 * the assignments and the listener, and it can succeed only once per binding.
 */
package com.ralvario.qesbank.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.BaseActivity_ViewBinding;

public class KnowledgePointActivity_ViewBinding extends BaseActivity_ViewBinding {

    private KnowledgePointActivity target;

    private View errorllView;

    public KnowledgePointActivity_ViewBinding(KnowledgePointActivity target) {
        // With no explicit root, views are looked up under the window's decor view, so the content
        // view has to be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public KnowledgePointActivity_ViewBinding(final KnowledgePointActivity target, View source) {
        super(target, source);

        this.target = target;

        target.correct = Utils.findRequiredViewAsType(source, R.id.correct, "field 'correct'", TextView.class);
        target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", TextView.class);
        target.notdo = Utils.findRequiredViewAsType(source, R.id.notdo, "field 'notdo'", TextView.class);

        View view;

        view = Utils.findRequiredView(source, R.id.errorll, "method 'onClick'");
        errorllView = view;

        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double
        // tap sends at most one error-log request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // target is nulled before the fields are cleared, so a second unbind call hits the null
        // check and throws IllegalStateException.
        KnowledgePointActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.correct = null;
        target.error = null;
        target.notdo = null;

        // The listener is detached here because it holds the activity through its reference to
        // target.
        errorllView.setOnClickListener(null);
        errorllView = null;

        super.unbind();
    }
}
