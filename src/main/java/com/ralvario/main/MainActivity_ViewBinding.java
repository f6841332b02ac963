/*
 * Connects MainActivity's annotated fields to views found under a layout root and routes clicks on
 * the subject name and search views to MainActivity.onClick. The constructor fills the fields and
 * listeners; unbind undoes them and can run only once.
 */
package com.ralvario.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.BaseActivity_ViewBinding;
import com.ralvario.base.BaseTabLayout;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MainActivity target;
    private View nameClickView;
    private View searchClickView;

    public MainActivity_ViewBinding(MainActivity target) {
        // Without an explicit root, views are looked up in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout, naming the field and method
        // in its message.
        view = Utils.findRequiredView(source, R.id.m_name, "field 'name' and method 'onClick'");
        target.name = Utils.castView(view, R.id.m_name, "field 'name'", TextView.class);
        nameClickView = view;
        // DebouncingOnClickListener drops a click that follows another too quickly, so one tap
        // cannot open the popup or the search screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.pager = Utils.findRequiredViewAsType(source, R.id.m_pager, "field 'pager'", ViewPager.class);
        target.mTop = Utils.findRequiredViewAsType(source, R.id.m_top, "field 'mTop'", FrameLayout.class);
        target.mViewMainTitleLine = Utils.findRequiredView(source, R.id.view_main_title_line, "field 'mViewMainTitleLine'");
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", BaseTabLayout.class);

        // The search view is kept only so its listener can be removed later; no field receives it.
        view = Utils.findRequiredView(source, R.id.m_search, "method 'onClick'");
        searchClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind fails here because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.name = null;
        target.pager = null;
        target.mTop = null;
        target.mViewMainTitleLine = null;
        target.tablayout = null;
        // Listeners are removed so the views stop calling back into the released activity.
        nameClickView.setOnClickListener(null);
        nameClickView = null;
        searchClickView.setOnClickListener(null);
        searchClickView = null;

        super.unbind();
    }
}
