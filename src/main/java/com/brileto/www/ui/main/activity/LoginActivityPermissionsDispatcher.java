/*
 * Guards LoginActivity.takePhoto behind storage and camera permissions. takePhotoWithCheck calls
 * it at once when both are held, and otherwise asks the system with request code 8. The answer
 * comes back through LoginActivity.onRequestPermissionsResult to onRequestPermissionsResult here.
 * A denial or an unknown code does nothing.
 */
package com.brileto.www.ui.main.activity;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class LoginActivityPermissionsDispatcher {
  private static final int REQUEST_TAKEPHOTO = 8;

  private static final String[] PERMISSION_TAKEPHOTO = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

  private LoginActivityPermissionsDispatcher() {
  }

  static void takePhotoWithCheck(LoginActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTO)) {
      target.takePhoto();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTO, REQUEST_TAKEPHOTO);
    }
  }

  static void onRequestPermissionsResult(LoginActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_TAKEPHOTO:
      // For apps targeting below API 23, the grant array alone is not relied on: if the
      // permissions are still not held, nothing happens.
      if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTO)) {
        return;
      }
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.takePhoto();
      }
      break;
      default:
      break;
    }
  }
}
