/*
 * Text helpers for configuration values: emptiness and splitting into int or String arrays with
 * String.split semantics, where empty text gives an empty array.
 */
package com.zalvibex.util;

public class StringUtils {
    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    public static String[] getStringList(String text, String regex) {
        return isEmpty(text) ? new String[0] : text.split(regex);
    }

    public static int[] getIntArray(String text, String regex) {
        String[] parts = getStringList(text, regex);
        int[] result = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            result[i] = Integer.parseInt(parts[i]);
        }
        return result;
    }
}
