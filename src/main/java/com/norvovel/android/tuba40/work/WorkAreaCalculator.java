/*
 * Adds up the worked field area in square meters from a stream of GPS fixes. Each fix passed to
 * handleGpsLocation is queued on one worker thread. There, ComputeLocationRunnable pairs the fix
 * with the previous one, builds a quadrilateral as wide as the machine between the two points, and
 * counts the 1e-6-degree grid cells whose centers fall inside it. A per-cell bitmap in gridIdMap
 * stops cells that were already counted from being added again when passes overlap. onWorkPause
 * clears the previous fix on the same thread, and the getters convert the running total to mu.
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
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 田地面积计算器
 */
public class WorkAreaCalculator implements IWorkAreaCalculator {

    /**
     * 格子边长（度）
     */
    private final static double GRID_BASE = 0.000001;
    /**
     * A single thread runs the queued fixes in the order they were submitted, so the tasks read
     * and write mLastLocation, gridIdMap and the base distances one at a time.
     */
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    /**
     * 机具工作范围 单位为米
     */
    private double machineWidth = 4.0;
    /**
     * Holds the previous accepted fix. While it is null, the next fix only becomes the start point
     * and adds no area.
     */
    private Location mLastLocation = null;

    /**
     * These hold the ground distance in meters of one GRID_BASE step, measured at the first usable
     * pair of fixes and rounded to two decimals. baseLatDistance is for a step in longitude and
     * baseLonDistance is for a step in latitude. baseArea is their product, the area of one grid
     * cell.
     */
    float baseLatDistance = 0.0f;
    float baseLonDistance = 0.0f;
    float baseArea = 0.0f;

    /**
     * Holds the running total in square meters. Only the worker thread adds to it.
     */
    public float area = 0f;

    private final DecimalFormat normalDf = new DecimalFormat("0.000000", DecimalFormatSymbols.getInstance(Locale.US));
    /**
     * 用于显示的面积格式器
     */
    private final DecimalFormat areaDf2 = new DecimalFormat("0.00");
    /**
     * 保留6位小数，四舍五入
     */
    private final DecimalFormat m6UpFormatter = new DecimalFormat("#.000000", DecimalFormatSymbols.getInstance(Locale.US));

    /**
     * 保留7位小数，四舍五入
     */
    private final DecimalFormat m7UpFormatter = new DecimalFormat("#.0000000", DecimalFormatSymbols.getInstance(Locale.US));

    private final DecimalFormat gridKeyFormatter = new DecimalFormat("#.00000", DecimalFormatSymbols.getInstance(Locale.US));

    /**
     * Maps a 5-decimal "lat-lon" key to 10 ints. Bit j of int i marks the cell whose sixth
     * latitude decimal is i and whose sixth longitude decimal is j, so each key covers 10 by 10
     * cells.
     */
    private final Map<String, int[]> gridIdMap = new HashMap<>();

    private WorkAreaCalculator() {

    }

    public WorkAreaCalculator(double machineWidth) {
        this.machineWidth = machineWidth;
        /*
         * 保留5位小数并向下截断，比如124.546789 格式化后取124.54678
         */
        this.gridKeyFormatter.setRoundingMode(RoundingMode.DOWN);

        // Both of these round half up. The corners and cell centers use them so that they land on
        // the grid.
        this.m6UpFormatter.setRoundingMode(RoundingMode.HALF_UP);
        this.m7UpFormatter.setRoundingMode(RoundingMode.HALF_UP);
    }

    /**
     * 获取算法算出来的以亩为单位的面积
     * 亩 = 平米 * 3 / 2000
     */
    @Override
    public double getFinalArea() {
        // For example, an area of 1000 square meters gives 1000 * 3 / 2000 = 1.5 mu, which is
        // formatted to six decimals and parsed back.
        return StringUtils.strToDouble(this.normalDf.format(this.area * 3.0 / 2000.0));
    }

    /**
     * 关闭线程池并返回是否已计算完毕
     */
    @Override
    public boolean calculationCompleted() {
        // Shutdown cannot be undone, so later handleGpsLocation calls are rejected by the
        // executor. isTerminated is true only after every queued fix has finished, so an early
        // call can return false.
        this.mExecutor.shutdown();
        return this.mExecutor.isTerminated();
    }

    /**
     * 获取用来显示的面积字符串
     */
    @Override
    public String getFormattedAreaStr() {
        return "面积: " + this.areaDf2.format(this.area * 3.0 / 2000.0) + " 亩";
    }

