/*
 * Routes BaseActivity's camera and external-storage permission requests. If a permission is
 * already held, the matching success method runs at once. Otherwise the system dialog opens with a
 * request code, and onRequestPermissionsResult later maps that code back to the success or failure
 * method.
 */
package com.ralvario.base;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class BaseActivityPermissionsDispatcher {
  /**
   * Request codes 0 and 1 keep the two results apart; any other code reaches default and is
   * ignored.
   */
  private static final int REQUEST_REQUESTCAMERA = 0;

  private static final String[] PERMISSION_REQUESTCAMERA = new String[]{"android.permission.CAMERA"};

  private BaseActivityPermissionsDispatcher() {
  }

  static void requestWriteWithPermissionCheck(BaseActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTWRITE)) {
      target.requestWrite();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_REQUESTWRITE, REQUEST_REQUESTWRITE);
    }
  }

  private static final int REQUEST_REQUESTWRITE = 1;

  private static final String[] PERMISSION_REQUESTWRITE = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

  static void requestCameraWithPermissionCheck(BaseActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTCAMERA)) {
      target.requestCamera();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_REQUESTCAMERA, REQUEST_REQUESTCAMERA);
    }
  }

  static void onRequestPermissionsResult(BaseActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_REQUESTCAMERA:
        // verifyPermissions over grantResults decides between the success method and the failure
        // method.
        if (PermissionUtils.verifyPermissions(grantResults)) {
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
      default:
        break;
    }
  }
}
