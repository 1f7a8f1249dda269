/*
 * Holds one share-reward row. check() turns the whole reward text into a single rewardBonus
 * without splitting it on commas.
 */
package com.zalvibex.gate.template;

import com.zalvibex.bonus.model.BonusInfo;
import lombok.Data;

@Data
public class ShareBonusTemplate  implements JsonTemplate{
    private int id;

    private String reward;

    private BonusInfo rewardBonus;

    @Override
    public void check() {
        this.rewardBonus = new BonusInfo(reward);
    }

    @Override
    public int getId() {
        return id;
    }
}
