/*
 * Config row for one cannon level, keyed by cannonlevel, that holds the unlock method, upgrade
 * cost, rewards, growth gains and VIP requirement as raw strings. check parses each non-empty
 * string into its BonusInfo field and leaves the field null when the string is absent; for growup
 * and vipgrowup, "0" also counts as absent. nextTemp and beforeTemp link neighbouring levels but
 * are not assigned in this class.
 */
package com.zalvibex.gate.template;

import com.zalvibex.bonus.model.BonusInfo;
import com.zalvibex.util.StringUtils;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 火炮信息模板
 * 
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode
public class FireLevelTemplate implements JsonTemplate {
    /** 编号	INT	**/
    protected int cannonlevel;
    /** 解锁方式	INT	**/
    protected int unlockMethod;
    /** 升级所需消耗	String	**/
    protected String use;
    /** 到达本级后的后续收益	String	**/
    protected String reward;
    /** 基础成长收益	String	**/
    protected String growup;
    /** VIP成长收益	String	**/
    protected String vipgrowup;
    /** 所需VIP到达	INT	**/
    protected int vipgrade;
    /** 普通用炮费用比例	FLOAT	**/
    protected float rmbType5Pro;
    /** 能量阵倍率	INT	**/
    protected int rmbType6;

    protected BonusInfo cost;
    protected BonusInfo bonus;
    protected BonusInfo growupBonus;
    protected BonusInfo vipgrowupBonus;

    /** 进入界面之后自动开的炮击倍数 */
    @Seperator(",")
    protected int[] billMultiple;

    // 下一档
    protected FireLevelTemplate nextTemp;
    // 上一档
    protected FireLevelTemplate beforeTemp;
    
    @Override
    public void check() {
        // An empty use leaves cost null, so callers must handle a level with no upgrade cost.
        if (StringUtils.isEmpty(use)) {
        } else {
            cost = new BonusInfo(use);
        }

        if (StringUtils.isEmpty(reward)) {
        } else {
            bonus = new BonusInfo(reward);
        }

        // A literal "0" counts as no growth reward here, unlike use and reward, where "0" would
        // still be parsed.
        if (StringUtils.isEmpty(growup) || growup.equalsIgnoreCase("0")) {
        } else {
            growupBonus = new BonusInfo(growup);
        }

        if (StringUtils.isEmpty(vipgrowup) || vipgrowup.equalsIgnoreCase("0")) {
        } else {
            vipgrowupBonus = new BonusInfo(vipgrowup);
        }
    }

    @Override
    public int getId() {
        return cannonlevel;
    }
}
