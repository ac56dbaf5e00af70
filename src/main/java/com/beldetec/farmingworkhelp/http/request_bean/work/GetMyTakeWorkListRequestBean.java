package com.beldetec.farmingworkhelp.http.request_bean.work;

import com.beldetec.farmingworkhelp.http.request_bean.BasePagingRequestBean;

/**
 * 获取我承接的农活列表
 */
public class GetMyTakeWorkListRequestBean extends BasePagingRequestBean {
}
