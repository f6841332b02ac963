/*
 * Wires the practice screen's layout into PaperPracticeActivity. Six TextViews (enshrine, note,
 * questionsTo, mark, time and pagination) are both assigned to fields and made clickable, and
 * every one of them forwards to the same target.onClick, so that method has to branch on the view
 * it receives. exam_bottom is bound as a plain View and pager as a ShadowPager, neither with a
 * listener. The clickable views are also kept in this binding so that unbind can detach their
 * listeners after clearing the fields.
 */
package com.ralvario.qesbank.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.BaseActivity_ViewBinding;
import com.ralvario.base.widget.ShadowPager;

public class PaperPracticeActivity_ViewBinding extends BaseActivity_ViewBinding {

    private PaperPracticeActivity target;

    /**
     * Each of these six fields is held only so that unbind can remove its click listener; they are
     * not used otherwise.
     */
    private View enshrineView;

    private View noteView;

    private View questionsToView;

    private View markView;

    private View timeView;

    private View paginationView;

    public PaperPracticeActivity_ViewBinding(PaperPracticeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PaperPracticeActivity_ViewBinding(final PaperPracticeActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;

        // findRequiredView fails when the id is missing from the layout; castView then checks the
        // type before the view is assigned to the field.
        view = Utils.findRequiredView(source, R.id.enshrine, "field 'enshrine' and method 'onClick'");
        target.enshrine = Utils.castView(view, R.id.enshrine, "field 'enshrine'", TextView.class);
        enshrineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.note, "field 'note' and method 'onClick'");
        target.note = Utils.castView(view, R.id.note, "field 'note'", TextView.class);
        noteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.questionsTo, "field 'questionsTo' and method 'onClick'");
        target.questionsTo = Utils.castView(view, R.id.questionsTo, "field 'questionsTo'", TextView.class);
        questionsToView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.mark, "field 'mark' and method 'onClick'");
        target.mark = Utils.castView(view, R.id.mark, "field 'mark'", TextView.class);
        markView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The R.id.time view is stored in the field timeTitle, and its holder here is timeView.
        // Renaming either the id or the field requires changing this lookup and its description
        // string.
        view = Utils.findRequiredView(source, R.id.time, "field 'timeTitle' and method 'onClick'");
        target.timeTitle = Utils.castView(view, R.id.time, "field 'timeTitle'", TextView.class);
        timeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.pagination, "field 'pagination' and method 'onClick'");
        target.pagination = Utils.castView(view, R.id.pagination, "field 'pagination'", TextView.class);
        paginationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // These two are looked up last and get no click handling, so they have no holder fields
        // and unbind only nulls them.
        target.exam_bottom = Utils.findRequiredView(source, R.id.exam_bottom, "field 'exam_bottom'");
        target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ShadowPager.class);
    }

    @Override
    public void unbind() {
        // Unbinding empties the binding first, then the activity's fields, then the listeners, and
        // only then calls the base unbind. A repeated call throws at the null check before
        // anything else is touched.
        PaperPracticeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.enshrine = null;
        target.note = null;
        target.questionsTo = null;
        target.mark = null;
        target.timeTitle = null;
        target.pagination = null;
        target.exam_bottom = null;
        target.pager = null;

        enshrineView.setOnClickListener(null);
        enshrineView = null;

        noteView.setOnClickListener(null);
        noteView = null;

        questionsToView.setOnClickListener(null);
        questionsToView = null;

        markView.setOnClickListener(null);
        markView = null;

        timeView.setOnClickListener(null);
        timeView = null;

        paginationView.setOnClickListener(null);
        paginationView = null;

        super.unbind();
    }
}
