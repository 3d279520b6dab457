/*
 * Contract for a value that exposes its code as a string.
 */
package com.belvabex.core.util.permisions.permissionenum;

public interface PermissionCodeEnum {
    String getCode();
}
