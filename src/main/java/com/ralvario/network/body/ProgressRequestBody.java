/*
 * Streams a file into an upload in pieces of at most SEGMENT_SIZE bytes. After each piece it tells
 * the listener the running byte count against the file length.
 */
package com.ralvario.network.body;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * A file as a multipart part that reports the bytes written to the optional listener.
 */
public class ProgressRequestBody extends RequestBody {

    private static final int SEGMENT_SIZE = 2048;

    private File file;
    private UploadProgressListeners listeners;

    public ProgressRequestBody(File file, UploadProgressListeners listeners) {
        this.file = file;
        this.listeners = listeners;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse("application/octet-stream");
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long total = contentLength();
        long written = 0;
        try (Source source = Okio.source(file)) {
            long read;
            while ((read = source.read(sink.buffer(), SEGMENT_SIZE)) != -1) {
                written += read;
                // Flushing each piece pushes it out of the buffer, so the count reported follows
                // the bytes handed on, not just those read. A 5000-byte file gives at least three
                // calls, the last being 5000 of 5000.
                sink.flush();
                if (listeners != null) {
                    listeners.onProgress(written, total);
                }
            }
        }
    }
}
