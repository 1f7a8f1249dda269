/*
 * A shovel template looked up by shovelid, carrying a point value and two separate weights. It
 * does no validation in check().
 */
package com.zalvibex.room.template;

import com.zalvibex.gate.template.JsonTemplate;
import lombok.Data;

@Data
public class FishHuntShovelTemplate implements JsonTemplate {

    private int shovelid;

    private int point;

    private int weight;

    private int weightForRMB;

    @Override
    public int getId() {
        return shovelid;
    }


    @Override
    public void check() {
    }
}
