/*
 * RecyclerView that sets itself up from XML attributes. It reads layout type, span count, nested
 * scrolling and pager snapping from the CustomRecyclerView styleable, then installs a matching
 * layout manager and, optionally, a PagerSnapHelper. Later, setDivider picks a divider decoration
 * by the same layout type.
 */
package com.ralvario.base.recycle;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvario.R;

/**
 * Customer:支持普通的线性、网格、（@！！！！！！暂时不支持瀑布流scroll方向！！！！！！！）类型list
 * support normal listview grid listview linearlayout
 */
public class CustomRecyclerView extends RecyclerView {

    private int orientation; // 0 vertical linear layout (default), 1 horizontal linear layout, 2 grid layout
    private int spancount;
    private boolean scroll_enabled, pager_snap;
    private Context mContext;

    public CustomRecyclerView(Context context) {
        this(context, null);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    protected void init(Context context, AttributeSet attrs) {
        mContext = context;
        // Attributes are read by their index in the styleable array. Defaults are a vertical list,
        // span count 2, nested scrolling on and no snapping; they apply when the XML leaves an
        // attribute out or attrs is null.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomRecyclerView);
        orientation = a.getInt(0, 0);
        spancount = a.getInteger(3, 2);
        scroll_enabled = a.getBoolean(2, true);
        pager_snap = a.getBoolean(1, false);
        a.recycle();
        switch (orientation) {
            case 0:
                // Both linear managers catch an IndexOutOfBoundsException thrown during layout and
                // print it instead of crashing; the grid and fallback managers have no such guard.
                setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false) {
                    @Override
                    public void onLayoutChildren(Recycler recycler, State state) {
                        try {
                            super.onLayoutChildren(recycler, state);
                        } catch (IndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
            case 1:
                setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
                    @Override
                    public void onLayoutChildren(Recycler recycler, State state) {
                        try {
                            super.onLayoutChildren(recycler, state);
                        } catch (IndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
            case 2:
                // Span count comes from the attribute, 2 by default, so a grid with no span
                // attribute shows two columns.
                setLayoutManager(new GridLayoutManager(context, spancount));
                break;
            default:
                // Any value other than 0, 1 or 2 falls back to a plain vertical list.
                setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
                break;
        }

        // support snap
        if (pager_snap) {
            PagerSnapHelper snapHelper = new PagerSnapHelper();
            snapHelper.attachToRecyclerView(this);
        }

        // With scroll_enabled false, this list does not pass nested scroll events to a scrolling
        // parent.
        setNestedScrollingEnabled(scroll_enabled);
    }

    public void setDivider(int width, int color) {
        // Uses the stored orientation, so the divider matches the layout manager. 2 gets a grid
        // divider, 1 a horizontal linear divider, and any other value, out-of-range ones included,
        // a vertical one. Each call adds another decoration rather than replacing the previous
        // one.
        if (orientation == 2) {
            GridStaggerDivider divider = new GridStaggerDivider(mContext);
            divider.setDividerStyle(width, color);
            addItemDecoration(divider);
        } else if (orientation == 1) {
            LinearLayoutDivider layoutDivider = new LinearLayoutDivider(mContext, HORIZONTAL);
            layoutDivider.setDividerStyle(width, color);
            addItemDecoration(layoutDivider);
        } else {
            LinearLayoutDivider layoutDivider = new LinearLayoutDivider(mContext, VERTICAL);
            layoutDivider.setDividerStyle(width, color);
            addItemDecoration(layoutDivider);
        }
    }
}
