/*
 * Guards voiceRecord behind runtime grants for writing to external storage and recording audio.
 * voiceRecordWithCheck calls it at once when both are held. Otherwise it stores a pending request
 * and asks the system. onRequestPermissionsResult, called from the activity, runs the pending
 * request only if every result is granted. The pending request holds the activity and view weakly,
 * so a destroyed screen is skipped instead of being kept alive.
 */
package com.brileto.www.ui.feature.chinesehomework.record;

import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class AloudActivityPermissionsDispatcher {
  /**
   * Request code matched in onRequestPermissionsResult; results with other codes are ignored.
   */
  private static final int REQUEST_VOICERECORD = 3;

  private static final String[] PERMISSION_VOICERECORD = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO"};

  /**
   * At most one request waits at a time: a new check replaces it, and a result for this code
   * normally clears it.
   */
  private static GrantableRequest PENDING_VOICERECORD;

  private AloudActivityPermissionsDispatcher() {
  }

  static void voiceRecordWithCheck(AloudActivity target, View v) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_VOICERECORD)) {
      target.voiceRecord(v);
    } else {
      PENDING_VOICERECORD = new VoiceRecordPermissionRequest(target, v);
      ActivityCompat.requestPermissions(target, PERMISSION_VOICERECORD, REQUEST_VOICERECORD);
    }
  }

  static void onRequestPermissionsResult(AloudActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_VOICERECORD:
        // With a target SDK below 23, if the permissions are still not held the result is ignored
        // and the pending request stays in place.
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

  private static final class VoiceRecordPermissionRequest implements GrantableRequest {
    private final WeakReference<AloudActivity> weakTarget;

    private final WeakReference<View> v;

    private VoiceRecordPermissionRequest(AloudActivity target, View v) {
      this.weakTarget = new WeakReference<AloudActivity>(target);
      this.v = new WeakReference<View>(v);
    }

    @Override
    public void proceed() {
      // Asks again with the same request code, so the answer comes back through
      // onRequestPermissionsResult.
      AloudActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_VOICERECORD, REQUEST_VOICERECORD);
    }

    @Override
    public void cancel() {
    }

    @Override
    public void grant() {
      // Both weak references must still resolve; if either was collected, recording is skipped
      // without notice.
      AloudActivity target = weakTarget.get();
      if (target == null) return;
      View view = v.get();
      if (view == null) return;
      target.voiceRecord(view);
    }
  }
}
