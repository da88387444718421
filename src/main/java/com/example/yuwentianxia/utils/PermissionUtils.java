/*
 * Requests a single runtime permission. When the permission is already granted it calls back at
 * once; otherwise the system dialog is shown.
 */
package com.example.yuwentianxia.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * 运行时权限申请
 */
public class PermissionUtils {

    private PermissionUtils() {
    }

    /**
     * 权限已授予时回调
     */
    public interface PermissionGrant {
        void onPermissionGranted(int requestCode);
    }

    /**
     * 已有该权限时直接回调 grant（可为 null），否则以 requestCode 向系统申请，
     * 结果回到 activity 的 onRequestPermissionsResult。
     */
    public static void requestPermission(Activity activity, int requestCode, PermissionGrant grant, String permission) {
        // A null activity or permission does nothing and gives no callback.
        if (activity == null || permission == null) {
            return;
        }
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            if (grant != null) {
                grant.onPermissionGranted(requestCode);
            }
        } else {
            // On this path grant is never called; the outcome arrives only through the activity's
            // callback, with the same requestCode.
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        }
    }
}
