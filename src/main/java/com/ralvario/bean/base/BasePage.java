/*
 * Holds one page of results of type T in datas, which starts as an empty list, plus public paging
 * counters and flags that the class itself never fills in or checks.
 */
package com.ralvario.bean.base;

import java.util.ArrayList;

/**
 * 说明： 基类 分页实体类
 */


public class BasePage<T> {
    public ArrayList<T> datas = new ArrayList<>();
    public int    currPage;
    public int    maxRows;
    public int    offset;
    public int    prePage;
    public int    nextPage;
    public int    startRow;
    public int    endRow;
    public int    totalCount;
    public int    totalPages;
    public boolean hasNextPage;
    public boolean hasPrePage;
    public boolean firstPage;
    public boolean lastPage;
}
