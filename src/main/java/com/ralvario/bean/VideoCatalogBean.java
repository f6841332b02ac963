/*
 * Models one node of an expandable catalog tree for BaseExpandableRecyclerViewAdapter, where each
 * node's children are VideoCatalogBean objects too. The group methods all read getChildren, which
 * creates the list lazily, so a leaf node reports zero children and is not expandable.
 */
package com.ralvario.bean;

import com.ralvario.base.adapter.BaseExpandableRecyclerViewAdapter;

import java.util.ArrayList;

public class VideoCatalogBean extends TorlevoBean implements BaseExpandableRecyclerViewAdapter.BaseGroupBean<VideoCatalogBean> {
    private long videoDuration;
    private int viewNum;
    private String stuViewStatus;
    public boolean select;

    @Override
    public int getChildCount() {
        // For example, a node with three children gives 3 here and true from isExpandable.
        return getChildren().size();
    }

    @Override
    public VideoCatalogBean getChildAt(int childPosition) {
        // Passes the index to ArrayList.get, so any index outside 0 to getChildCount() minus 1
        // throws IndexOutOfBoundsException.
        return getChildren().get(childPosition);
    }

    @Override
    public boolean isExpandable() {
        return getChildren().size() > 0;
    }

    public long getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(long videoDuration) {
        this.videoDuration = videoDuration;
    }

    public int getViewNum() {
        return viewNum;
    }

    public void setViewNum(int viewNum) {
        this.viewNum = viewNum;
    }

    public String getStuViewStatus() {
        return stuViewStatus == null ? "" : stuViewStatus;
    }

    public void setStuViewStatus(String stuViewStatus) {
        this.stuViewStatus = stuViewStatus;
    }

    private ArrayList<VideoCatalogBean> children;

    public ArrayList<VideoCatalogBean> getChildren() {
        if (children == null) {
            children = new ArrayList<>();
        }
        return children;
    }

    public void setChildren(ArrayList<VideoCatalogBean> children) {
        this.children = children;
    }
}
