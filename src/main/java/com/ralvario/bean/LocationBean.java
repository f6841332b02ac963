package com.ralvario.bean;

import com.ralvario.interfaces.WheelListener;

/**
 * An area (province or city) of loadByParentCode; shown in a WheelView by its name.
 */
public class LocationBean implements WheelListener {

    private String code;
    private String name;

    public String getCode() {
        return code == null ? "" : code;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    @Override
    public String getString() {
        return getName();
    }
}
