/*
 * Checks the ban windows around timed events: FishMatchTimeTemplate and BillTideTemplate rows
 * built from a start time of day and a duration in seconds, match at the exact bounds of each ban,
 * refusal of a zero duration, isBanned against the clock, and the day helpers of TimeUtils.
 */
package com.zalvibex.gate.template;

import com.alibaba.fastjson.JSONObject;
import com.zalvibex.util.TimeUtils;
import org.junit.jupiter.api.Test;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Collections;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

class BannedTemplateTest {
    private static final long START = 45_000_000L; // 12:30:00
    /**
     * 600 seconds after START, so the event runs from 12:30:00 to 12:40:00, counted in
     * milliseconds since midnight.
     */
    private static final long END = START + 600 * TimeUtils.SECOND;

    /**
     * Every weekday is listed, so the day of week does not limit the window; only start time and
     * duration vary.
     */
    private static <T extends BannedTemplate> T window(Class<T> clazz, String starTime, int duration) {
        JSONObject row = new JSONObject();
        row.put("id", 1);
        row.put("starTime", starTime);
        row.put("duration", duration);
        row.put("weekEnumerat", "1,2,3,4,5,6,7");
        return JsonTemplate.parse(clazz, row);
    }

    @Test
    void banWindowsOpenBeforeAndCloseAfterTheEventInclusively() {
        FishMatchTimeTemplate match = window(FishMatchTimeTemplate.class, "12:30:00", 600);
        // Start and end come back as milliseconds since midnight: 12.5 hours is 45,000,000.
        assertEquals(START, match.getStartTimeOfDay());
        assertEquals(END, match.getEndTimeOfDay());
        int quest = BannedTemplate.IFishBanned.BAN_QUEST_INDEX;
        int boss = BannedTemplate.IFishBanned.BAN_BOSS_INDEX;
        int freeze = BannedTemplate.IFishBanned.BAN_FREEZE_INDEX;
        // Each pair pins one bound, inclusive and then one millisecond past it: the quest ban runs
        // from 6 minutes before start to 30 seconds after end, the boss ban from 60 seconds before
        // start, the freeze ban until the end.
        assertTrue(match.match(START - 6 * TimeUtils.MIN, quest));
        assertFalse(match.match(START - 6 * TimeUtils.MIN - 1, quest));
        assertTrue(match.match(END + 30 * TimeUtils.SECOND, quest));
        assertFalse(match.match(END + 30 * TimeUtils.SECOND + 1, quest));
        assertTrue(match.match(START - 60 * TimeUtils.SECOND, boss));
        assertFalse(match.match(START - 61 * TimeUtils.SECOND, boss));
        assertTrue(match.match(END, freeze));
        assertFalse(match.match(END + 1, freeze));
        // Index 3 is none of the three bans, so nothing matches even at the start.
        assertFalse(match.match(START, 3));
    }

    @Test
    void tideFreezeBanIsTheStartInstantOnly() {
        BillTideTemplate tide = window(BillTideTemplate.class, "12:30:00", 600);
        // For a tide the freeze ban covers the start millisecond only, while the boss ban still
        // covers the next one.
        assertTrue(tide.match(START, BannedTemplate.IFishBanned.BAN_FREEZE_INDEX));
        assertFalse(tide.match(START + 1, BannedTemplate.IFishBanned.BAN_FREEZE_INDEX));
        assertTrue(tide.match(START + 1, BannedTemplate.IFishBanned.BAN_BOSS_INDEX));
    }

    @Test
    void aZeroDurationIsRejected() {
        // A zero duration fails the row's check, which parse runs.
        assertThrows(IllegalArgumentException.class, () -> window(FishMatchTimeTemplate.class, "12:30:00", 0));
    }

    @Test
    void isBannedComparesTheTimeOfDayNow() {
        // A window starting 3 minutes from now falls inside the 6-minute quest lead but outside
        // the 60-second boss lead.
        LocalDateTime soon = LocalDateTime.now().plusMinutes(3);
        // Skipped when those 3 minutes cross midnight, since the start would then fall on the next
        // day.
        assumeTrue(soon.toLocalDate().equals(LocalDateTime.now().toLocalDate()), "too close to midnight");
        List<BannedTemplate> list = Collections.singletonList(
                window(FishMatchTimeTemplate.class, soon.getHour() + ":" + soon.getMinute() + ":" + soon.getSecond(), 60));
        assertTrue(BannedTemplate.IFishBanned.isBanned(list, BannedTemplate.IFishBanned.BAN_QUEST_INDEX));
        assertFalse(BannedTemplate.IFishBanned.isBanned(list, BannedTemplate.IFishBanned.BAN_BOSS_INDEX));
        // A null list counts as not banned.
        assertFalse(BannedTemplate.IFishBanned.isBanned(null, BannedTemplate.IFishBanned.BAN_QUEST_INDEX));
    }

    @Test
    void dayMathInTheLocalZone() {
        long afternoon = LocalDateTime.of(2026, 12, 16, 15, 20).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        long midnight = LocalDateTime.of(2026, 12, 16, 0, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        // From a 15:20 time, getBeginOfDay returns local midnight of the same day; four days later
        // the day of week is 7.
        assertEquals(midnight, TimeUtils.getBeginOfDay(afternoon));
        assertEquals(3, TimeUtils.getDayOfWeek(afternoon)); // a Wednesday
        assertEquals(7, TimeUtils.getDayOfWeek(afternoon + 4 * 24 * TimeUtils.HOUR));
    }
}
