/*
 * Holds an interaction entry keyed by type, and check() parses its cost text into a BonusInfo once
 * after loading.
 */
package com.zalvibex.room.template;

import com.zalvibex.bonus.model.BonusInfo;
import com.zalvibex.gate.template.JsonTemplate;
import com.zalvibex.util.StringUtils;
import lombok.Data;

@Data
public class HuDongTemplate implements JsonTemplate {

    private int type;
    private String cost;
    private int preOfOther; // 对方显示概率
    private int preOfSelf; // 自己显示概率

    /**
     * Stays null when cost is empty, so callers must allow for null.
     */
    private BonusInfo needCost;

    @Override
    public void check() {
        if (!StringUtils.isEmpty(cost)) {
            needCost = new BonusInfo(cost);
        }
    }

    @Override
    public int getId() {
        return type;
    }
}
