/*
 * Binds pager, ll and bookmark of LibraryContentActivity and routes clicks on bookmark, back,
 * catalog, note and setup to the activity's single onClick, which switches on the view id. Each
 * clickable view is kept in its own field only so unbind can detach its listener. unbind nulls the
 * three activity fields, detaches the five listeners and then lets the base binding clear its own
 * fields. A second unbind throws, and a missing view makes construction throw with a message
 * naming its use.
 */
package com.ralvario.personal.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.BaseActivity_ViewBinding;

public class LibraryContentActivity_ViewBinding extends BaseActivity_ViewBinding {
    private LibraryContentActivity target;
    /**
     * One field per clickable view; each exists only for unbind.
     */
    private View view7f090093;
    private View view7f090086;
    private View view7f0900a8;
    private View view7f090261;
    private View view7f09036a;

    public LibraryContentActivity_ViewBinding(LibraryContentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LibraryContentActivity_ViewBinding(final LibraryContentActivity target, View source) {
        super(target, source);

        this.target = target;

        target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        View view;
        // bookmark is both an activity field and a click target, so a single lookup serves both
        // and the error message names both uses.
        target.bookmark = view = Utils.findRequiredView(source, R.id.bookmark, "field 'bookmark' and method 'onClick'");
        view7f090093 = view;
        // Each debouncing listener ignores repeat taps until the main thread runs its posted
        // re-enable step, so one quick double tap gives one onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // back, catalog, note and setup are fetched only to receive clicks; the activity keeps no
        // field for them.
        view7f090086 = view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view7f0900a8 = view = Utils.findRequiredView(source, R.id.catalog, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view7f090261 = view = Utils.findRequiredView(source, R.id.note, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view7f09036a = view = Utils.findRequiredView(source, R.id.setup, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LibraryContentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pager = null;
        target.ll = null;
        target.bookmark = null;

        // Every listener captures target, so each one is detached to stop the views from keeping
        // the activity reachable after unbind.
        view7f090093.setOnClickListener(null);
        view7f090093 = null;
        view7f090086.setOnClickListener(null);
        view7f090086 = null;
        view7f0900a8.setOnClickListener(null);
        view7f0900a8 = null;
        view7f090261.setOnClickListener(null);
        view7f090261 = null;
        view7f09036a.setOnClickListener(null);
        view7f09036a = null;

        // The base binding is cleared last, after all views bound here have been released.
        super.unbind();
    }
}
