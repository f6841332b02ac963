/*
 * Binds SexSelectActivity's two option views, each of which is both a field and a click source,
 * and routes their clicks to its OnClick through debounced listeners. The views are kept so unbind
 * can detach the listeners, clear the fields and then call the base unbind. Unbinding twice
 * throws.
 */
package com.ralvario.personal.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.BaseActivity_ViewBinding;

public class SexSelectActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SexSelectActivity target;
    private View manClick;
    private View womanClick;

    public SexSelectActivity_ViewBinding(SexSelectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SexSelectActivity_ViewBinding(final SexSelectActivity target, View source) {
        super(target, source);

        this.target = target;

        // Looked up once and then cast, because the uncast view also receives the listener.
        View view;view = Utils.findRequiredView(source, R.id.man, "field 'man' and method 'OnClick'");
        target.man = Utils.castView(view, R.id.man, "field 'man'", TextView.class);
        manClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view =
                Utils.findRequiredView(source, R.id.woman, "field 'woman' and method 'OnClick'");
        target.woman = Utils.castView(view, R.id.woman, "field 'woman'", TextView.class);
        womanClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SexSelectActivity target = this.target;
        // The guard works because target is nulled on the very next line.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.man = null;
        target.woman = null;

        // Detaching both listeners keeps the views from holding the activity after unbind.
        manClick.setOnClickListener(null);
        manClick = null;
        womanClick.setOnClickListener(null);
        womanClick = null;
        super.unbind();
    }
}
