/*
 * Estimates the area covered by a track of latitude/longitude fixes on a 0.00001-degree grid and
 * builds an outline polygon for it. handleAreaRange puts each fix into a row keyed by its exact
 * latitude that holds a lower and upper longitude, and it measures the grid cell area in square
 * meters from the first fix. predictRange4 splits the rows' lower and upper edges into runs by
 * step angle and merges them until a pass removes nothing; it also pulls the rows inside merged
 * runs out to the straight line between the run ends. calcArea sums row counts times cell area and
 * fills skipped latitudes by interpolation, while preparePolyline turns the run ends into a closed
 * ring. Every method works on the same instance state, and no method resets it.
 */
package com.norvovel.android.tuba40.utils;

import android.location.Location;
import android.util.Log;

import com.torvelio.base.utils.StringUtils;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.SimpleTrackRangeBean;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

public class AreaUtils {

    /**
     * These are rounded π and π/2. calcRadian returns HALF_PI exactly for a vertical step, and the
     * replenish methods test for it with ==, so both sides must use this same constant.
     */
    private static final double PI = 3.14159;
    private static final double HALF_PI = 1.5708;

    private static final String TAG = "auto_auto";

    /**
     * One step of the five-decimal grid, on the same scale as the 100000 factor in
     * countAbsentArea.
     */
    private static final double GRID_BASE = 0.00001;

    private DecimalFormat upDf;
    private DecimalFormat normalDf;
    private DecimalFormat sixNormalDf = null;

    /**
     * Rows keyed by exact fix latitude; latKeys keeps those keys in ascending order, and every
     * ProtrudingPoint index is a position in it.
     */
    private List<Double> latKeys = new ArrayList<>();
    private LinkedHashMap<Double, SimpleTrackRangeBean> lats = new LinkedHashMap<>();
    private List<Double> lonKeys = new ArrayList<>();
    private LinkedHashMap<Double, SimpleTrackRangeBean> lons = new LinkedHashMap<>();
    /**
     * Area of one grid cell in square meters. A value of 0 means it has not been computed yet, so
     * handleAreaRange measures it from the next fix.
     */
    private float baseArea = 0;
    /**
     * Runs along the lower and upper longitude edges of the latitude rows; predictRange4 fills
     * them and preparePolyline reads them.
     */
    private List<ProtrudingPoint> latLowPpsList = new ArrayList<>();
    private List<ProtrudingPoint> latUpPpsList = new ArrayList<>();
    private List<ProtrudingPoint> lonLowPpsList = new ArrayList<>();
    private List<ProtrudingPoint> lonUpPpsList = new ArrayList<>();

    /**
     * Two five-decimal formatters differing only in rounding mode: UP, and HALF_UP for angles
     * and offsets; sixNormalDf is six decimals.
     */
    public AreaUtils() {
        if (null == upDf) {
            upDf = new DecimalFormat("#.00000");
            upDf.setRoundingMode(RoundingMode.UP);
        }
        if (null == normalDf) {
            normalDf = new DecimalFormat("#.00000", DecimalFormatSymbols.getInstance(Locale.US));
            normalDf.setRoundingMode(RoundingMode.HALF_UP);
        }
        if (null == sixNormalDf) {
            sixNormalDf = new DecimalFormat("#.000000");
            sixNormalDf.setRoundingMode(RoundingMode.HALF_UP);
        }
    }

    /**
     * A new latitude opens a row whose range starts and ends at lon, and every fix then passes lon
     * to extend on its row. The keys are re-sorted after each new row so that later walks go from
     * south to north.
     */
    public void handleAreaRange(double lat, double lon) {
        if (baseArea == 0) {
            initBaseArea(lat, lon);
        }

        if (!lats.containsKey(lat)) {
            lats.put(lat, new SimpleTrackRangeBean(lon, lon));
            if (!latKeys.contains(lat)) {
                latKeys.add(lat);
                //lat 升序排列
                Collections.sort(latKeys);
            }
        }
        SimpleTrackRangeBean simpleTrackRangeBean = lats.get(lat);
        if (null != simpleTrackRangeBean) {
            simpleTrackRangeBean.extend(lon);
        }
    }

