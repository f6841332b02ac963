package com.ralvario.utils.download;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * Wraps a download body and reports each read. The counts include the startsPoint bytes that a
 * resumed download already has on disk, so the percent covers the whole file.
 */
public class ProgressResponseBody extends ResponseBody {

    private ResponseBody body;
    private long startsPoint;
    private ProgressListerer listener;
    private BufferedSource source;

    public ProgressResponseBody(ResponseBody body, long startsPoint, ProgressListerer listener) {
        this.body = body;
        this.startsPoint = startsPoint;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public BufferedSource source() {
        if (source == null) {
            source = Okio.buffer(new ForwardingSource(body.source()) {
                long read = 0;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long count = super.read(sink, byteCount);
                    if (count != -1) {
                        read += count;
                    }
                    long done = startsPoint + read;
                    long total = startsPoint + body.contentLength();
                    // An unknown length (-1) reports 0 percent.
                    int percent = body.contentLength() > 0 ? (int) (done * 100 / total) : 0;
                    listener.progress(done, total, percent);
                    return count;
                }
            });
        }
        return source;
    }

    /**
     * Receives (bytes so far, file length, percent 0-100).
     */
    public interface ProgressListerer {
        void progress(long read, long length, int percent);
    }
}
