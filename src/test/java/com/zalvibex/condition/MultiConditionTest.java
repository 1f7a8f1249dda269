/*
 * Checks that a cannon row's unlockCondition text becomes a list of conditions, one per
 * comma-separated type|param pair, and that empty text gives no condition.
 */
package com.zalvibex.condition;

import com.alibaba.fastjson.JSON;
import com.zalvibex.gate.template.CannonTemplate;
import com.zalvibex.gate.template.JsonTemplate;
import com.zalvibex.util.ReflectUtils;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

class MultiConditionTest {

    @SuppressWarnings("unchecked")
    private static List<Condition> conditions(CannonTemplate cannon) throws Exception {
        // Reads the declared field conditions of the parsed condition by reflection.
        return ReflectUtils.getDeclaredFieldValue(cannon.getCondition(), List.class, "conditions");
    }

    @Test
    void cannonUnlockConditionParsesEachTypeAndParam() throws Exception {
        // '1|3,9|5' holds two pairs: type 1 with param 3, and type 9 with param 5.
        CannonTemplate cannon = JsonTemplate.parse(CannonTemplate.class, JSON.parseObject("{weaponId:1,unlockCondition:'1|3,9|5'}"));
        List<Condition> conditions = conditions(cannon);
        assertEquals(2, conditions.size());
        assertSame(ConditionContants.ConditionType.PLAYER_VIP_LEVEL, conditions.get(0).type);
        assertEquals(3, conditions.get(0).param);
        // an unknown type number gives no type
        assertNull(conditions.get(1).type);
        assertEquals(5, conditions.get(1).param);

        // Empty unlockCondition leaves getCondition null rather than an empty list.
        assertNull(JsonTemplate.parse(CannonTemplate.class, JSON.parseObject("{weaponId:2,unlockCondition:''}")).getCondition());
    }
}
