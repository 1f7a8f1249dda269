/*
 * Holds one arena quest row loaded through JsonTemplate: up to three target fish, a time, a type
 * and a score range. check() gives each listed fish its own decimal digit as a mask and sums those
 * digits into killMask. getMask reads a fish's mask back, and randomScore draws from rangeMin to
 * rangeMax.
 */
package com.zalvibex.room.template;

import com.zalvibex.gate.template.JsonTemplate;
import com.zalvibex.util.MathUtils;
import lombok.Data;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Data
public class ArenaQuestTemplate implements JsonTemplate {

    /**
     * A list entry holding only a fish id. getId always returns 0 and check does nothing.
     */
    @Data
    public static class ArenaQuestFish implements JsonTemplate {
        private int fishId;

        @Override
        public void check() {
            return;
        }

        @Override
        public int getId() {
            return 0;
        }
    }

    private int arenamissionid;
    private int needTime;
    private int type;
    @JsonTemplate.ListLength(length = 3, serial = "char")
    @JsonTemplate.JsonClass(ArenaQuestFish.class)
    private List<ArenaQuestFish> fishes;

    // fish -> mask
    private Map<Integer, Integer> fishMask;
    private int killMask;
    private int rangeMin;
    private int rangeMax;

    @Override
    public void check() {
        fishMask = new HashMap<>();
        // Masks run 100, 10, 1 by list position. A zero fishId skips its digit, but the mask still
        // moves on. For example, fish 7, 0, 9 give 7 the mask 100, give 9 the mask 1, and set
        // killMask to 101.
        int mask = 100;
        for (ArenaQuestFish fish : fishes) {
            if (fish.fishId != 0) {
                fishMask.put(fish.fishId, mask);
                killMask += mask;
            }
            mask /= 10;
        }
    }

    public int getMask(int fishId) {
        // Fish not listed in the quest get 0, which adds no digit.
        if (fishMask.containsKey(fishId)) {
            return fishMask.get(fishId);
        }
        return 0;
    }

    @Override
    public int getId() {
        return arenamissionid;
    }

    public int randomScore() {
        return MathUtils.random(rangeMin, rangeMax);
    }
}
