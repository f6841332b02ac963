/*
 * Holds a numeric code with two text descriptions; the code reads 0 when unset and both texts read
 * "" instead of null.
 */
package com.ralvario.bean;

public class ExamPaperType {
    private int code;
    private String descp;
    private String nameDescp;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDescp() {
        return descp == null ? "" : descp;
    }

    public void setDescp(String descp) {
        this.descp = descp;
    }

    public String getNameDescp() {
        return nameDescp == null ? "" : nameDescp;
    }

    public void setNameDescp(String nameDescp) {
        this.nameDescp = nameDescp;
    }
}
