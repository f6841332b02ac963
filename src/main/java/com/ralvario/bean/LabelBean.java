package com.ralvario.bean;

/**
 * A search label (local list only).
 */
public class LabelBean {

    private String name;

    public LabelBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name == null ? "" : name;
    }
}
