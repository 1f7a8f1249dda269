/*
 * Config row identified by key, holding billRange and value; check performs no validation.
 */
package com.zalvibex.gate.template;

import lombok.Data;

@Data
public class BillValueTemplate implements JsonTemplate {
    @Override
    public int getId() {
        return key;
    }

    @Override
    public void check() {

    }
    private int key;
    private int billRange;
    private int value;

}
