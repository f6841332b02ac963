package com.ralvario.curriculum.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.BaseActivity_ViewBinding;
import com.ralvario.widget.LineTextView;

/**
 * Binds the activity's seven text fields by id and routes clicks on the subject and buy views to
 * its onClick; on unbind it detaches those listeners and nulls every bound field.
 */
public class LearningPackageActivity_ViewBinding extends BaseActivity_ViewBinding {
    private LearningPackageActivity target;

    /**
     * The clickable views are kept so that unbind can remove their listeners.
     */
    private View subjectView;
    private View buyView;

    public LearningPackageActivity_ViewBinding(LearningPackageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous click listeners below capture it.
     */
    public LearningPackageActivity_ViewBinding(final LearningPackageActivity target, View source) {
        super(target, source);

        this.target = target;

        target.subjectName = Utils.findRequiredViewAsType(source, R.id.subjectName, "field 'subjectName'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.discount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", TextView.class);
        target.original = Utils.findRequiredViewAsType(source, R.id.original, "field 'original'", LineTextView.class);
        target.discount2 = Utils.findRequiredViewAsType(source, R.id.discount2, "field 'discount2'", TextView.class);
        target.original2 = Utils.findRequiredViewAsType(source, R.id.original2, "field 'original2'", LineTextView.class);
        target.subject_name = Utils.findRequiredViewAsType(source, R.id.subject_name, "field 'subject_name'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.subject, "method 'onClick'");
        subjectView = view;
        // The debouncing listener ignores clicks that arrive before it re-enables itself on the
        // next main-thread pass, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onClick(p0);

            }
        });
        // The buy view gets the same kind of listener, and onClick tells the two views apart by
        // their id.
        view = Utils.findRequiredView(source, R.id.buy, "method 'onClick'");
        buyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onClick(p0);

            }
        });
    }

    @Override
    public void unbind() {
        LearningPackageActivity target = this.target;
        // Calling unbind a second time throws, because target is cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.subjectName = null;
        target.title = null;
        target.discount = null;
        target.original = null;
        target.discount2 = null;
        target.original2 = null;
        target.subject_name = null;

        // Removing the listeners drops the views' references to the activity through the captured
        // target.
        subjectView.setOnClickListener(null);
        subjectView = null;
        buyView.setOnClickListener(null);
        buyView = null;

        super.unbind();
    }
}
