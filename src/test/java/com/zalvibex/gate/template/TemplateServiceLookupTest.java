/*
 * Starts one TemplateService once for the whole class on the json/ sample data and checks its
 * lookups: constants and the values built from them, items and check-in rewards, level experience,
 * limits and growth funds, daily tasks per channel, shop types and goods ids, and the
 * sensitive-word list. Every test reads the same started service, so each expected number comes
 * from the sample files, and changing those files means changing these numbers.
 */
package com.zalvibex.gate.template;

import com.zalvibex.common.ItemConst;
import com.zalvibex.constants.FishConstants;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.util.Collections;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

/**
 * Lookups of TemplateService after startup on the shipped json/ sample.
 */
class TemplateServiceLookupTest {
    /**
     * Shared by all tests and started only once, so a test that changes its state would change
     * what the others see.
     */
    private static TemplateService service;

    /**
     * If startup throws here, JUnit fails every test in the class instead of running them on a
     * half-loaded service.
     */
    @BeforeAll
    static void startup() throws Exception {
        service = new TemplateService();
        service.startup();
    }

    @Test
    void constantsAndWhatLoadConstDerivesFromThem() {
        assertEquals(3, service.getIntConst(FishConstants.BOMBER_RANDOM_MIN));
        assertEquals(0.5f, service.getFloatConst(FishConstants.FISH_ENERGY_KEY));
        // A missing key gives the defaults, 0 for an int constant and the empty string for a
        // string constant, and does not throw.
        assertEquals(0, service.getIntConst("missing"));
        assertEquals("", service.getStrConst("missing"));
        assertArrayEquals(new int[]{50, 100}, service.getArrConst("ArenaUseBulletNum"));
        assertArrayEquals(new String[]{"1", "2", "3"}, service.getInitIcons());
        assertEquals(2, service.getInitBonuses().size());
        // The decay entry for item 1001 holds 1001 first, then 50.
        assertArrayEquals(new int[]{1001, 50}, service.getItemDropDecay().get(1001));
    }

    @Test
    void itemsAndCheckIn() {
        assertEquals(ItemConst.ItemType.LOCK, service.getItemTemplate(1001).getItemType());
        assertEquals(200, service.getCheckInTemplate(1, 2).getBonusInfo().getBonusCount());
        // a type above the largest configured one uses the largest
        assertEquals(1, service.getCheckInTemplate(5, 1).getTimes());
        // For type 1, a second argument of 3, past what is configured, or of 0 gives null, so
        // callers must check the result.
        assertNull(service.getCheckInTemplate(1, 3));
        assertNull(service.getCheckInTemplate(1, 0));
    }

    @Test
    void levelExpLimitsAndGrowthFund() {
        // In the sample, level 3 sums to 300 and level 1 to 0.
        assertEquals(300, service.getAllOldExp(3));
        assertEquals(0, service.getAllOldExp(1));
        assertEquals(1, service.findLimit(1, 1001).getId());
        // findLimit needs both keys to match: the same first argument with another item, or
        // another first argument with item 1001, gives null.
        assertNull(service.findLimit(1, 1002));
        assertNull(service.findLimit(2, 1001));
        assertEquals(500, service.getGrowthFunTemplateForArmLevel(5).getGrowup().getBonusCount());
        // growup "0" makes a growth fund without a bonus, "" none at all
        assertNull(service.getGrowthFunTemplateForArmLevel(1).getGrowup());
        // Arm level 10 has no growth fund row at all, so the template itself is null.
        assertNull(service.getGrowthFunTemplateForArmLevel(10));
    }

    @Test
    void dailyTasksByChannelFallBackToDefault() {
        // A channel with its own tasks returns only its own type-2 set, and null for type 1 rather
        // than falling back. An unlisted channel or a null channel gets the default type-1 set.
        assertEquals(Collections.singleton(2), service.getTaskSetByChannelAndType("huawei", 2));
        assertNull(service.getTaskSetByChannelAndType("huawei", 1));
        assertEquals(Collections.singleton(1), service.getTaskSetByChannelAndType("xiaomi", 1));
        assertEquals(Collections.singleton(1), service.getTaskSetByChannelAndType(null, 1));
        assertEquals(Collections.singleton(2), service.getAllTaskByChannel("huawei").keySet());
        // An empty channel name is treated like an unlisted one and gets the default map.
        assertEquals(Collections.singleton(1), service.getAllTaskByChannel("").keySet());
    }

    @Test
    void shopTypesAndGoodsByBillPoint() {
        // Each goods id maps to the kind of shop that holds it; an id found in none gives null.
        assertEquals("card", service.getShopTypeById(201));
        assertEquals("shop", service.getShopTypeById(101));
        assertEquals("gift", service.getShopTypeById(301));
        assertEquals("limitGift", service.getShopTypeById(501));
        assertNull(service.getShopTypeById(9));
        // The goods id is matched by app id and bill point together. An unknown point, or a known
        // point under another app, gives 0 rather than null.
        assertEquals(101, service.getGoodIdByAppIDAndBillPoint("app1", "p6"));
        assertEquals(0, service.getGoodIdByAppIDAndBillPoint("app1", "p7"));
        assertEquals(0, service.getGoodIdByAppIDAndBillPoint("app2", "p6"));
    }

    @Test
    void sensitiveWordsLoadFromTheClasspath() throws Exception {
        // The words are loaded by this explicit call, and the sample list is expected to hold
        // three.
        service.initDirtyWords();
        assertEquals(3, service.getDirtFilterService().getWords().length);
    }
}
