/*
 * String invoice flag codes, where "0" is HAVE and "1" is NO_HAVE.
 */
package com.beldetec.farmingworkhelp.http.bean.common;

public class IsInvoiceBean {
    public static final String NO_HAVE = "1";
    public static final String HAVE = "0";
}
