package com.ralvario.bean;

import java.io.Serializable;

/**
 * A student's study record of a course; rate is the progress in percent.
 */
public class StuStudyLog implements Serializable {

    private int rate;

    public int getRate() {
        return rate;
    }
}
