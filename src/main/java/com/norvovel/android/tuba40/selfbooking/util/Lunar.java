package com.norvovel.android.tuba40.selfbooking.util;

import java.util.Calendar;
import java.util.Date;

/**
 * 农历：把一个公历日期换算成农历年月日，并给出节日和二十四节气。
 * Covers the lunar years 1900 to 2100. The day is read in the default time zone; solar terms are
 * found from the sun's apparent longitude (low-precision solar theory, good to about a quarter of
 * an hour) and counted in China time (UTC+8).
 */
public class Lunar {

    /**
     * One entry per lunar year from 1900: bits 4-15 tell, from month 1 at bit 15, which months
     * have 30 days (else 29); bits 0-3 are the leap month (0: none); bit 16 set means the leap
     * month has 30 days.
     */
    private static final int[] LUNAR_INFO = {
            0x04bd8, 0x04ae0, 0x0a570, 0x054d5, 0x0d260, 0x0d950, 0x16554, 0x056a0, 0x09ad0, 0x055d2,
            0x04ae0, 0x0a5b6, 0x0a4d0, 0x0d250, 0x1d255, 0x0b540, 0x0d6a0, 0x18da3, 0x095b0, 0x14977,
            0x04970, 0x0a4b0, 0x1b0b6, 0x06a50, 0x06d40, 0x1ab54, 0x02b60, 0x09570, 0x052f2, 0x04970,
            0x06566, 0x0d4a0, 0x0ea50, 0x16a95, 0x05ad0, 0x02b60, 0x186e3, 0x092e0, 0x1c8d7, 0x0c950,
            0x0d4a0, 0x1d8a6, 0x0b550, 0x056a0, 0x1a5b4, 0x025d0, 0x092d0, 0x0d2b2, 0x0a950, 0x0b557,
            0x06ca0, 0x0b550, 0x15355, 0x04db0, 0x025b0, 0x18573, 0x052b0, 0x0a9a8, 0x0e950, 0x06aa0,
            0x0aea6, 0x0ab50, 0x04b60, 0x0aae4, 0x0a570, 0x05260, 0x0f263, 0x0d950, 0x05b57, 0x056a0,
            0x096d0, 0x04dd5, 0x04ad0, 0x0a4d0, 0x0d4d4, 0x0d250, 0x0d558, 0x0b540, 0x0b6a0, 0x195a6,
            0x095b0, 0x049b0, 0x0a974, 0x0a4b0, 0x0b27a, 0x06a50, 0x06d40, 0x1ad47, 0x0ab60, 0x09570,
            0x04af5, 0x04970, 0x064b0, 0x074a3, 0x0ea50, 0x06b58, 0x05ac0, 0x0ab60, 0x096e5, 0x092e0,
            0x0c960, 0x0d954, 0x0d4a0, 0x0da50, 0x07552, 0x056a0, 0x0abb7, 0x025d0, 0x092d0, 0x0cab5,
            0x0a950, 0x0b4a0, 0x0bca4, 0x0ad50, 0x055d9, 0x04ba0, 0x0a5b0, 0x15176, 0x05270, 0x0a930,
            0x07954, 0x06aa0, 0x0ad50, 0x05b52, 0x04b60, 0x0a6e6, 0x0a4f0, 0x05260, 0x0ea65, 0x0d520,
            0x0daa0, 0x076a3, 0x096d0, 0x04afb, 0x04ad0, 0x0a4d0, 0x1d0b6, 0x0d250, 0x0d520, 0x0dd45,
            0x0b5a0, 0x056d0, 0x055b2, 0x049b0, 0x0a577, 0x0a4b0, 0x0aa50, 0x1b255, 0x06d20, 0x0ada0,
            0x14b63, 0x09370, 0x049f8, 0x04970, 0x064b0, 0x168a6, 0x0ea50, 0x06b20, 0x1a6c4, 0x0aae0,
            0x092e0, 0x0d2e3, 0x0c960, 0x0d557, 0x0d4a0, 0x0da50, 0x05d55, 0x056a0, 0x0a6d0, 0x055d4,
            0x092d0, 0x0a9b8, 0x0a950, 0x0b4a0, 0x0b6a6, 0x0ad50, 0x055a0, 0x0aba4, 0x0a5b0, 0x052b0,
            0x0b273, 0x06930, 0x07337, 0x06aa0, 0x0ad50, 0x14b55, 0x04b60, 0x0a570, 0x054e4, 0x0d160,
            0x0e968, 0x0d520, 0x0daa0, 0x16aa6, 0x056d0, 0x04ae0, 0x0a9d4, 0x0a2d0, 0x0d150, 0x0f252,
            0x0d520
    };

