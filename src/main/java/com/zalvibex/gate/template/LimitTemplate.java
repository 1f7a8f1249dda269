/*
 * One row of ConfItemUpLimit.json: for a limit type, the most of one bonus that can be gained,
 * written as bonus text and parsed by check().
 */
package com.zalvibex.gate.template;

import com.zalvibex.bonus.model.BonusInfo;
import lombok.Data;

@Data
public class LimitTemplate implements JsonTemplate {
    private int id;
    private int type;
    private String maxNum;
    private BonusInfo maxNumBonus;

    @Override
    public void check() {
        this.maxNumBonus = new BonusInfo(maxNum);
    }
}
