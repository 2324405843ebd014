/*
 * Converts between dates, millisecond timestamps and text using fixed patterns held in static
 * SimpleDateFormat fields, and shifts yyyy-MM-dd dates with Calendar. formatDate2 and both addDate
 * methods catch any exception, print its stack trace and return null or an empty string instead of
 * throwing. getLunar parses its text with formatDate2, builds a Lunar from the result and copies
 * its lunar day string into a new DateInfo.
 */
package com.norvovel.android.tuba40.selfbooking.util;

import com.norvovel.android.tuba40.selfbooking.bean.DateInfo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {


    private static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
    private static SimpleDateFormat sd1 = new SimpleDateFormat("yyyy");
    private static SimpleDateFormat sd2 = new SimpleDateFormat("MM");
    private static SimpleDateFormat sd3 = new SimpleDateFormat("dd");
    private static SimpleDateFormat sd4 = new SimpleDateFormat("yyyy-MM");


    /**
     * Takes milliseconds since the epoch and formats them as yyyy-MM-dd HH:mm:ss in the device's
     * default time zone.
     */
    public static String timestampToString(long date) {
        return sdf.format(new Date(date));
    }

    public static String getCurDateTime() {
        return timestampToString(System.currentTimeMillis());
    }

    public static String getCurDate() {
        return sdf2.format(new Date(System.currentTimeMillis()));
    }

    /**
     * Returns null when the text cannot be parsed. Parsing is lenient by default, so month 13
     * rolls into January of the next year.
     */
    public static Date formatDate2(String date) {
        Date d = null;
        try {
            d = sdf2.parse(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return d;
    }

    /**
     * Returns an empty string on failure. The field argument is a Calendar constant, and a
     * negative amount moves backward. Calendar.add carries into larger fields, so one day after
     * the 31st of a 31-day month gives the 1st of the next month.
     */
    public static String addDate(String date, int field, int amount) {
        Date d = null;
        String result = "";
        try {
            d = addDate(sdf2.parse(date), field, amount);
            result = sdf2.format(d);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns null when dateTime is null, because setTime then throws and the exception is caught.
     */
    public static Date addDate(Date dateTime, int field, int amount) {
        Date s = null;
        try {
            Calendar now = Calendar.getInstance();
            now.setTime(dateTime);
            now.add(field, amount);
            s = now.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }

    public static String formatYear(Date date) {
        return sd1.format(date);
    }

    public static String formatMonth(Date date) {
        return sd2.format(date);
    }

    public static String formatDay(Date date) {
        return sd3.format(date);
    }

    public static String formatYearMonth(Date date) {
        return sd4.format(date);
    }

    public static String formatYearMonthDay(Date date) {
        return sdf2.format(date);
    }


    /**
     * Only the lunar day string is set on the returned DateInfo; displayDay, status and the other
     * fields stay unset.
     */
    public static DateInfo getLunar(String date) {
        DateInfo dateInfo = new DateInfo();
        Date d = DateUtil.formatDate2(date);
        Lunar l = new Lunar(d);
        dateInfo.setNongliDate(l.getLunarDayString());
        //判断是否节假日
        if (l.isSFestival()
                || (l.isLFestival() && !l.getLunarMonthString().substring(0, 1)
                .equals("\u95f0"))) {
        } else {
            String term = l.getTermString();
            if (!term.equals("") && term.equals("\u6e05\u660e")) {
            } else {
                if (l.getLunarDayString().equals("\u521d\u4e00")) {
                }
            }
        }

        return dateInfo;
    }

}
