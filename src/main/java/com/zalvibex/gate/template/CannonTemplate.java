/*
 * Weapon config row identified by weaponId, with an optional unlock rule.
 */
package com.zalvibex.gate.template;

import com.zalvibex.condition.MultiCondition;
import com.zalvibex.util.StringUtils;
import lombok.Data;

@Data
public class CannonTemplate implements JsonTemplate {
    private int weaponId;
    private int type;
    private String unlockCondition;
    private MultiCondition condition;

    @Override
    public void check() {
        // With no unlockCondition text, condition stays null; otherwise check parses it into a
        // MultiCondition.
        if (StringUtils.isEmpty(unlockCondition)) {
            return;
        }
        this.condition = new MultiCondition(unlockCondition);
    }

    @Override
    public int getId() {
        return weaponId;
    }
}
