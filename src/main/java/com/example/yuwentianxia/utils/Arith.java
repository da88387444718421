/*
 * Does double arithmetic by turning each operand into a BigDecimal through Double.toString,
 * computing exactly, and converting the result back to double. Division and round use a scale, 10
 * by default, with half-up rounding.
 */
package com.example.yuwentianxia.utils;

import java.math.BigDecimal;

/**
 * 精确的浮点数运算（BigDecimal），四舍五入（ROUND_HALF_UP）
 */
public class Arith {
    /**
     * 除法不指定精度时保留的小数位数
     */
    private static final int DEF_DIV_SCALE = 10;

    /**
     * Private constructor; the class is used only through its static methods.
     */
    private Arith() {
    }

    /**
     * 加法
     */
    public static double add(double v1, double v2) {
        // Double.toString gives the shortest decimal form, so add(0.1, 0.2) returns 0.3 where
        // plain addition gives 0.30000000000000004. NaN or infinite inputs make the BigDecimal
        // constructor throw NumberFormatException.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }

    /**
     * 减法
     */
    public static double sub(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.subtract(b2).doubleValue();
    }

    /**
     * 乘法
     */
    public static double mul(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }

    /**
     * 除法，保留 10 位小数，四舍五入
     */
    public static double div(double v1, double v2) {
        return div(v1, v2, DEF_DIV_SCALE);
    }

    /**
     * 除法，保留 scale 位小数，四舍五入。除数为 0 时抛出 ArithmeticException。
     */
    public static double div(double v1, double v2, int scale) {
        // Scale 0 is allowed and rounds to a whole number; any negative scale is rejected.
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // div(1, 3, 2) gives 0.33 and div(2, 3, 2) gives 0.67.
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 四舍五入，保留 scale 位小数
     */
    public static double round(double v, int scale) {
        // Dividing by 1 reuses div's half-up rounding: round(2.345, 2) builds BigDecimal "2.345"
        // and returns 2.35.
        return div(v, 1, scale);
    }
}
