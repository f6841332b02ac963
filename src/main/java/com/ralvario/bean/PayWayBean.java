package com.ralvario.bean;

/**
 * A pay way row of the order pay screen (local only). select is read and written directly.
 */
public class PayWayBean {

    private int drawable;
    private int type;
    public boolean select;
    private String name;
    private String desc;

    public PayWayBean(int drawable, int type, boolean select, String name) {
        this(drawable, type, select, name, "");
    }

    public PayWayBean(int drawable, int type, boolean select, String name, String desc) {
        this.drawable = drawable;
        this.type = type;
        this.select = select;
        this.name = name;
        this.desc = desc;
    }

    public int getDrawable() {
        return drawable;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getDesc() {
        return desc == null ? "" : desc;
    }
}
