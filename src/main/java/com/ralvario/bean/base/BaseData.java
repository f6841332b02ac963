package com.ralvario.bean.base;

/**
 * 说明： 基类  实体类
 */


public class BaseData<T> {
    /**
     * Response payload; stays null until a parser or caller assigns it.
     */
    public T data;

}
