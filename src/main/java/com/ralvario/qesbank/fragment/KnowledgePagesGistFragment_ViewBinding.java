/*
 * Connects KnowledgePagesGistFragment's tv_name and tv_point fields to their layout views through
 * ButterKnife, and clears them on unbind, in the same order around the base class binding.
 */
package com.ralvario.qesbank.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.BaseFragment_ViewBinding;
import com.ralvario.widget.WordImgTextView;

public class KnowledgePagesGistFragment_ViewBinding extends BaseFragment_ViewBinding {
    private KnowledgePagesGistFragment target;

    public KnowledgePagesGistFragment_ViewBinding(KnowledgePagesGistFragment target, View source) {
        super(target, source);

        this.target = target;

        // Both lookups are required, so the layout must contain these ids with matching view
        // types.
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_point = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tv_point'", WordImgTextView.class);
    }

    @Override
    public void unbind() {
        KnowledgePagesGistFragment target = this.target;
        // A second unbind throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_name = null;
        target.tv_point = null;

        super.unbind();
    }
}
