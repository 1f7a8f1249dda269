/*
 * Looks up an indexed enum constant in the list built by IndexedEnum.IndexedEnumUtil.
 */
package com.zalvibex.util;

import java.util.List;

public class EnumUtil {
    /**
     * Null for an index outside the list or one that no constant has.
     */
    public static <E> E valueOf(List<E> values, int index) {
        return ArrayUtils.isIllegalIndex(values.size(), index) ? null : values.get(index);
    }
}
