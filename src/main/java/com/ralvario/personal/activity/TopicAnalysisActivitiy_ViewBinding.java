/*
 * Connects TopicAnalysisActivitiy to its layout: the constructor looks up the answers and pager
 * views, assigns them to the activity's fields, and attaches debounced click listeners on the note
 * and questions views that both call the activity's onClick. unbind undoes all of this and may run
 * only once.
 */
package com.ralvario.personal.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.BaseActivity_ViewBinding;

public class TopicAnalysisActivitiy_ViewBinding extends BaseActivity_ViewBinding {
    private TopicAnalysisActivitiy target;

    /**
     * Kept so unbind can detach the listener of the note view.
     */
    private View view7f090261;
    private View view7f0902ff;

    public TopicAnalysisActivitiy_ViewBinding(TopicAnalysisActivitiy target) {
        // Without an explicit root, lookups start from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public TopicAnalysisActivitiy_ViewBinding(final TopicAnalysisActivitiy target, View source) {
        super(target, source);
        this.target = target;
        target.answers = Utils.findRequiredViewAsType(source, R.id.answers, "field 'answers'", LinearLayout.class);
        target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
        View view;
        view = Utils.findRequiredView(source, R.id.note, "method 'onClick'");
        view7f090261 = view;
        // ButterKnife's debouncing listener drops a click that arrives right after another; both
        // buttons go to the same onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.questionsTo, "method 'onClick'");
        view7f0902ff = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        TopicAnalysisActivitiy target = this.target;
        if (target == null) {
            // A second unbind fails here because target was cleared on the first.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.answers = null;
        target.pager = null;
        // Removing the listeners stops the views from keeping the activity reachable through the
        // anonymous listeners.
        view7f090261.setOnClickListener(null);
        view7f090261 = null;
        view7f0902ff.setOnClickListener(null);
        view7f0902ff = null;
        super.unbind();
    }
}
