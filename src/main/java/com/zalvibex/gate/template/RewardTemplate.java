/*
 * A reward row that is itself a BonusInfo: check() fills it from the reward text through init(),
 * and getId() always returns 0.
 */
package com.zalvibex.gate.template;

import com.zalvibex.bonus.model.BonusInfo;
import com.zalvibex.util.StringUtils;
import lombok.Data;

@Data
public class RewardTemplate extends BonusInfo  implements JsonTemplate{
    private String reward;

    @Override
    public int getId() {
        return 0;
    }

    @Override
    public void check() {
        if(!StringUtils.isEmpty(this.reward)) {
            init(this.reward);
        }
    }
}