    //经纬度 精确到5位小数 (误差1米左右) 计算单位网格面积
    private void initBaseArea(double lat, double lon) {
        float[] results = new float[3];
        // distanceBetween writes the distance in meters into results[0]. The cell is measured
        // 0.00001° north and 0.00001° east of the first fix; near the equator both are about 1.11
        // m, which gives about 1.23 m². The first fix's value is then used for the whole track.
        Location.distanceBetween(lat, lon, lat + GRID_BASE, lon, results);
        float latDis = 0;
        if (results[0] > 0) {
            latDis = results[0];
        }
        results = new float[3];
        Location.distanceBetween(lat, lon, lat, lon + GRID_BASE, results);
        float lonDis = 0;
        if (results[0] > 0) {
            lonDis = results[0];
        }

        baseArea = latDis * lonDis;
        Log.i(TAG, "base area " + baseArea);
    }

    /**
     * The southernmost row adds its count() times baseArea. Each later row goes through
     * countAbsentArea with the previous row, which also adds the grid latitudes skipped between
     * the two. The counts include any extend calls that predictRange4 made on the rows.
     */
    public double calcArea() {
        double latArea = 0;
        if (!latKeys.isEmpty()) {
            double lat = 0;
            long count = 0;
            for (double key : latKeys) {
                if (lats.containsKey(key)) {
                    long tmp = lats.get(key).count();
                    if (latKeys.indexOf(key) == 0) {
                        latArea += (tmp * baseArea);
                    } else {
                        latArea += countAbsentArea(lat, key, count, tmp);
                    }
                    lat = key;
                    count = tmp;
                } else {
                    Log.i(TAG, "???? " + key);
                }
            }
            // The logged value is the square-meter area times 3/2000, which is the same as
            // dividing by about 666.67.
            Log.i(TAG, "area lat : " + latArea * 3 / 2000);
        }
        return latArea;
    }

    //精确到5位小数 遍历排序后的纬度 寻找凸点(经度最值点) 除去凹点
    public void predictRange4() {
        //纬度正方向左下与右上 纬度正方向右下与左上 上面相对维度高 下面相对维度低
        findAllProtrudingPoint(latKeys, lats, latLowPpsList, latUpPpsList);
        // Builds the lower and upper runs once, then merges them pass after pass; a pass that
        // removes no run ends the loop.
        boolean isLatHandled;
        do {
            isLatHandled = mergeProtrudingPoint(latKeys, lats, latLowPpsList, latUpPpsList);
        } while (isLatHandled);
    }

