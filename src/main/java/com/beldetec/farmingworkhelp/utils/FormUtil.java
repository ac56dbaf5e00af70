/*
 * Checks form input: a phone number by its prefix and length, and an ID card number against one
 * regular expression.
 */
package com.beldetec.farmingworkhelp.utils;

import android.text.Editable;
import android.text.TextUtils;

import java.util.regex.Pattern;

public class FormUtil {

    public static boolean isPhone(Editable editable) {
        return isPhone(editable.toString());
    }

    public static boolean isPhone(String s) {
        if (TextUtils.isEmpty(s)) {
            return false;
        }
        // Needs a 1, then a digit from 3 to 9, and exactly 11 characters: 13900000000 passes,
        // 12900000000 fails on the prefix and 1390000000 fails on the length.
        if (s.startsWith("13") || s.startsWith("14") || s.startsWith("15") || s.startsWith("16") || s.startsWith("17") || s.startsWith("18") || s.startsWith("19")) {
            if (s.length() == 11) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * @param card 身份证号
     * @return true:是正确的身份证号
     */
    public static boolean isIdCard(String card) {
        if (TextUtils.isEmpty(card)) {
            return false;
        }
        // Layout: a non-zero digit and five more digits, a year starting with 18, 19, 2 or 3,
        // month 01–12, day 01–31, three digits, then a digit or X/x, for 18 characters in all.
        String pattern = "^[1-9]\\d{5}(18|19|([23]\\d))\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$";
        return Pattern.matches(pattern, card);
    }

}
