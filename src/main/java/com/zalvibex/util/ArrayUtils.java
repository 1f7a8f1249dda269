/*
 * Array helpers: membership, index bounds and concatenation.
 */
package com.zalvibex.util;

import java.util.Arrays;

public class ArrayUtils {
    public static boolean contains(int[] array, int value) {
        if (array == null) {
            return false;
        }
        for (int i : array) {
            if (i == value) {
                return true;
            }
        }
        return false;
    }

    public static boolean isIllegalIndex(int length, int index) {
        return index < 0 || index >= length;
    }

    /**
     * A new array holding a followed by b; a null a gives a copy of b.
     */
    public static <T> T[] mergeArray(T[] a, T[] b) {
        if (a == null) {
            return b.clone();
        }
        T[] result = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, result, a.length, b.length);
        return result;
    }
}
