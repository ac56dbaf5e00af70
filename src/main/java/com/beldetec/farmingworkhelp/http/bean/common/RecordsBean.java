package com.beldetec.farmingworkhelp.http.bean.common;

import java.util.List;

/**
 * One page of a list answer.
 */
public class RecordsBean<T> {
    private List<T> records;
    // JSON: the server sends "lastPage": true on the last page (false or absent means more pages follow).
    private boolean lastPage;

    public List<T> getRecords() {
        return records;
    }

    public void setRecords(List<T> records) {
        this.records = records;
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
    }
}
