/*
 * A row of a configuration table. parse makes a template from one JSON object: each non-static
 * field, of the class and its superclasses, is read from the key of the same name, and a key that
 * is absent leaves the field as initialised. The annotations below change how a field is read.
 * Each parsed object, list elements included, then runs its own check(), which throws to reject
 * a bad row and so stops startup.
 */
package com.zalvibex.gate.template;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalvibex.util.StringUtils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public interface JsonTemplate {
    int getId();

    void check();

    /**
     * An int[], float[] or String[] field read from text split on this regular expression.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    @interface Seperator {
        String value();
    }

    /**
     * A List field whose elements are parsed as this class, from the key's JSON array, or with
     * ListLength from numbered keys of the owner's row.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    @interface JsonClass {
        Class<? extends JsonTemplate> value();
    }

    /**
     * length elements, element i filled from the keys "field" + (i + 1), or with serial "char"
     * from "field" + 'A' + i.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    @interface ListLength {
        int length();

        String serial() default "";
    }

    static <T extends JsonTemplate> T parse(Class<T> clazz, JSONObject json) {
        T temp;
        try {
            temp = clazz.getDeclaredConstructor().newInstance();
            for (Class<?> c = clazz; c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers())) {
                        continue;
                    }
                    Object value = readField(field, json);
                    if (value != null) {
                        field.setAccessible(true);
                        field.set(temp, value);
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Can not parse " + clazz.getName() + ":" + json, e);
        }
        temp.check();
        return temp;
    }

    static Object readField(Field field, JSONObject json) {
        String name = field.getName();
        JsonClass jsonClass = field.getAnnotation(JsonClass.class);
        ListLength listLength = field.getAnnotation(ListLength.class);
        if (jsonClass != null && listLength != null) {
            List<JsonTemplate> list = new ArrayList<>(listLength.length());
            for (int i = 0; i < listLength.length(); i++) {
                String suffix = "char".equals(listLength.serial()) ? String.valueOf((char) ('A' + i)) : String.valueOf(i + 1);
                JSONObject sub = new JSONObject();
                for (Class<?> c = jsonClass.value(); c != Object.class; c = c.getSuperclass()) {
                    for (Field subField : c.getDeclaredFields()) {
                        if (json.containsKey(subField.getName() + suffix)) {
                            sub.put(subField.getName(), json.get(subField.getName() + suffix));
                        }
                    }
                }
                list.add(parse(jsonClass.value(), sub));
            }
            return list;
        }
        if (!json.containsKey(name)) {
            return null;
        }
        if (jsonClass != null) {
            JSONArray array = json.getJSONArray(name);
            List<JsonTemplate> list = new ArrayList<>(array.size());
            for (int i = 0; i < array.size(); i++) {
                list.add(parse(jsonClass.value(), array.getJSONObject(i)));
            }
            return list;
        }
        Seperator seperator = field.getAnnotation(Seperator.class);
        if (seperator != null) {
            String text = json.getString(name);
            if (field.getType() == int[].class) {
                return StringUtils.getIntArray(text, seperator.value());
            }
            String[] parts = StringUtils.getStringList(text, seperator.value());
            if (field.getType() == float[].class) {
                float[] result = new float[parts.length];
                for (int i = 0; i < parts.length; i++) {
                    result[i] = Float.parseFloat(parts[i]);
                }
                return result;
            }
            return parts;
        }
        return json.getObject(name, field.getGenericType());
    }

    /**
     * Rejects the owner's row unless TemplateService holds a template of clazz with this id.
     */
    static void checkTemplateExist(JsonTemplate owner, Class<? extends JsonTemplate> clazz, int id) {
        if (TemplateService.INSTANCE.getTemplate(clazz, id) == null) {
            error(owner, clazz.getSimpleName() + " not exist:" + id);
        }
    }

    static void error(JsonTemplate owner, String message) {
        throw new IllegalArgumentException(owner.getClass().getSimpleName() + ",id:" + owner.getId() + "," + message);
    }
}
