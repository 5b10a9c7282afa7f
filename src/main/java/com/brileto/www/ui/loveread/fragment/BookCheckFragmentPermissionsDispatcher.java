/*
 * Runs two BookCheckFragment actions only once runtime permissions are held: voice recording needs
 * storage write and audio recording, and taking a picture needs storage write and the camera. Each
 * WithCheck method calls the action at once when all permissions are granted, and otherwise asks
 * the fragment to request them. The fragment must forward its onRequestPermissionsResult here,
 * where the request code selects which action to run.
 */
package com.brileto.www.ui.loveread.fragment;

import android.view.View;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class BookCheckFragmentPermissionsDispatcher {

    /**
     * Request codes 5 and 6 tell the two flows apart when results come back, so they must differ
     * from any other request code the fragment uses.
     */
    private static final int REQUEST_VOICERECORD = 5;

    private static final String[] PERMISSION_VOICERECORD = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO"};

    /**
     * Only one voice request can wait at a time; a second check made without permissions replaces
     * the first before its result arrives.
     */
    private static GrantableRequest PENDING_VOICERECORD;

    private static final int REQUEST_SELECTPICFROMCAMERA = 6;

    private static final String[] PERMISSION_SELECTPICFROMCAMERA = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

    private BookCheckFragmentPermissionsDispatcher() {
    }

    static void voiceRecordWithCheck(BookCheckFragment target, View v) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_VOICERECORD)) {
            target.voiceRecord(v);
        } else {
            // The View is kept so that grant can pass the same view to voiceRecord once permission
            // arrives.
            PENDING_VOICERECORD = new VoiceRecordPermissionRequest(target, v);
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

    static void onRequestPermissionsResult(BookCheckFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_VOICERECORD:
                // For apps targeting an SDK below 23, the handler rechecks the held permissions
                // and does nothing if they are missing, which leaves the pending request stored.
                if (PermissionUtils.getTargetSdkVersion(target.getActivity()) < 23 && !PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_VOICERECORD)) {
                    break;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if(PENDING_VOICERECORD != null){
                        PENDING_VOICERECORD.grant();
                    }    }
                PENDING_VOICERECORD = null;
                break;
            case REQUEST_SELECTPICFROMCAMERA:
                if (PermissionUtils.getTargetSdkVersion(target.getActivity()) < 23 && !PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SELECTPICFROMCAMERA)) {

                    break;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.selectPicFromCamera();
                }    break;
            default:
                break;
        }
    }

    private static final class VoiceRecordPermissionRequest implements GrantableRequest {

        /**
         * Held weakly so a waiting request does not keep the fragment alive; proceed and grant do
         * nothing once the fragment is gone.
         */
        private final WeakReference<BookCheckFragment> weakTarget;

        private final View view;

        private VoiceRecordPermissionRequest(BookCheckFragment target, View v) {
            this.weakTarget = new WeakReference<BookCheckFragment>(target);
            this.view = v;
        }

        @Override
        public void proceed() {
            BookCheckFragment target = weakTarget.get();
            if (target != null) {
                target.requestPermissions(PERMISSION_VOICERECORD, REQUEST_VOICERECORD);
            }
        }

        @Override
        public void cancel() {
        }

        @Override
        public void grant() {
            BookCheckFragment target = weakTarget.get();
            if (target != null) {
                target.voiceRecord(view);
            }
        }

    }
}
