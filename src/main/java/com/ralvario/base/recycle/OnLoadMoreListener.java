package com.ralvario.base.recycle;

/**
 * Asks for the next page when a list's load-more footer comes into view (or its retry is tapped).
 */
public interface OnLoadMoreListener {
    void loadMore();
}