    /**
     * Lunar year 1900 began on 1900-01-31.
     */
    private static final int BASE_YEAR = 1900;
    /**
     * Counted in days since 1970-01-01, so an offset of 0 from it is lunar 1900-01-01.
     */
    private static final long BASE_DAY = daysFromCivil(1900, 1, 31);

    /**
     * Indexed by lunarDay / 10: 0 gives 初, 1 gives 十, 2 gives 廿, 3 gives 三.
     */
    private static final String[] DAY_TENS = {"初", "十", "廿", "三"};
    private static final String[] NUMBERS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
    private static final String[] MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};

    /**
     * The 24 solar terms from 小寒; term k lies where the sun's longitude is 285 + 15k degrees.
     */
    private static final String[] TERMS = {"小寒", "大寒", "立春", "雨水", "惊蛰", "春分", "清明", "谷雨",
            "立夏", "小满", "芒种", "夏至", "小暑", "大暑", "立秋", "处暑",
            "白露", "秋分", "寒露", "霜降", "立冬", "小雪", "大雪", "冬至"};

    /**
     * 公历节日 (MMdd)。
     */
    private static final String[] SOLAR_FESTIVALS = {"0101", "0214", "0308", "0312", "0401", "0501", "0504",
            "0601", "0701", "0801", "0910", "1001", "1225"};

    /**
     * 农历节日 (MMdd)：春节、元宵、端午、七夕、中元、中秋、重阳、腊八、小年。
     */
    private static final String[] LUNAR_FESTIVALS = {"0101", "0115", "0505", "0707", "0715", "0815", "0909",
            "1208", "1223"};

    private final int solarYear;
    private final int solarMonth;
    private final int solarDay;
    private int lunarYear;
    private int lunarMonth;
    private int lunarDay;
    private boolean leap;
    /**
     * The number of days of the lunar month the date lies in.
     */
    private int lunarMonthDays;

    /**
     * Throws IllegalArgumentException for dates outside the covered lunar years.
     */
    public Lunar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar reads the date in the default time zone, so the same instant can give a
        // different day in another zone.
        solarYear = calendar.get(Calendar.YEAR);
        // Calendar months count from 0.
        solarMonth = calendar.get(Calendar.MONTH) + 1;
        solarDay = calendar.get(Calendar.DAY_OF_MONTH);
        toLunar(daysFromCivil(solarYear, solarMonth, solarDay) - BASE_DAY);
    }

    /**
     * Walks from lunar 1900-01-01 through whole years, then whole months, to the date.
     */
    private void toLunar(long offset) {
        if (offset < 0) {
            throw new IllegalArgumentException("date before 1900-01-31");
        }
        int year = BASE_YEAR;
        // Subtracts whole lunar years. The bound keeps year inside LUNAR_INFO.
        while (year - BASE_YEAR < LUNAR_INFO.length && offset >= yearDays(year)) {
            offset -= yearDays(year);
            year++;
        }
        if (year - BASE_YEAR >= LUNAR_INFO.length) {
            throw new IllegalArgumentException("date after lunar year 2100");
        }
        lunarYear = year;
        int leapMonth = leapMonth(year);
        for (int month = 1; month <= 12; month++) {
            int days = monthDays(year, month);
            if (offset < days) {
                setMonth(month, false, days, offset);
                return;
            }
            offset -= days;
            // A leap month follows the regular month of the same number, so it is tested only
            // after that month.
            if (month == leapMonth) {
                days = leapDays(year);
                if (offset < days) {
                    setMonth(month, true, days, offset);
                    return;
                }
                offset -= days;
            }
        }
    }

    private void setMonth(int month, boolean isLeap, int days, long offset) {
        lunarMonth = month;
        leap = isLeap;
        lunarMonthDays = days;
        // Offset 0 is the first day of the month.
        lunarDay = (int) offset + 1;
    }

    private static int leapMonth(int year) {
        return LUNAR_INFO[year - BASE_YEAR] & 0xf;
    }

    private static int leapDays(int year) {
        if (leapMonth(year) == 0) {
            return 0;
        }
        return (LUNAR_INFO[year - BASE_YEAR] & 0x10000) != 0 ? 30 : 29;
    }

    private static int monthDays(int year, int month) {
        // Month 1 tests 0x8000 (bit 15) and month 12 tests 0x10 (bit 4).
        return (LUNAR_INFO[year - BASE_YEAR] & (0x10000 >> month)) != 0 ? 30 : 29;
    }

    private static int yearDays(int year) {
        int sum = leapDays(year);
        for (int month = 1; month <= 12; month++) {
            sum += monthDays(year, month);
        }
        return sum;
    }

    /**
     * Days since 1970-01-01 of a proleptic Gregorian date.
     */
    private static long daysFromCivil(int year, int month, int day) {
        // January and February count as months 10 and 11 of the year before, so a leap day falls
        // at the end of the shifted year. Example: (1970, 1, 1) gives y = 1969, doe = 135080 and
        // era * 146097 = 584388, so the result is 0.
        int y = month <= 2 ? year - 1 : year;
        int era = (y >= 0 ? y : y - 399) / 400;
        int yoe = y - era * 400;
        int mp = (month + 9) % 12;
        int doy = (153 * mp + 2) / 5 + day - 1;
        int doe = yoe * 365 + yoe / 4 - yoe / 100 + doy;
        return (long) era * 146097 + doe - 719468;
    }

    /**
     * 农历日，如 "初一"、"十五"、"廿三"、"三十"。
     */
    public String getLunarDayString() {
        // Days 10 and 20 would otherwise read 十十 and 廿十.
        if (lunarDay == 10) {
            return "初十";
        }
        if (lunarDay == 20) {
            return "二十";
        }
        if (lunarDay == 30) {
            return "三十";
        }
        // Example: 23 gives 廿 plus NUMBERS[2], which reads 廿三. Day 1 gives 初一.
        return DAY_TENS[lunarDay / 10] + NUMBERS[(lunarDay - 1) % 10];
    }

    /**
     * 农历月，如 "正月"、"腊月"；闰月前加 "闰"，如 "闰四月"。
     */
    public String getLunarMonthString() {
        return (leap ? "闰" : "") + MONTHS[lunarMonth - 1] + "月";
    }

    /**
     * 是否公历节日。
     */
    public boolean isSFestival() {
        return contains(SOLAR_FESTIVALS, solarMonth, solarDay);
    }

    /**
     * 是否农历节日，含除夕（腊月的最后一天）。A leap month counts by its number too; callers
     * that mean the regular month check getLunarMonthString for "闰".
     */
    public boolean isLFestival() {
        // lunarMonthDays makes this hold on day 29 or day 30. The leap check keeps a leap twelfth
        // month out.
        if (lunarMonth == 12 && !leap && lunarDay == lunarMonthDays) {
            return true;
        }
        return contains(LUNAR_FESTIVALS, lunarMonth, lunarDay);
    }

    private static boolean contains(String[] festivals, int month, int day) {
        // Example: May 5 gives the key "0505".
        String key = String.format("%02d%02d", month, day);
        for (String festival : festivals) {
            if (festival.equals(key)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 节气名称：这一天（北京时间）太阳到达某个节气的黄经时返回该节气，否则返回 ""。
     */
    public String getTermString() {
        // Each Gregorian month holds two terms: 小寒 and 大寒 in January, 立春 and 雨水 in February...
        double start = julianDay(solarYear, solarMonth, solarDay) - 8.0 / 24;
        // start is 0h China time of the date, expressed in UT. from and span are the longitude
        // range the sun covers that day, about one degree.
        double from = sunLongitude(start);
        double span = normalize(sunLongitude(start + 1) - from);
        for (int i = 0; i < 2; i++) {
            // Example: March gives terms 4 and 5, 惊蛰 at 345° and 春分 at 360°, which normalizes to
            // 0°.
            int term = (solarMonth - 1) * 2 + i;
            double longitude = normalize(285 + 15 * term);
            // The term matches when its longitude lies in [from, from + span). Normalizing handles
            // the wrap past 360°.
            if (normalize(longitude - from) < span) {
                return TERMS[term];
            }
        }
        return "";
    }

    /**
     * Julian day at 0h UT of a Gregorian date.
     */
    private static double julianDay(int year, int month, int day) {
        // 2440587.5 is the Julian day of 1970-01-01 at 0h UT.
        return daysFromCivil(year, month, day) + 2440587.5;
    }

    /**
     * The sun's apparent ecliptic longitude in degrees at a Julian day.
     */
    private static double sunLongitude(double jd) {
        // t is in Julian centuries from J2000.0.
        double t = (jd - 2451545.0) / 36525;
        double l0 = 280.46646 + 36000.76983 * t + 0.0003032 * t * t;
        double m = Math.toRadians(357.52911 + 35999.05029 * t - 0.0001537 * t * t);
        double c = (1.914602 - 0.004817 * t - 0.000014 * t * t) * Math.sin(m)
                + (0.019993 - 0.000101 * t) * Math.sin(2 * m)
                + 0.000289 * Math.sin(3 * m);
        double omega = Math.toRadians(125.04 - 1934.136 * t);
        // The last two terms correct for aberration and nutation, turning the true longitude into
        // the apparent one.
        return normalize(l0 + c - 0.00569 - 0.00478 * Math.sin(omega));
    }

    private static double normalize(double degrees) {
        // Java's % keeps the dividend's sign. Example: -15 % 360 is -15, which becomes 345.
        double d = degrees % 360;
        return d < 0 ? d + 360 : d;
    }
}
