/*
 * Holds the shared default page size and first page number.
 */
package com.beldetec.farmingworkhelp.utils;

/**
 * 翻页控制工具类
 *
 */

public class PageUtil {

    public static int DEFAULT_PAGE_SIZE = 10;//默认每页条数

    public static int FIRST_PAGE = 1;//第一页页码

}
