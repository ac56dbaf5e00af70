/*
 * Request body for following or collecting a driver; type picks which, using TYPE_FOLLOW or
 * TYPE_COLLECTION.
 */
package com.beldetec.farmingworkhelp.http.request_bean.follow;

/**
 * 关注车手或者收藏车手
 */
public class AddFollowOrCollectionSingleRequestBean {

    public static final String STATUS_FOLLOW_NO = "1";
    public static final String STATUS_FOLLOW_YES = "0";

    public static final String TYPE_FOLLOW = "1";
    public static final String TYPE_COLLECTION = "2";

    /**
     * delFlag 固定传0
     */

    private String followId;
    private String type;
    /**
     * Fixed at "0" with no setter or getter, so every instance holds the same value.
     */
    private String delFlag = "0";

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
