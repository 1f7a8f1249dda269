/*
 * One welfare row of ConfWelfare.json, keyed by id.
 */
package com.zalvibex.gate.template;

import lombok.Data;

@Data
public class FuliTemplate implements JsonTemplate {
    private int id;

    @Override
    public void check() {
    }
}
