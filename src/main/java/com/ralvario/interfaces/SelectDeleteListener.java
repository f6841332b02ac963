package com.ralvario.interfaces;

/**
 * 选中删除
 */

public interface SelectDeleteListener {
    /**
     * 是否选中
     */
    boolean isSelect();

    /**
     * 设置选中状态
     */
    void setSelect(boolean isSelect);
}
