/*
 * Runs ReciteActivity.voiceRecord only when both the storage-write and record-audio permissions
 * are held. If either is missing, it stores a pending request holding the activity and view, then
 * asks the system using request code 5. When the result comes back, onRequestPermissionsResult
 * runs the pending request only if all permissions were granted. It then clears the pending
 * request.
 */
package com.brileto.www.ui.feature.chinesehomework.record;

import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class ReciteActivityPermissionsDispatcher {
  private static final int REQUEST_VOICERECORD = 5;

  private static final String[] PERMISSION_VOICERECORD = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO"};

  /**
   * Holds at most one outstanding request. A second tap before the result replaces it, and every
   * result for this code clears it, except in the early return below.
   */
  private static GrantableRequest PENDING_VOICERECORD;

  private ReciteActivityPermissionsDispatcher() {
  }

  static void voiceRecordWithCheck(@NonNull ReciteActivity target, @NonNull View v) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_VOICERECORD)) {
      target.voiceRecord(v);
    } else {
      PENDING_VOICERECORD = new VoiceRecordPermissionRequest(target, v);
      ActivityCompat.requestPermissions(target, PERMISSION_VOICERECORD, REQUEST_VOICERECORD);
    }
  }

  static void onRequestPermissionsResult(@NonNull ReciteActivity target, int requestCode,
      @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_VOICERECORD:
        // Below target SDK M, grantResults can't be trusted, so a missing permission returns early
        // and the pending request is kept.
        if (PermissionUtils.getTargetSdkVersion(target) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target, PERMISSION_VOICERECORD)) {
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

  /**
   * Holds the activity and view weakly, so the static pending field does not keep a destroyed
   * activity alive. grant() does nothing once either one has been collected.
   */
  private static final class VoiceRecordPermissionRequest implements GrantableRequest {
    private final WeakReference<ReciteActivity> weakTarget;

    private final WeakReference<View> v;

    private VoiceRecordPermissionRequest(@NonNull ReciteActivity target, View v) {
      this.weakTarget = new WeakReference<>(target);
      this.v = new WeakReference<>(v);
    }

    @Override
    public void proceed() {
      ReciteActivity target = weakTarget.get();
      if (target == null) {
        return;
      }
      ActivityCompat.requestPermissions(target, PERMISSION_VOICERECORD, REQUEST_VOICERECORD);
    }

    @Override
    public void grant() {
      ReciteActivity target = weakTarget.get();
      if (target == null) {
        return;
      }
      View view = v.get();
      if (view == null) {
        return;
      }
      target.voiceRecord(view);
    }

    @Override
    public void cancel() {
    }
  }
}
