package com.beldetec.farmingworkhelp.http.request_bean.collection;

import com.beldetec.farmingworkhelp.http.request_bean.BasePagingRequestBean;

/**
 * 获取我的收藏列表
 */
public class GetMyCollectionListRequestBean extends BasePagingRequestBean {
}
