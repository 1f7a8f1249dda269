/*
 * Config row for an exchange: the item granted, its shop type, the items required and whether it
 * can be exchanged more than once. check requires both item and needItem to be non-empty and
 * parses them into bonusInfo and needBonusInfo, throwing IllegalArgumentException otherwise.
 */
package com.zalvibex.gate.template;

import com.zalvibex.bonus.model.BonusInfo;
import com.zalvibex.util.StringUtils;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Setter
@Getter
@ToString
@EqualsAndHashCode
public class ExchangeTemplate implements JsonTemplate {

    private int     id;
    private String  item;               // 兑换物品
    private int     shopType;         // 商城类型(1.通用商城 2.事迹商城 3.勋章商城)
    private String  needItem;             // 购买需要的道具(格式 类型,Id,数量:...)
    private int     exchangeType;     // 兑换类型(1只能兑换一次 2可以兑换多次)
    
    private BonusInfo bonusInfo;
    private BonusInfo needBonusInfo;
    

    @Override
    public int getId() {
        return id;
    }

    @Override
    public void check() {
        if (StringUtils.isEmpty(item)) {
            throw new IllegalArgumentException("ExchangeTemplate item is wrong:" + this);
        }
        // bonusInfo is assigned before needItem is checked, so a failure on needItem still leaves
        // bonusInfo set.
        this.bonusInfo = new BonusInfo(item);
        if (StringUtils.isEmpty(needItem)) {
            throw new IllegalArgumentException("ExchangeTemplate needItem is wrong:" + this);
        }
        this.needBonusInfo = new BonusInfo(needItem);
    }
}
