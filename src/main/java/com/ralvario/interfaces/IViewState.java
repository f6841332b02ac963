/*
 * State switches a screen implements for loading, retry, and showing or hiding its empty view.
 */
package com.ralvario.interfaces;

public interface IViewState {
    /**
     * 加载数据
     */
    void showLoadData();

    /**
     * 数据重试
     */
    void showRetryData();

    /**
     * 显示没有数据
     */
    void showNoData();

    /**
     * 隐藏没有数据
     */
    void hideNoData();
}
