/*
 * Null, emptiness and type checks over loosely typed Map data. The get overloads build on hasKey
 * and keyType. They return a key's value only when it is present, not empty, and an instance of an
 * accepted class. Otherwise they return null, or the result of a GetPickInterface fallback.
 */
package com.belvabex.doctor.util;

import java.util.List;
import java.util.Map;

/**
 * 判断类
 */

public class EqualsUtils {

    public boolean isType(Object obj, Class clss) {
        // True when obj's class is clss or a subclass or implementor of it. A null obj is always
        // false.
        return obj != null && (obj.getClass().equals(clss) ||
                (clss.isAssignableFrom(obj.getClass())));
    }


    public boolean isNull(Object obj) {
        // A String counts as null when empty, a List when it has size 0, and anything else only
        // when it is null. An empty Map is therefore not null.
        return isType(obj, String.class) ? (((obj == null) || (((String) obj).isEmpty()))) : (isType(obj, List.class) ? ((obj == null) || (((List) obj).size() == 0)) : obj == null);
    }

    public boolean hasKey(Map map, String... keys) {
        // A null map fails. With zero keys a non-null map passes.
        if (!isNull(map)) {
            for (int i = 0; i < keys.length; i++) {
                // A key mapped to null, "" or an empty List fails exactly like a missing key.
                if (isNull(map.get(keys[i]))) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public boolean keyType(Map map, String key, Class... classes) {
        // True if the value is present and matches any one class. An empty classes array gives
        // false.
        for (Class cls : classes) {
            if (hasKey(map, key) && isType(map.get(key), cls))
                return true;
        }
        return false;
    }

    public boolean valueIn(Object value, Object[] array) {
        for (Object element : array) {
            // Each element's equals is called with value, so a null value matches nothing.
            if (element.equals(value)) {
                return true;
            }
        }
        return false;
    }

    //number
    public Long converLong(Object obj) {

        // Integer, Long, String, Double and Float are converted (a Double or Float drops its
        // fraction). A non-numeric String throws NumberFormatException, and other types give null.
        return isType(obj, Integer.class) ? Long.valueOf((Integer) obj) :
                isType(obj, Long.class) ? (Long) obj :
                        isType(obj, String.class) ? Long.valueOf((String) obj) :

                                isType(obj, Double.class) ? Long.valueOf(((Double) obj).longValue()) :
                                        isType(obj, Float.class) ? Long.valueOf(((Float) obj).longValue()) : null;


    }

    //类型推导 get方法

    public <T> T get(Map map, String key, Class<T> cls) {

        // The unchecked cast holds because keyType has already confirmed the value is an instance
        // of cls.
        return keyType(map, key, cls) ? (T) map.get(key) : null;
    }

    public <T> T get(Map map, String key, Object arg, GetPickInterface pickInterface, Class<T> cls) {

        // The fallback pick(arg) runs when the key is missing or empty, or its value has another
        // type.
        return keyType(map, key, cls) ? (T) map.get(key) : (T) pickInterface.pick(arg);
    }

    public Object get(Map map, String key, Class... classes) {

        return keyType(map, key, classes) ? map.get(key) : null;
    }

    public Object get(Map map, String key, Object arg, GetPickInterface pickInterface, Class... classes) {

        return keyType(map, key, classes) ? map.get(key) : pickInterface.pick(arg);
    }


}
