/*
 * Wraps a message as a string tag plus an untyped data payload. getTag guards against a null tag,
 * but isTag reads the field directly.
 */
package com.ralvario.bean;

public class EvenBusBean {
    private String tag;
    private Object data;

    public EvenBusBean() {
    }

    public EvenBusBean(String tag, Object data) {
        this.tag = tag;
        this.data = data;
    }

    public EvenBusBean(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag == null ? "" : tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    /**
     * Needs a non-null tag. After the no-argument constructor or setTag(null), this call throws
     * NullPointerException.
     */
    public boolean isTag(String tag) {
        return this.tag.equals(tag);
    }
}
