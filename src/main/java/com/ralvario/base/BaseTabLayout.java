/*
 * Keeps the tab list, selectedPosition and an optional ViewPager on one selection. Every path (a
 * tab click, a page change, the first addTab, Tab.select) ends in selectTab, which ignores the
 * position already selected. Because of that check, the pager and the tabs stop calling each other
 * after one round. Tabs are only appended or all removed, so each tab's position equals its index
 * in tabs and in the strip.
 */
package com.ralvario.base;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ralvario.R;

import java.util.ArrayList;

/**
 * Row of tabs in a horizontal scroller; its first child is the LinearLayout strip holding the tab
 * views. A tab is text only (underlined when selected) or text under an icon whose drawable is a
 * selector on the selected state. The first tab added is selected. Each new selection is reported
 * to the OnSimpleListener with the data item of that position (from setDatas, if any); with
 * setSimpleViewPager the tabs and the pager follow each other.
 */
public class BaseTabLayout<T> extends HorizontalScrollView {

    private LinearLayout strip;
    private final ArrayList<Tab> tabs = new ArrayList<>();
    private ArrayList<T> datas;
    private OnSimpleListener<T> listener;
    private ViewPager viewPager;
    /**
     * -1 means no tab is selected; this holds only while the row is empty, because the first tab
     * added selects itself.
     */
    private int selectedPosition = -1;

    public BaseTabLayout(Context context) {
        this(context, null);
    }

    public BaseTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Fill viewport stretches the strip to the scroller's width, so tabs narrower in total
        // than the row spread across it by weight, while wider rows scroll.
        setFillViewport(true);
        strip = new LinearLayout(context);
        strip.setOrientation(LinearLayout.HORIZONTAL);
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Converts dp to pixels for this display, truncating; for example, 24 dp at density 2.0 gives
     * 48 px.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * State lists match in order, so the selected entry must come first; the empty state set after
     * it matches every other state.
     */
    private ColorStateList textColors() {
        return new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{getResources().getColor(R.color.main), getResources().getColor(R.color.text_black)});
    }

    public void addCustomTab(String title) {
        LinearLayout view = new LinearLayout(getContext());
        view.setOrientation(LinearLayout.VERTICAL);
        view.setGravity(Gravity.CENTER_HORIZONTAL);

        TextView text = new TextView(getContext());
        text.setText(title);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        text.setTextColor(textColors());
        text.setGravity(Gravity.CENTER);
        text.setSingleLine(true);
        text.setPadding(dp(14), 0, dp(14), 0);
        // Height 0 with weight 1 gives the text all the height the indicator below leaves, so the
        // text stays centred above the underline.
        view.addView(text, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 0, 1));

        // Underline of the selected tab.
        View indicator = new View(getContext());
        indicator.setBackgroundColor(getResources().getColor(R.color.main));
        // INVISIBLE rather than GONE keeps the underline's 2 dp reserved, so the text does not
        // shift when the tab becomes selected.
        indicator.setVisibility(INVISIBLE);
        view.addView(indicator, new LinearLayout.LayoutParams(dp(24), dp(2)));

        addTab(view, indicator);
    }

    public void addCustomTab(String title, int iconRes) {
        LinearLayout view = new LinearLayout(getContext());
        view.setOrientation(LinearLayout.VERTICAL);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, dp(4), 0, dp(4));

        ImageView icon = new ImageView(getContext());
        icon.setImageResource(iconRes);
        view.addView(icon, new LinearLayout.LayoutParams(dp(24), dp(24)));

        TextView text = new TextView(getContext());
        text.setText(title);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        text.setTextColor(textColors());
        text.setGravity(Gravity.CENTER);
        view.addView(text, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        // With no indicator, an icon tab shows selection only through its view's selected state,
        // which reaches the icon's selector and the text colours.
        addTab(view, null);
    }

    private void addTab(View view, View indicator) {
        // The position is fixed at creation; this stays correct because tabs are only appended or
        // all cleared.
        final Tab tab = new Tab(tabs.size(), view, indicator);
        tabs.add(tab);
        view.setClickable(true);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tab.select();
            }
        });
        // Weight 1 shares any spare strip width equally among the tabs, on top of their own
        // widths.
        strip.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT, 1));
        // This first selection is reported only if the listener is already set, so set the
        // listener before adding tabs to receive it.
        if (selectedPosition == -1) {
            tab.select();
        }
    }

    public int getTabCount() {
        return tabs.size();
    }

    public Tab getTabAt(int index) {
        // Throws for an index outside 0 to getTabCount() - 1.
        return tabs.get(index);
    }

    public int getSelectedTabPosition() {
        return selectedPosition;
    }

    public void removeAllTabs() {
        // Nothing is reported here; the next addTab selects position 0 again.
        strip.removeAllViews();
        tabs.clear();
        selectedPosition = -1;
    }

    /**
     * The items reported with the tabs of the same positions.
     */
    public void setDatas(ArrayList<T> datas) {
        this.datas = datas;
    }

    public void setOnSimpleListener(OnSimpleListener<T> listener) {
        this.listener = listener;
    }

    public void setSimpleViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The pager may have more pages than there are tabs, and pages without a tab leave
                // the selection unchanged.
                if (position < tabs.size()) {
                    tabs.get(position).select();
                }
            }
        });
        // Pushes a selection made before the pager was attached; position 0 is not pushed.
        if (selectedPosition > 0 && viewPager.getAdapter() != null) {
            viewPager.setCurrentItem(selectedPosition);
        }
    }

    public void setSimpleViewPager(ViewPager viewPager, OnSimpleListener<T> listener) {
        setOnSimpleListener(listener);
        setSimpleViewPager(viewPager);
    }

    private void selectTab(int position) {
        // setCurrentItem below fires onPageSelected, which calls back here with the same position;
        // since selectedPosition is already set, that call stops at this check.
        if (position == selectedPosition) {
            return;
        }
        selectedPosition = position;
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setSelected(i == position);
        }
        final View view = tabs.get(position).view;
        // Posted so that the tab has been laid out and has a left edge and width. For example, a
        // 400 px row and a tab at left 500 that is 100 wide gives 500 - (400 - 100) / 2 = 350,
        // which centres the tab.
        post(new Runnable() {
            @Override
            public void run() {
                smoothScrollTo(view.getLeft() - (getWidth() - view.getWidth()) / 2, 0);
            }
        });
        // Moves the pager only when it has an adapter, is on another page and has a page for this
        // tab.
        if (viewPager != null && viewPager.getAdapter() != null && viewPager.getCurrentItem() != position
                && position < viewPager.getAdapter().getCount()) {
            viewPager.setCurrentItem(position);
        }
        if (listener != null) {
            // The item is null when no data was set or the data list is shorter than the tabs.
            T data = datas != null && position < datas.size() ? datas.get(position) : null;
            listener.onTabSelected(data, position);
        }
    }

    /**
     * One tab of the row.
     */
    public class Tab {
        private final int position;
        private final View view;
        private final View indicator;

        Tab(int position, View view, View indicator) {
            this.position = position;
            this.view = view;
            this.indicator = indicator;
        }

        public void select() {
            selectTab(position);
        }

        private void setSelected(boolean selected) {
            view.setSelected(selected);
            if (indicator != null) {
                indicator.setVisibility(selected ? VISIBLE : INVISIBLE);
            }
        }
    }

    public interface OnSimpleListener<T> {
        void onTabSelected(T data, int position);
    }
}
