/*
 * Converts between text, numbers and dates for display: prices are multiplied through BigDecimal,
 * doubles print without grouping or trailing zeros, separated lists are split, and dates move
 * between several fixed patterns. Every formatter lives in a shared static field that init
 * creates, so init must run before any format or parse method, and those fields stay null until it
 * does. Parse and arithmetic failures are caught, their stack trace is printed, and the method
 * returns null, or an empty string in formatDouble, so callers must check for those values.
 */
package com.beldetec.farmingworkhelp.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 参数解析相关
 *
 */

public class ParameterUtil {

    /**
     * Set up by init to print with no grouping and at least one integer digit, so 3.0 prints as 3,
     * 0.5 as 0.5 and 1234567.0 as 1234567.
     */
    private static DecimalFormat decimalFormat;//格式化数字输出

    private static SimpleDateFormat simpleDateFormatFull;//完整时间格式化

    private static SimpleDateFormat simpleDateFormatYearMonthDay;//年月日时间格式化

    private static SimpleDateFormat simpleDateFormatHourMinuteSecond;//时分秒时间格式化

    private static SimpleDateFormat simpleDateFormatMonthDay;//月日时间格式化

    private static SimpleDateFormat simpleDateFormatYear;//年时间格式化

    /**
     * Replaces every formatter each time it runs, so a second call only resets them. The date
     * patterns use Locale.CHINA and the default time zone.
     */
    public static void init() {
        decimalFormat = new DecimalFormat();
        decimalFormat.setGroupingUsed(false);
        decimalFormat.setMinimumIntegerDigits( 1 );
        // Lifts the default limit of three fraction digits, so 1.2345 keeps all four places
        // instead of being rounded.
        decimalFormat.setMaximumFractionDigits( Integer.MAX_VALUE);
        simpleDateFormatFull = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        simpleDateFormatYearMonthDay = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        simpleDateFormatHourMinuteSecond = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
        simpleDateFormatMonthDay = new SimpleDateFormat("MM-dd", Locale.CHINA);
        simpleDateFormatYear = new SimpleDateFormat("yyyy", Locale.CHINA);
    }

