/*
 * Holds the logged-in user both as a stored row and as a reply payload. _id is a boxed Long that
 * starts null and is kept apart from id. The full constructor sets every field, while the empty
 * one leaves them to the setters. perfection merges a newer profile into this object without
 * losing its row key or token. String getters return "" for null, so a "" read can't tell an unset
 * field from an empty one.
 */
package com.ralvario.bean;

/**
 * The logged-in user: kept as the single row of the user table and also the payload of the
 * register and load-user-info replies. data holds the login token (sent as the cstk header).
 */
public class StorageUser {

    /**
     * Boxed so that it can be null; the full constructor passes whatever Long it gets straight
     * through, null included.
     */
    private Long _id = null;
    private long id;
    private String data;
    private String uname;
    private String nickName;
    private String realName;
    private String showName;
    private String headImg;
    private String sex;// M, F or U
    private String sexName;
    private String phone;
    private String email;
    private String qq;
    private String weixin;

    public StorageUser() {
    }

    public StorageUser(Long _id, long id, String data, String uname, String nickName, String realName, String showName, String headImg, String sex, String sexName, String phone, String email, String qq, String weixin) {
        this._id = _id;
        this.id = id;
        this.data = data;
        this.uname = uname;
        this.nickName = nickName;
        this.realName = realName;
        this.showName = showName;
        this.headImg = headImg;
        this.sex = sex;
        this.sexName = sexName;
        this.phone = phone;
        this.email = email;
        this.qq = qq;
        this.weixin = weixin;
    }

    /**
     * Takes the profile of a freshly loaded user, field by field where it has a value; the row id
     * and the token stay this user's.
     */
    public void perfection(StorageUser user) {
        // user must not be null, because its fields are read directly. id uses 0 as its "no value"
        // marker because a primitive long can't be null, so a loaded id of 0 never overwrites the
        // current one.
        if (user.id != 0) {
            id = user.id;
        }
        // Reads the raw field, not getUname, so that null and "" stay different. A loaded null
        // keeps the current value, while "" overwrites it. For example, a stored nickName "a" with
        // a loaded nickName null and phone "" keeps nickName "a" and sets phone to "".
        if (user.uname != null) {
            uname = user.uname;
        }
        if (user.nickName != null) {
            nickName = user.nickName;
        }
        if (user.realName != null) {
            realName = user.realName;
        }
        if (user.showName != null) {
            showName = user.showName;
        }
        if (user.headImg != null) {
            headImg = user.headImg;
        }
        if (user.sex != null) {
            sex = user.sex;
        }
        if (user.sexName != null) {
            sexName = user.sexName;
        }
        if (user.phone != null) {
            phone = user.phone;
        }
        if (user.email != null) {
            email = user.email;
        }
        if (user.qq != null) {
            qq = user.qq;
        }
        if (user.weixin != null) {
            weixin = user.weixin;
        }
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Returns "" when no token is set, so a login check should test isEmpty() rather than null.
     */
    public String getData() {
        return data == null ? "" : data;
    }

    /**
     * Accepts null; getData still reads "" afterwards.
     */
    public void setData(String data) {
        this.data = data;
    }

    public String getUname() {
        return uname == null ? "" : uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getNickName() {
        return nickName == null ? "" : nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRealName() {
        return realName == null ? "" : realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getShowName() {
        return showName == null ? "" : showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getHeadImg() {
        return headImg == null ? "" : headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getSex() {
        return sex == null ? "" : sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSexName() {
        return sexName == null ? "" : sexName;
    }

    public void setSexName(String sexName) {
        this.sexName = sexName;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email == null ? "" : email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getQq() {
        return qq == null ? "" : qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getWeixin() {
        return weixin == null ? "" : weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }
}
