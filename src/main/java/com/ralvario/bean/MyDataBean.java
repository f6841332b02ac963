package com.ralvario.bean;

import java.util.ArrayList;

/**
 * The student's materials: those of live classes and the others.
 */
public class MyDataBean {

    private ArrayList<MyDataTwoBean> live;
    private ArrayList<MyDataTwoBean> other;

    public ArrayList<MyDataTwoBean> getLive() {
        if (live == null) {
            live = new ArrayList<>();
        }
        return live;
    }

    public ArrayList<MyDataTwoBean> getOther() {
        if (other == null) {
            other = new ArrayList<>();
        }
        return other;
    }
}
