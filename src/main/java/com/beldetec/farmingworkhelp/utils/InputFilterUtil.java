/*
 * Provides InputFilter classes for Android text fields. Every filter except CashierInputFilter
 * builds the text the field would hold after the edit and tests it against one regular expression.
 * It returns source to accept the input or an empty string to drop it. An empty source, as in a
 * deletion, gets an empty string back, which lets the deletion stand. CashierInputFilter instead
 * checks the new characters against the current text and returns null to keep them unchanged.
 */
package com.beldetec.farmingworkhelp.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 输入框过滤器
 */
public class InputFilterUtil {

    /**
     * desc : 数字
     */
    public static class NumberInputFilter implements InputFilter {


        public NumberInputFilter() {
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (TextUtils.isEmpty(source)) {
                return "";
            }
            // The would-be text is the prefix before dstart, then source, then the suffix after
            // dend; ^[0-9]*$ admits only digits, so typing a after 12 is dropped while typing 3
            // gives 123.
            if (Pattern.matches("^[0-9]*$", dest.subSequence(0, dstart) + source.toString() + dest.subSequence(dend, dest.length()))) {
                return source;
            } else {
                return "";
            }
        }
    }

    public static class PositiveIntegerInputFilter implements InputFilter {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (TextUtils.isEmpty(source)) {
                return "";
            }
            // A leading digit from 1 to 9, then any digits: typing 0 into an empty field gives 0
            // and is dropped, while typing 5 after 1 gives 15 and is kept.
            if (Pattern.matches("^[1-9][0-9]*$", dest.subSequence(0, dstart) + source.toString() + dest.subSequence(dend, dest.length()))) {
                return source;
            } else {
                return "";
            }
        }
    }

    public static class ChineseLetterSymbolInputFilter implements InputFilter {
        /**
         *
         * @param source 本次输入的内容
         * @param start
         * @param end
         * @param dest 输入框原有内容
         * @param dstart 原有内容起始位置
         * @param dend 原有内容末尾位置
         * @return
         */
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (TextUtils.isEmpty(source)) {
                return "";
            }
            // Allows CJK characters from U+4E00 to U+9FA5, ASCII letters, underscore and hyphen; a
            // digit anywhere rejects the edit.
            if (Pattern.matches("^[\u4e00-\u9fa5A-Za-z_-]*$", dest.subSequence(0, dstart) + source.toString() + dest.subSequence(dend, dest.length()))) {
                return source;
            } else {
                return "";
            }
        }
    }

    public static class IdCardInputFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (TextUtils.isEmpty(source)) {
                return "";
            }
            // Up to 18 digits, then at most one X or x, which must come last, so nothing can be
            // typed after an X.
            if (Pattern.matches("^[1234567890]{0,18}[xX]?$", dest.subSequence(0, dstart) + source.toString() + dest.subSequence(dend, dest.length()))) {
                return source;
            } else {
                return "";
            }
        }
    }

    public static class CreditCodeInputFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (TextUtils.isEmpty(source)) {
                return "";
            }
            // At most 18 ASCII letters or digits in either case; a 19th character is dropped.
            if (Pattern.matches("^[A-Za-z0-9]{0,18}$", dest.subSequence(0, dstart) + source.toString() + dest.subSequence(dend, dest.length()))) {
                return source;
            } else {
                return "";
            }
        }
    }

    public static class PhoneInputFilter implements InputFilter {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (TextUtils.isEmpty(source)) {
                return "";
            }
            // Accepts a lone 1, or a 1 followed by a digit from 3 to 9 and up to nine more digits,
            // for 11 characters at most; 12 is dropped and 13 is kept.
            if (Pattern.matches("^1$|^(1[3-9][0-9]{0,9})$", dest.subSequence(0, dstart) + source.toString() + dest.subSequence(dend, dest.length()))) {
                return source;
            } else {
                return "";
            }
        }
    }

    /**
     * desc : 过滤中文
     */
    public static class ChineseInputFilter implements InputFilter {

        /**
         * @param source 本次输入的内容
         * @param start
         * @param end
         * @param dest   输入框原有内容
         * @param dstart 原有内容起始位置
         * @param dend   原有内容末尾位置
         * @return
         */
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (TextUtils.isEmpty(source)) {
                return "";
            }
            // Only characters from U+4E00 to U+9FA5 pass; letters, digits and spaces are dropped.
            if (Pattern.matches("^[\u4e00-\u9fa5]*$", dest.subSequence(0, dstart) + source.toString() + dest.subSequence(dend, dest.length()))) {
                return source;
            } else {
                return "";
            }
        }
    }

    /**
     * desc : 金额输入，最多两位小数
     */
    public static class CashierInputFilter implements InputFilter {

        /**
         * 小数点最大可输入位数
         */
        private static final int POINTER_LENGTH = 2;
        /**
         * 小数点
         */
        private static final String POINTER = ".";
        /**
         * 0
         */
        private static final String ZERO = "0";
        /**
         * Compiled once per filter instance; it tests only the inserted text, not the whole field.
         */
        private Pattern mPattern = null;

        public CashierInputFilter() {
            mPattern = Pattern.compile("([0-9]|\\.)*");
        }

        /**
         * @param source 本次输入的内容
         * @param start  本次输入内容索引下标起点
         * @param end    本次输入内容索引下标终点
         * @param dest   输入框原有内容
         * @param dstart 原有内容起始位置
         * @param dend   原有内容末尾位置
         * @return
         */
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            //只允许输入数字和小数点，小数点唯一，且不能以小数点或多余的0开头
            String sourceStr = source.toString();
            String destStr = dest.toString();

            if (TextUtils.isEmpty(sourceStr)) {
                return "";
            }
            Matcher matcher = mPattern.matcher(sourceStr);
            // Any character other than a digit or a dot drops the whole insertion.
            if (!matcher.matches()) {
                return "";
            }

            // When a point is already present, a second point is refused and digits after the
            // point are limited to two.
            if (destStr.contains(POINTER)) {
                if (POINTER.equals(sourceStr)) {
                    return "";
                }
                // 小数长度超出，截取dest之后一段发送过去
                int decimalLength = dend - destStr.indexOf(POINTER);
                // dend minus the point's index measures the distance from the point to the edit.
                // In 3.14 with the cursor at the end, 4 − 1 = 3 > 2, so the edit is refused. In
                // 3.1, 3 − 1 = 2, so it passes and gives 3.14. Edits before the point give a
                // negative length and pass.
                if (decimalLength > POINTER_LENGTH) {
                    // Returning the replaced range itself leaves dest as it was; for a plain
                    // insertion that range is empty.
                    return dest.subSequence(dstart, dend);
                }
            } else {
                // A point typed into an empty field is refused.
                if (POINTER.equals(sourceStr) && TextUtils.isEmpty(destStr)) {
                    return "";
                }
                // When the field holds only 0, nothing but a point may follow, so 0.5 can be typed
                // but 05 cannot.
                if (!POINTER.equals(sourceStr) && ZERO.equals(destStr)) {
                    return "";
                }
            }
            // null tells the framework to keep source as typed.
            return null;
        }
    }
}
