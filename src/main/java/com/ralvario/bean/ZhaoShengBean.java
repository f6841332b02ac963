/*
 * Read-only admissions page entry with name, type name and address, each returned as "" instead of
 * null.
 */
package com.ralvario.bean;

/**
 * An admissions page of the subject.
 */
public class ZhaoShengBean {

    private String name;
    private String typeName;
    private String url;

    public String getName() {
        return name == null ? "" : name;
    }

    public String getTypeName() {
        return typeName == null ? "" : typeName;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }
}
