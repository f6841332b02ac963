/*
 * Holds app-wide mutable state as public static fields: the chosen subject, the question text
 * size, and the Umeng key and channel. It also holds a fixed table from file extension to MIME
 * type. The table is filled once in the static block when the class loads, and getMIMEType only
 * reads it after trimming and lower-casing the extension. Static fields last only as long as the
 * process, so values set here are gone after a restart unless they were stored elsewhere.
 */
package com.ralvario.constant;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 说明：全局常量类
 */
public class Constant {

    /**
     * The chosen subject. ExamCodeUtils sets these and stores them in preferences; code and name
     * start as "" and the ids as 0, which all mean "no subject chosen yet".
     */
    public static String SUBJECT_CODE = "";
    public static String SUBJECT_NAME = "";
    public static int SUBJECT_ID = 0;
    public static int PARENT_ID = 0;

    /**
     * Text size factor of the question screens: 1.5f small, 2.0f middle, 2.5f big.
     */
    public static float PRESENT_TEXT_SIZE = 2.0f;

    /**
     * Umeng app key and channel, read from the manifest meta-data at start.
     */
    public static String UM_KEY = "";
    public static String UM_CHANNEL = "";

    /**
     * Private, and written only in the static block, so nothing changes it after class loading;
     * lookups from several threads read it without locking.
     */
    private static final Map<String, String> MIME_TYPES = new HashMap<>();

    static {
        // Keys are lower case and carry no dot, which matches how getMIMEType normalizes its
        // input; a key added with capitals or spaces would never be found.
        MIME_TYPES.put("3gp", "video/3gpp");
        MIME_TYPES.put("apk", "application/vnd.android.package-archive");
        MIME_TYPES.put("avi", "video/x-msvideo");
        MIME_TYPES.put("bmp", "image/bmp");
        MIME_TYPES.put("c", "text/plain");
        MIME_TYPES.put("conf", "text/plain");
        MIME_TYPES.put("cpp", "text/plain");
        MIME_TYPES.put("csv", "text/csv");
        MIME_TYPES.put("doc", "application/msword");
        MIME_TYPES.put("docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        MIME_TYPES.put("exe", "application/octet-stream");
        MIME_TYPES.put("gif", "image/gif");
        MIME_TYPES.put("gtar", "application/x-gtar");
        MIME_TYPES.put("gz", "application/x-gzip");
        MIME_TYPES.put("h", "text/plain");
        MIME_TYPES.put("htm", "text/html");
        MIME_TYPES.put("html", "text/html");
        MIME_TYPES.put("jar", "application/java-archive");
        MIME_TYPES.put("java", "text/plain");
        MIME_TYPES.put("jpeg", "image/jpeg");
        MIME_TYPES.put("jpg", "image/jpeg");
        MIME_TYPES.put("js", "application/x-javascript");
        MIME_TYPES.put("log", "text/plain");
        MIME_TYPES.put("m3u", "audio/x-mpegurl");
        MIME_TYPES.put("m4a", "audio/mp4a-latm");
        MIME_TYPES.put("m4b", "audio/mp4a-latm");
        MIME_TYPES.put("m4p", "audio/mp4a-latm");
        MIME_TYPES.put("m4u", "video/vnd.mpegurl");
        MIME_TYPES.put("m4v", "video/x-m4v");
        MIME_TYPES.put("mov", "video/quicktime");
        MIME_TYPES.put("mp2", "audio/x-mpeg");
        // Several extensions may share one type, for example mp2 and mp3.
        MIME_TYPES.put("mp3", "audio/x-mpeg");
        MIME_TYPES.put("mp4", "video/mp4");
        MIME_TYPES.put("mpeg", "video/mpeg");
        MIME_TYPES.put("mpg", "video/mpeg");
        MIME_TYPES.put("msg", "application/vnd.ms-outlook");
        MIME_TYPES.put("ogg", "audio/ogg");
        MIME_TYPES.put("pdf", "application/pdf");
        MIME_TYPES.put("png", "image/png");
        MIME_TYPES.put("pps", "application/vnd.ms-powerpoint");
        MIME_TYPES.put("ppt", "application/vnd.ms-powerpoint");
        MIME_TYPES.put("pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation");
        MIME_TYPES.put("prop", "text/plain");
        MIME_TYPES.put("rar", "application/x-rar-compressed");
        MIME_TYPES.put("rc", "text/plain");
        MIME_TYPES.put("rmvb", "audio/x-pn-realaudio");
        MIME_TYPES.put("rtf", "application/rtf");
        MIME_TYPES.put("sh", "text/plain");
        MIME_TYPES.put("tar", "application/x-tar");
        MIME_TYPES.put("tgz", "application/x-compressed");
        MIME_TYPES.put("txt", "text/plain");
        MIME_TYPES.put("wav", "audio/x-wav");
        MIME_TYPES.put("webp", "image/webp");
        MIME_TYPES.put("wma", "audio/x-ms-wma");
        MIME_TYPES.put("wmv", "audio/x-ms-wmv");
        MIME_TYPES.put("wps", "application/vnd.ms-works");
        MIME_TYPES.put("xls", "application/vnd.ms-excel");
        MIME_TYPES.put("xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        MIME_TYPES.put("xml", "text/xml");
        MIME_TYPES.put("z", "application/x-compress");
        MIME_TYPES.put("zip", "application/zip");
    }

    /**
     * MIME type of a file extension (without the dot, any case), e.g. "pdf" gives
     * "application/pdf". An unknown or empty extension gives the wildcard type.
     */
    public static String getMIMEType(String ext) {
        // A null extension is treated like an unknown one instead of throwing.
        if (ext == null) {
            return "*/*";
        }
        String type = MIME_TYPES.get(ext.trim().toLowerCase(Locale.ROOT));
        return type == null ? "*/*" : type;
    }
}
