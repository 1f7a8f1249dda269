/*
 * Charge card config row identified by cardtype. check turns the comma-separated chargeReward and
 * everydayReward strings into BonusInfo lists, each left null when its string is empty.
 */
package com.zalvibex.gate.template;

import com.zalvibex.bonus.model.BonusInfo;
import com.zalvibex.util.StringUtils;
import lombok.Data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Data
public class ChargeCardTemplate implements JsonTemplate {
    private int cardtype;

    private int money;

    private int itemId;

    private int length;

    private String chargeReward;

    private String everydayReward;

    private int automaticUse;

    private List<BonusInfo> chargeBonuses;
    private List<BonusInfo> dailyBonuses;

    @Override
    public int getId() {
        return cardtype;
    }


    @Override
    public void check() {
        if(!StringUtils.isEmpty(chargeReward)){
            chargeBonuses = new ArrayList<>();
            // Each comma piece becomes one BonusInfo in order, so "a,b" yields two entries.
            Arrays.stream(chargeReward.split(",")).forEach(s->chargeBonuses.add(new BonusInfo(s)));
        }
        if(!StringUtils.isEmpty(everydayReward)){
            dailyBonuses= new ArrayList<>();
            Arrays.stream(everydayReward.split(",")).forEach(s->dailyBonuses.add(new BonusInfo(s)));
        }
    }

    /**
     * Nothing is cached; every call looks itemId up in TemplateService.INSTANCE again.
     */
    public ItemTemplate getItemTemplate() {
        return TemplateService.INSTANCE.getItemTemplate(itemId);
    }

}
