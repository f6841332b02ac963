/*
 * Read-only pack record whose string getters return "" for null.
 */
package com.ralvario.bean;

/**
 * One learning pack. price and discountPrice are in fen; the *Str getters give the yuan text.
 */
public class LearningPackContent {

    private int id;
    private int price;
    private int discountPrice;
    /**
     * The yuan text is stored as received; it is not worked out from price here.
     */
    private String priceYuanStr;
    private String discountPriceStr;
    private String realName;
    private String subjectName;

    public int getId() {
        return id;
    }

    public int getPrice() {
        return price;
    }

    public int getDiscountPrice() {
        return discountPrice;
    }

    public String getPriceYuanStr() {
        return priceYuanStr == null ? "" : priceYuanStr;
    }

    /**
     * Returns the stored text for the discount price, which may be "".
     */
    public String getDiscountPriceStr() {
        return discountPriceStr == null ? "" : discountPriceStr;
    }

    public String getRealName() {
        return realName == null ? "" : realName;
    }

    public String getSubjectName() {
        return subjectName == null ? "" : subjectName;
    }
}
