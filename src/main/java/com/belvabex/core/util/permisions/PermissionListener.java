/*
 * Callback telling a caller whether a permission request succeeded or failed.
 */
package com.belvabex.core.util.permisions;

public interface PermissionListener {
    void permissionSuccess();

    void permissionFail();
}
