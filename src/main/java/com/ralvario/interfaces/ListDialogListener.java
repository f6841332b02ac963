/*
 * Supplies the display text for each item of a list dialog.
 */
package com.ralvario.interfaces;

public interface ListDialogListener<T> {
    /**
     * 获取显示的字符串
     */
    String getStr(T t, int position);
}
