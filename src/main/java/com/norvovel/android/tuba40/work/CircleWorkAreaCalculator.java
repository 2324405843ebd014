/*
 * Accumulates GPS fixes for a circular plot and keeps its area current off the caller's thread.
 * Each handleGpsLocation call queues a task on a single-thread executor, so tasks run one at a
 * time in submission order. Each task appends its point to the shared list and recomputes area
 * from the whole list. The getters scale that area by 3/2000 and format it.
 */
package com.norvovel.android.tuba40.work;

import android.location.Location;

import com.torvelio.base.utils.StringUtils;
import com.norvovel.android.tuba40.utils.CalculateAreaUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 不考虑实时调整模块的情况下 圆形地块的计算方式。
 */
public class CircleWorkAreaCalculator implements IWorkAreaCalculator {

    private final ExecutorService mExecutor;

    /**
     * US symbols keep the decimal separator a period whatever the device locale, so the text can
     * be parsed back as a number.
     */
    private final DecimalFormat normalDf = new DecimalFormat("0.000000", DecimalFormatSymbols.getInstance(Locale.US));
    private final DecimalFormat areaDf2 = new DecimalFormat("0.00");
    public float area = 0;
    private final List<Location> mLocationList;

    public CircleWorkAreaCalculator() {
        this.mExecutor = Executors.newSingleThreadExecutor();
        this.mLocationList = new ArrayList<>();
    }

    @Override
    public double getFinalArea() {
        // Example: area 1000 gives 1000*3/2000 = 1.5, formatted "1.500000", then parsed to 1.5;
        // the round trip rounds to six decimals.
        return StringUtils.strToDouble(normalDf.format(area * 3.0 / 2000.0));
    }

    @Override
    public String getFormattedAreaStr() {
        return "面积: " + areaDf2.format(area * 3.0 / 2000.0) + " 亩";
    }

    @Override
    public void handleGpsLocation(Location location) {
        this.mExecutor.submit(new ComputeLocationRunnable(location));
    }

    private final class ComputeLocationRunnable implements Runnable {

        private final Location location;

        public ComputeLocationRunnable(Location location) {
            this.location = location;
        }

        @Override
        public void run() {
            CircleWorkAreaCalculator.this.mLocationList.add(location);
            area = CalculateAreaUtil.calculateAreaFromLocationList(mLocationList);
        }
    }

}
