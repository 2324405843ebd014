/*
 * Static helpers that parse date-time strings with SimpleDateFormat and compare them with each
 * other or with the current time. Each method builds its own formatter on every call, so no
 * formatter instance is shared between threads.
 */
package com.norvovel.android.tuba40.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {


    /**
     * 当前时间是否在传入时间的一个月前之后
     *
     * @param other 格式为"yyyy-MM-dd HH:mm:ss.S"
     * @return 解析失败时返回false
     */
    public static boolean isAfterOneMonthBefore(String other) {
        // 解析传入的日期字符串
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S", Locale.getDefault());
        try {
            // The pattern requires the fractional-seconds part; a string without it throws
            // ParseException and yields false.
            Date otherDate = sdf.parse(other);
            // 传入日期减去1个月
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(otherDate);
            // Calendar clamps the day, so stepping back one month from the 31st lands on the last
            // day of the shorter month before. The result is true for any current time later than
            // that point, including every time after other itself.
            calendar.add(Calendar.MONTH, -1);
            Date afterOneMonthDate = calendar.getTime();

            // 比较日期
            return new Date().after(afterOneMonthDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 判断某个时间是否在另一个时间之前
     *
     * @param currentDate 格式为"yyyy-MM-dd HH:mm" 或 "yyyy-MM-dd HH:mm:ss"
     * @param otherDate   格式为"yyyy-MM-dd HH:mm" 或 "yyyy-MM-dd HH:mm:ss"
     * @return 如果currentDate在otherDate之前，则返回true，否则返回false
     */

    public static boolean isBefore(String currentDate, String otherDate) {
        // Uses the default locale and time zone. A string without seconds fails here and sends
        // both strings to the minute pattern below. That pattern also accepts a string with
        // seconds by ignoring its trailing part, so mixed inputs compare at minute precision, and
        // equal times return false.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // 尝试以完整时分秒格式解析两个字符串
            Date date1 = sdf.parse(currentDate);
            Date date2 = sdf.parse(otherDate);
            return date1.before(date2);
        } catch (ParseException e) {
            // 如果解析失败，尝试仅考虑分钟到分钟的格式
            sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            try {
                Date date1 = sdf.parse(currentDate);
                Date date2 = sdf.parse(otherDate);
                return date1.before(date2);
            } catch (ParseException e1) {
                // The exception is unchecked, so callers passing unparsable text get an exception
                // rather than false.
                throw new IllegalArgumentException("日期格式不正确，请使用 'yyyy-MM-dd HH:mm:ss' 或 'yyyy-MM-dd HH:mm'", e1);
            }
        }
    }

    /**
     * 从输入的时间字符串中提取"yyyy-MM-dd"格式的日期。
     *
     * @param timeString 格式为"yyyy-MM-dd HH:mm"或"yyyy-MM-dd HH:mm:ss的时间字符串"
     * @return 提取的日期字符串，格式为"yyyy-MM-dd"
     */
    public static String extractDate(String timeString) {
        // There is no content check: any string of ten or more characters returns its first ten,
        // and a shorter or null one returns "".
        if (timeString == null || timeString.length() < 10) {
            return ""; // 如果输入无效或太短，返回空字符串
        }
        // 截取字符串的前10个字符，即"yyyy-MM-dd"
        return timeString.substring(0, 10);
    }

    public static boolean isToday(String date) {
        // 解析传入的日期字符串
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            // A string with seconds still parses because trailing text is ignored. Both the parsed
            // date and now are reduced to a day in the default time zone; unparsable input returns
            // false.
            Date otherDate = sdf.parse(date);

            return sdf2.format(otherDate).equals(sdf2.format(new Date()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }


}
