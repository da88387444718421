/*
 * Unit tests pin down Arith's decimal arithmetic, rounding half up at a chosen scale or to ten
 * places by default and throwing ArithmeticException on a zero divisor, and ButtonUtils'
 * double-click guard, which refuses a second call inside the interval.
 */
package com.example.yuwentianxia.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * Arith：按位数四舍五入的除法与精确加减乘；ButtonUtils：间隔内的第二次点击被拒绝。
 */
public class ArithAndButtonUtilsTest {

    @Test
    public void divisionRoundsHalfUpToTheGivenScale() {
        assertEquals(0.33, Arith.div(1, 3, 2), 0);
        assertEquals(0.67, Arith.div(2, 3, 2), 0);
        assertEquals(0.25, Arith.div(1, 4, 2), 0);
        assertEquals(0.13, Arith.div(1, 8, 2), 0);        // 0.125 → 0.13
        // The rounded 0.25 is exact in binary, so multiplying by 100 and casting gives 25, not 24.
        assertEquals(25, (int) (Arith.div(1, 4, 2) * 100));
        // 金币抵扣：250 金币，每 100 金币抵 1.00 元 → 2.50
        assertEquals(2.5, Arith.div(Arith.mul(250, 1.00), 100, 2), 0);
    }

    @Test
    public void defaultDivisionKeepsTenPlaces() {
        assertEquals(33.3333333333, Arith.div(100.0, 3), 0);
        assertEquals(33, (int) Arith.div(100.0, 3));
        Long ms = 12500L;
        Double seconds = Arith.div(ms, 1000);
        assertEquals(12.5, seconds, 0);
        try {
            Arith.div(1, 0, 2);
            fail("division by zero must throw");
        } catch (ArithmeticException expected) {
            // 除数为 0
        }
    }

    @Test
    public void addSubMulAreExact() {
        assertEquals(0.3, Arith.add(0.1, 0.2), 0);
        assertEquals(27.2, Arith.sub(29.70, 2.50), 0);
        assertEquals(0.42, Arith.sub(1.0, 0.58), 0);
        assertEquals(6, (int) Arith.mul(4, 1.5));
        assertEquals(1.21, Arith.mul(1.1, 1.1), 0);
    }

    @Test
    public void secondClickInsideIntervalIsRefused() throws InterruptedException {
        int id = 700001;
        // The first call for an id returns false; a second call for it within 300 ms returns true.
        assertFalse(ButtonUtils.isFastDoubleClick(id, 300));
        assertTrue(ButtonUtils.isFastDoubleClick(id, 300));
        // 另一个按钮不受影响
        assertFalse(ButtonUtils.isFastDoubleClick(id + 1, 300));
        // A click on another id in between lets the next click on the first id pass, even inside
        // the interval.
        assertFalse(ButtonUtils.isFastDoubleClick(id, 300));
        // Sleeping 350 ms outlasts the 300 ms interval, so the following call is accepted.
        Thread.sleep(350);
        assertFalse(ButtonUtils.isFastDoubleClick(id, 300));
        // 默认间隔
        assertFalse(ButtonUtils.isFastDoubleClick(id + 2));
        assertTrue(ButtonUtils.isFastDoubleClick(id + 2));
        // The no-argument form follows the same rule with its default interval.
        assertFalse(ButtonUtils.isFastDoubleClick());
        assertTrue(ButtonUtils.isFastDoubleClick());
    }
}
