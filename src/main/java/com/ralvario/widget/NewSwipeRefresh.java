package com.ralvario.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralvario.R;

/**
 * Pull-to-refresh whose setRefreshing(true) also calls the OnRefreshListener, every time, so
 * screens start (and restart) their loads by turning the spinner on.
 */
public class NewSwipeRefresh extends SwipeRefreshLayout {

    private OnRefreshListener listener;

    public NewSwipeRefresh(Context context) {
        this(context, null);
    }

    public NewSwipeRefresh(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColorSchemeResources(R.color.main);
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        super.setOnRefreshListener(listener);
        this.listener = listener;
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        super.setRefreshing(refreshing);
        if (refreshing && listener != null) {
            listener.onRefresh();
        }
    }
}
