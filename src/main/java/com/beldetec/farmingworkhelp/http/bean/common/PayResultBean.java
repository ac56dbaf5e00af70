package com.beldetec.farmingworkhelp.http.bean.common;

import java.util.Map;

/**
 * The result map of the Alipay payV2 call: resultStatus ("9000" paid, "6001" cancelled) and result.
 */
public class PayResultBean {
    private String resultStatus;
    private String result;

    public PayResultBean(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
