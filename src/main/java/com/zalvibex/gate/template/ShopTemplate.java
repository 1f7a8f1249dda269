/*
 * Holds one shop row. In check() it builds three currency bonuses for the row's shopType: the
 * plain chargeReward, chargeReward times fristAddMultiple, and chargeReward plus addReward. These
 * fields are only set once check() gets past its checks.
 */
package com.zalvibex.gate.template;

import com.zalvibex.bonus.constants.BonusConstants;
import com.zalvibex.bonus.model.BonusInfo;
import lombok.Data;

/**
 * 商城
 */
@Data
public class ShopTemplate implements JsonTemplate {

    private int shopid;

    private int shopType;

    private int rmb;

    private int chargeReward;

    private int fristAddMultiple;

    private int addReward;

    /**
     * 带shopType和充值金额的奖励
     */
    private BonusInfo bonusInfo;

    /**
     * 带shopType和充值金额X倍的奖励
     */
    private BonusInfo multipleBonusInfo;

    /**
     * 带shopType 和 充值金额+额外奖励
     */
    private BonusInfo bonusInfoAddReward;

    @Override
    public int getId() {
        return this.shopid;
    }

    @Override
    public void check() {
        if(this.shopType == 0 || this.chargeReward == 0) {
            throw new IllegalArgumentException("Bad shopType or chargeReward:" + this);
        }
        this.bonusInfo = new BonusInfo(BonusConstants.BonusType.CURRENCY, this.shopType, this.chargeReward, true);
        // This test runs after bonusInfo is built, so a zero fristAddMultiple leaves bonusInfo set
        // but the other two bonuses unset.
        if(this.fristAddMultiple == 0) {
            throw new IllegalArgumentException("Bad fristAddMultiple:" + this);
        }
        // With chargeReward 100, fristAddMultiple 2 and addReward 20, this amount is 200, and the
        // next line's is 120.
        this.multipleBonusInfo = new BonusInfo(BonusConstants.BonusType.CURRENCY, this.shopType, this.chargeReward * this.fristAddMultiple, true);
        this.bonusInfoAddReward = new BonusInfo(BonusConstants.BonusType.CURRENCY, this.shopType, this.chargeReward + this.addReward, true);
    }
}
