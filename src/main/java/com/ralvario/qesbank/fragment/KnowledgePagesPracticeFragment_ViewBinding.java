/*
 * Binds the fragment's layout to its fields: five clickable toolbar views, the timer text, the
 * bottom exam bar and the pager. Clicks on the five clickable views all go to the fragment's
 * single onClick, which branches on the view id. unbind undoes the binding by nulling the fields
 * and removing the click listeners, and it may run only once.
 */
package com.ralvario.qesbank.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.BaseFragment_ViewBinding;
import com.ralvario.base.widget.ShadowPager;

public class KnowledgePagesPracticeFragment_ViewBinding extends BaseFragment_ViewBinding {

    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private KnowledgePagesPracticeFragment target;

    /**
     * The clickable views are kept so unbind can remove their listeners.
     */
    private View enshrineClick;
    private View noteClick;
    private View questionsToClick;
    private View markClick;
    private View paginationClick;

    public KnowledgePagesPracticeFragment_ViewBinding(final KnowledgePagesPracticeFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView fails if the id is missing from the layout; the message names the field
        // and method that need it.
        view = Utils.findRequiredView(source, R.id.enshrine, "field 'enshrine' and method 'onClick'");
        target.enshrine = Utils.castView(view, R.id.enshrine, "field 'enshrine'", TextView.class);
        enshrineClick = view;
        // The debouncing listener drops rapid repeat taps before delegating to the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.note, "field 'note' and method 'onClick'");
        target.note = Utils.castView(view, R.id.note, "field 'note'", TextView.class);
        noteClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.questionsTo, "field 'questionsTo' and method 'onClick'");
        target.questionsTo = Utils.castView(view, R.id.questionsTo, "field 'questionsTo'", TextView.class);
        questionsToClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.mark, "field 'mark' and method 'onClick'");
        target.mark = Utils.castView(view, R.id.mark, "field 'mark'", TextView.class);
        markClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The timer text is bound for display only and gets no click listener.
        target.timeTitle = Utils.findRequiredViewAsType(source, R.id.time, "field 'timeTitle'", TextView.class);

        view = Utils.findRequiredView(source, R.id.pagination, "field 'pagination' and method 'onClick'");
        target.pagination = Utils.castView(view, R.id.pagination, "field 'pagination'", TextView.class);
        paginationClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.exam_bottom = Utils.findRequiredView(source, R.id.exam_bottom, "field 'exam_bottom'");
        target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ShadowPager.class);
    }

    @Override
    public void unbind() {
        KnowledgePagesPracticeFragment target = this.target;
        // A second unbind call fails here instead of running on fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.enshrine = null;
        target.note = null;
        target.questionsTo = null;
        target.mark = null;
        target.timeTitle = null;
        target.pagination = null;
        target.exam_bottom = null;
        target.pager = null;

        // Removing the listeners stops the views from keeping this binding and its fragment
        // reachable after unbind.
        enshrineClick.setOnClickListener(null);
        enshrineClick = null;
        noteClick.setOnClickListener(null);
        noteClick = null;
        questionsToClick.setOnClickListener(null);
        questionsToClick = null;
        markClick.setOnClickListener(null);
        markClick = null;
        paginationClick.setOnClickListener(null);
        paginationClick = null;

        super.unbind();
    }
}
