/*
 * Records one pause: its start and end timestamps, a sugarcane seedling count and the SlopeWork
 * task it belongs to. The timestamps are passed in as long values but stored as decimal strings.
 * Only stop_start is set on construction. stop_end stays null until setStop_end is called, and
 * sugarcaneSum starts at 0.
 */
package com.norvovel.android.tuba40.allActivity.yuyang.bean;

import com.norvovel.android.tuba40.allActivity.taskManage.bean.SlopeWork;

import java.io.Serializable;

/**
 * 暂停时间和区间和种苗数
 */
public class PauseTimeBucket implements Serializable {

    /**
     * A fixed serialVersionUID keeps stored or passed copies readable across builds while the
     * fields stay compatible.
     */
    private static final long serialVersionUID = -9204446024516027171L;

    /**
     * 暂停开始-时间戳
     */
    private String stop_start;
    /**
     * 暂停结束-时间戳
     */
    private String stop_end;
    /**
     * 蔗苗数
     */
    private int sugarcaneSum = 0;

    /**
     * 坡块任务
     */
    private SlopeWork slope;

    public PauseTimeBucket(long startTime) {
        this.stop_start = String.valueOf(startTime);
    }

    public String getStop_start() {
        return stop_start;
    }

    public void setStop_start(long stop_start) {
        this.stop_start = String.valueOf(stop_start);
    }

    public String getStop_end() {
        return stop_end;
    }

    /**
     * For example, 12345L is stored as "12345", and getStop_end returns that string.
     */
    public void setStop_end(long stop_end) {
        this.stop_end = String.valueOf(stop_end);
    }

    public int getSugarcaneSum() {
        return sugarcaneSum;
    }

    public void setSugarcaneSum(int sugarcaneSum) {
        this.sugarcaneSum = sugarcaneSum;
    }

    public SlopeWork getmSlopeWork() {
        return slope;
    }

    public void setmSlopeWork(SlopeWork slope) {
        this.slope = slope;
    }
}