    /**
     * The ascending rows are split into runs: ppList for the lower edge and pplsList for the upper
     * edge. When a step's angle turns below the run's angle (lower edge) or above it (upper edge),
     * the run closes at the previous row and a new run starts there, so neighbouring runs share a
     * boundary row. With fewer than two rows, both lists stay empty.
     */
    private void findAllProtrudingPoint(List<Double> keys, LinkedHashMap<Double, SimpleTrackRangeBean> datas,
                                        List<ProtrudingPoint> ppList, List<ProtrudingPoint> pplsList) {
        if (!keys.isEmpty() && keys.size() > 1) {
            ProtrudingPoint pp = new ProtrudingPoint();
            pp.startIndex = 0;
            ProtrudingPoint pp2 = new ProtrudingPoint();
            pp2.startIndex = 0;
            ppList.add(pp);
            pplsList.add(pp2);
            for(int i = 1, size = keys.size(); i < size; i++) {
                double curLat = keys.get(i);
                double preLat = keys.get(i - 1);
                if(datas.containsKey(curLat) && datas.containsKey(preLat)) {
                    SimpleTrackRangeBean curRange = datas.get(curLat);
                    SimpleTrackRangeBean preRange = datas.get(preLat);
                    if(null != curRange && null != preRange) {
                        // curLowRadian is the angle of this single step. lastLowRadian is the
                        // angle from the run's start row to this row, which handleLow adopts when
                        // the run continues.
                        double curLowRadian = calcRadian(preLat, preRange.getLower(), curLat, curRange.getLower());
                        double lastLowRadian = calcRadian(keys.get(pp.startIndex), datas.get(keys.get(pp.startIndex)).getLower(),
                                curLat, curRange.getLower());
                        boolean prevHandleLow = pp.handleLow(curLowRadian, i - 1, lastLowRadian);
                        if(!prevHandleLow && i == size - 1) {
                            pp.endIndex = i;
                        }
                        if (prevHandleLow) {
                            pp = new ProtrudingPoint();
                            pp.radians = curLowRadian;
                            pp.startIndex = i - 1;

                            if(i == size - 1) {
                                pp.endIndex = i;
                            }

                            ppList.add(pp);
                        }

                        // Upper edge: the same scheme as above, except that handleUp closes a run
                        // on a larger angle.
                        double curUpRadian = calcRadian(preLat, preRange.getUpper(), curLat, curRange.getUpper());
                        double lastUpRadian = calcRadian(keys.get(pp2.startIndex), datas.get(keys.get(pp2.startIndex)).getUpper(),
                                curLat, curRange.getUpper());
                        boolean prevHandleUp = pp2.handleUp(curUpRadian, i - 1, lastUpRadian);
                        if(!prevHandleUp && i == size - 1) {
                            pp2.endIndex = i;
                        }
                        if (prevHandleUp) {
                            pp2 = new ProtrudingPoint();
                            pp2.radians = curUpRadian;
                            pp2.startIndex = i - 1;

                            if(i == size - 1) {
                                pp2.endIndex = i;
                            }

                            pplsList.add(pp2);
                        }
                    }
                }
            }
        }
    }

