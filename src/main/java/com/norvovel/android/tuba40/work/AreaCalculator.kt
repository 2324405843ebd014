/*
 * Works out, for each new location fix, how many 0.000001-degree grid cells the machine's width
 * spans on each side of its path. The first fix is stored as the reference and nothing else
 * happens. On a later fix with different coordinates, the cell sizes in metres are measured once
 * via Location.distanceTo. The heading between the two fixes then splits the width into latitude
 * and longitude cell counts. Half of each count is offset from both points to give latitude and
 * longitude bounds. Coordinate arithmetic runs in BigDecimal so the six-decimal grid steps stay
 * exact.
 */
package com.norvovel.android.tuba40.work

import android.location.Location
import com.norvovel.android.tuba40.utils.math.AppBigDecimal
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.abs
import kotlin.math.atan
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.sin

/**
 * 每秒hz次的定位的抽象面积计算
 *
 * 求获取边点定位点的横坐标范围
 *
 */
class AreaCalculator(
    private val machineWidth: Double = 4.0//宽
) {
    /**
     * Zero means not yet measured; it is set once from the first fix after the reference.
     */
    private var GRID_LAT_DISTANCE = 0f //光栅为 0.000001 时纬度方向的跨度 x
    private var GRID_LON_DISTANCE = 0f //光栅为 0.000001 时经度方向的跨度 y
    /**
     * Square metres; initBaseGridIfNeed treats all three values being positive as "already
     * measured".
     */
    private var GRID_AREA = 0f //每格的面积

    /**
     * Built from a decimal string so the step is exact rather than the nearest binary double.
     */
    private val GRID_UNIT_DECIMAL: BigDecimal = BigDecimal(0.000001.toString())

    /**
     * Six decimals match the grid step, so stored coordinates sit on grid lines.
     */
    private fun round6(value: Double) = AppBigDecimal.round(value, 6)

    //拿来对比
    private var mLastLocation: Location? = null

    /**
     * The first call only stores its rounded copy as the reference and returns.
     */
    fun handleLocation(location: Location) {
        //先把经纬度保留6位小数，免得误差
        val locationNew = Location(location)
        locationNew.latitude = round6(locationNew.latitude)
        locationNew.longitude = round6(locationNew.longitude)

        if (mLastLocation == null) { //第一次
            mLastLocation = locationNew //没有参考的
            return
        }

        // Compares the stored rounded reference with the incoming unrounded coordinates.
        if (mLastLocation?.latitude == location.latitude && mLastLocation?.longitude == location.longitude) { //两次一样了，不算
            return
        }

        //第一次时初始化格子
        initBaseGridIfNeed(location)

        //经纬
        var x1 = BigDecimal(mLastLocation!!.latitude.toString())
        var y1 = BigDecimal(mLastLocation!!.longitude.toString())
        var x2 = BigDecimal(location.latitude.toString())
        var y2 = BigDecimal(location.longitude.toString())
        // This is the ratio of longitude metres to latitude metres along the segment.
        // BigDecimal.divide with a RoundingMode keeps the dividend's scale. Equal latitudes make
        // the divisor zero; the ratio is then taken as infinite, giving an angle of π/2.
        val divisor = x2.subtract(x1).multiply(BigDecimal(GRID_LAT_DISTANCE.toString()))
        var source = if (divisor.signum() == 0) Double.POSITIVE_INFINITY else y2.subtract(y1).multiply(BigDecimal(GRID_LON_DISTANCE.toString())).divide(divisor, RoundingMode.HALF_EVEN).toDouble()
        // atan returns an angle in [-π/2, π/2]; only the absolute cos and sin are used below, so
        // direction along the segment does not change the counts.
        var angle = atan(source)
        var R_change: Int
        var cos = abs(cos(angle))
        var sin = abs(sin(angle))
        //机器宽度在两个方向上跨过的格子数
        var xCeil = ceil(machineWidth * cos / GRID_LAT_DISTANCE).toInt()
        var yCeil = ceil(machineWidth * sin / GRID_LON_DISTANCE).toInt()
        R_change = yCeil
        // left and right both halve with integer division, so 37 cells give 18 per side and the
        // odd cell is dropped.
        var R_xCross = left(R_change)
        var R_yCross = right(R_change) //right
        var R_xNext = left(xCeil)
        var R_yNext = right(xCeil)
        var R_xCrossL = left(R_change)
        var R_yCrossR = right(R_change)
        var R_xNextL = left(xCeil)
        var R_yNextR = right(xCeil)

        //点1  上一点两侧的纬度边界
        val latL = x1.subtract(GRID_UNIT_DECIMAL.multiply(BigDecimal.valueOf(R_xCross.toLong())).abs()).toDouble()
        val latR = x1.subtract(GRID_UNIT_DECIMAL.multiply(BigDecimal.valueOf(R_yCross.toLong())).abs()).toDouble()

        //点1  上一点两侧的经度边界
        val lonT: Double
        val lonB: Double
        // The two branches swap which half-count is added above y1 and which is subtracted below
        // it.
        if (location.longitude > mLastLocation!!.latitude && location.latitude > mLastLocation!!.latitude
            || mLastLocation!!.longitude > location.longitude && mLastLocation!!.latitude > location.latitude
        ) {
            //正比例  左坐标小, 右坐标大   ;   反比例  左坐标大, 右坐标小
            lonT = y1.add(GRID_UNIT_DECIMAL.multiply(BigDecimal.valueOf(R_xNext.toLong())).abs()).toDouble()
            lonB = y1.subtract(GRID_UNIT_DECIMAL.multiply(BigDecimal.valueOf(R_yNext.toLong())).abs()).toDouble()
        } else {
            lonT = y1.add(GRID_UNIT_DECIMAL.multiply(BigDecimal.valueOf(R_yNext.toLong())).abs()).toDouble()
            lonB = y1.subtract(GRID_UNIT_DECIMAL.multiply(BigDecimal.valueOf(R_xNext.toLong())).abs()).toDouble()
        }

        //点2  当前点两侧的纬度边界
        val latL2 = x2.subtract(GRID_UNIT_DECIMAL.multiply(BigDecimal.valueOf(R_xCrossL.toLong())).abs()).toDouble()
        val latR2 = x2.add(GRID_UNIT_DECIMAL.multiply(BigDecimal.valueOf(R_yCrossR.toLong())).abs()).toDouble()

        //点2  当前点两侧的经度边界
        if (location.longitude > mLastLocation!!.latitude && location.latitude > mLastLocation!!.latitude
            || mLastLocation!!.longitude > location.longitude && mLastLocation!!.latitude > location.latitude
        ) {
            val lonT2 = y2.add(GRID_UNIT_DECIMAL.multiply(BigDecimal.valueOf(R_xNextL.toLong())).abs()).toDouble()
            val lonB2 = y2.subtract(GRID_UNIT_DECIMAL.multiply(BigDecimal.valueOf(R_yNextR.toLong())).abs()).toDouble()
        }
    }

    //每格的面积
    private fun initBaseGridIfNeed(location: Location) {
        // A step that measured zero leaves this test false, so measuring repeats on the next call.
        if (GRID_LAT_DISTANCE > 0 && GRID_LON_DISTANCE > 0 && GRID_AREA > 0) {
            return
        }
        //小数点有被4舍5入误差
        var locationX = Location(location)
        // Latitude is stepped, measured, then restored before longitude is stepped, so each
        // distance covers one axis only.
        locationX.latitude = AppBigDecimal.add(locationX.latitude, GRID_UNIT_DECIMAL.toDouble())
        GRID_LAT_DISTANCE = location.distanceTo(locationX)
        locationX.latitude = location.latitude
        locationX.longitude = AppBigDecimal.add(locationX.longitude, GRID_UNIT_DECIMAL.toDouble())
        GRID_LON_DISTANCE = location.distanceTo(locationX)
        GRID_AREA = GRID_LAT_DISTANCE * GRID_LON_DISTANCE
    }

    /**
     * Truncating division: 5 gives 2, negative counts round toward zero.
     */
    private fun left(typeRes: Int) = typeRes / 2
    private fun right(typeRes: Int) = (typeRes / 2)
}
