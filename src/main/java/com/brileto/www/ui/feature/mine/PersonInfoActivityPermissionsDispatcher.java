/*
 * Gates two actions of PersonInfoActivity behind the storage-write and camera permissions. Each
 * ...WithCheck method runs its action at once when both permissions are already held, and
 * otherwise asks the system for them under its own request code. Results reach
 * onRequestPermissionsResult only if the activity passes them on. That method matches the request
 * code and runs the action only when every permission in the result was granted.
 */
package com.brileto.www.ui.feature.mine;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class PersonInfoActivityPermissionsDispatcher {
  /**
   * Both arrays list the same two permissions. Only the separate request codes, 0 and 1, tell the
   * two actions apart when a result comes back.
   */
  private static final String[] PERMISSION_CHANGEHEADER = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

  private static final int REQUEST_CHANGEHEADER = 0;

  private static final String[] PERMISSION_SELECTPICFROMCAMERA = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

  private static final int REQUEST_SELECTPICFROMCAMERA = 1;

  private PersonInfoActivityPermissionsDispatcher() {
  }

  static void changeHeaderWithCheck(PersonInfoActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CHANGEHEADER)) {
      target.changeHeader();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_CHANGEHEADER, REQUEST_CHANGEHEADER);
    }
  }

  static void selectPicFromCameraWithCheck(PersonInfoActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SELECTPICFROMCAMERA)) {
      target.selectPicFromCamera();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_SELECTPICFROMCAMERA, REQUEST_SELECTPICFROMCAMERA);
    }
  }

  static void onRequestPermissionsResult(PersonInfoActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CHANGEHEADER:
      // For a target below API 23, the grant array is not used. If the permissions are still
      // missing, the result is dropped without running the action.
      if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_CHANGEHEADER)) {
        return;
      }
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.changeHeader();
      } 
      break;
      case REQUEST_SELECTPICFROMCAMERA:
      if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_SELECTPICFROMCAMERA)) {
        return;
      }
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.selectPicFromCamera();
      } 
      break;
      default:
      break;
    }
  }
}
