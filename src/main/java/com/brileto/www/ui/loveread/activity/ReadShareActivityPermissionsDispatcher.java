/*
 * Gates three ReadShareActivity actions behind permission pairs: storage read and write, storage
 * write plus camera, and storage write plus audio recording. When the permissions are held, the
 * action runs at once. Otherwise the system is asked under request code 2, 3 or 4, and the
 * activity must pass the results to onRequestPermissionsResult. Only the recording action takes an
 * argument, so its call waits in the static PENDING_VOICERECORD until the result arrives, then
 * runs or is dropped.
 */
package com.brileto.www.ui.loveread.activity;

import android.support.v4.app.ActivityCompat;
import android.view.View;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class ReadShareActivityPermissionsDispatcher {
  private static final String[] PERMISSION_SELECTPICFROMLOCAL = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

  private static final int REQUEST_SELECTPICFROMLOCAL = 2;

  private static final String[] PERMISSION_SELECTPICFROMCAMERA = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

  private static final int REQUEST_SELECTPICFROMCAMERA = 3;

  private static final String[] PERMISSION_VOICERECORD = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO"};

  private static final int REQUEST_VOICERECORD = 4;

  /**
   * Holds at most one outstanding recording request. A second request made before the result
   * arrives overwrites it, and a handled result clears it.
   */
  private static GrantableRequest PENDING_VOICERECORD;

  private ReadShareActivityPermissionsDispatcher() {
  }

  static void selectPicFromLocalWithCheck(ReadShareActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SELECTPICFROMLOCAL)) {
      target.selectPicFromLocal();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_SELECTPICFROMLOCAL, REQUEST_SELECTPICFROMLOCAL);
    }
  }

  static void selectPicFromCameraWithCheck(ReadShareActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SELECTPICFROMCAMERA)) {
      target.selectPicFromCamera();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_SELECTPICFROMCAMERA, REQUEST_SELECTPICFROMCAMERA);
    }
  }

  static void voiceRecordWithCheck(ReadShareActivity target, View v) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_VOICERECORD)) {
      target.voiceRecord(v);
    } else {
      // Stored before the request so the View argument is still at hand when the asynchronous
      // result arrives.
      PENDING_VOICERECORD = new VoiceRecordPermissionRequest(target, v);
      ActivityCompat.requestPermissions(target, PERMISSION_VOICERECORD, REQUEST_VOICERECORD);
    }
  }

  static void onRequestPermissionsResult(ReadShareActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SELECTPICFROMLOCAL:
      if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_SELECTPICFROMLOCAL)) {
        return;
      }
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.selectPicFromLocal();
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
      case REQUEST_VOICERECORD:
      // Below target API 23, with the permissions still missing, this returns before the clearing
      // step further down, so the pending request stays stored.
      if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_VOICERECORD)) {
        return;
      }
      // The null check covers a result that arrives with no stored request, for example after an
      // earlier result has already cleared the field.
      if (PermissionUtils.verifyPermissions(grantResults)  && PENDING_VOICERECORD != null) {
        PENDING_VOICERECORD.grant();
      } 
      PENDING_VOICERECORD = null;
      break;
      default:
      break;
    }
  }

  /**
   * Captures the View argument for a deferred voiceRecord call. The activity is held through a
   * WeakReference so a pending request does not keep it reachable, and proceed and grant do
   * nothing once it has been collected.
   */
  private static final class VoiceRecordPermissionRequest implements GrantableRequest {
    private final WeakReference<ReadShareActivity> weakTarget;

    private final View v;

    private VoiceRecordPermissionRequest(ReadShareActivity target, View v) {
      this.weakTarget = new WeakReference<ReadShareActivity>(target);
      this.v = v;
    }

    @Override
    public void proceed() {
      ReadShareActivity target = weakTarget.get();
      if (target == null)  return;
      // Asks again for the same permissions under the same code, so the answer returns through the
      // REQUEST_VOICERECORD case.
      ActivityCompat.requestPermissions(target, PERMISSION_VOICERECORD, REQUEST_VOICERECORD);
    }

    @Override
    public void cancel() {
    }

    @Override
    public void grant() {
      ReadShareActivity target = weakTarget.get();
      if (target == null)  return;
      target.voiceRecord(v);
    }
  }
}
