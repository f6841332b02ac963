// Stand-in for the Polyv video SDK (com.easefun.polyvsdk), which no registry serves.
package com.easefun.polyvsdk;

/**
 * Small helpers of the SDK.
 */
public class PolyvSDKUtil {

    /**
     * The throwable's text with its stack trace and causes. maxLines limits the number of lines;
     * a negative value keeps them all.
     */
    public static String getExceptionFullMessage(Throwable e, int maxLines) {
        java.io.StringWriter writer = new java.io.StringWriter();
        e.printStackTrace(new java.io.PrintWriter(writer));
        String full = writer.toString();
        if (maxLines < 0) {
            return full;
        }
        String[] lines = full.split("\n");
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < lines.length && i < maxLines; i++) {
            builder.append(lines[i]).append('\n');
        }
        return builder.toString();
    }
}
