/*
 * Pairs one main order with its item list and a selection flag. The item getter lazily stores an
 * empty list, while getMainOrder returns null when no main order was set.
 */
package com.ralvario.bean;

import java.util.ArrayList;

/**
 * 订单父级
 */

public class OrderBean {

    private OrderMainBean mainOrder;
    private ArrayList<OrderChildBean> orderItemList;

    /**
     * Public and also wrapped by isSelect and setSelect, so direct writes and setter calls change
     * the same value.
     */
    public boolean select;

    public OrderMainBean getMainOrder() {
        return mainOrder;
    }

    public void setMainOrder(OrderMainBean mainOrder) {
        this.mainOrder = mainOrder;
    }

    public ArrayList<OrderChildBean> getOrderItemList() {
        if (orderItemList == null) {
            orderItemList = new ArrayList<>();
        }
        return orderItemList;
    }

    public void setOrderItemList(ArrayList<OrderChildBean> orderItemList) {
        this.orderItemList = orderItemList;
    }


    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
