/*
 * Computes a circular plot's area the same way as the executor-based calculator, but synchronously
 * on the calling thread, for replaying recorded GPS text lines. delayCalculator feeds each line to
 * handleGpsLocation(String), which parses it into a Location and passes it to
 * handleGpsLocation(Location). That runs the compute task directly, appending the point and
 * recomputing area from the full list before returning.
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
public class CircleWorkAreaDelayCalculator implements IWorkAreaCalculator {

    private final ExecutorService mExecutor;

    private final DecimalFormat normalDf = new DecimalFormat("0.000000", DecimalFormatSymbols.getInstance(Locale.US));
    private final DecimalFormat areaDf2 = new DecimalFormat("0.00");
    public float area = 0;
    private final List<Location> mLocationList;

    public CircleWorkAreaDelayCalculator() {
        this.mExecutor = Executors.newSingleThreadExecutor();
        this.mLocationList = new ArrayList<>();
    }

    @Override
    public double getFinalArea() {
        return StringUtils.strToDouble(normalDf.format(area * 3.0 / 2000.0));
    }

    @Override
    public String getFormattedAreaStr() {
        return "面积: " + areaDf2.format(area * 3.0 / 2000.0) + " 亩";
    }

    /**
     * Lines are handled in list order; a malformed line throws and stops the lines after it, while
     * points already added stay in the list.
     */
    public void delayCalculator(List<String> gpsLines){
        for (String line : gpsLines) {
            handleGpsLocation(line);
        }
    }

    public void handleGpsLocation(String line) {
        //lat|lon|heading|speed|altitude|...|timestamp
        Location location = new Location("");
        // The pipe is escaped because split takes a regex, where a bare | means alternation. Field
        // 5 is skipped, and a line needs at least seven fields or indexing throws.
        String[] split = line.split("\\|");
        // Example: "30.5|120.2|90|1.5|12|x|1000" sets latitude 30.5, longitude 120.2, bearing 90,
        // speed 1.5, altitude 12 and time 1000.
        location.setLatitude(Double.parseDouble(split[0]));
        location.setLongitude(Double.parseDouble(split[1]));
        location.setBearing(Float.parseFloat(split[2]));
        location.setSpeed(Float.parseFloat(split[3]));
        location.setAltitude(Float.parseFloat(split[4]));
        location.setTime(Long.parseLong(split[6]));
        handleGpsLocation(location);
    }

    @Override
    public void handleGpsLocation(Location location) {
        // Calling run directly instead of submitting to an executor means area is already updated
        // when this returns.
        new ComputeLocationRunnable(location).run();
    }

    private final class ComputeLocationRunnable implements Runnable {

        private final Location location;

        public ComputeLocationRunnable(Location location) {
            this.location = location;
        }

        @Override
        public void run() {
            CircleWorkAreaDelayCalculator.this.mLocationList.add(location);
            area = CalculateAreaUtil.calculateAreaFromLocationList(mLocationList);
        }
    }

}
