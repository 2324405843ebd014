/*
 * Static double arithmetic routed through BigDecimal. add, sub, mul and div build each operand
 * from Double.toString, so they work on the printed decimal: add(0.1, 0.2) gives 0.3 rather than
 * 0.30000000000000004.
 */
package com.norvovel.android.tuba40.utils;

import java.math.BigDecimal;

/**
 * 浮点数计算工具类
 */

public class MathUtil {

    public static double add(double value1, double value2) {
        BigDecimal b1 = new BigDecimal(Double.toString(value1));
        BigDecimal b2 = new BigDecimal(Double.toString(value2));
        return b1.add(b2).doubleValue();
    }

    public static double sub(double value1, double value2) {
        BigDecimal b1 = new BigDecimal(Double.toString(value1));
        BigDecimal b2 = new BigDecimal(Double.toString(value2));
        return b1.subtract(b2).doubleValue();
    }

    public static double mul(double value1, double value2) {
        BigDecimal b1 = new BigDecimal(Double.toString(value1));
        BigDecimal b2 = new BigDecimal(Double.toString(value2));
        return b1.multiply(b2).doubleValue();
    }

    /**
     * Multiplies on the printed decimals, then rounds the double result with round.
     */
    public static double mul(double value1, double value2, int scale) {
        double tempResult = mul(value1, value2);
        return round(tempResult, scale);
    }

    /**
     * 提供精确的除法运算功能
     * @param value1 被除数
     * @param value2 除数
     * @param scale 精确位数
     * @return 除法结果
     */
    public static double div(double value1, double value2, int scale) {
        // Negative scale is rejected; a zero divisor makes BigDecimal.divide throw
        // ArithmeticException. div(2, 3, 2) gives 0.67.
        if (scale < 0) {
            throw new IllegalArgumentException("error");
        }

        BigDecimal b1 = new BigDecimal(Double.toString(value1));
        BigDecimal b2 = new BigDecimal(Double.toString(value2));
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 提供精确的小数位四舍五入处理
     * @param value 要四舍五入的数字
     * @param scale 保留小数位
     * @return 四舍五入后的结果
     */
    public static double round(double value, int scale) {
        // Built from the exact binary value rather than Double.toString, then rounded half up away
        // from zero: round(2.5, 0) is 3.0 and round(-2.5, 0) is -3.0.
        BigDecimal b = new BigDecimal(value);
        return b.setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static long round(double value) {
        return (long) round(value, 0);
    }

    /**
     * Prints 0.0.
     */
    public static void main(String[] args) {
        double value = 0;
        value = round(value, 2);
        System.out.println(value);
    }

}
