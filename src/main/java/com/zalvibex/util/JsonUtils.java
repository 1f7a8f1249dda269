/*
 * Converts between fastjson arrays and Java collections through a mapping function.
 */
package com.zalvibex.util;

import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.function.Function;

public class JsonUtils {
    /**
     * Elements keep the iteration order of values, and each mapper result is added as it is, so a
     * null result becomes a null element.
     */
    public static <T> JSONArray toJsonArray(Collection<T> values, Function<T, ?> mapper) {
        JSONArray array = new JSONArray();
        for (T value : values) {
            array.add(mapper.apply(value));
        }
        return array;
    }

    /**
     * Arrays.asList wraps the array as a list view without copying, so the result matches the
     * collection form element for element.
     */
    public static <T> JSONArray toJsonArray(T[] values, Function<T, ?> mapper) {
        return toJsonArray(Arrays.asList(values), mapper);
    }

    /**
     * Each element is read with getString, so numbers or objects reach fromString as text.
     */
    public static <T> List<T> listFromJson(JSONArray array, Function<String, T> fromString) {
        List<T> list = new ArrayList<>(array.size());
        for (int i = 0; i < array.size(); i++) {
            list.add(fromString.apply(array.getString(i)));
        }
        return list;
    }
}
