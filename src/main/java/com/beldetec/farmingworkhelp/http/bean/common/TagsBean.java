/*
 * Maps evaluation tag codes "1" to "8" to their Chinese labels.
 */
package com.beldetec.farmingworkhelp.http.bean.common;

public class TagsBean {
    /**
     * Unknown codes give null; a null tag throws NullPointerException, since a switch on a String
     * dereferences it.
     */
    public static String getTag(String tag) {
        switch (tag) {
            case "1":
                return "热情";
            case "2":
                return "乐于助人";
            case "3":
                return "客气礼貌";
            case "4":
                return "善于沟通";
            case "5":
                return "平易近人";
            case "6":
                return "勤勤恳恳";
            case "7":
                return "态度较差";
            case "8":
                return "刻意刁难";
        }
        return null;
    }
}
