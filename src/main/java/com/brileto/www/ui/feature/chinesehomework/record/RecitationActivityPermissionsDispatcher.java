/*
 * Runs RecitationActivity.voiceRecord only when the storage-write and audio-record permissions are
 * held. voiceRecordWithCheck calls it at once if both are present; otherwise it stores a pending
 * request and asks the system. The activity forwards the result to onRequestPermissionsResult,
 * which grants the pending call only when every permission was granted, then clears it.
 */
package com.brileto.www.ui.feature.chinesehomework.record;

import android.support.v4.app.ActivityCompat;
import android.view.View;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class RecitationActivityPermissionsDispatcher {
  private static final String[] PERMISSION_VOICERECORD = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO"};

  private static final int REQUEST_VOICERECORD = 4;

  /**
   * A single static slot, so a newer request replaces any request still waiting.
   */
  private static GrantableRequest PENDING_VOICERECORD;

  private RecitationActivityPermissionsDispatcher() {
  }

  static void voiceRecordWithCheck(RecitationActivity target, View v) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_VOICERECORD)) {
      target.voiceRecord(v);
    } else {
      PENDING_VOICERECORD = new VoiceRecordPermissionRequest(target, v);
      ActivityCompat.requestPermissions(target, PERMISSION_VOICERECORD, REQUEST_VOICERECORD);
    }
  }

  static void onRequestPermissionsResult(RecitationActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_VOICERECORD:
        // Below target SDK 23 the permissions are checked again; if they are still missing it
        // returns early, leaving the pending request in place.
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
     * Weak references keep the pending request from holding a closed activity or its view; grant
     * does nothing if either is gone.
     */
    private final WeakReference<RecitationActivity> weakTarget;

    private final WeakReference<View> v;

    private VoiceRecordPermissionRequest(RecitationActivity target, View v) {
      this.weakTarget = new WeakReference<RecitationActivity>(target);
      this.v = new WeakReference<View>(v);
    }

    @Override
    public void proceed() {
      RecitationActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_VOICERECORD, REQUEST_VOICERECORD);
    }

    @Override
    public void cancel() {
    }

    @Override
    public void grant() {
      RecitationActivity target = weakTarget.get();
      if (target == null) return;
      View view = v.get();
      if (view == null) return;
      target.voiceRecord(view);
    }
  }
}
