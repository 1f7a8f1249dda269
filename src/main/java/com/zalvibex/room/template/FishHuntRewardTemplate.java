/*
 * One treasure-hunt reward row of ConfTreasureHuntReward.json, keyed by id.
 */
package com.zalvibex.room.template;

import com.zalvibex.gate.template.JsonTemplate;
import lombok.Data;

@Data
public class FishHuntRewardTemplate implements JsonTemplate {
    private int id;

    @Override
    public void check() {
    }
}