    /**
     * 计算任务总价
     * @param workPrice
     * @param driverWorkTimeData
     * @return
     */
    public static Double getWorkTotalPrice(String workPrice,String driverWorkTimeData) {
        // Null or empty time text gives null. Otherwise the text is parsed and handed to the
        // Double overload, and non-numeric text such as "abc" is caught and also gives null.
        if (TextUtils.isEmpty(driverWorkTimeData)) return null;
        try {
            Double timeCount = Double.parseDouble(driverWorkTimeData);
            return getWorkTotalPrice(workPrice,timeCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 计算任务总价
     * @param workPrice
     * @param driverWorkTimeCount
     * @return
     */
    public static Double getWorkTotalPrice(String workPrice,Double driverWorkTimeCount) {
        if (TextUtils.isEmpty(workPrice)) return null;
        if (driverWorkTimeCount == null) return null;
        try {
            double workPriceDouble = Double.parseDouble(workPrice);
            // Going through Double.toString keeps the short decimal form, so 0.1 times 3.0 gives
            // 0.3 rather than the binary product 0.30000000000000004. With "80" and 2.5 the result
            // is 200.0.
            BigDecimal workPriceBigDecimal = new BigDecimal(Double.toString(workPriceDouble));
            BigDecimal timeCountBigDecimal = new BigDecimal(Double.toString(driverWorkTimeCount));
            // A NaN or infinite input makes the BigDecimal constructor throw
            // NumberFormatException, which the catch turns into null.
            return workPriceBigDecimal.multiply(timeCountBigDecimal).doubleValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 格式化整型数据
     * @param value
     * @return
     */
    public static String formatInteger(Integer value) {
        // Null becomes an empty string rather than the text "null".
        if (value == null) return "";
        return value.toString();
    }

    /**
     * 格式化浮点型数据
     *
     * @param value
     * @param before 前缀
     * @param after 后缀
     * @param needDivideTenThousand 是否需要除一万
     * @return
     */
    public static String formatDouble(Double value,String before,String after,boolean needDivideTenThousand) {
        // A null value gives an empty string, and a null or empty prefix or suffix is replaced by
        // an empty string so it never prints as "null".
        if (value == null) return "";
        if (TextUtils.isEmpty(before)) before = "";
        if (TextUtils.isEmpty(after)) after = "";
        // Division by 10000 always ends in a finite decimal, so divide needs no scale or rounding
        // mode. For example, 12345.0 becomes 1.2345 and prints as before + "1.2345" + after.
        if (needDivideTenThousand) {
            try {
                BigDecimal valueBigDecimal = new BigDecimal(Double.toString(value));
                BigDecimal divideValueBigDecimal = new BigDecimal(Double.toString(10000));
                double doubleValue = valueBigDecimal.divide(divideValueBigDecimal).doubleValue();
                return before + decimalFormat.format(doubleValue) + after;
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        } else {
            // Without division the value prints as it is: 200.0 with before "a" and after "b"
            // gives "a200b".
            return before + decimalFormat.format((double) value) + after;
        }
    }


    /**
     * 格式化浮点型数据
     * @param value
     * @param before 前缀
     * @param after 后缀
     * @return
     */
    public static String formatDouble(Double value,String before,String after) {
        return formatDouble(value,before,after,false);
    }

    /**
     * 格式化浮点型数据
     * @param value
     * @return
     */
    public static String formatDouble(Double value) {
        // The four-argument overload turns the null prefix and suffix into empty strings.
        return formatDouble(value,null,null,false);
    }

    /**
     * 格式化浮点型数据
     * @param value
     * @param needDivideTenThousand 是否需要除一万
     * @return
     */
    public static String formatDouble(Double value,boolean needDivideTenThousand) {
        return formatDouble(value,null,null,needDivideTenThousand);
    }

    /**
     * 按逗号拆分字符串
     * @param urls
     * @return
     */
    public static String[] formatStringWithSymbol(String urls) {
        return formatStringWithSymbol(urls,",");
    }

    /**
     * 按分隔符拆分字符串
     * @param input
     * @param symbol
     * @return
     */
    public static String[] formatStringWithSymbol(String input,String symbol) {
        // Empty input gives an empty array. An empty separator, or one the input lacks, gives the
        // whole input as the only element, so "a" yields ["a"].
        if (TextUtils.isEmpty(input)) return new String[0];
        if (TextUtils.isEmpty(symbol) || !input.contains(symbol)){
            return new String[]{input};
        }
        // split reads symbol as a regular expression and drops trailing empty pieces, so "a,b,"
        // gives two elements, while ",a" gives an empty first element.
        return input.split(symbol);
    }

    /**
     * 转换时间格式 从年月日->月日
     * @param input
     * @return
     */
    public static String formatDateToMonthDay(String input) {
        try {
            // DateFormat.parse reads from the start and ignores trailing text, so a full
            // yyyy-MM-dd HH:mm:ss value also yields its month and day. Unparsable or null input is
            // caught and gives null.
            String result = simpleDateFormatMonthDay.format(simpleDateFormatYearMonthDay.parse(input));
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 转换时间格式 从完整的时间年月日时分秒->月日
     * @param input
     * @return
     */
    public static String formatFullDateToMonthDay(String input) {
        try {
            // Input must begin with the full yyyy-MM-dd HH:mm:ss pattern, so a date-only value
            // fails to parse and gives null.
            String result = simpleDateFormatMonthDay.format(simpleDateFormatFull.parse(input));
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取年月日时间 yyyy-MM-dd
     * @param dateTime
     * @return
     */
    public static Date getDateFromYearMonthDayString(String dateTime) {
        try {
            // Gives midnight at the start of that day in the default time zone. Only
            // ParseException is caught here.
            return simpleDateFormatYearMonthDay.parse(dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取年份时间 yyyy
     * @param dateTime
     * @return
     */
    public static Date getDateFromYearString(String dateTime){
        try {
            // A bare year parses to midnight on the first day of January of that year.
            return simpleDateFormatYear.parse(dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取完整的时间 yyyy-MM-dd HH:mm:ss
     * @param dateTime
     * @return
     */
    public static Date getDateFromFullString(String dateTime) {
        try {
            // Unlike the two parsers above, this one catches any exception, so null input also
            // returns null.
            return simpleDateFormatFull.parse(dateTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取格式化后的年月日时间
     * @param date
     * @return
     */
    public static String getYearMonthDayStringFromDate(Date date) {
        // Null gives null; otherwise the date prints as yyyy-MM-dd in the default time zone.
        if (date == null) return null;
        return simpleDateFormatYearMonthDay.format(date);
    }

    /**
     * 获取格式化后的时分秒时间
     * @param date
     * @return
     */
    public static String getHourMinuteSecondStringFromDate(Date date) {
        // Same null rule as above, printing only the 24-hour time of day.
        if (date == null) return null;
        return simpleDateFormatHourMinuteSecond.format(date);
    }

    /**
     * 获取格式化后的年份时间
     * @param date
     * @return
     */
    public static String getYearStringFromDate(Date date) {
        if (date == null) return null;
        return simpleDateFormatYear.format(date);
    }

    /**
     * 添加标签到新闻标题旁
     * @param tagText
     * @param newsName
     */
    public static SpannableString getNewsNameWithTag(Context context,String tagText, String newsName,int tagColor) {
        // The span at list index i covers characters i to i+1, so each span needs its own
        // placeholder character. The single tag here sits on the one leading space, and the title
        // starts at index 1.
        List<TagTextSpan> viewList = new ArrayList<>();
        TagTextSpan tagTextSpan = new TagTextSpan(context, tagColor, tagText);
        tagTextSpan.setRightMarginDpValue(5);
        viewList.add(tagTextSpan);
        SpannableString spannableString = new SpannableString(" " + newsName);
        for (int i = 0; i < viewList.size(); i++) {
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
            spannableString.setSpan(viewList.get(i), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

}
