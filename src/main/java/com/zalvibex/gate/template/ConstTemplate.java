/*
 * One global constant from ConfGlobalPar.json: a key and its text value, which the number getters
 * read as a number.
 */
package com.zalvibex.gate.template;

import lombok.Data;

@Data
public class ConstTemplate implements JsonTemplate {
    private String key;
    private String value;

    public int getIntValue() {
        return Integer.parseInt(value);
    }

    public float getFloatValue() {
        return Float.parseFloat(value);
    }

    /**
     * Constants are keyed by their text key, not by a number.
     */
    @Override
    public int getId() {
        return 0;
    }

    @Override
    public void check() {
    }
}