    /**
     * 接受定位信息
     */
    @Override
    public void handleGpsLocation(final Location location) {
        // The fix is processed later on the worker thread. Its fields are rounded in place, which
        // changes the caller's object.
        this.mExecutor.submit(new ComputeLocationRunnable(location));
    }

    /**
     * 作业暂停
     */
    @Override
    public void onWorkPause() {
        // This is queued behind any pending fixes, so those fixes still pair up. The first fix
        // after it becomes the new start, and no area is counted across the pause.
        this.mExecutor.submit(() -> {
            mLastLocation = null;
            return null;
        });
    }

    /**
     * 配置左，右面积宽度方法
     */
    private int left(int num) {
        // Both halves use integer division, so an odd count such as 41 gives 20 cells per side, 40
        // in all.
        return (num / 2);
    } // 左侧面积宽度

    private int right(int num) {
        return (num / 2);
    } // 右侧面积宽度

    /**
     * 最小值方法
     */
    private double getMin(double... args) {
        if (args == null || args.length == 0) {
            return 0;
        }
        double min = Double.MAX_VALUE;
        for (double arg : args) {
            min = Math.min(arg, min);
        }
        return min;
    }

    /**
     * 最大值方法
     */
    private double getMax(double... args) {
        if (args == null || args.length == 0) {
            return 0;
        }
        double max = -Double.MAX_VALUE;
        for (double arg : args) {
            max = Math.max(arg, max);
        }
        return max;
    }


    /**
     * 根据两次定位计算新增作业面积，单位为平方米
     */
    private final class ComputeLocationRunnable implements Runnable {

        private final Location location;

        /**
         * 构造函数
         */
        public ComputeLocationRunnable(Location location) {
            this.location = location;
        }

        @Override
        public void run() {
            // Rounds each field to six decimals and writes it back, so the stored start point and
            // every later comparison use the rounded values.
            double lat = StringUtils.strToDouble(normalDf.format(this.location.getLatitude()));
            double lon = StringUtils.strToDouble(normalDf.format(this.location.getLongitude()));
            double bearing = StringUtils.strToDouble(normalDf.format(this.location.getBearing())); // 航向（度）
            double speed = StringUtils.strToDouble(normalDf.format(this.location.getSpeed()));
            double altitude = StringUtils.strToDouble(normalDf.format(this.location.getAltitude())); //海拔:m

            this.location.setLatitude(lat);
            this.location.setLongitude(lon);
            this.location.setBearing((float) bearing);
            this.location.setSpeed((float) speed);
            this.location.setAltitude(altitude);

            if (mLastLocation == null) {
                mLastLocation = this.location;
                return;
            }

            // Identical coordinates add nothing. Skipping them also keeps the heading division
            // below away from 0/0.
            if (this.location.getLatitude() == mLastLocation.getLatitude() &&
                    this.location.getLongitude() == mLastLocation.getLongitude()) {
                return;
            }
            //返回结果小于100米 算正常定位
            float[] results = new float[3];
            Location.distanceBetween(this.location.getLatitude(), this.location.getLongitude(),
                    mLastLocation.getLatitude(), mLastLocation.getLongitude(), results); // 计算两点间距离：m
            // A jump of more than 100 m is treated as a gap: the start moves to the new fix and no
            // area is added.
            if (results[0] > 100) {
                mLastLocation = location;
                return;
            }

            double latitude = this.location.getLatitude();
            double longitude = this.location.getLongitude();

            //计算分割单位格子的最小值
            //根据当前地址计算出设置的格子的大小 返回的长度单位为米
            if (baseLatDistance == 0 || baseLonDistance == 0 || baseArea == 0) {
                // Runs at the first pair, and again at each later pair while any of the three
                // values is still zero. After that, the cell size stays fixed for this calculator.
                DecimalFormat df2 = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));

                float[] results1 = new float[3];
                // A step in latitude sets baseLonDistance. If the measured distance is 0, the old
                // value is kept.
                Location.distanceBetween(latitude, longitude, latitude + GRID_BASE, longitude, results1);
                if (results1[0] > 0) {
                    baseLonDistance = results1[0];
                }
                // Rounds to two decimals, so for example 0.1113 becomes 0.11.
                baseLonDistance = Float.parseFloat(df2.format(baseLonDistance));

                float[] results2 = new float[3];
                Location.distanceBetween(latitude, longitude, latitude, longitude + GRID_BASE, results2);
                if (results2[0] > 0) {
                    baseLatDistance = results2[0];
                }
                baseLatDistance = Float.parseFloat(df2.format(baseLatDistance));

