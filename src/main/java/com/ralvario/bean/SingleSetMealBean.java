package com.ralvario.bean;

/**
 * A single class of a live set meal. discountPrice is in fen.
 */
public class SingleSetMealBean {

    private int id;
    private int tcId;
    private String shortName;
    private int discountPrice;

    public int getId() {
        return id;
    }

    public int getTcId() {
        return tcId;
    }

    public String getShortName() {
        return shortName == null ? "" : shortName;
    }

    public int getDiscountPrice() {
        return discountPrice;
    }
}
