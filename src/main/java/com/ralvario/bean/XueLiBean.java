package com.ralvario.bean;

/**
 * An education level of the dictionary; id is stored in the student card.
 */
public class XueLiBean {

    private String id;
    private String name;

    public String getId() {
        return id == null ? "" : id;
    }

    public String getName() {
        return name == null ? "" : name;
    }
}