                LogUtil.eSuper("baseLonDistance:" + baseLonDistance+ "   baseLatDistance:" + baseLatDistance);
                baseArea = baseLatDistance* baseLonDistance;
            }

            Log.i(this.getClass().getSimpleName(), "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
            //返回真实坐标
            Log.i(getClass().getSimpleName(), "realGps1 :" + mLastLocation.getLatitude() + " " + mLastLocation.getLongitude());
            Log.i(getClass().getSimpleName(), "realGps2 :" + this.location.getLatitude() + " " + this.location.getLongitude());

            //根据第一第二相对坐标 计算航向度数
            double firstBearing = Math.atan((this.location.getLongitude() - mLastLocation.getLongitude()) /
                    (this.location.getLatitude() - mLastLocation.getLatitude()) * (baseLatDistance/baseLonDistance));
            // firstBearing is the heading measured from north. Degree differences are scaled by
            // the meters-per-step ratio so the angle is taken in meters. If latitude is unchanged,
            // the division gives plus or minus infinity and atan returns plus or minus pi/2.
            LogUtil.eSuper("firstBearing:" + Math.toDegrees(firstBearing));

            // Only the size of each component is needed. The direction of the corners is chosen by
            // the slope test below.
            double firstCos = Math.abs(Math.cos(firstBearing));
            double firstSin = Math.abs(Math.sin(firstBearing));
            com.cjt2325.cameralibrary.util.LogUtil.i("firstCos"+firstCos+"  firstSin" +firstSin);

            //机具宽度在两个方向上所占的格子数
            int d1 = (int) Math.ceil((machineWidth * firstCos) / baseLatDistance);
            // The swath is perpendicular to the heading. d1 counts longitude cells from width *
            // cos, and d3 counts latitude cells from width * sin. For example, with width 4,
            // heading due north and baseLatDistance 0.10, d1 = 40 and d3 = 0.
            int d3 = (int) Math.ceil((machineWidth * firstSin) / baseLonDistance);


            // Half the cells go on each side of the track in each direction.
            int leftLat = left(d3);
            int rightLat = right(d3);

            int leftLon = left(d1);
            int rightLon = right(d1);

            int leftLatLocation = left(d3);
            int rightLatLocation = right(d3);

            int leftLonLocation = left(d1);
            int rightLonLocation = right(d1);


            // These are the two latitude corners at the previous fix.
            double latmax1 = mLastLocation.getLatitude() - Math.abs(leftLat * GRID_BASE);
            double latmax2 = mLastLocation.getLatitude() + Math.abs(rightLat * GRID_BASE);

            //判断斜率来判断极值
            double lonmax1;
            double lonmax2;

            //lon
            //判断斜率
            if ((this.location.getLongitude() > mLastLocation.getLongitude() && this.location.getLatitude() > mLastLocation.getLatitude()) ||
                    (mLastLocation.getLongitude() > this.location.getLongitude() && mLastLocation.getLatitude() > this.location.getLatitude())) {
                // When both coordinates rise or fall together, the track runs northeast to
                // southwest and the swath runs northwest to southeast, so the lower-latitude
                // corner takes the higher longitude. Otherwise, lower latitude pairs with lower
                // longitude.
                lonmax1 = mLastLocation.getLongitude() + Math.abs(leftLon * GRID_BASE);
                lonmax2 = mLastLocation.getLongitude() - Math.abs(rightLon * GRID_BASE);
            } else {
                lonmax1 = mLastLocation.getLongitude() - Math.abs(leftLon * GRID_BASE);
                lonmax2 = mLastLocation.getLongitude() + Math.abs(rightLon * GRID_BASE);
            }

            // These are the same corner offsets at the current fix.
            double latmax3 = this.location.getLatitude() - Math.abs(leftLatLocation * GRID_BASE);
            double latmax4 = this.location.getLatitude() + Math.abs(rightLatLocation * GRID_BASE);

            double lonmax3;
            double lonmax4;

            //lon
            //判断斜率
            if ((this.location.getLongitude() > mLastLocation.getLongitude() && this.location.getLatitude() > mLastLocation.getLatitude()) ||
                    (mLastLocation.getLongitude() > this.location.getLongitude() && mLastLocation.getLatitude() > this.location.getLatitude())) {
                lonmax3 = this.location.getLongitude() + Math.abs(leftLonLocation * GRID_BASE);
                lonmax4 = this.location.getLongitude() - Math.abs(rightLonLocation * GRID_BASE);
            } else {
                lonmax3 = this.location.getLongitude() - Math.abs(leftLonLocation * GRID_BASE);
                lonmax4 = this.location.getLongitude() + Math.abs(rightLonLocation * GRID_BASE);
            }
            //保留六位小数
            latmax1 = Double.parseDouble(m6UpFormatter.format(latmax1));
            // Rounds each corner half up to six decimals so it lies on a grid line.
            latmax2 = Double.parseDouble(m6UpFormatter.format(latmax2));
            lonmax1 = Double.parseDouble(m6UpFormatter.format(lonmax1));
            lonmax2 = Double.parseDouble(m6UpFormatter.format(lonmax2));
            latmax3 = Double.parseDouble(m6UpFormatter.format(latmax3));
            latmax4 = Double.parseDouble(m6UpFormatter.format(latmax4));
            lonmax3 = Double.parseDouble(m6UpFormatter.format(lonmax3));
            lonmax4 = Double.parseDouble(m6UpFormatter.format(lonmax4));
            //取得经纬度最大值和最小值
            double minLat = getMin(latmax1, latmax2, latmax3, latmax4);
            // Sets the bounding box of the four corners, which limits the cell scan.
            double maxLat = getMax(latmax1, latmax2, latmax3, latmax4);
            double minLon = getMin(lonmax1, lonmax2, lonmax3, lonmax4);
            double maxLon = getMax(lonmax1, lonmax2, lonmax3, lonmax4);

            //根据所有经纬度计算总面积
            Location topLeft = new Location("");
            // topLeft and botLeft sit at the current fix, and topRight and botRight at the
            // previous one. In the order topLeft, botLeft, topRight, botRight, they go around the
            // quadrilateral.
            topLeft.setLatitude(latmax4);
            topLeft.setLongitude(lonmax4);

            Location botLeft = new Location("");
            botLeft.setLatitude(latmax3);
            botLeft.setLongitude(lonmax3);

            Location topRight = new Location("");
            topRight.setLatitude(latmax1);
            topRight.setLongitude(lonmax1);

            Location botRight = new Location("");
            botRight.setLatitude(latmax2);
            botRight.setLongitude(lonmax2);


            DecimalFormat decimalFormat = new DecimalFormat("#.00");

            // These are the four edges in that cycle plus the diagonal botRight to botLeft, which
            // splits the quadrilateral into two triangles.
            float leftToBot = topLeft.distanceTo(botLeft);
            float botToRight = botLeft.distanceTo(topRight);
            float rightToTop = topRight.distanceTo(botRight);
            float topToLeft = botRight.distanceTo(topLeft);
            float topToBot = botRight.distanceTo(botLeft);

            // This is half the perimeter of each triangle, for Heron's formula.
            float quarterPerimeter1 = ((leftToBot + topToLeft + topToBot) / 2);
            float quarterPerimeter2 = ((botToRight + rightToTop + topToBot) / 2);

            // s1 and s2 are the squared areas of the two triangles, so their square roots are
            // added next.
            double s1 = quarterPerimeter1 * (quarterPerimeter1 - leftToBot) * (quarterPerimeter1 - topToLeft) * (quarterPerimeter1 - topToBot);
            double s2 = quarterPerimeter2 * (quarterPerimeter2 - botToRight) * (quarterPerimeter2 - rightToTop) * (quarterPerimeter2 - topToBot);

            com.cjt2325.cameralibrary.util.LogUtil.i(s1 + "");
            com.cjt2325.cameralibrary.util.LogUtil.i(s2 + "");
            //四边形总面积
            double fourPointArea = Math.sqrt(s1) + Math.sqrt(s2);
            //两个三角形半周长相等时按矩形面积计算

            if (decimalFormat.format(quarterPerimeter1).equals(decimalFormat.format(quarterPerimeter2))) {
                // When both half perimeters match to two decimals, the shape is taken as a
                // rectangle: two adjacent edges multiplied.
                fourPointArea = leftToBot * botToRight;
            }
            //最后的面积
            float areaGrids = Float.parseFloat(normalDf.format(fourPointArea));
            //计数器
            int count = 0;




            // The 1e-8 slack absorbs floating error from adding 1e-6 many times, so the last row
            // and column are still scanned.
            for (double gridLat = minLat; gridLat <= maxLat + 1e-8; gridLat += 1e-6) {//1e-6度是格子边长
                for (double gridLon = minLon; gridLon <= maxLon + 1e-8; gridLon += 1e-6) {
                    // Moves to the cell center by adding half a cell and rounding to seven
                    // decimals.
                    double _lat = Double.parseDouble(m7UpFormatter.format(gridLat + 0.5e-6));
                    double _lon = Double.parseDouble(m7UpFormatter.format(gridLon + 0.5e-6));

                    String x1 = gridKeyFormatter.format(_lat);
                    String x2 = gridKeyFormatter.format(_lon);
                    //间隔值保留5位小数
                    String id = x1 + "-" + x2;

                    // i and j give the sixth decimal of the cell. For example, _lat 30.1234565
                    // with key part 30.12345 gives (0.0000065 - 0.0000005) * 1e6 = 6.
                    int i = (int) (new BigDecimal(String.valueOf(_lat)).subtract(new BigDecimal(x1))
                            .subtract(new BigDecimal("0.0000005")).multiply(new BigDecimal("1000000")).doubleValue());
                    int j = (int) (new BigDecimal(String.valueOf(_lon)).subtract(new BigDecimal(x2))
                            .subtract(new BigDecimal("0.0000005")).multiply(new BigDecimal("1000000")).doubleValue());
                    //该行已标记的bit位
                    int n = -1;
                    if (!gridIdMap.containsKey(id)) {
                        gridIdMap.put(id, new int[10]);
                    }
                    int[] n1 = gridIdMap.get(id);
                    if (i >= 0 && i <= 9) {
                        if (j >= 0 && j <= 9) {

                            n = n1[i];
                            j = 1 << j;
                            // j is now a bit mask. A set bit means an earlier pass already counted
                            // this cell.
                            if ((n & j) != 0) {
                                continue;
                            }

                        } else {
                            // If an index is out of range, it is logged and n stays -1. The cell
                            // is still tested and may be counted, but it is not recorded.
                            Log.e("douyue", "去重计算bitIndex错误");
                        }
                    } else {
                        Log.e("douyue", "去重计算index错误");
                    }

                    // 每个小格子中心点与四边形四个顶点算面积
                    Location gridCenterPointLo = new Location("");
                    gridCenterPointLo.setLatitude(_lat);
                    gridCenterPointLo.setLongitude(_lon);

                    // Tests whether the center is inside by splitting the quadrilateral into four
                    // triangles, each formed by the center and one edge.
                    float distance1 = gridCenterPointLo.distanceTo(topLeft);
                    float distance2 = gridCenterPointLo.distanceTo(botLeft);
                    float distance3 = gridCenterPointLo.distanceTo(topRight);
                    float distance4 = gridCenterPointLo.distanceTo(botRight);

                    float q1 = ((distance1 + distance2 + leftToBot) / 2);
                    float q2 = ((distance2 + distance3 + botToRight) / 2);
                    float q3 = ((distance3 + distance4 + rightToTop) / 2);
                    float q4 = ((distance4 + distance1 + topToLeft) / 2);

                    float ss1 = (float) Math.sqrt((q1 - leftToBot) * ((q1 - distance1) * q1 * (q1 - distance2)));
                    float ss2 = (float) Math.sqrt((q2 - distance2) * q2 * (q2 - distance3) * (q2 - botToRight));
                    float ss3 = (float) Math.sqrt((q3 - distance3) * q3 * (q3 - distance4) * (q3 - rightToTop));
                    float ss4 = (float) Math.sqrt((q4 - distance4) * q4 * (q4 - distance1) * (q4 - topToLeft));
                    // s equals the quadrilateral area when the center is inside and is larger when
                    // it is outside. Cells where s is more than 0.05 square meters over areaGrids
                    // are skipped.
                    float s = ss1 + ss2 + ss3 + ss4;


                    if (ss1 != 0 && ss2 != 0 && ss3 != 0 && ss4 != 0) {
                    }


                    // 面积大于四边形面积且差值大于0.05则不计入算法
                    if (Float.valueOf(normalDf.format(s)) > areaGrids  && Math.abs(s - areaGrids) > 0.05) {
                        continue;
                    }
                    count++;
                    // The bit is recorded only when both indices were valid, so a counted cell is
                    // not counted again.
                    if (n >= 0 && j >= 0) {
                        n = n | j; //j是1在bit位的遮罩
                        n1[i] = n;
                        gridIdMap.put(id, n1);
                    }
                }
            }
            //这个格子的个数计算区域平方米
            area += count * baseArea;

            // The count times baseArea has been added above. This fix now becomes the start of the
            // next segment.
            mLastLocation = this.location;

        }
    }

    public Location getmLastLocation() {
        return mLastLocation;
    }

    /**
     * This replaces the start point directly on the caller's thread, not through the queue.
     */
    public void setmLastLocation(Location mLastLocation) {
        this.mLastLocation = mLastLocation;
    }
}
