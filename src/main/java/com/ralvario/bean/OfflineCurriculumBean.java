/*
 * Holds one offline curriculum record: a nullable id, an integer code, a name and the catalog as a
 * JSON string, plus a selection flag exposed through the SelectDeleteListener methods. The catalog
 * is stored only as text and is turned into VideoCatalogBean objects when asked for.
 */
package com.ralvario.bean;

import com.ralvario.interfaces.SelectDeleteListener;
import com.ralvario.utils.GsonUtils;

import java.util.ArrayList;

public class OfflineCurriculumBean implements SelectDeleteListener {

    /**
     * Stays null until set through the four-argument constructor or set_id.
     */
    private Long _id = null;
    private int code;
    private String name;
    private String catalogJson;

    public boolean select;
    @Override
    public boolean isSelect() {return select;}
    @Override
    public void setSelect(boolean select) {this.select = select;}

    public OfflineCurriculumBean() {
    }

    public OfflineCurriculumBean(Long _id, int code, String name, String catalogJson) {
        this._id = _id;
        this.code = code;
        this.name = name;
        this.catalogJson = catalogJson;
    }

    /**
     * Reads through getCatalogJson, so a null field reaches GsonUtils as an empty string. The JSON
     * is parsed again on every call, and catalogJson itself changes only through setCatalogJson.
     */
    public ArrayList<VideoCatalogBean> getVideoCatalogBeans() {
        return GsonUtils.fromJsonToList(getCatalogJson(), VideoCatalogBean.class);
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public int getCode() {
        return this.code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getName() {
        return (this.name == null ? "" : this.name);
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCatalogJson() {
        return (this.catalogJson == null ? "" : this.catalogJson);
    }

    public void setCatalogJson(String catalogJson) {
        this.catalogJson = catalogJson;
    }

    /**
     * Returns the same public select field that isSelect returns.
     */
    public boolean getSelect() {
        return select;
    }

}
