/*
 * Declares a JsonTemplate that also reports an integer amount of needed experience.
 */
package com.zalvibex.gate.template;

public interface LevelTemplate extends JsonTemplate {
    int getNeedExp();
}
