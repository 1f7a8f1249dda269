/*
 * Holds one recharge range rule, keyed by key. It gives pool min and max, the output range,
 * multipliers and unit. check() only repairs an inverted output range.
 */
package com.zalvibex.room.template;

import com.zalvibex.gate.template.JsonTemplate;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 描述: 充值抽水话费券范围规则策划数值模板
 *
 * @see JsonTemplate
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class FishRechargeRangeTemplate implements JsonTemplate
{
    private int key;    // 充值范围【一般是配置充值档位】
    private float poolMin;      // 鱼池为最小剩余值
    private float poolMax;      // 鱼池为最大剩余值
    private float huafeiquanMin;    // 话费券产出数最小值
    private float huafeiquanMax;    // 话费券产出数最大值
    // 话费券产出倍数[充值资金增加一个单位的增加比例]
    @Seperator(",")
    protected float[] huafeiquanType;
    private float quanUnit;     // 话费券产出单位

    /**
     * 检查策划数值配置数据是否正确
     */
    @Override
    public void check()
    {
        // If max is below min, max is raised to min. For example, min 5 and max 3 become 5 and 5,
        // so the range is a single value.
        if(huafeiquanMax < huafeiquanMin) huafeiquanMax = huafeiquanMin;
    }

    @Override
    public int getId()
    {
        return key;
    }
}
