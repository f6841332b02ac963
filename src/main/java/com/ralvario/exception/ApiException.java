package com.ralvario.exception;

/**
 * A failed request: the server's error code (e.g. "ORDER_CHG", "ILLEGAL_PARAM", "TOKEN_INVALID")
 * and the message meant for the user.
 */
public class ApiException extends RuntimeException {

    private String code;
    private String zhMsg;

    public ApiException(String code, String zhMsg) {
        super(zhMsg);
        this.code = code;
        this.zhMsg = zhMsg;
    }

    public String getCode() {
        return code == null ? "" : code;
    }

    public String getZhMsg() {
        return zhMsg == null ? "" : zhMsg;
    }
}
