/*
 * Gives the text that a wheel picker shows for an item.
 */
package com.ralvario.interfaces;

public interface WheelListener {
    /**
     * 获取适配数据
     */
    String getString();
}
