/*
 * Holds one map track point whose latitude and longitude are rounded to six decimals on
 * construction. It also carries a type flag and an optional Baidu map Marker. equals and hashCode
 * use only the rounded coordinates, so two points that round to the same place are equal
 * regardless of their type or marker, and they collapse to one entry in a hash set.
 */
package com.norvovel.android.tuba40.allActivity.taskManage.bean;

import com.baidu.mapapi.map.Marker;
import com.torvelio.base.utils.StringUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Arrays;
import java.util.Locale;

public class SimpleTrackPointBean {

    public double latitude;

    public double longitude;

    public int type;//0: 普通点； 1：起点； 2：终点

    public Marker marker;

    /**
     * Locale.US fixes the decimal separator to a dot so StringUtils.strToDouble can parse the text
     * under any device locale. The pattern always gives six decimals, for example 30.1234567
     * becomes "30.123457".
     */
    private static DecimalFormat df = new DecimalFormat("#.000000", DecimalFormatSymbols.getInstance(Locale.US));


    public SimpleTrackPointBean(double latitude, double longitude) {
        this(latitude, longitude, null);
    }

    /**
     * Delegates the rounding to the three-argument constructor, then sets the type; the other
     * constructors leave type at 0.
     */
    public SimpleTrackPointBean(int type, double latitude, double longitude) {
        this(latitude, longitude, null);
        this.type = type;
    }

    /**
     * Rounds by formatting to text and parsing back, so the stored values are the six-decimal
     * coordinates that equals compares.
     */
    public SimpleTrackPointBean(double latitude, double longitude, Marker marker) {
        this.latitude = StringUtils.strToDouble(df.format(latitude));
        this.longitude = StringUtils.strToDouble(df.format(longitude));
        this.marker = marker;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;
        if (this == obj) return true;
        return obj instanceof SimpleTrackPointBean
                && this.latitude == ((SimpleTrackPointBean) obj).latitude
                && this.longitude == ((SimpleTrackPointBean) obj).longitude;
    }

    @Override
    public int hashCode() {
        // Hashes the same two values that equals compares, so equal points get equal hash codes.
        return Arrays.hashCode(new double[]{this.latitude, this.longitude});
    }

}
