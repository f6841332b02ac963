package com.ralvario.exception;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * Turns any failure of a request or download into an ApiException with a code and a message for
 * the user. A server failure (already an ApiException) is returned as it is.
 */
public class GlobalErrorInflater {

    public static ApiException getError(Throwable e) {
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        if (e instanceof HttpException) {
            int code = ((HttpException) e).code();
            return new ApiException("HTTP_" + code, "服务器异常（" + code + "）");
        }
        if (e instanceof SocketTimeoutException) {
            return new ApiException("TIMEOUT", "网络连接超时，请稍后重试");
        }
        if (e instanceof UnknownHostException || e instanceof ConnectException) {
            return new ApiException("NETWORK", "网络连接失败，请检查网络");
        }
        if (e instanceof JsonParseException || e instanceof JSONException) {
            return new ApiException("PARSE", "数据解析失败");
        }
        if (e instanceof IOException) {
            return new ApiException("IO", "数据读写失败");
        }
        return new ApiException("UNKNOWN", "未知错误");
    }
}
