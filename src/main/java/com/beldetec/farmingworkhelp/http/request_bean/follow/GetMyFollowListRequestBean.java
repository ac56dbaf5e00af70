package com.beldetec.farmingworkhelp.http.request_bean.follow;

import com.beldetec.farmingworkhelp.http.request_bean.BasePagingRequestBean;

/**
 * 获取我的关注列表
 */
public class GetMyFollowListRequestBean extends BasePagingRequestBean {
}
