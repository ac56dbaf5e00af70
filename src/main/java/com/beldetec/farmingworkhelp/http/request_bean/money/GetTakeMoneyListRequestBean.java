package com.beldetec.farmingworkhelp.http.request_bean.money;

import com.beldetec.farmingworkhelp.http.request_bean.BasePagingRequestBean;

/**
 * 获取提现列表
 */
public class GetTakeMoneyListRequestBean extends BasePagingRequestBean {
}
