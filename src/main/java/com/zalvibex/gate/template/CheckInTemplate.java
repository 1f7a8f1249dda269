/*
 * Check-in reward row identified by times; check turns the itemId string into one BonusInfo, and
 * bonusInfo stays null when itemId is empty.
 */
package com.zalvibex.gate.template;

import com.zalvibex.bonus.model.BonusInfo;
import com.zalvibex.util.StringUtils;
import lombok.Data;

@Data
public class CheckInTemplate implements JsonTemplate {
    private int times;
    private int type;
    private String itemId;
    private int VIPDouble;
    private int isMark;

    private BonusInfo bonusInfo;

    @Override
    public int getId() {
        return times;
    }

    @Override
    public void check() {
        if(StringUtils.isEmpty(itemId)) return;
        this.bonusInfo = new BonusInfo(itemId);
    }
}
