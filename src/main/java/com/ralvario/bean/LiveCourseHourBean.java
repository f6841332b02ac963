package com.ralvario.bean;

import java.io.Serializable;

/**
 * A lesson of a live course plan. Serializable because LiveCatalogBean travels in a Bundle.
 */
public class LiveCourseHourBean implements Serializable {

    private String title;

    public String getTitle() {
        return title == null ? "" : title;
    }
}
