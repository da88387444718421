/*
 * Debounces clicks using one timestamp and one button id that the whole process shares. Both
 * overloads pass into the synchronized three-argument check, so a click on a different button
 * resets the timer for the previous one.
 */
package com.example.yuwentianxia.utils;

/**
 * 防止按钮快速重复点击
 */
public class ButtonUtils {
    /**
     * 默认的间隔时间（毫秒）
     */
    private static final long DIFF = 1000;
    /**
     * A value of 0 means no click has been recorded yet, so the first call can never count as a
     * repeat.
     */
    private static long lastClickTime = 0;
    private static int lastButtonId = -1;

    private ButtonUtils() {
    }

    /**
     * 判断两次点击的间隔，不区分按钮
     */
    public static boolean isFastDoubleClick() {
        return isFastDoubleClick(-1, DIFF);
    }

    /**
     * 判断同一个按钮两次点击的间隔
     */
    public static boolean isFastDoubleClick(int buttonId) {
        return isFastDoubleClick(buttonId, DIFF);
    }

    /**
     * 同一个按钮在 diff 毫秒内的再次点击算作快速重复点击，返回 true；被拒绝的点击不重新计时。
     * 其它情况返回 false，并从这一次开始计时。
     */
    public static synchronized boolean isFastDoubleClick(int buttonId, long diff) {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // The check timeD >= 0 stops a clock that moved backwards from counting as a repeat.
        // Example with diff 1000 and the same id: clicks at 5000 and 5600 give 600, so the second
        // returns true. The timer stays at 5000, so a click at 6100 gives 1100 and returns false.
        if (lastButtonId == buttonId && lastClickTime > 0 && timeD >= 0 && timeD < diff) {
            return true;
        }
        lastClickTime = time;
        lastButtonId = buttonId;
        return false;
    }
}
