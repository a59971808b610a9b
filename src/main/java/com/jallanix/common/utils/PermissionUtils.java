/*
 * Requests runtime permissions and lets callers pass permission group names alongside single
 * permissions. expand turns each argument into its member permissions through PermissionConstants
 * and drops duplicates. The result builds a utilcode PermissionUtils request, which this instance
 * wraps. Callers chain permission(...), a callback(...) and request(). The callback adapters only
 * forward utilcode's results to this class's own interfaces.
 */
package com.jallanix.common.utils;

import com.jallanix.common.utils.constants.PermissionConstants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 权限相关（blankj 风格）：权限组先展开为权限，再交给 com.blankj.utilcode.util.PermissionUtils 申请
 */
public final class PermissionUtils {

    private final com.blankj.utilcode.util.PermissionUtils delegate;

    private PermissionUtils(String... permissions) {
        delegate = com.blankj.utilcode.util.PermissionUtils.permission(expand(permissions));
    }

    /**
     * Keeps first-seen order and drops repeats: expanding (LOCATION, ACCESS_FINE_LOCATION) gives
     * the two location permissions once each. A null array yields an empty array. A null element
     * adds nothing, because getPermissions returns an empty array for null.
     */
    private static String[] expand(String... permissions) {
        List<String> list = new ArrayList<>();
        if (permissions != null) {
            for (String permission : permissions) {
                for (String p : PermissionConstants.getPermissions(permission)) {
                    if (!list.contains(p)) list.add(p);
                }
            }
        }
        return list.toArray(new String[0]);
    }

    public static boolean isGranted(String... permissions) {
        return com.blankj.utilcode.util.PermissionUtils.isGranted(expand(permissions));
    }

    public static PermissionUtils permission(String... permissions) {
        return new PermissionUtils(permissions);
    }

    public PermissionUtils callback(final FullCallback callback) {
        delegate.callback(new com.blankj.utilcode.util.PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                callback.onGranted(permissionsGranted);
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                callback.onDenied(permissionsDeniedForever, permissionsDenied);
            }
        });
        // Returning this lets callers chain request() straight after the callback.
        return this;
    }

    public PermissionUtils callback(final SimpleCallback callback) {
        delegate.callback(new com.blankj.utilcode.util.PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                callback.onGranted();
            }

            @Override
            public void onDenied() {
                callback.onDenied();
            }
        });
        return this;
    }

    public void request() {
        delegate.request();
    }

    public interface SimpleCallback {
        void onGranted();

        void onDenied();
    }

    public interface FullCallback {
        void onGranted(List<String> permissionsGranted);

        void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied);
    }
}
