/*
 * Holds one boss gold reward row whose pro field is its IRatio weight, so rows can be drawn
 * through RatioUtils or RatioBag. check() does nothing.
 */
package com.zalvibex.room.template;

import com.zalvibex.gate.template.JsonTemplate;
import com.zalvibex.ratio.IRatio;
import lombok.Data;

@Data
public class FishBossGoldTemplate implements JsonTemplate, IRatio{

    private int key;
    private int gold;// 产生金币数
    private float pro;
    
    @Override
    public int getId() {
        return key;
    }

    @Override
    public void check() {
    }

    @Override
    public float getRate() {
        return pro;
    }

}
