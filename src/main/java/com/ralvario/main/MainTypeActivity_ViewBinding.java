/*
 * Connects MainTypeActivity's annotated fields to views in its layout. Clicks on the subject title
 * and the search view are routed to the activity's onClick, each through a debouncing listener.
 * unbind reverses every step and may run only once.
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

public class MainTypeActivity_ViewBinding extends BaseActivity_ViewBinding {
	private MainTypeActivity target;

	private View mNameView;
	private View mSearchView;

	public MainTypeActivity_ViewBinding(MainTypeActivity target) {
		// Uses the window's decor view as the root when searching for the ids.
		this(target, target.getWindow().getDecorView());
	}

	public MainTypeActivity_ViewBinding(final MainTypeActivity target, View source) {
		super(target, source);

		this.target = target;

		// The description string names the field and method, and is used in the error raised when
		// the id is missing from the layout.
		View view = Utils.findRequiredView(source, R.id.m_name, "field 'name' and method 'onClick'");
		target.name = Utils.castView(view, R.id.m_name, "field 'name'", TextView.class);
		mNameView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.pager = Utils.findRequiredViewAsType(source, R.id.m_pager, "field 'pager'", ViewPager.class);
		target.mTop = Utils.findRequiredViewAsType(source, R.id.m_top, "field 'mTop'", FrameLayout.class);
		// Kept as a plain View, so no cast is made.
		target.mViewMainTitleLine = Utils.findRequiredView(source, R.id.view_main_title_line, "field 'mViewMainTitleLine'");
		target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", BaseTabLayout.class);

		view = Utils.findRequiredView(source, R.id.m_search, "method 'onClick'");
		mSearchView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
    }

	@Override
	public void unbind() {
		MainTypeActivity target = this.target;
		// A second unbind finds target already null and throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		this.target = null;

		target.name = null;
		target.pager = null;
		target.mTop = null;
		target.mViewMainTitleLine = null;
		target.tablayout = null;

		// The listeners are removed so the views no longer reach the activity through the
		// anonymous listener classes.
		mNameView.setOnClickListener(null);
		mNameView = null;
		mSearchView.setOnClickListener(null);
		mSearchView = null;

		super.unbind();
	}
}