    /**
     * One merge pass over each list, with lastLat as the open run. If the next run doesn't turn
     * past it, lastLat takes the angle from its own start to that run's end and the run is later
     * dropped. If it does turn, lastLat closes at that run's start, its interior rows are filled
     * toward the straight line between its ends, and the runs it absorbed are dropped. Returns
     * true if either list lost a run.
     */
    private boolean mergeProtrudingPoint(List<Double> keys, LinkedHashMap<Double, SimpleTrackRangeBean> datas,
                                         List<ProtrudingPoint> ppList, List<ProtrudingPoint> ppls) {
        boolean isLatHandled = false;
        if(!ppList.isEmpty() && ppList.size() > 1) {
            ProtrudingPoint lastLat = null;
            int size = ppList.size();
            List<ProtrudingPoint> tmpList1 = new ArrayList<>();
            for(ProtrudingPoint temp : ppList) {
                if(null == lastLat) {
                    lastLat = temp;
                    continue;
                }

                // range at the start point, taken before handleLow may move it
                SimpleTrackRangeBean lastRange = datas.get(keys.get(lastLat.startIndex));
                double lastLowRadian = calcRadian(keys.get(lastLat.startIndex), lastRange.getLower(),
                        keys.get(temp.endIndex), datas.get(keys.get(temp.endIndex)).getLower());
                // ProtrudingPoint does not override equals, so indexOf matches this exact object.
                int ppIndex = ppList.indexOf(temp);
                boolean prevHandleLow = lastLat.handleLow(temp.radians, temp.startIndex, lastLowRadian);
                // The last run was reached without a turn, so lastLat absorbs it up to its end
                // row.
                if(!prevHandleLow && ppIndex == size - 1) {
                    lastLat.endIndex = temp.endIndex;
                    tmpList1.add(temp);
                }
                if(prevHandleLow || ppIndex == size - 1) {
                    // Only a span of two or more steps has interior rows to fill.
                    if(lastLat.endIndex - lastLat.startIndex >= 2) {
                        pointBasedLowReplenish(lastLat.radians, lastLat.startIndex, lastRange.getLower(), lastLat.endIndex,
                                datas.get(keys.get(lastLat.endIndex)).getLower(),
                                keys, datas);
                    }

                    // Runs strictly between lastLat and temp were absorbed. They are collected
                    // here and removed after the loop, so the list is not changed while it is
                    // being iterated.
                    int preIndex = ppList.indexOf(lastLat);
                    for(int i = preIndex + 1; i < ppIndex; i++) {
                        if(i < size) {
                            tmpList1.add(ppList.get(i));
                        }
                    }

                    // A last run that was not absorbed is filled here, because the loop ends
                    // before it can become lastLat and close.
                    if(ppIndex == size - 1 && lastLat.endIndex != temp.endIndex) {
                        if(temp.endIndex - temp.startIndex >= 2) {
                            pointBasedLowReplenish(temp.radians, temp.startIndex, datas.get(keys.get(temp.startIndex)).getLower(), temp.endIndex,
                                    datas.get(keys.get(temp.endIndex)).getLower(),
                                    keys, datas);
                        }
                    }

                    lastLat = temp;
                }
            }

            // Any removal makes predictRange4 run another pass.
            if (!tmpList1.isEmpty()) {
                ppList.removeAll(tmpList1);
                isLatHandled = true;
            }
        }

        if(!ppls.isEmpty() && ppls.size() > 1) {
            ProtrudingPoint lastLat = null;
            int size = ppls.size();
            List<ProtrudingPoint> tmpList1 = new ArrayList<>();
            for(ProtrudingPoint temp : ppls) {
                if(null == lastLat) {
                    lastLat = temp;
                    continue;
                }

                // range at the start point, taken before handleUp may move it
                SimpleTrackRangeBean lastRange = datas.get(keys.get(lastLat.startIndex));
                double lastUpRadian = calcRadian(keys.get(lastLat.startIndex), lastRange.getUpper(),
                        keys.get(temp.endIndex), datas.get(keys.get(temp.endIndex)).getUpper());
                int ppIndex = ppls.indexOf(temp);
                boolean prevHandleUp = lastLat.handleUp(temp.radians, temp.startIndex, lastUpRadian);
                if(!prevHandleUp && ppIndex == size - 1) {
                    lastLat.endIndex = temp.endIndex;
                    tmpList1.add(temp);
                }
                if(prevHandleUp || ppIndex == size - 1) {
                    if(lastLat.endIndex - lastLat.startIndex >= 2) {
                        pointBasedUpReplenish(lastLat.radians, lastLat.startIndex, lastRange.getUpper(), lastLat.endIndex,
                                datas.get(keys.get(lastLat.endIndex)).getUpper(),
                                keys, datas);
                    }

                    int preIndex = ppls.indexOf(lastLat);
                    for(int i = preIndex + 1; i < ppIndex; i++) {
                        if (i < size) {
                            tmpList1.add(ppls.get(i));
                        }
                    }

                    if(ppIndex == size - 1 && lastLat.endIndex != temp.endIndex) {
                        if(temp.endIndex - temp.startIndex >= 2) {
                            pointBasedUpReplenish(temp.radians, temp.startIndex, datas.get(keys.get(temp.startIndex)).getUpper(), temp.endIndex,
                                    datas.get(keys.get(temp.endIndex)).getUpper(),
                                    keys, datas);
                        }
                    }

                    lastLat = temp;
                }
            }

            if (!tmpList1.isEmpty()) {
                ppls.removeAll(tmpList1);
                isLatHandled = true;
            }
        }

        return isLatHandled;
    }

