package com.rent.zona.commponent.base.pullrefresh.bean;

import java.util.ArrayList;

/**
 * One loaded page of a paged list: which page it is, the page size it was asked with, and its rows.
 */
public class PageListDto<T> {
    public int pageIndex;
    public int pageSize;
    public ArrayList<T> dataList = new ArrayList<>();

    public PageListDto(int pageIndex, int pageSize) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    /** True if the page came back full, so a further page may exist. */
    public boolean hasMore() {
        return dataList != null && dataList.size() >= pageSize;
    }
}
