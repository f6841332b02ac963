package com.ralvario.bean;

import java.util.ArrayList;

/**
 * Set meals of one class type in a live course: singles (SingleSetMealBean) or combos
 * (WholeSetMealBean).
 */
public class LiveClassSetMealBean<T> {

    private int classType;
    private ArrayList<T> datas;

    public int getClassType() {
        return classType;
    }

    public ArrayList<T> getDatas() {
        if (datas == null) {
            datas = new ArrayList<>();
        }
        return datas;
    }
}