    /**
     * Returns "lat|lon|0|0|0|0" strings: the lower-run starts from south to north plus the last
     * run's end, then the upper points from north to south, then the first lower point again. For
     * example, lower runs starting at rows 0 and 3 and ending at 5, with upper runs at 0 and 2
     * ending at 5, give L0, L3, L5, U5, U2, U0, L0.
     */
    public List<String> preparePolyline() {
        List<String> finalAllPoints = new ArrayList<>();
        List<String> tmpPs = new ArrayList<>();
        //latLower的startIndex都是递增的 先扫描下方边线 后扫描上方边线
        if(!latLowPpsList.isEmpty()) {
            for(ProtrudingPoint pp : latLowPpsList) {
                String temp = "" + latKeys.get(pp.startIndex) + "|" + lats.get(latKeys.get(pp.startIndex)).getLower() + "|" + 0 + "|" + 0
                        + "|" + 0 + "|" + 0;
                finalAllPoints.add(temp);
                // The first lower point goes into tmpPs first. Upper points are inserted in front
                // of it, so it ends up last and closes the ring.
                if(tmpPs.isEmpty()) {
                    tmpPs.add(0, temp);
                }
                if(latLowPpsList.indexOf(pp) == latLowPpsList.size() - 1) {
                    String temp2 = "" + latKeys.get(pp.endIndex) + "|" + lats.get(latKeys.get(pp.endIndex)).getLower() + "|" + 0 + "|" + 0
                            + "|" + 0 + "|" + 0;
                    finalAllPoints.add(temp2);
                }
            }
        }

        //上方边线的点 反向插入
        if(!latUpPpsList.isEmpty()) {
            for(ProtrudingPoint pp : latUpPpsList) {
                String temp = "" + latKeys.get(pp.startIndex) + "|" + lats.get(latKeys.get(pp.startIndex)).getUpper() + "|" + 0 + "|" + 0
                        + "|" + 0 + "|" + 0;
                tmpPs.add(0, temp);
                if(latUpPpsList.indexOf(pp) == latUpPpsList.size() - 1) {
                    String temp2 = "" + latKeys.get(pp.endIndex) + "|" + lats.get(latKeys.get(pp.endIndex)).getUpper() + "|" + 0 + "|" + 0
                            + "|" + 0 + "|" + 0;
                    tmpPs.add(0, temp2);
                }
            }
        }

        finalAllPoints.addAll(tmpPs);
        return finalAllPoints;
    }

    /**
     * Callers pass latitudes as x and longitudes as y, and both differences are rounded to five
     * decimals. With x2 ≥ x1, the result lies in [0, π]: it is below HALF_PI when y2 > y1 and
     * above it when y2 < y1. For example, an x step of 0.00001 with a y step of +0.00001 gives
     * atan(1) = 0.7854, and with a y step of −0.00001 gives 3.14159 − 0.7854 = 2.35619.
     */
    private double calcRadian(double x1, double y1, double x2, double y2) {
        double lon = StringUtils.strToDouble(normalDf.format(x2 - x1));
        double lat = StringUtils.strToDouble(normalDf.format(y1 - y2));
        // Equal longitudes give a vertical step, which is returned as exactly HALF_PI.
        if (lat == 0) {
            return HALF_PI;
        } else if(lat > 0) {
            return StringUtils.strToDouble(normalDf.format(PI - (Math.atan(lon / lat))));
        } else if (lat < 0) {
            return StringUtils.strToDouble(normalDf.format(Math.atan(lon / Math.abs(lat))));
        } else {
            return 0;
        }
    }

    /**
     * For each row strictly between the two ends, computes the longitude of the straight line
     * between the two lower end points at that row's latitude, and passes the smaller of it and
     * the row's lower bound to extend. For example, with ends at 30.00000/120.00000 and
     * 30.00003/120.00003 and radian 0.7854, the row at 30.00001 gets 120.00003 − 0.00002 /
     * tan(0.7854) ≈ 120.00001.
     */
    private void pointBasedLowReplenish(double radian, int startIndex, double startLower,
                                        int endIndex, double endLower, List<Double> keys, LinkedHashMap<Double, SimpleTrackRangeBean> datas) {
        double startLat = keys.get(startIndex);
        double endLat = keys.get(endIndex);

        for(int i = startIndex + 1; i < endIndex; i++) {
            double lat = keys.get(i);
            SimpleTrackRangeBean range = datas.get(lat);
            if (radian == HALF_PI) {
                range.extend(Math.min(range.getLower(), startLower));
            } else if(radian < HALF_PI) {
                range.extend(Math.min(range.getLower(), StringUtils.strToDouble(normalDf.format(endLower - ((endLat - lat) / Math.tan(radian))))));
            } else if (radian > HALF_PI) {
                range.extend(Math.min(range.getLower(), StringUtils.strToDouble(normalDf.format(startLower - ((lat - startLat) / Math.tan(PI - radian))))));
            }
        }
    }

