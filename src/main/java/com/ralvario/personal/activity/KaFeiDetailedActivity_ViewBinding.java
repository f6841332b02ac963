/*
 * Binds the money TextView and the EmptyView of KaFeiDetailedActivity from its window's decor view
 * after the base binding has run. On unbind it nulls both before the base binding clears its own
 * fields. A second unbind throws because target is already null, and a missing or mistyped view
 * makes construction throw.
 */
package com.ralvario.personal.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.BaseActivity_ViewBinding;
import com.ralvario.widget.EmptyView;

public class KaFeiDetailedActivity_ViewBinding extends BaseActivity_ViewBinding {
    private KaFeiDetailedActivity target;

    public KaFeiDetailedActivity_ViewBinding(KaFeiDetailedActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public KaFeiDetailedActivity_ViewBinding(KaFeiDetailedActivity target, View source) {
        super(target, source);

        this.target = target;

        target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
        target.emp = Utils.findRequiredViewAsType(source, R.id.emp, "field 'emp'", EmptyView.class);
    }

    @Override
    public void unbind() {
        KaFeiDetailedActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.money = null;
        target.emp = null;

        super.unbind();
    }
}
