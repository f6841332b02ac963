package com.ralvario.interfaces;

/**
 * An item shown as one line of text that can be selected.
 */
public interface SimpleTextProvider {

    String getStr();

    boolean isSelect();
}
