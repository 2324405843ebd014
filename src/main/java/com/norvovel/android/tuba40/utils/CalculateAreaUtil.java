/*
 * Computes polygon areas in square metres from geographic vertices and converts Baidu coordinates.
 * Each vertex is projected to flat metres, longitude scaled by the cosine of its own latitude, and
 * the shoelace sum is taken around the closed ring; the Baidu LatLng and Android Location versions
 * run the same calculation. bd_decrypt is independent and returns a {latitude, longitude} pair.
 */
package com.norvovel.android.tuba40.utils;

import android.location.Location;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

/**
 * 通过航点计算作业区域的面积
 *
 */
public class CalculateAreaUtil {

    // 每度对应的米数
    private static final double METERS_PER_DEGREE = 111319.49079327357;

    /**
     * 计算多边形面积
     *
     * @param coordinateList 顶点的坐标列表
     * @return 面积（单位： 平方米）
     */
    public static float calculateArea(List<LatLng> coordinateList) {
        // Null input or fewer than three vertices yields 0.
        float area = 0.0f;
        if (coordinateList != null && coordinateList.size() >= 3) {
            double sum = 0.0D;
            for (int i = 0, count = coordinateList.size(); i < count; i++) {
                LatLng p1 = coordinateList.get(i);
                // The modulo joins the last vertex back to the first, closing the ring.
                LatLng p2 = coordinateList.get((i + 1) % count);
                sum += (p1.longitude * METERS_PER_DEGREE * Math.cos(p1.latitude * Math.PI / 180)) * (p2.latitude * METERS_PER_DEGREE)
                        - (p2.longitude * METERS_PER_DEGREE * Math.cos(p2.latitude * Math.PI / 180)) * (p1.latitude * METERS_PER_DEGREE);
            }
            // Absolute value makes clockwise and counter-clockwise vertex order give the same
            // result; a 0.001-degree square at the equator comes out near 12,392 m².
            area = (float) Math.abs(sum / 2);
        }
        return area;
    }

    /**
     * Same shoelace calculation as calculateArea, reading coordinates from Location getters.
     */
    public static float calculateAreaFromLocationList(List<Location> coordinateList) {
        float area = 0.0f;
        if (coordinateList != null && coordinateList.size() >= 3) {
            double sum = 0.0D;
            for (int i = 0, count = coordinateList.size(); i < count; i++) {
                Location p1 = coordinateList.get(i);
                Location p2 = coordinateList.get((i + 1) % count);
                sum += (p1.getLongitude() * METERS_PER_DEGREE * Math.cos(p1.getLatitude() * Math.PI / 180)) * (p2.getLatitude() * METERS_PER_DEGREE)
                        - (p2.getLongitude() * METERS_PER_DEGREE * Math.cos(p2.getLatitude() * Math.PI / 180)) * (p1.getLatitude() * METERS_PER_DEGREE);
            }
            area = (float) Math.abs(sum / 2);
        }
        return area;
    }

    /**
     * 百度坐标转火星坐标
     *
     * @return {纬度, 经度}
     */
    public static double[] bd_decrypt(double bd_lat, double bd_lon) {
        //X_PI是一个用于坐标转换的常用常量π的一个转换参数

        double X_PI = Math.PI * 3000.0 / 180.0;

        double gg_lat;

        double gg_lon;

        // The input is shifted by fixed offsets, converted to polar form, corrected in radius and
        // angle, and converted back.
        double x = bd_lon - 0.0065, y = bd_lat - 0.006;

        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);

        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);

        // Longitude comes from the cosine side and latitude from the sine side of the corrected
        // polar point.
        gg_lon = z * Math.cos(theta);

        gg_lat = z * Math.sin(theta);

        // Returned as {latitude, longitude}, the same order as the parameters.
        return new double[]{gg_lat, gg_lon};

    }

}
