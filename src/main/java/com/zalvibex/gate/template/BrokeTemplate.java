/*
 * Config row whose id is compentimes, paired with a time value; check validates nothing.
 */
package com.zalvibex.gate.template;

import lombok.Data;

@Data
public class BrokeTemplate implements JsonTemplate {

    @Override
    public void check() {

    }

    @Override
    public int getId() {
        return compentimes;
    }
    private int compentimes;
    private int time;

}
