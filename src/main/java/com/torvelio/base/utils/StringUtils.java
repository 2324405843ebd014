package com.torvelio.base.utils;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import java.io.File;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * String, number and date helpers used across the app.
 */
public class StringUtils {

    /**
     * Mainland mobile numbers: 11 digits starting with 1 and a second digit from 3 to 9.
     */
    private static final Pattern MOBILE_PATTERN = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * True for null, "" and only blanks.
     */
    public static boolean isEmpty(CharSequence str) {
        // trim strips all characters up to a space, so tabs and newlines also count as blank.
        return str == null || str.toString().trim().length() == 0;
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }

    public static boolean isListEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isListNotEmpty(Collection<?> list) {
        return !isListEmpty(list);
    }

    /**
     * Null-safe comparison; two nulls are equal.
     */
    public static boolean equals(CharSequence a, CharSequence b) {
        // Compares content across any CharSequence types.
        return TextUtils.equals(a, b);
    }

    public static boolean equalsIgnoreCase(String a, String b) {
        if (a == null) {
            return b == null;
        }
        return a.equalsIgnoreCase(b);
    }

    /**
     * Parses the text as a double; anything unparsable gives 0.
     */
    public static double strToDouble(String str) {
        if (isEmpty(str)) {
            return 0;
        }
        try {
            // Also accepts forms such as "1e3", "NaN" and "Infinity".
            return Double.parseDouble(str.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static float strToFloat(String str) {
        if (isEmpty(str)) {
            return 0;
        }
        try {
            return Float.parseFloat(str.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Parses the text as an int; a decimal text is cut to its integer part, anything else gives 0.
     */
    public static int strToInt(String str) {
        if (isEmpty(str)) {
            return 0;
        }
        try {
            // Text such as "3.7", or a number outside the int range, fails here and goes through
            // double. "3.7" gives 3 and "-3.7" gives -3. Values beyond int are clamped to
            // Integer.MAX_VALUE or MIN_VALUE by the cast.
            return Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            return (int) strToDouble(str);
        }
    }

    public static long strToLong(String str) {
        if (isEmpty(str)) {
            return 0;
        }
        try {
            // As in strToInt: decimals are truncated, and values beyond long are clamped by the
            // cast.
            return Long.parseLong(str.trim());
        } catch (NumberFormatException e) {
            return (long) strToDouble(str);
        }
    }

    /**
     * Formats the number in the text with the DecimalFormat pattern, e.g. ("3.14159", "0.00") gives
     * "3.14". Rounds half up; unparsable text counts as 0.
     */
    public static String getDoublePrecision(String value, String pattern) {
        DecimalFormat df = new DecimalFormat(pattern);
        // With HALF_UP, ("0.125", "0.00") gives "0.13".
        df.setRoundingMode(RoundingMode.HALF_UP);
        return df.format(strToDouble(value));
    }

    public static int Dp2Px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    public static boolean isMobileNO(String mobile) {
        // Trimmed before matching, so " 13812345678 " passes.
        return !isEmpty(mobile) && MOBILE_PATTERN.matcher(mobile.trim()).matches();
    }

    /**
     * Hides the middle four digits of an 11 digit number: 13812345678 gives 138****5678. Other
     * texts are returned as they are.
     */
    public static String formatPhoneNumber(String phone) {
        // The length is checked on the untrimmed text, and the characters are not checked to be
        // digits.
        if (isEmpty(phone) || phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    public static boolean deleteFile(String path) {
        if (isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        // False when the file is missing or the delete fails.
        return file.exists() && file.delete();
    }

    /**
     * "yyyy-MM-dd" date to milliseconds; unparsable text gives 0.
     */
    public static long dateToStamp2(String date) {
        if (isEmpty(date)) {
            return 0;
        }
        try {
            // Text after the date is ignored, so a date-time text gives midnight of its day in the
            // device's time zone.
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date.trim()).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * Date text in the given pattern to seconds since 1970; unparsable text throws ParseException.
     */
    public static long Data2LinuxTime(String date, String pattern) throws ParseException {
        // Empty text gives 0 without throwing.
        if (isEmpty(date)) {
            return 0;
        }
        // The division drops the milliseconds.
        return new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime() / 1000;
    }

    /**
     * Milliseconds (as text) to "yyyy-MM-dd HH:mm"; unparsable text gives "".
     */
    public static String stampToDateM(String stamp) {
        if (isEmpty(stamp)) {
            return "";
        }
        try {
            // The stamp must be in milliseconds; a value in seconds shows a day early in 1970.
            long time = Long.parseLong(stamp.trim());
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /**
     * Milliseconds to "yyyy-MM-dd HH:mm:ss".
     */
    public static String timesDay(long time) {
        // SimpleDateFormat is not thread-safe, so each call makes its own.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(time));
    }

    /**
     * Time left from start to end, both in the given pattern, as "X天X小时X分"; "0分" once end has
     * passed or a date cannot be read.
     */
    public static String TimeDifference(String start, String end, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        long diff;
        try {
            // Any failure, including a null text or pattern, counts as no time left.
            diff = format.parse(end).getTime() - format.parse(start).getTime();
        } catch (Exception e) {
            diff = 0;
        }
        if (diff < 0) {
            diff = 0;
        }
        // Leftover seconds are dropped. 1 day 2 h 5 min 40 s is 1565 minutes: 1565 / 1440 = 1 day,
        // 125 / 60 = 2 hours, 1565 % 60 = 5, giving "1天2小时5分".
        long minutes = diff / (60 * 1000);
        long days = minutes / (24 * 60);
        long hours = (minutes % (24 * 60)) / 60;
        long mins = minutes % 60;
        StringBuilder sb = new StringBuilder();
        if (days > 0) {
            sb.append(days).append("天");
        }
        // Hours appear whenever there are days, so a result can read "1天0小时5分".
        if (days > 0 || hours > 0) {
            sb.append(hours).append("小时");
        }
        sb.append(mins).append("分");
        return sb.toString();
    }

    /**
     * Two texts in their own colour and size (px), as styled text: e.g. an address and its area.
     */
    public static Spanned getHtmlText(String color1, String color2, String size1, String size2,
                                      String text1, String text2) {
        // Only the two texts are HTML-escaped; colours and sizes are inserted as given.
        String html = "<font color='" + color1 + "' size='" + size1 + "'>" + TextUtils.htmlEncode(text1 == null ? "" : text1)
                + "</font><font color='" + color2 + "' size='" + size2 + "'>" + TextUtils.htmlEncode(text2 == null ? "" : text2)
                + "</font>";
        return Html.fromHtml(html);
    }
}
