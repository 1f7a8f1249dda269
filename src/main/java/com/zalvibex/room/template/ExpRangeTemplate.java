/*
 * Holds one experience range row keyed by key, with a float list in huafeiquanType that is split
 * on commas and two quan unit settings. check() does nothing, so loaded values go unchecked.
 */
package com.zalvibex.room.template;

import com.zalvibex.gate.template.JsonTemplate;
import lombok.Data;

@Data
public class ExpRangeTemplate implements JsonTemplate{
    private int key;
    private int expMin;
    private int expMax;
    @JsonTemplate.Seperator(",")
    protected float[] huafeiquanType;
    private float quanUnit;
    private float quanUnitLimit;
    @Override
    public int getId() {
        return key;
    }
    @Override
    public void check() {
    }
}
