/*
 * Argument checks that throw IllegalArgumentException when a condition fails.
 */
package com.zalvibex.util;

public class Assert {
    public static void isTrue(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException("assert failed");
        }
    }
}
