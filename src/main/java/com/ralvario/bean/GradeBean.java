/*
 * Holds a single boolean flag saying whether an item has been appraised.
 */
package com.ralvario.bean;

public class GradeBean {
    private boolean appraised;

    public boolean isAppraised() {
        return appraised;
    }

    public void setAppraised(boolean appraised) {
        this.appraised = appraised;
    }
}
