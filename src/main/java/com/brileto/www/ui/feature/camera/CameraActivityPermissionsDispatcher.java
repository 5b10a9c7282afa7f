/*
 * Makes CameraActivity.initCamera wait for storage-write and camera permissions. When both are
 * held it opens the camera at once; otherwise it requests them with code 2 and opens the camera
 * only if every result in the reply is granted.
 */
package com.brileto.www.ui.feature.camera;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class CameraActivityPermissionsDispatcher {
    private static final int REQUEST_INITCAMERA = 2;

    private static final String[] PERMISSION_INITCAMERA = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

    private CameraActivityPermissionsDispatcher() {
    }

    static void initCameraWithCheck(CameraActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_INITCAMERA)) {
            target.initCamera();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_INITCAMERA, REQUEST_INITCAMERA);
        }
    }

    static void onRequestPermissionsResult(CameraActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_INITCAMERA:
                // For apps targeting below API 23 the reply is not trusted on its own: the
                // permissions actually held are checked, and nothing happens if either one is
                // missing.
                if ((PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_INITCAMERA))) {
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.initCamera();
                }
                break;
            default:
                break;
        }
    }
}
