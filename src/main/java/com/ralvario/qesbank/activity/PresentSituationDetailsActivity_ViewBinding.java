/*
 * Assigns the two WordImgTextViews of PresentSituationDetailsActivity, content and remark, from
 * its layout. There are no click bindings, so unbind only clears the target and the two fields
 * before the base unbind, and it throws if called twice.
 */
package com.ralvario.qesbank.activity;

import android.view.View;

import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.BaseActivity_ViewBinding;
import com.ralvario.widget.WordImgTextView;

public class PresentSituationDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {

    private PresentSituationDetailsActivity target;

    public PresentSituationDetailsActivity_ViewBinding(PresentSituationDetailsActivity target) {
        // Without an explicit root, the lookup runs under the window's decor view, which needs the
        // content view to be set already.
        this(target, target.getWindow().getDecorView());
    }

    public PresentSituationDetailsActivity_ViewBinding(PresentSituationDetailsActivity target, View source) {
        super(target, source);

        this.target = target;

        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", WordImgTextView.class);
        target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", WordImgTextView.class);
    }

    @Override
    public void unbind() {
        // The null check makes a second unbind throw instead of silently clearing fields again.
        PresentSituationDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.content = null;
        target.remark = null;

        super.unbind();
    }
}
