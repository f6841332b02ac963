/*
 * Catalogue node that the expandable adapter walks as a tree. getChildCount, getChildAt and
 * isExpandable all go through getChildren, so a node without children behaves as an empty leaf.
 */
package com.ralvario.bean;

import com.ralvario.base.adapter.BaseExpandableRecyclerViewAdapter;

import java.util.ArrayList;

/**
 * A node of an e-book catalogue (chapter or section); its children are the nodes below it.
 */
public class BookCatalogBean implements BaseExpandableRecyclerViewAdapter.BaseGroupBean<BookCatalogBean> {

    private int id;
    private int ordNum;
    private String name;
    private String stuViewStatusStr;
    private ArrayList<BookCatalogBean> children;

    public int getId() {
        return id;
    }

    public int getOrdNum() {
        return ordNum;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getStuViewStatusStr() {
        return stuViewStatusStr == null ? "" : stuViewStatusStr;
    }

    /**
     * Creates the list on first use and keeps it, so the same list is returned on later calls and
     * changes to it stay.
     */
    public ArrayList<BookCatalogBean> getChildren() {
        if (children == null) {
            children = new ArrayList<>();
        }
        return children;
    }

    @Override
    public int getChildCount() {
        return getChildren().size();
    }

    @Override
    public BookCatalogBean getChildAt(int index) {
        // Throws IndexOutOfBoundsException when index is not below getChildCount().
        return getChildren().get(index);
    }

    @Override
    public boolean isExpandable() {
        // A node can be expanded only when it has at least one child.
        return getChildren().size() > 0;
    }
}
