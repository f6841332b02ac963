package com.ralvario.bean.base;

/**
 * 说明： 基类 接口返回实体类
 * The envelope of every reply: {"success":true,"code":"OK","zhMsg":"...","data":...}. success tells
 * whether the call worked, code is the server's status code ("OK", or an error code such as
 * "ILLEGAL_PARAM"), zhMsg the Chinese message for the user and data the payload.
 */
public class BaseModel<T> {

    private boolean success;
    private String code;
    private String zhMsg;
    private T data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getZhMsg() {
        return zhMsg;
    }

    public void setZhMsg(String zhMsg) {
        this.zhMsg = zhMsg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
