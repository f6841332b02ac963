/*
 * Read-only combo of a set meal; its price arrives as ready-made text, unlike the int fen price of
 * a single class.
 */
package com.ralvario.bean;

/**
 * A combo of a live set meal.
 */
public class WholeSetMealBean {

    private int id;
    private String shortName;
    private String discountPriceStr;

    public int getId() {
        return id;
    }

    public String getShortName() {
        return shortName == null ? "" : shortName;
    }

    public String getDiscountPriceStr() {
        return discountPriceStr == null ? "" : discountPriceStr;
    }
}
