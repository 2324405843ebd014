/*
 * Accumulates worked area from a stream of GPS fixes by sweeping a machine-width strip between
 * each pair of consecutive fixes and counting the micro-degree grid cells that fall inside it.
 * String fixes are parsed into Location objects. Every Location is processed by
 * ComputeLocationRunnable on the caller's thread, which rounds the coordinates, builds the strip's
 * four corners, tests each candidate cell and adds baseArea to area for each newly covered cell.
 * mLastLocation links each fix to the one before it, and gridIdMap keeps covered cells across
 * calls so that a recorded cell is not counted again. onWorkPause clears mLastLocation, so the
 * next fix starts a new strip.
 */
package com.norvovel.android.tuba40.work;

import android.location.Location;
import android.util.Log;

import com.torvelio.base.utils.LogUtil;
import com.torvelio.base.utils.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WorkAreaDelayCalculator implements IWorkAreaCalculator {
    /**
     * Grid cell edge in degrees: one cell spans one millionth of a degree of latitude and of
     * longitude, roughly a tenth of a metre on the ground.
     */
    private static final double GRID_BASE = 0.000001;
    /**
     * Single-thread executor used only by onWorkPause; the area computation does not go through
     * it.
     */
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    private double machineWidth = 4;
    /**
     * Previous accepted fix; while it is null, the next fix only becomes the anchor and adds no
     * area.
     */
    private Location mLastLocation = null;
    /**
     * Ground lengths in metres of one GRID_BASE step, measured once at the first usable segment
     * and then reused. baseLatDistance holds the step along longitude and baseLonDistance the step
     * along latitude, and baseArea is their product, the area of one cell.
     */
    float baseLatDistance = 0;
    float baseLonDistance = 0;
    float baseArea = 0;
    /**
     * Running total in square metres; getFinalArea and getFormattedAreaStr convert it to mu by
     * multiplying by 3/2000.
     */
    public float area = 0;
    private final DecimalFormat normalDf = new DecimalFormat("0.000000", DecimalFormatSymbols.getInstance(Locale.US));
    private final DecimalFormat areaDf2 = new DecimalFormat("0.00");
    private final DecimalFormat m6UpFormatter = new DecimalFormat("#.000000", DecimalFormatSymbols.getInstance(Locale.US));
    private final DecimalFormat m7UpFormatter = new DecimalFormat("#.0000000", DecimalFormatSymbols.getInstance(Locale.US));
    /**
     * Truncates to five decimals, so ten by ten neighbouring cells share one key.
     */
    private final DecimalFormat gridKeyFormatter = new DecimalFormat("#.00000", DecimalFormatSymbols.getInstance(Locale.US));
    /**
     * Maps a five-decimal lat-lon key to ten row bitmasks, one bit per sixth-decimal longitude
     * cell, marking cells already counted; nothing in this class clears it.
     */
    private final Map<String, int[]> gridIdMap = new HashMap<>();

    public WorkAreaDelayCalculator(double machineWidth) {
        this.machineWidth = machineWidth;
        // The key must truncate rather than round, or a centre ending in 5 at the sixth decimal
        // could move to the next key and push index or bitIndex outside 0..9.
        gridKeyFormatter.setRoundingMode(RoundingMode.DOWN);
        m6UpFormatter.setRoundingMode(RoundingMode.HALF_UP);
        m7UpFormatter.setRoundingMode(RoundingMode.HALF_UP);
    }

    @Override
    public double getFinalArea() {
        // Converts square metres to mu (1 mu = 2000/3 m²), rounded to six decimals; for example,
        // area 1000 gives 1000 * 3 / 2000 = 1.5.
        return  StringUtils.strToDouble(normalDf.format(area * 3.0 / 2000));
    }

    @Override
    public String getFormattedAreaStr() {
        // Same conversion rounded to two decimals with default-locale symbols, for display.
        return "面积: " + areaDf2.format(area * 3.0 /2000) + " 亩";
    }

    /**
     * Replays the fixes in list order on the calling thread; each fix extends the strip from the
     * previous one, so order changes the result.
     */
    public void delayCalculator(List<String> gpsList) {
        Iterator<String> iterator = gpsList.iterator();
        while (iterator.hasNext()) {
            String gps = iterator.next();
            handleGpsLocation(gps);
        }

    }

    /**
     * 处理字符串形式的GPS
     *
     * @param gps "纬度|经度|方向角|速度|海拔|时间"
     */
    public void handleGpsLocation(String gps) {
        Location location = new Location("");

        // Fields are split on a literal pipe. Fewer than six fields throws
        // ArrayIndexOutOfBoundsException and a non-numeric field throws NumberFormatException,
        // both reaching the caller. Extra fields, such as the trailing flag from
        // WorkLocationRecord.toUploadStr, are ignored.
        String[] ss = gps.split("\\|");


        location.setLatitude(Double.parseDouble(ss[0]));
        location.setLongitude(Double.parseDouble(ss[1]));
        location.setBearing(Float.parseFloat(ss[2]));
        location.setSpeed(Float.parseFloat(ss[3]));
        location.setAltitude(Float.parseFloat(ss[4]));
        location.setTime(Long.parseLong(ss[5]));
        handleGpsLocation(location);
    }

    @Override
    public void handleGpsLocation(Location location) {
        ComputeLocationRunnable runnable = new ComputeLocationRunnable(location);
        // run() is called directly, so the computation happens on the caller's thread and updates
        // the shared fields before this method returns.
        runnable.run();
    }

    @Override
    public void onWorkPause() {
        // The reset is queued on mExecutor, so it happens later on that thread rather than before
        // this method returns.
        mExecutor.submit(() -> {
            mLastLocation = null;
            return null;
        });
    }

    /**
     * Handles one fix against mLastLocation: it filters the fix, builds the strip quadrilateral,
     * then counts the grid cells inside it and updates area and mLastLocation.
     */
    private final class ComputeLocationRunnable implements Runnable {
        private Location location;

        public ComputeLocationRunnable(Location location) {
            this.location = location;
        }

        @Override
        public void run() {
            // Values are rounded to six decimals and written back into the same Location, so the
            // caller's object changes and the comparisons below see the rounded values.
            double lat = StringUtils.strToDouble(normalDf.format(location.getLatitude()));
            double lon = StringUtils.strToDouble(normalDf.format(location.getLongitude()));

            double agl = StringUtils.strToDouble(normalDf.format(location.getBearing()));
            double speed = StringUtils.strToDouble(normalDf.format(location.getSpeed()));
            double altitude = StringUtils.strToDouble(normalDf.format(location.getAltitude()));

            location.setLatitude(lat);
            location.setLongitude(lon);
            location.setBearing((float) agl);
            location.setSpeed((float) speed);
            location.setAltitude(altitude);

            // The first fix after construction or a pause only becomes the anchor.
            if (mLastLocation == null) {
                mLastLocation = location;
                return;
            }


            // A fix at the same rounded position is dropped without replacing the anchor; it would
            // also make the bearing below 0/0.
            if (location.getLatitude() == mLastLocation.getLatitude() && location.getLongitude() == mLastLocation.getLongitude()) {
                return;
            }

            float[] distances = new float[3];
            Location.distanceBetween(location.getLatitude(), location.getLongitude(), mLastLocation.getLatitude(), mLastLocation.getLongitude(), distances);
            // A jump of more than 100 m is treated as a break: the new fix becomes the anchor and
            // no area is added for the gap.
            if (distances[0] > 100) {
                mLastLocation = location;
                return;
            }

            double latGps = location.getLatitude();
            double lonGps = location.getLongitude();


            // Cell sizes are measured from the current fix by one step north and one step east,
            // each rounded to two decimals. They stay fixed afterwards unless one of them is still
            // zero.
            if (baseLatDistance == 0 || baseLonDistance == 0 || baseArea == 0) {
                float[] disLon = new float[3];
                Location.distanceBetween(latGps, lonGps, latGps + GRID_BASE, lonGps, disLon);

                if (disLon[0] > 0) {
                    baseLonDistance = disLon[0];
                }

                baseLonDistance = Float.parseFloat(new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US)).format(baseLonDistance));

                float[] disLat = new float[3];
                Location.distanceBetween(latGps, lonGps, latGps, lonGps + GRID_BASE, disLat);
                if (disLat[0] > 0) {
                    baseLatDistance = disLat[0];
                }
                baseLatDistance = Float.parseFloat(new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US)).format(baseLatDistance));
                LogUtil.eSuper("baseLonDistance:" + baseLonDistance + "   baseLatDistance:" + baseLatDistance);
                baseArea = baseLatDistance * baseLonDistance;
            }


            Log.i(getClass().getSimpleName(), "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
            Log.i(getClass().getSimpleName(), "realGps1 :" + mLastLocation.getLatitude() + " " + mLastLocation.getLongitude());
            Log.i(getClass().getSimpleName(), "realGps2 :" + location.getLatitude() + " " + location.getLongitude());

            // Heading from north. The degree deltas are scaled by the cell sizes, so the ratio is
            // east metres over north metres. A purely east-west move divides by zero, and atan
            // then returns ±π/2.
            double firstBearing = Math.atan((location.getLongitude() - mLastLocation.getLongitude()) / (location.getLatitude() - mLastLocation.getLatitude()) * (baseLatDistance / baseLonDistance));
            LogUtil.eSuper("firstBearing:" + Math.toDegrees(firstBearing));
            double firstCos = Math.abs(Math.cos(firstBearing));
            double firstSin = Math.abs(Math.sin(firstBearing));

            com.cjt2325.cameralibrary.util.LogUtil.i("firstCos" + firstCos + "  firstSin" + firstSin);
            // Machine width is projected onto the two axes and converted to whole cells, rounded
            // up. Example: 4 m heading due north gives cos 1 and sin 0; with baseLatDistance 0.10,
            // latProjectDistance1 = ceil(4 / 0.10) = 40 and lonProjectDistance1 = 0.
            int latProjectDistance1 = (int) Math.ceil(machineWidth * firstCos / baseLatDistance);
            int lonProjectDistance1 = (int) Math.ceil(machineWidth * firstSin / baseLonDistance);

            // Each projection is split into half-widths on either side of the track by integer
            // division, so 40 gives 20 on each side.
            int leftDistance1 = left(lonProjectDistance1);
            int rightDistance1 = right(lonProjectDistance1);
            int top1 = left(latProjectDistance1);
            int bottom1 = right(latProjectDistance1);

            // The second end uses the same half-widths, so the strip has equal width at both
            // fixes.
            int leftDistance2 = left(lonProjectDistance1);
            int rightDistance2 = right(lonProjectDistance1);
            int top2 = left(latProjectDistance1);
            int bottom2 = right(latProjectDistance1);

            // Latitude offsets come from the longitude projection and longitude offsets from the
            // latitude projection, which places the corners across the line of travel. Heading
            // north, the corners are offset 0 in latitude and ±20 cells in longitude.
            double latLPRealCoordinate1 = mLastLocation.getLatitude() - Math.abs(leftDistance1 * GRID_BASE);
            double latRPRealCoordinate1 = mLastLocation.getLatitude() + Math.abs(rightDistance1 * GRID_BASE);
            double lonLPRealCoordinate1;
            double lonRPRealCoordinate1;

            double latLPRealCoordinate2 = latGps - Math.abs(leftDistance2 * GRID_BASE);
            double latRPRealCoordinate2 = latGps + Math.abs(rightDistance2 * GRID_BASE);
            double lonLPRealCoordinate2;
            double lonRPRealCoordinate2;

            // When both coordinates rise or fall together, the crosswise line runs north-west to
            // south-east, so the longitude offsets flip sign. Otherwise, including purely
            // north-south or east-west moves, the else branch is used.
            if ((location.getLongitude() > mLastLocation.getLongitude() && location.getLatitude() > mLastLocation.getLatitude())
                    || (mLastLocation.getLongitude() > location.getLongitude() && mLastLocation.getLatitude() > location.getLatitude())) {
                lonLPRealCoordinate1 = mLastLocation.getLongitude() + Math.abs(top1 * GRID_BASE);
                lonRPRealCoordinate1 = mLastLocation.getLongitude() - Math.abs(bottom1 * GRID_BASE);
                lonLPRealCoordinate2 = lonGps + Math.abs(top2 * GRID_BASE);
                lonRPRealCoordinate2 = lonGps - Math.abs(bottom2 * GRID_BASE);
            } else {
                lonLPRealCoordinate1 = mLastLocation.getLongitude() - Math.abs(top1 * GRID_BASE);
                lonRPRealCoordinate1 = mLastLocation.getLongitude() + Math.abs(bottom1 * GRID_BASE);
                lonLPRealCoordinate2 = lonGps - Math.abs(top2 * GRID_BASE);
                lonRPRealCoordinate2 = lonGps + Math.abs(bottom2 * GRID_BASE);
            }

            // 作业矩形的四个角点(保留6位小数)
            double altLatGps1 = Double.parseDouble(m6UpFormatter.format(latRPRealCoordinate2));
            double altLonGps1 = Double.parseDouble(m6UpFormatter.format(lonRPRealCoordinate2));
            double altLatGps2 = Double.parseDouble(m6UpFormatter.format(latLPRealCoordinate2));
            double altLonGps2 = Double.parseDouble(m6UpFormatter.format(lonLPRealCoordinate2));
            double altLatGps3 = Double.parseDouble(m6UpFormatter.format(latLPRealCoordinate1));
            double altLonGps3 = Double.parseDouble(m6UpFormatter.format(lonLPRealCoordinate1));
            double altLatGps4 = Double.parseDouble(m6UpFormatter.format(latRPRealCoordinate1));
            double altLonGps4 = Double.parseDouble(m6UpFormatter.format(lonRPRealCoordinate1));

            // The bounding box of the four corners limits the cells scanned below.
            double minLatFix = getMin(altLatGps3, altLatGps4, altLatGps2, altLatGps1);

            double maxLatFix = getMax(altLatGps3, altLatGps4, altLatGps2, altLatGps1);


            double minLonFix = getMin(altLonGps3, altLonGps4, altLonGps2, altLonGps1);
            double maxLonFix = getMax(altLonGps3, altLonGps4, altLonGps2, altLonGps1);


            // Corners 1 and 2 lie at the current fix and corners 3 and 4 at the previous fix, so
            // the order 1-2-3-4 walks the quadrilateral's perimeter.
            Location lp1 = new Location("");
            lp1.setLatitude(altLatGps1);
            lp1.setLongitude(altLonGps1);

            Location lp2 = new Location("");
            lp2.setLatitude(altLatGps2);
            lp2.setLongitude(altLonGps2);

            Location lp3 = new Location("");
            lp3.setLatitude(altLatGps3);
            lp3.setLongitude(altLonGps3);

            Location lp4 = new Location("");
            lp4.setLatitude(altLatGps4);
            lp4.setLongitude(altLonGps4);

// 计算包含所有格网的多边形面积,将格网分成两个三角形之后

            DecimalFormat decimalFormat = new DecimalFormat("#.00");
            // a1 to a4 go round the perimeter, and a6 is the diagonal from corner 4 to corner 2
            // that both triangles share.
            float a1 = lp1.distanceTo(lp2);
            float a2 = lp2.distanceTo(lp3);
            float a3 = lp3.distanceTo(lp4);
            float a4 = lp4.distanceTo(lp1);
            float a6 = lp4.distanceTo(lp2);

            // Heron's formula: z1 and z2 are the semi-perimeters of triangles 1-2-4 and 2-3-4, and
            // areaS1 and areaS2 are their squared areas.
            float z1 = (a1 + a4 + a6) / 2;
            float z2 = (a2 + a3 + a6) / 2;
            double areaS1 = (z1 - a1) * z1 * (z1 - a4) * (z1 - a6);
            double areaS2 = (z2 - a2) * z2 * (z2 - a3) * (z2 - a6);

            com.cjt2325.cameralibrary.util.LogUtil.i(areaS1 + "");
            com.cjt2325.cameralibrary.util.LogUtil.i(areaS2 + "");

            double allAreaMinute = Math.sqrt(areaS1) + Math.sqrt(areaS2);

            // Equal semi-perimeters to two decimals are taken as a rectangle, whose area is then
            // a1 * a2.
            if (decimalFormat.format(z1).equals(decimalFormat.format(z2))) {
                allAreaMinute = a1 * a2;
            }

            // Reference area of the strip, which each cell's triangle sum is compared against
            // below.
            float allArea = Float.parseFloat(normalDf.format(allAreaMinute));
            int gpsNumberTrue = 0;
            // Steps through the bounding box one GRID_BASE at a time; the 1e-8 slack keeps the
            // last row and column when repeated addition drifts just past the maximum.
            for (double i = minLatFix; i <= maxLatFix + 0.00000001; i = (i + GRID_BASE)) {
                for (double j = minLonFix; j <= maxLonFix + 0.00000001; j = (j + GRID_BASE)) {
                    // Cell centre: half a step is added, then the value is rounded to seven
                    // decimals, so the sixth decimal identifies the cell.
                    double latTrue = Double.parseDouble(m7UpFormatter.format((i + 0.0000005)));
                    double lonTrue = Double.parseDouble(m7UpFormatter.format((j + 0.0000005)));

                    String realIndex1 = gridKeyFormatter.format(latTrue);
                    String realIndex2 = gridKeyFormatter.format(lonTrue);

                    String realIndex = realIndex1 + "-" + realIndex2;


                    // index and bitIndex are the sixth decimal digit of the centre's latitude and
                    // longitude. For latTrue 30.1234565 the key part is 30.12345, and (0.0000065 -
                    // 0.0000005) * 1000000 gives 6. Working in BigDecimal from the decimal strings
                    // keeps this subtraction exact.
                    int index = (int) (new BigDecimal(String.valueOf(latTrue)).subtract(new BigDecimal(realIndex1))
                            .subtract(new BigDecimal("0.0000005"))
                            .multiply(new BigDecimal("1000000"))).doubleValue();
                    int bitIndex = (int) (new BigDecimal(String.valueOf(lonTrue)).subtract(new BigDecimal(realIndex2))
                            .subtract(new BigDecimal("0.0000005"))
                            .multiply(new BigDecimal("1000000"))).doubleValue();
                    // 每个格网键对应10x10的位图，用于去重已计算过的格网
                    int[] gridIds;
                    // A bitmask array is created and stored for a new key even when the cell then
                    // fails the inside test.
                    if (!gridIdMap.containsKey(realIndex)) {
                        gridIds = new int[10];
                        gridIdMap.put(realIndex, gridIds);
                    }
                    gridIds = gridIdMap.get(realIndex);

                    int mod = -1;
                    int gridId = -1;

                    // Only indexes in 0..9 are checked and marked. Outside that range an error is
                    // logged and gridId and mod stay -1, so the cell is still tested and may be
                    // counted but is never recorded.
                    if (index >= 0 && index <= 9) {
                        if (bitIndex >= 0 && bitIndex <= 9) {
                            gridId = gridIds[index];
                            mod = 1 << bitIndex;
                            // A set bit means an earlier strip already counted this cell, so it is
                            // skipped.
                            if ((gridId & mod) != 0) continue;
                        } else {
                            Log.e("gridDedup", "去重计算bitIndex错误");
                        }
                    } else {
                        Log.e("gridDedup", "去重计算index错误");
                    }

                    Location lp5 = new Location("");

                    lp5.setLatitude(latTrue);
                    lp5.setLongitude(lonTrue);

                    // Point-in-quadrilateral test: the four triangles from the centre to each side
                    // add up to the strip's area when the centre is inside, and to more when it is
                    // outside.
                    float b1 = lp5.distanceTo(lp1);
                    float b2 = lp5.distanceTo(lp2);
                    float b3 = lp5.distanceTo(lp3);
                    float b4 = lp5.distanceTo(lp4);


                    float z21 = (b1 + b2 + a1) / 2;
                    float z22 = (b2 + b3 + a2) / 2;
                    float z23 = (b3 + b4 + a3) / 2;
                    float z24 = (b4 + b1 + a4) / 2;
                    float f21 = (float) Math.sqrt((z21 - a1) * ((z21 - b1) * z21 * (z21 - b2)));
                    float f22 = (float) Math.sqrt((z22 - b2) * z22 * (z22 - b3) * (z22 - a2));
                    float f23 = (float) Math.sqrt((z23 - b3) * z23 * (z23 - b4) * (z23 - a3));
                    float f24 = (float) Math.sqrt((z24 - b4) * z24 * (z24 - b1) * (z24 - a4));
                    float f2 = f21 + f22 + f23 + f24 ;

                    // A cell is rejected only when its triangle sum exceeds allArea by more than
                    // 0.05 m², which absorbs rounding near the edges.
                    if (Float.valueOf(normalDf.format(f2)) > allArea && Math.abs(f2 - allArea) > 0.05) {
                        continue;
                    }
                    gpsNumberTrue = gpsNumberTrue + 1;
                    // Counted cells with a valid index also get their bit set, so later segments
                    // skip them.
                    if (gridId < 0 || mod < 0) continue;
                    gridIds[index] = gridId | mod;
                    gridIdMap.put(realIndex, gridIds);
                }
            }
            // Each counted cell adds one cell area, and the current fix then becomes the anchor
            // for the next segment.
            area = area + gpsNumberTrue * baseArea;
            mLastLocation = location;

        }


    }

    /**
     * Half of a projected cell count, rounded toward zero by integer division.
     */
    private int left(int dis) {
        return dis / 2;
    }

    private int right(int dis) {
        return dis / 2;
    }

    /**
     * Smallest value; a null or empty array yields 0.
     */
    private double getMin(double... arr) {
        if (arr == null || arr.length == 0) {
            return 0;
        }
        double min = Double.MAX_VALUE;
        for (double a : arr) {
            min = Math.min(a, min);
        }
        return min;
    }

    private double getMax(double... arr) {
        if (arr == null || arr.length == 0) {
            return 0;
        }
        // Starts at the most negative double because Double.MIN_VALUE is the smallest positive
        // one.
        double max = -Double.MAX_VALUE;
        for (double a : arr) {
            max = Math.max(a, max);
        }
        return max;
    }
}
