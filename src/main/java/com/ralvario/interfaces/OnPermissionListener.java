package com.ralvario.interfaces;

/**
 * Result of a runtime permission request.
 */
public interface OnPermissionListener {

    void success();

    void fail();
}
