/*
 * Pairs a self-test item's title with an int level in public fields, with no checks.
 */
package com.ralvario.bean;

public class EvaluateBean {
    /**
     * 自测项
     */
    public String title;
    public int level;
}
