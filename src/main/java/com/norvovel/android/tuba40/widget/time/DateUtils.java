package com.norvovel.android.tuba40.widget.time;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers for the times picked in SelectTimeDialog. Each method builds its own
 * SimpleDateFormat, because that class is not thread-safe.
 */
public class DateUtils {

    /**
     * The current time in the given pattern, e.g. "2024-03-05" for "yyyy-MM-dd".
     */
    public static String getStringDate(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    /**
     * Parses time with the pattern; null when it does not match.
     */
    public static Date parseDate(String time, String pattern) {
        if (time == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Milliseconds of time parsed with the pattern; 0 when it does not match.
     */
    public static long dateStr2Timestamp(String time, String pattern) {
        Date date = parseDate(time, pattern);
        return date == null ? 0 : date.getTime();
    }

    /**
     * Whether time lies before the current moment. A date without a clock time stands for its
     * midnight, so today counts as earlier than now; false when time does not match the pattern.
     */
    public static boolean timeLtCurrentTime(String time, String pattern) {
        Date date = parseDate(time, pattern);
        return date != null && date.getTime() < System.currentTimeMillis();
    }

    /**
     * Whether endTime lies before startTime; false when either does not match the pattern.
     */
    public static boolean endTimeLtStartTime(String startTime, String endTime, String pattern) {
        Date start = parseDate(startTime, pattern);
        Date end = parseDate(endTime, pattern);
        return start != null && end != null && end.before(start);
    }
}
