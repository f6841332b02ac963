// Stand-in for the app's backend (hosts *.edu-portal.example): one parsed HTTP request.
package backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Path, parameters (query, form and multipart text parts merged), uploaded files and the cstk
 * token of one request. Parameter names are normalised: {@code queryParam["x"]} and
 * {@code queryParam[x]} become {@code x}, {@code pageInfo.page}/{@code pageInfo.limit} become
 * {@code page}/{@code limit}.
 */
final class Request {

    /** One file part of a multipart body. */
    static final class Upload {
        final String field;
        final String fileName;
        final String contentType;
        final byte[] bytes;

        Upload(String field, String fileName, String contentType, byte[] bytes) {
            this.field = field;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    final String method;
    /** Route key: decoded path without leading slash, double slashes collapsed. */
    final String path;
    final Map<String, String> params = new LinkedHashMap<>();
    final List<Upload> uploads = new ArrayList<>();
    final String token;
    final String range;
    /** The logged-in user of the token, or null. Set by the server. */
    JsonObject user;

    Request(HttpExchange ex) throws IOException {
        method = ex.getRequestMethod();
        path = normalisePath(rawPath(ex.getRequestURI().toString()));
        String t = ex.getRequestHeaders().getFirst("cstk");
        token = t == null ? "" : t.trim();
        range = ex.getRequestHeaders().getFirst("Range");
        String target = ex.getRequestURI().toString();
        int q = target.indexOf('?');
        parseForm(q < 0 ? null : target.substring(q + 1).split("#", 2)[0]);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(ex.getRequestBody());
        if (type != null && body.length > 0) {
            String lower = type.toLowerCase();
            if (lower.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8));
            } else if (lower.startsWith("multipart/")) {
                parseMultipart(body, boundaryOf(type));
            }
        }
    }

    String param(String name) {
        String v = params.get(name);
        return v == null ? "" : v.trim();
    }

    /**
     * The path part of the request target, taken from the text: URI parsing would read the first
     * segment of a "//course/x.do" target as a host.
     */
    private static String rawPath(String target) {
        String t = target;
        int cut = t.indexOf('?');
        if (cut >= 0) {
            t = t.substring(0, cut);
        }
        cut = t.indexOf('#');
        if (cut >= 0) {
            t = t.substring(0, cut);
        }
        if (t.matches("(?i)https?://.*")) {
            int slash = t.indexOf('/', t.indexOf("://") + 3);
            t = slash < 0 ? "/" : t.substring(slash);
        }
        return t;
    }

    static String normalisePath(String rawPath) {
        String p = decode(rawPath == null ? "" : rawPath).replaceAll("/{2,}", "/");
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        return p;
    }

    static String normaliseName(String name) {
        String n = name.trim();
        if (n.startsWith("queryParam[") && n.endsWith("]")) {
            n = n.substring("queryParam[".length(), n.length() - 1).replace("\"", "").replace("'", "");
        }
        if (n.startsWith("pageInfo.")) {
            n = n.substring("pageInfo.".length());
        }
        return n;
    }

    private void parseForm(String raw) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            params.put(normaliseName(name), value);
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static String boundaryOf(String contentType) {
        for (String part : contentType.split(";")) {
            String p = part.trim();
            if (p.startsWith("boundary=")) {
                String b = p.substring("boundary=".length());
                return b.startsWith("\"") && b.endsWith("\"") ? b.substring(1, b.length() - 1) : b;
            }
        }
        return null;
    }

    private void parseMultipart(byte[] body, String boundary) {
        if (boundary == null) {
            return;
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break; // closing delimiter
            }
            start = skipLineBreak(body, start);
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int end = next;
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') {
                end -= 2;
            } else if (end >= 1 && body[end - 1] == '\n') {
                end -= 1;
            }
            readPart(body, start, end);
            pos = next;
        }
    }

    private void readPart(byte[] body, int start, int end) {
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int split = indexOf(body, headerEnd, start);
        if (split < 0 || split > end) {
            return;
        }
        String headers = new String(body, start, split - start, StandardCharsets.UTF_8);
        byte[] content = java.util.Arrays.copyOfRange(body, split + headerEnd.length, end);
        String name = null;
        String fileName = null;
        String type = "application/octet-stream";
        for (String line : headers.split("\r\n")) {
            String lower = line.toLowerCase();
            if (lower.startsWith("content-disposition:")) {
                name = attribute(line, "name");
                fileName = attribute(line, "filename");
            } else if (lower.startsWith("content-type:")) {
                type = line.substring("content-type:".length()).trim();
            }
        }
        if (name == null) {
            return;
        }
        if (fileName == null) {
            params.put(normaliseName(name), new String(content, StandardCharsets.UTF_8));
        } else {
            uploads.add(new Upload(name, fileName, type, content));
        }
    }

    private static String attribute(String header, String key) {
        for (String part : header.split(";")) {
            String p = part.trim();
            if (p.startsWith(key + "=")) {
                String v = p.substring(key.length() + 1);
                return v.startsWith("\"") && v.endsWith("\"") ? v.substring(1, v.length() - 1) : v;
            }
        }
        return null;
    }

    private static int skipLineBreak(byte[] b, int i) {
        if (i + 1 < b.length && b[i] == '\r' && b[i + 1] == '\n') {
            return i + 2;
        }
        return i < b.length && b[i] == '\n' ? i + 1 : i;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
