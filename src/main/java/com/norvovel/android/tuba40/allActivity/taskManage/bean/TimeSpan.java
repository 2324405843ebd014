/*
 * Builds a list of future time slots spaced by a fixed minute step and starting from the current
 * time. The constructor reads the clock once and splits the result into an hour part and a minute
 * part. It then finds the first step-aligned minute after now and adds itemSize items, each one
 * step apart. Each item keeps its epoch millis, its yyyyMMddHHmmss text and a 1-based position.
 * The list is filled only in the constructor.
 */
package com.norvovel.android.tuba40.allActivity.taskManage.bean;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimeSpan implements Serializable {

    private static final long serialVersionUID = 279477526811636887L;

    public static final String YEAR_TO_SEC = "yyyyMMddHH_mm_ss";

    public static final String TIME_SEPARATOR = "_";
    public static final String YEAR_TO_SEC2 = "yyyyMMddHHmmss";

    private SimpleDateFormat mFormat = new SimpleDateFormat(YEAR_TO_SEC);

    private SimpleDateFormat mFormat2 = new SimpleDateFormat(YEAR_TO_SEC2);

    private List<TimeSpanItem> timeSpanItems = new ArrayList<>();

    /**
     * 当前时间
     */
    private String currentTime;

    private String yearToHour;

    private String min;

    /**
     * time is the step in minutes and must be non-zero, since the loop takes a remainder by it.
     * Example: at 10:12:40 with time 5 and itemSize 3, the slots are 10:15:00, 10:20:00 and
     * 10:25:00; at 10:15 exactly, the first slot is 10:20.
     */
    public TimeSpan(int time, int itemSize){

        currentTime = getCurrentTime();

        splitTime();
        int mCurrentDiffTime = 0;
        int curMin = Integer.parseInt(min);
        // minutes until the next minute value that is a multiple of time (at least 1)
        do {
            mCurrentDiffTime++;
        } while (((curMin + mCurrentDiffTime) % time) != 0);
        try {
            // Rebuilds the current minute with the seconds set to 00, so every slot lands on a
            // whole minute.
            String dateStr = String.format("%s" + TIME_SEPARATOR + "%s" +TIME_SEPARATOR ,yearToHour,min)+"00";
            Calendar start = Calendar.getInstance();
            start.setTime(mFormat.parse(dateStr));
            for (int i = 0; i < itemSize; i++) {
                start.add(Calendar.MINUTE,i==0?mCurrentDiffTime:time);
                long timeStamp = start.getTimeInMillis();
                String timeText = mFormat2.format(new Date(timeStamp));
                timeSpanItems.add(new TimeSpanItem(timeStamp,timeText,i+1));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }


    private String getCurrentTime(){
        return mFormat.format(new Date());
    }

    private void splitTime(){
        // currentTime is in the form yyyyMMddHH_mm_ss
        String[] strs = currentTime.split(TIME_SEPARATOR);
        yearToHour = strs[0];
        min = strs[1];
    }

    /**
     * Returns the earliest slot, or null when the list is empty, as with itemSize zero or a failed
     * parse.
     */
    public TimeSpanItem getTimeSpanItem(){
        if (timeSpanItems.size() > 0){
            return timeSpanItems.get(0);
        }
        return null;
    }

    public List<TimeSpanItem> getTimeSpanItems() {
        return timeSpanItems;
    }
}
