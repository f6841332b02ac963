/*
 * Creates and binds one RecyclerView holder, with distinct single-bit view-type constants reserved
 * for header and empty rows.
 */
package com.ralvario.interfaces;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface ViewProducer {
    /**
     * 默认头部
     */
    int VIEW_TYPE_HEADER = 0x20000000;//表示是头的类型
    /**
     * 空
     */
    int VIEW_TYPE_EMPTY = 0x40000000;//用于空布局

    /**
     * 创建ViewHolder
     */
    RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent);

    /**
     * 绑定ViewHolder
     */
    void onBindViewHolder(RecyclerView.ViewHolder holder);

}
