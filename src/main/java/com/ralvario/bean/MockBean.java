/*
 * Holds one expandable group of mock-exam entries. The adapter's group methods all read through
 * getChildren, so a group whose list was never set counts as empty and not expandable rather than
 * failing.
 */
package com.ralvario.bean;

import com.ralvario.base.adapter.BaseExpandableRecyclerViewAdapter;

import java.util.ArrayList;

/**
 * A group of mock exams or mock-exam lives; children are its entries.
 */
public class MockBean implements BaseExpandableRecyclerViewAdapter.BaseGroupBean<MockChildBean> {

    private String groupName;
    private ArrayList<MockChildBean> children;

    public String getGroupName() {
        return groupName == null ? "" : groupName;
    }

    /**
     * Creates and keeps an empty list when none is set, so later calls return that same list and
     * additions to it stick.
     */
    public ArrayList<MockChildBean> getChildren() {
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
    public MockChildBean getChildAt(int index) {
        return getChildren().get(index);
    }

    @Override
    public boolean isExpandable() {
        return getChildren().size() > 0;
    }
}
