/*
 * Searches an enum's constants in order and returns the first one whose code equals the given
 * string, or null if none match. The code argument must be non-null.
 */
package com.belvabex.core.util.permisions.permissionenum;

public class PermissionEnumUtil {

    public static <T extends PermissionCodeEnum> T getByCode(String code, Class<T> enumClass) {
        T t;
        T[] enumConstants = enumClass.getEnumConstants();
        for (int i = 0, length = enumConstants.length; i < length; i++) {
            t = enumConstants[i];
            if (code.equals(t.getCode())) {
                return t;
            }
        }
        return null;
    }

}
