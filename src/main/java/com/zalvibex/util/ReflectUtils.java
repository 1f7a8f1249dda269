/*
 * Reads, writes or invokes declared members, private ones included, after setAccessible(true).
 * Overloads without a class argument look up members on obj.getClass(). That finds only members
 * declared by that exact class, so inherited members need the declaring class passed explicitly.
 * Lookup and access errors propagate as checked exceptions.
 */
package com.zalvibex.util;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class ReflectUtils {
    /** 获取对象的私有成员变量的值 */
	public static <FIELD> FIELD getDeclaredFieldValue(Object obj, Class<FIELD> fieldClazz, String fieldName) throws Exception {
        return getDeclaredFieldValue(obj, obj.getClass(), fieldClazz, fieldName);
    }

    /** 获取对象的私有成员变量的值, objClazz为声明该成员变量的类(可为父类) */
    @SuppressWarnings("unchecked")
	public static <FIELD> FIELD getDeclaredFieldValue(Object obj, Class<?> objClazz, Class<FIELD> fieldClazz, String fieldName) throws Exception {
        // getDeclaredField throws NoSuchFieldException when objClazz does not itself declare
        // fieldName.
        Field _field = objClazz.getDeclaredField(fieldName);
        _field.setAccessible(true);
        return (FIELD)_field.get(obj);
    }

    /** 获取类的静态私有成员变量的值 */
    @SuppressWarnings("unchecked")
	public static <FIELD> FIELD getStaticDeclaredFieldValue(Class<?> sourceClazz, Class<FIELD> fieldClazz, String fieldName) throws Exception {
    	Field _field = sourceClazz.getDeclaredField(fieldName);
    	_field.setAccessible(true);
        // Field.get takes a null receiver for a static field.
        return (FIELD)_field.get(null);
    }

    /** 调用对象的私有方法 */
    public static void invokeDeclaredMethodValue(Object obj, String methodName, Class<?>[] clazzes, Object[] params) throws Exception {
        invokeDeclaredMethodValue(obj, obj.getClass(), methodName, clazzes, params);
    }

    /** 调用对象的私有方法, objClazz为声明该方法的类(可为父类)*/
    public static void invokeDeclaredMethodValue(Object obj, Class<?> objClazz, String methodName, Class<?>[] clazzes, Object[] params) throws Exception {
    	// A null clazzes looks up a no-argument method. The invoked method's return value is
    	// discarded.
    	Method _method = clazzes==null?objClazz.getDeclaredMethod(methodName):objClazz.getDeclaredMethod(methodName, clazzes);
        _method.setAccessible(true);
        if (params == null) {
			_method.invoke(obj);
		} else {
			_method.invoke(obj, params);
		}
    }

    /** 修改对象的私有成员变量 */
    public static void modifyDeclaredFieldValue(Object obj, Object changeValue, String fieldName) throws Exception {
        modifyDeclaredFieldValue(obj, obj.getClass(), changeValue, fieldName);
    }

    /** 修改对象的私有成员变量, objClazz为声明该成员变量的类(可为父类)*/
    public static void modifyDeclaredFieldValue(Object obj, Class<?> objClazz, Object changeValue, String fieldName) throws Exception {
        Field _field = objClazz.getDeclaredField(fieldName);
        _field.setAccessible(true);

        //去final修饰符
        int _modify = _field.getModifiers();
        if ((_modify & Modifier.FINAL) != 0) {
            // Clears FINAL in the Field object's own modifiers field so that Field.set treats the
            // field as writable.
            Field _modifyfield = _field.getClass().getDeclaredField("modifiers");
            _modifyfield.setAccessible(true);
            _modifyfield.set(_field, _modify & ~Modifier.FINAL);
        }
        _field.set(obj, changeValue);
    }
}
