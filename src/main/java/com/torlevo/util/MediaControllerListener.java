/*
 * Callback pair for a media controller's back and download actions.
 */
package com.torlevo.util;

public interface MediaControllerListener {
    void back();

    void download();
}
