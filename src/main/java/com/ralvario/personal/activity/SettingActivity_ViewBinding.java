/*
 * Binds SettingActivity's four view fields and routes clicks from eight views to its single
 * onClick. The logout view is both a field and a click source, so it is looked up once and then
 * cast into the field. The cache size, version and download switch views are fields only, and the
 * rest only receive clicks. Each click view is kept in its own field so unbind can detach it.
 * unbind then clears every field it set and calls the base unbind; a second unbind throws.
 */
package com.ralvario.personal.activity;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.BaseActivity_ViewBinding;

public class SettingActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SettingActivity target;

    private View logOutClick;
    private View clearCacheClick;
    private View versionUpdateClick;
    private View giveMeScoreClick;
    private View feedbackClick;
    private View aboutClick;
    private View userClick;
    private View privacyClick;

    public SettingActivity_ViewBinding(SettingActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target,target.getWindow().getDecorView());
    }

    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // A missing id or a view of another type throws IllegalStateException naming the quoted
        // field, so the mismatch shows up when the activity binds.
        target.cache_size = Utils.findRequiredViewAsType(source, R.id.cache_size, "field 'cache_size'", TextView.class);
        target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
        // Uses findRequiredView and then castView instead of findRequiredViewAsType, because the
        // uncast view is also needed to attach the listener.
        view = Utils.findRequiredView(source, R.id.logOut, "field 'logOut' and method 'onClick'");
        target.logOut = Utils.castView(view, R.id.logOut, "field 'logOut'", TextView.class);
        logOutClick = view;
        // Debounced: a click is ignored while another is still being handled on the main thread,
        // so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The switch gets no click binding; SettingActivity attaches its own change listener in
        // init.
        target.download_switch = Utils.findRequiredViewAsType(source,
                R.id.download_switch, "field 'download_switch'",Switch.class);

        // The remaining seven views only get listeners, and each one forwards to the same onClick,
        // which tells them apart by id.
        view = Utils.findRequiredView(source, R.id.clear_cache, "method 'onClick'");
        clearCacheClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.version_update, "method 'onClick'");
        versionUpdateClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.give_me_score, "method 'onClick'");
        giveMeScoreClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.feedback, "method 'onClick'");
        feedbackClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.about, "method 'onClick'");
        aboutClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.user, "method 'onClick'");
        userClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.privacy, "method 'onClick'");
        privacyClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // target is cleared on the next line, so calling unbind twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.cache_size = null;
        target.version = null;
        target.logOut = null;
        target.download_switch = null;

        // Each of the eight listeners set in the constructor is detached here, so the views stop
        // holding the activity.
        logOutClick.setOnClickListener(null);
        logOutClick = null;
        clearCacheClick.setOnClickListener(null);
        clearCacheClick = null;
        versionUpdateClick.setOnClickListener(null);
        versionUpdateClick = null;
        giveMeScoreClick.setOnClickListener(null);
        giveMeScoreClick = null;
        feedbackClick.setOnClickListener(null);
        feedbackClick = null;
        aboutClick.setOnClickListener(null);
        aboutClick = null;
        userClick.setOnClickListener(null);
        userClick = null;
        privacyClick.setOnClickListener(null);
        privacyClick = null;
        // Base bindings are cleared last, after this class's own.
        super.unbind();
    }
}
