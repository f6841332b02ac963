/*
 * A selectable category item that exposes its title as display text and a select flag through
 * SimpleTextProvider.
 */
package com.ralvario.bean;

import com.ralvario.interfaces.SimpleTextProvider;

/**
 * 分类选择
 */
public class RankBean implements SimpleTextProvider {
    private String title;
    private String tag;
    /**
     * Public, and also settable through setSelect; isSelect returns it directly.
     */
    public boolean select;
    @Override
    public String getStr() {
        // Returns the title, or "" when it is null.
        return getTitle();
    }
    @Override
    public boolean isSelect() {
        return select;
    }
    public String getTitle() {
        return title == null ? "" : title;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public String getTag() {
        return tag == null ? "" : tag;
    }
    public void setTag(String tag) {
        this.tag = tag;
    }
    public void setSelect(boolean select) {
        this.select = select;
    }
}
