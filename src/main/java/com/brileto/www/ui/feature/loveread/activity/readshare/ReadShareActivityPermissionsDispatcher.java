/*
 * Runs three activity actions (pick a local picture, take a camera picture, record voice) only
 * once their permissions are held, and asks the system for them otherwise. Each WithCheck method
 * either calls the action at once or requests its permission pair under its own request code. The
 * activity must pass its permission result back to onRequestPermissionsResult, which matches the
 * code and calls the action when every permission was granted. Voice recording needs a View
 * argument, so it alone is parked in a static pending request until that result arrives.
 */
package com.brileto.www.ui.feature.loveread.activity.readshare;

import android.support.v4.app.ActivityCompat;
import android.view.View;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class ReadShareActivityPermissionsDispatcher {
  private static final String[] PERMISSION_SELECTPICFROMLOCAL = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

  private static final int REQUEST_SELECTPICFROMLOCAL = 6;

  private static final String[] PERMISSION_SELECTPICFROMCAMERA = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

  private static final int REQUEST_SELECTPICFROMCAMERA = 7;

  private static final String[] PERMISSION_VOICERECORD = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO"};

  private static final int REQUEST_VOICERECORD = 8;

  /**
   * Holds the voice record call between the permission request and its result, so the View
   * argument survives; the result handler grants it and then clears it.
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
      PENDING_VOICERECORD = new VoiceRecordPermissionRequest(target, v);
      ActivityCompat.requestPermissions(target, PERMISSION_VOICERECORD, REQUEST_VOICERECORD);
    }
  }

  /**
   * Only codes 6, 7 and 8 are handled, and any other code is ignored. With a target SDK below 23
   * the grant array is not relied on: if the permissions are still not held, the method returns
   * without acting.
   */
  static void onRequestPermissionsResult(ReadShareActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SELECTPICFROMLOCAL:
      if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_SELECTPICFROMLOCAL)) {
        return;
      }
      // verifyPermissions requires every entry to be granted; a single denial skips the action
      // with no further callback.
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
      if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_VOICERECORD)) {
        return;
      }
      if (PermissionUtils.verifyPermissions(grantResults)) {
        if (PENDING_VOICERECORD != null) {
          PENDING_VOICERECORD.grant();
        }
      }
      PENDING_VOICERECORD = null;
      break;
      default:
      break;
    }
  }

  private static final class VoiceRecordPermissionRequest implements GrantableRequest {
    /**
     * Weak references let the activity and the view be collected while the request waits; grant
     * then does nothing.
     */
    private final WeakReference<ReadShareActivity> weakTarget;

    private final WeakReference<View> v;

    private VoiceRecordPermissionRequest(ReadShareActivity target, View v) {
      this.weakTarget = new WeakReference<>(target);
      this.v = new WeakReference<>(v);
    }

    /**
     * Repeats the same voice permission request under code 8.
     */
    @Override
    public void proceed() {
      ReadShareActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_VOICERECORD, REQUEST_VOICERECORD);
    }

    @Override
    public void cancel() {
    }

    @Override
    public void grant() {
      ReadShareActivity target = weakTarget.get();
      if (target == null) return;
      View view = v.get();
      if (view == null) return;
      target.voiceRecord(view);
    }
  }
}
