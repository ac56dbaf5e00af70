/*
 * String sex codes: "1" is SEX_MAN and "2" is SEX_WOMAN.
 */
package com.beldetec.farmingworkhelp.http.bean.common;

public class SexBean {
    public static final String SEX_MAN = "1";
    public static final String SEX_WOMAN = "2";
}
