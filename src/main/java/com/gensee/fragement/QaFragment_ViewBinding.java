/*
 * Binds QaFragment's Q&A view after the base binding has bound its fields. On unbind it clears
 * that field first and then calls the base unbind, the reverse of the binding order.
 */
package com.gensee.fragement;

import android.view.View;

import butterknife.internal.Utils;

import com.gensee.view.GSImplQaView;
import com.ralvario.R;
import com.ralvario.base.BaseFragment_ViewBinding;

/**
 * Binds the Q&A view of QaFragment on top of the base binding.
 */
public class QaFragment_ViewBinding extends BaseFragment_ViewBinding {
    private QaFragment target;

    public QaFragment_ViewBinding(QaFragment target, View source) {
        super(target, source);
        this.target = target;

        // Throws when the layout lacks this id or the view there is not a GSImplQaView.
        target.mGSQaView = Utils.findRequiredViewAsType(source, R.id.impqaview, "field 'mGSQaView'", GSImplQaView.class);
    }

    @Override
    public void unbind() {
        QaFragment target = this.target;
        // Unbinding twice throws rather than silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGSQaView = null;

        super.unbind();
    }
}
