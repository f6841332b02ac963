/*
 * Groups MyDataDetailsBean items under a name so they can form one expandable group of
 * BaseExpandableRecyclerViewAdapter, answering child count, child lookup and expandability from
 * its volist list.
 */
package com.ralvario.bean;

import com.ralvario.base.adapter.BaseExpandableRecyclerViewAdapter;

import java.util.ArrayList;

public class MyDataTwoBean implements BaseExpandableRecyclerViewAdapter.BaseGroupBean<MyDataDetailsBean>{

    private String name;


    @Override
    public int getChildCount() {
        // Goes through getVolist(), which creates and keeps an empty list when none is set, so the
        // count is 0 instead of a NullPointerException.
        return getVolist().size();
    }

    @Override
    public MyDataDetailsBean getChildAt(int index) {
        // An index outside 0 to getChildCount()-1 throws IndexOutOfBoundsException from
        // ArrayList.get.
        return getVolist().get(index);
    }

    @Override
    public boolean isExpandable() {
        return getVolist().size() > 0;
    }

    private String ids;

    private int tcid;

    private ArrayList<MyDataDetailsBean> volist;

    public String getName() {
        if(name==null){
            return "";
        }
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIds() {
        if(ids==null){
            return "";
        }
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public int getTcid() {
        return tcid;
    }

    public void setTcid(int tcid) {
        this.tcid = tcid;
    }

    public ArrayList<MyDataDetailsBean> getVolist() {
        // The created list is stored in the field, so items added to the returned list stay with
        // this group.
        if (volist == null) {
            volist = new ArrayList<>();
        }

        return volist;
    }

    public void setVolist(ArrayList<MyDataDetailsBean> volist) {
        this.volist = volist;
    }
}
