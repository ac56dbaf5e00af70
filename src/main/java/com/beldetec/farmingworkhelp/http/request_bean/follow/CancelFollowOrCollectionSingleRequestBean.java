/*
 * Names the driver and relation type to cancel; same followId and type fields as the add request,
 * without delFlag.
 */
package com.beldetec.farmingworkhelp.http.request_bean.follow;

/**
 * 取消关注车手或者收藏车手
 */
public class CancelFollowOrCollectionSingleRequestBean {

    private String followId;
    private String type;

    public String getFollowId() {
        return followId;
    }

    public void setFollowId(String followId) {
        this.followId = followId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
