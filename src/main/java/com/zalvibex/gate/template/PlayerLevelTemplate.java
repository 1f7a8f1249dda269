/*
 * Holds one player level row: getId returns the level and getNeedExp returns exp, so callers key
 * and compare levels by these.
 */
package com.zalvibex.gate.template;

import com.zalvibex.bonus.model.BonusInfo;
import lombok.Data;

import java.util.List;

/**
 * 玩家等级模板数据
 */
@Data
public class PlayerLevelTemplate implements LevelTemplate {
    /**
     * 等级
     */
    private int level;

    /**
     * 等级所需要的经验值
     */
    private int exp;
    /**
     * 等级晋升奖励
     */
    @JsonTemplate.JsonClass(RewardTemplate.class)
    @JsonTemplate.ListLength(length = 3)
    private List<BonusInfo> bonuses;

    @Override
    public int getNeedExp() {
        return this.exp;
    }

    @Override
    public int getId() {
        return level;
    }

    @Override
    public void check() {
        // Removes bonus entries of type 0 in place; bonuses must be non-null here or this throws.
        bonuses.removeIf(b->b.getBonusType()==0);
    }
}