    /**
     * Mirror of pointBasedLowReplenish for the upper bound: it passes the larger of the line value
     * and the row's upper bound.
     */
    private void pointBasedUpReplenish(double radian, int startIndex, double startUpper, int endIndex,
                                       double endUpper, List<Double> keys, LinkedHashMap<Double, SimpleTrackRangeBean> datas) {
        double startLat = keys.get(startIndex);
        double endLat = keys.get(endIndex);

        for(int i = startIndex + 1; i < endIndex; i++) {
            double lat = keys.get(i);
            SimpleTrackRangeBean range = datas.get(lat);
            if (radian == HALF_PI) {
                range.extend(Math.max(range.getUpper(), startUpper));
            } else if(radian < HALF_PI) {
                range.extend(Math.max(range.getUpper(), StringUtils.strToDouble(normalDf.format(startUpper  + ((lat - startLat) / Math.tan(radian))))));
            } else if (radian > HALF_PI) {
                range.extend(Math.max(range.getUpper(), StringUtils.strToDouble(normalDf.format(endUpper  + ((endLat - lat) / Math.tan(PI - radian))))));
            }
        }
    }

    //精确到5位小数 前后两个点 间落缺失点 按平均数量补齐面积
    private double countAbsentArea(double firstLat, double currentLat, long firstCount, long currentCount) {
        // Latitudes one grid step apart after rounding add only the current row. For a wider gap,
        // each missing row gets a count interpolated with integer division. For example, counts 10
        // and 16 three steps apart give avg 2, missing rows of 12 and 14, and 42 cells with the
        // current row; counts 10 and 15 give avg 1, because the division truncates.
        if (Math.round(currentLat * 100000) - Math.round(firstLat * 100000) == 1) {
            return currentCount * baseArea;
        } else {
            double result = 0;
            long startLat = Math.round(firstLat * 100000);
            long endLat = Math.round(currentLat * 100000);
            long diffLat = Math.abs(endLat - startLat);
            if (diffLat != 0) {
                long avg = (currentCount - firstCount) / diffLat;
                for (int i = 1; i < diffLat; i++) {
                    result += ((firstCount + avg * i) * baseArea);
                }
            } else {
                // Rows that are distinct yet equal after rounding to five decimals land here and
                // count only the current row.
                Log.i(TAG, "zero count : " + firstLat + " " + currentLat + " " + firstCount + " " + currentCount);
                return currentCount * baseArea;
            }
            result += currentCount * baseArea;
            return result;
        }
    }


    /**
     * A run of rows along one edge. radians is its current angle, and −1 means no step has set it
     * yet. startIndex and endIndex are positions in latKeys, and endIndex stays −1 until the run
     * closes or reaches the last row.
     */
    private static class ProtrudingPoint {

        double radians = - 1;
        int startIndex = - 1;
        int endIndex = -1;

        //纬度正方向左下与右上
        boolean handleLow(double curRradian, int curIndex, double lastRradian) {
            // The first step sets the angle and the start. After that, an equal angle changes
            // nothing, and a smaller one closes the run at curIndex and returns true. A larger one
            // keeps the run open and adopts lastRradian: for example, with a run angle of 0.7854,
            // a step of 0.5 closes the run and a step of 1.0 keeps it open.
            if(radians < 0) {
                radians = curRradian;
                startIndex = curIndex;
            } else if(radians != curRradian){

                if(curRradian < radians) {
                    endIndex = curIndex;
                    return true;

                } else {
                    radians = lastRradian;
                }
            }

            return false;
        }

        //纬度正方向左上与右下
        boolean handleUp(double curRradian, int curIndex, double lastRradian) {
            // Same as handleLow with the turn reversed: a larger angle closes the run.
            if(radians < 0) {
                radians = curRradian;
                startIndex = curIndex;
            } else if(radians != curRradian){

                if(curRradian > radians) {
                    endIndex = curIndex;
                    return true;

                } else {
                    radians = lastRradian;
                }
            }

            return false;
        }
    }
}
