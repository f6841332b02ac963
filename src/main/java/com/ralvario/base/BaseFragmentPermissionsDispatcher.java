/*
 * Routes BaseFragment's phone, camera and storage-write permission requests: each entry point
 * checks whether the permission is already held and either calls the fragment's success method
 * directly or asks the system with its own request code. onRequestPermissionsResult, called from
 * the fragment, maps the code back to the matching success or failure method. Only the phone
 * request carries an argument, so only it keeps a pending request object between asking and the
 * result.
 */
package com.ralvario.base;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class BaseFragmentPermissionsDispatcher {

  private BaseFragmentPermissionsDispatcher() {
  }

  /**
   * Request codes 2, 3 and 4 tell the three permissions apart when results come back.
   */
  private static final int REQUEST_REQUESTCALLPHONE = 2;

  private static final String[] PERMISSION_REQUESTCALLPHONE = new String[] {"android.permission.CALL_PHONE"};

  /**
   * Static, so one pending phone request exists at a time; a second request before the result
   * replaces the first one and its number.
   */
  private static GrantableRequest PENDING_REQUESTCALLPHONE;

  static void requestCallPhoneWithPermissionCheck(BaseFragment target, String phone) {
    if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_REQUESTCALLPHONE)) {
      target.requestCallPhone(phone);
    } else {
      PENDING_REQUESTCALLPHONE = new BaseFragmentRequestCallPhonePermissionRequest(target, phone);
      target.requestPermissions(PERMISSION_REQUESTCALLPHONE, REQUEST_REQUESTCALLPHONE);
    }
  }

  private static final class BaseFragmentRequestCallPhonePermissionRequest implements GrantableRequest {

    /**
     * Holding the fragment weakly lets it be collected while the request waits; each callback then
     * returns quietly if it is gone.
     */
    private final WeakReference<BaseFragment> weakTarget;

    private final String phone;

    private BaseFragmentRequestCallPhonePermissionRequest(BaseFragment target, String phone) {
      this.weakTarget = new WeakReference<>(target);
      this.phone = phone;
    }

    @Override
    public void proceed() {
      BaseFragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_REQUESTCALLPHONE, REQUEST_REQUESTCALLPHONE);
    }

    @Override
    public void cancel() {
      BaseFragment target = weakTarget.get();
      if (target == null) return;
      target.requestCallPhonePermissionFail();
    }

    @Override
    public void grant() {
      BaseFragment target = weakTarget.get();
      if (target == null) return;
      target.requestCallPhone(phone);
    }
  }

  private static final int REQUEST_REQUESTCAMERA = 3;

  private static final String[] PERMISSION_REQUESTCAMERA = new String[] {"android.permission.CAMERA"};

  static void requestCameraWithPermissionCheck(BaseFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_REQUESTCAMERA)) {
      target.requestCamera();
    } else {
      target.requestPermissions(PERMISSION_REQUESTCAMERA, REQUEST_REQUESTCAMERA);
    }
  }

  private static final int REQUEST_REQUESTWRITE = 4;

  private static final String[] PERMISSION_REQUESTWRITE = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  static void requestWriteWithPermissionCheck(BaseFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_REQUESTWRITE)) {
      target.requestWrite();
    } else {
      target.requestPermissions(PERMISSION_REQUESTWRITE, REQUEST_REQUESTWRITE);
    }
  }

  static void onRequestPermissionsResult(BaseFragment target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_REQUESTCALLPHONE:
      // On grant the pending request dials its stored number; the pending field is cleared
      // afterwards whatever the outcome.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        if (PENDING_REQUESTCALLPHONE != null) {
          PENDING_REQUESTCALLPHONE.grant();
        }
      } else {
        target.requestCallPhonePermissionFail();
      }
      PENDING_REQUESTCALLPHONE = null;
      break;
      case REQUEST_REQUESTCAMERA:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        // Camera and write keep no pending state; the result goes straight to the target fragment,
        // which notifies its stored listener.
        target.requestCamera();
      } else {
        target.requestCameraPermissionFail();
      }
      break;
      case REQUEST_REQUESTWRITE:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.requestWrite();
      } else {
        target.requestWritePermissionFail();
      }
      break;
      // Codes not handled by this class are ignored.
      default:
      break;
    }
  }
}
