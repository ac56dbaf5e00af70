package com.beldetec.farmingworkhelp.http.request_bean.money;

import com.beldetec.farmingworkhelp.http.request_bean.BasePagingRequestBean;

/**
 * 获取银行卡列表
 */
public class GetBankListRequestBean extends BasePagingRequestBean {
}
