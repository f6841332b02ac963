// Stand-in for the Polyv video SDK (com.easefun.polyvsdk), which no registry serves.
package com.easefun.polyvsdk;

/**
 * Why a download failed: a type with a code, and the exception behind it (never null).
 */
public class PolyvDownloaderErrorReason {

    public enum ErrorType {
        /**
         * The video id is empty.
         */
        VID_IS_NULL(1),
        /**
         * The connection to the server failed or broke off.
         */
        NETWORK_ERROR(2),
        /**
         * The server answered with an error status.
         */
        RESPONSE_ERROR(3),
        /**
         * The download folder or file could not be written.
         */
        WRITE_FILE_ERROR(4);

        private final int code;

        ErrorType(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    private final ErrorType type;
    private final Throwable cause;

    public PolyvDownloaderErrorReason(ErrorType type, Throwable cause) {
        this.type = type;
        this.cause = cause;
    }

    public ErrorType getType() {
        return type;
    }

    public Throwable getCause() {
        return cause;
    }
}
