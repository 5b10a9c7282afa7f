/*
 * Runs the fragment's voice-recording and camera-picture actions only when their runtime
 * permissions are held, and asks for them otherwise. Each WithCheck method either calls the
 * fragment action at once or calls requestPermissions with a request code. The fragment's
 * permission callback must pass the result on to onRequestPermissionsResult, which matches the
 * code and reruns the action once every permission is granted. The voice action's View argument
 * waits in a static pending request between the two calls; the camera action takes no argument and
 * is called directly.
 */
package com.brileto.www.ui.feature.bookdetail.fragment;

import android.view.View;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class BookCheckFragmentPermissionsDispatcher {
  /**
   * Request codes let onRequestPermissionsResult tell which action to resume: 0 resumes voice
   * recording and 1 resumes the camera.
   */
  private static final int REQUEST_VOICERECORD = 0;

  private static final int REQUEST_SELECTPICFROMCAMERA = 1;

  /**
   * Both sets include external storage, and every permission in a set must be granted before its
   * action runs.
   */
  private static final String[] PERMISSION_VOICERECORD = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO"};

  private static final String[] PERMISSION_SELECTPICFROMCAMERA = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

  /**
   * Holds the voice request between asking and the result so the same View can be replayed.
   * Because it is static, a new voice request replaces any earlier pending one.
   */
  private static GrantableRequest PENDING_VOICERECORD;

  private BookCheckFragmentPermissionsDispatcher() {
  }

  static void voiceRecordWithCheck(BookCheckFragment target, View view) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_VOICERECORD)) {
      target.voiceRecord(view);
    } else {
      // Stored before asking, because the result arrives in a separate callback that has no other
      // way to reach the view.
      PENDING_VOICERECORD = new VoiceRecordPermissionRequest(target, view);
      target.requestPermissions(PERMISSION_VOICERECORD, REQUEST_VOICERECORD);
    }
  }

  static void selectPicFromCameraWithCheck(BookCheckFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SELECTPICFROMCAMERA)) {
      target.selectPicFromCamera();
    } else {
      target.requestPermissions(PERMISSION_SELECTPICFROMCAMERA, REQUEST_SELECTPICFROMCAMERA);
    }
  }

  static void onRequestPermissionsResult(BookCheckFragment target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_VOICERECORD:
      // Apps targeting below API 23 do not get runtime grants, so if the permissions are still
      // missing the result is ignored and nothing runs.
      if (PermissionUtils.getTargetSdkVersion(target.getActivity()) < 23 && !PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_VOICERECORD)) {
        return;
      }
      // All results must be granted: if storage is granted but audio denied, voiceRecord is not
      // called.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        if (PENDING_VOICERECORD != null) {
          PENDING_VOICERECORD.grant();
        }
      }
      // Cleared after both a grant and a denial, so a later result cannot replay this view.
      PENDING_VOICERECORD = null;
      break;
      case REQUEST_SELECTPICFROMCAMERA:
      if (PermissionUtils.getTargetSdkVersion(target.getActivity()) < 23 && !PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SELECTPICFROMCAMERA)) {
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

  /**
   * Weak references keep a pending request from holding the fragment or its view in memory; once
   * either is collected, grant and proceed return without acting.
   */
  private static final class VoiceRecordPermissionRequest implements GrantableRequest {
    private final WeakReference<BookCheckFragment> weakTarget;

    private final WeakReference<View> view;

    private VoiceRecordPermissionRequest(BookCheckFragment target, View view) {
      this.weakTarget = new WeakReference<>(target);
      this.view = new WeakReference<>(view);
    }

    @Override
    public void proceed() {
      BookCheckFragment target = weakTarget.get();
      if (target == null) return;
      // Asks again with the same code, so the answer comes back through the voice branch of
      // onRequestPermissionsResult.
      target.requestPermissions(PERMISSION_VOICERECORD, REQUEST_VOICERECORD);
    }

    @Override
    public void grant() {
      BookCheckFragment target = weakTarget.get();
      if (target == null) return;
      View v = view.get();
      if (v == null) return;
      target.voiceRecord(v);
    }

    @Override
    public void cancel() {
    }
  }
}
