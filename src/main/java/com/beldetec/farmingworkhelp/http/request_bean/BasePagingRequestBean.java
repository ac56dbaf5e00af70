package com.beldetec.farmingworkhelp.http.request_bean;

import com.beldetec.farmingworkhelp.utils.PageUtil;

/**
 * 分页请求, 发送页码 pageNo 和每页条数 pageSize, 并继承地区码 regionCode
 */
public class BasePagingRequestBean extends BaseRequestBean {

    private int pageNo = PageUtil.FIRST_PAGE;
    private int pageSize = PageUtil.DEFAULT_PAGE_SIZE;

    public void toFirstPage() {
        pageNo = PageUtil.FIRST_PAGE;
    }

    public void addPage() {
        pageNo++;
    }

    /**
     * Goes back to the last page loaded, the first page plus loadedMorePages more, so that a
     * load-more that failed asks for the same page again.
     */
    public void toLoadedPage(int loadedMorePages) {
        pageNo = PageUtil.FIRST_PAGE + loadedMorePages;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
