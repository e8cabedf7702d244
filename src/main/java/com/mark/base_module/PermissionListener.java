/*
 * Called with onGranted, or with onDenied listing each refused permission.
 */
package com.mark.base_module;

import java.util.List;

/**
 * Result of BaseActivity.onRuntimePermissionsAsk.
 */
public interface PermissionListener {
    void onGranted();

    void onDenied(List<String> deniedPermissions);
}
