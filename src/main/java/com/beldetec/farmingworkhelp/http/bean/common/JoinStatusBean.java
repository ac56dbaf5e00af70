/*
 * Holds the join status codes as strings, so compare them with equals, not as integers.
 */
package com.beldetec.farmingworkhelp.http.bean.common;

/**
 * 入驻状态：
 * 0 通过
 * 1 拒绝
 * 2 待审核
 */
public class JoinStatusBean {
    public static final String PASS = "0";
    public static final String REJECT = "1";
    public static final String CHECKING = "2";
}
