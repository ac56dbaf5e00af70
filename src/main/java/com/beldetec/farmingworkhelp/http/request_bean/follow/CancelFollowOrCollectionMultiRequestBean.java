/*
 * ids and type are sent as given. The caller joins the ids itself, and nothing here splits, checks
 * or deduplicates them.
 */
package com.beldetec.farmingworkhelp.http.request_bean.follow;

/**
 * 批量取消关注或收藏, ids 以逗号分隔, type "1" 关注, "2" 收藏
 */
public class CancelFollowOrCollectionMultiRequestBean {

    private String ids;
    private String type;

    public void setIds(String ids) {
        this.ids = ids;
    }

    public void setType(String type) {
        this.type = type;
    }
}
