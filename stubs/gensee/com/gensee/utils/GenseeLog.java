// Stand-in for com.gensee.utils.GenseeLog of the Gensee SDK (not served by any registry).
package com.gensee.utils;

import android.content.Context;
import android.os.Build;

import com.gensee.common.ServiceType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/**
 * Diagnostic reports for live classes.
 */
public class GenseeLog {

    /**
     * Writes a diagnostic report with the user's description, the service type and the device into
     * the app's files folder (gensee/) and returns the report's file name, or "" when it cannot be
     * written. No log server can be reached, so upload only marks the report as meant for one.
     */
    public static String reportDiagonse(Context context, String description, ServiceType serviceType, boolean upload) {
        File dir = new File(context.getFilesDir(), "gensee");
        String name = "diagnose-" + System.currentTimeMillis() + ".txt";
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return "";
        }
        try (Writer out = new OutputStreamWriter(new FileOutputStream(new File(dir, name)), StandardCharsets.UTF_8)) {
            out.write("description: " + description + "\n");
            out.write("serviceType: " + serviceType + "\n");
            out.write("device: " + Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE + "\n");
            out.write("upload: " + upload + "\n");
        } catch (IOException e) {
            return "";
        }
        return name;
    }
}
