/*
 * Gates CameraActivity.initCamera behind the storage and camera permissions. initCameraWithCheck
 * runs it at once when both are held and otherwise requests them under code 7. The activity
 * forwards the answer to onRequestPermissionsResult, which opens the camera only when the grants
 * verify.
 */
package com.brileto.www.ui.main.activity;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class CameraActivityPermissionsDispatcher {

  private static final int REQUEST_INITCAMERA = 7;

  private static final String[] PERMISSION_INITCAMERA = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

  private CameraActivityPermissionsDispatcher() {
  }

  static void initCameraWithCheck(CameraActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_INITCAMERA)) {
      target.initCamera();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_INITCAMERA, REQUEST_INITCAMERA);
    }
  }

  static void onRequestPermissionsResult(CameraActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_INITCAMERA:
        // Below target SDK 23, permissions are granted at install; if they are still missing, it
        // returns without opening the camera.
        if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_INITCAMERA)) {
          return;
        }
        // Opens the camera only when verifyPermissions accepts every result.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.initCamera();
        }
        break;
      default:
        break;
    }
  }
}
