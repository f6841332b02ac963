package com.ralvario.network.body;

/**
 * Told how far a file upload has got.
 */
public interface UploadProgressListeners {

    void onProgress(long bytesWritten, long contentLength);
}
