/*
 * An enum whose constants carry a numeric index. IndexedEnumUtil lays the constants out in a list
 * by that index, so EnumUtil.valueOf can turn a stored number back into its constant.
 */
package com.zalvibex.common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public interface IndexedEnum {
    int getIndex();

    class IndexedEnumUtil {
        /**
         * Position i holds the constant whose index is i, and null where no constant has it.
         */
        public static <E extends IndexedEnum> List<E> toIndexes(E[] values) {
            int max = -1;
            for (E value : values) {
                max = Math.max(max, value.getIndex());
            }
            List<E> indexes = new ArrayList<>(Collections.nCopies(max + 1, null));
            for (E value : values) {
                indexes.set(value.getIndex(), value);
            }
            return indexes;
        }
    }
}
