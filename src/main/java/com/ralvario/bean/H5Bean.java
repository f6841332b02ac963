/*
 * Holds one text value, which reads back as an empty string when unset.
 */
package com.ralvario.bean;

public class H5Bean {
    private String ZhenTi;

    public String getZhenTi() {
        return ZhenTi == null ? "" : ZhenTi;
    }

    public void setZhenTi(String zhenTi) {
        ZhenTi = zhenTi;
    }
}
