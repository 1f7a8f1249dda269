/*
 * Checks the random and coding helpers without any data files: weighted and chance draws over
 * IRatio items, MathUtils ranges, splits and percentages, the redeem code round trip, and the null
 * results of the indexed enum lookups. The draws use only rates of 0 and 1, or repeat a bounded
 * check, so the expected results hold on every run.
 */
package com.zalvibex.util;

import com.zalvibex.bonus.constants.BonusConstants;
import com.zalvibex.common.ItemConst;
import com.zalvibex.constants.FishConstants;
import com.zalvibex.ratio.IRatio;
import com.zalvibex.ratio.RatioBag;
import com.zalvibex.ratio.RatioUtils;
import org.junit.jupiter.api.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

class UtilTest {
    /**
     * A lambda can stand for an IRatio, so IRatio has one abstract method, and it returns the
     * fixed rate given here.
     */
    private static IRatio rate(float rate) {
        return () -> rate;
    }

    @Test
    void ratioDraws() {
        IRatio never = rate(0f);
        IRatio always = rate(1f);
        List<IRatio> items = Arrays.asList(never, always);
        // weighted: a zero weight is never drawn, and each item at most once
        RatioBag<IRatio> weighted = new RatioBag<>(items, true);
        // Twenty draws give the rate-0 item many chances to appear, and each draw must still be
        // the rate-1 item.
        for (int i = 0; i < 20; i++) {
            assertSame(always, weighted.randomSingleItem());
        }
        // Asking the two-item weighted bag for two non-repeating items returns two, and
        // randomNonRepeatableItems with a total rate of 1 returns both items.
        assertEquals(2, weighted.randomNonRepeatItems(2).size());
        assertEquals(new HashSet<>(items), new HashSet<>(RatioUtils.randomNonRepeatableItems(items, 1f, 2)));
        // chance: each item rolls its own rate
        RatioBag<IRatio> chance = new RatioBag<>(items, false);
        // In chance mode the rate-0 item fails its roll, so only the rate-1 item comes back;
        // repeated draws return exactly the count asked.
        assertEquals(Arrays.asList(always), chance.randomNonRepeatItems(2));
        assertEquals(3, chance.randomRepeatItems(3).size());
        // A list whose only rate is 0, and an empty list, both give null without throwing;
        // calcTotalRate adds 0 and 1.
        assertNull(RatioUtils.randomRatioSingleItem(Arrays.asList(never)));
        assertEquals(1f, RatioUtils.calcTotalRate(items));
        assertNull(RatioUtils.randomSingleItems(Collections.emptyList()));
    }

    @Test
    void mathRandomsStayInRange() {
        for (int i = 0; i < 50; i++) {
            // Both bounds are inclusive, for negative ranges too.
            int value = MathUtils.random(3, 5);
            assertTrue(value >= 3 && value <= 5, "out of range: " + value);
            int negative = MathUtils.random(-2, -1);
            assertTrue(negative >= -2 && negative <= -1, "out of range: " + negative);
        }
        // distinct numbers drawn by splitting the remaining periods
        List<Integer> all = MathUtils.random(1, 5, 5);
        // The five distinct values drawn from 1 to 5 must cover all of them.
        assertEquals(new HashSet<>(Arrays.asList(1, 2, 3, 4, 5)), new HashSet<>(all));
        // Taking 3 out of the period 1 to 5 leaves {4, 5} and {1, 2}, returned in that order.
        assertArrayEquals(new int[][]{{4, 5}, {1, 2}}, MathUtils.splitPeriods(3, new int[][]{{1, 5}}));
        assertEquals(7, MathUtils.randomFromArray(new int[]{7}));
        // shake(1) always succeeds and shake(0) never does.
        assertTrue(MathUtils.shake(1f));
        assertTrue(!MathUtils.shake(0f));
        // With the other arguments the same, 26 gives 3 and 24 gives 2 under ROUNDED.
        assertEquals(3, MathUtils.calcPercent(26, 1, 10, MathUtils.ROUNDED));
        assertEquals(2, MathUtils.calcPercent(24, 1, 10, MathUtils.ROUNDED));
        // fourth powers of 216 and more pass the int range
        assertEquals(216, MathUtils.getAverageTendToGreater(new int[]{216, 216}));
    }

    @Test
    void redeemCodeDecodesToItsGiftAndDataIds() {
        // The code has ten characters. Decoding it and splitting with convertLong gives the second
        // encoded argument first, then the first; the third argument, 6, is not in the pair.
        String code = RedeemCodeUtils.encodeExchange(12, 345, 6);
        assertEquals(10, code.length());
        long[] ids = RedeemCodeUtils.convertLong(RedeemCodeUtils.decode(code));
        assertEquals(345, ids[0]);
        assertEquals(12, ids[1]);
        // a character outside the alphabet (I, O, 0, 1) decodes to nothing
        assertEquals(0, RedeemCodeUtils.decode("IIIIIIIIII"));
    }

    @Test
    void indexedEnumLookupsAndTheirNullCases() {
        // indexOf and valueOf return null for numbers outside their tables, such as 0, 5, 7 and
        // -1, and do not throw.
        assertSame(BonusConstants.BonusType.CANNON, BonusConstants.BonusType.indexOf(3));
        assertNull(BonusConstants.BonusType.indexOf(0));
        assertNull(BonusConstants.Currency.valueOf(7));
        assertNull(BonusConstants.Currency.valueOf(-1));
        assertSame(FishConstants.FishDamagerType.BOMBER2, FishConstants.FishDamagerType.valueOf(42));
        assertNull(FishConstants.FishDamagerType.valueOf(5));
        assertSame(ItemConst.ItemType.BOMBER, ItemConst.ItemType.valueOf(10));
    }
}
