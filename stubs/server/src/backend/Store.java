// Stand-in for the app's backend (hosts *.edu-portal.example): the records it serves and keeps.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Collections of JSON records, each read on first use from {@code <data dir>/<name>.json} (a JSON
 * array of objects; a missing file is an empty collection) and then kept in memory, so what the
 * app writes shows in later reads. Also keeps uploaded files and serves {@code <data dir>/files}.
 */
final class Store {

    final Path dir;
    private final Map<String, List<JsonObject>> collections = new HashMap<>();
    private final Map<String, Request.Upload> uploads = new HashMap<>();

    Store(Path dir) {
        this.dir = dir;
    }

    /** The live list of a collection. */
    synchronized List<JsonObject> records(String name) {
        List<JsonObject> list = collections.get(name);
        if (list == null) {
            list = new ArrayList<>();
            Path file = dir.resolve(name + ".json");
            if (Files.exists(file)) {
                try {
                    JsonArray array = JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8)).getAsJsonArray();
                    for (JsonElement e : array) {
                        list.add(e.getAsJsonObject());
                    }
                } catch (IOException e) {
                    throw new IllegalStateException("cannot read " + file, e);
                }
            }
            collections.put(name, list);
        }
        return list;
    }

    /** One more than the largest numeric id in the collection (1 for an empty one). */
    synchronized long nextId(String name, String idField) {
        long max = 0;
        for (JsonObject r : records(name)) {
            JsonElement id = r.get(idField);
            if (id != null && id.isJsonPrimitive() && id.getAsJsonPrimitive().isNumber()) {
                max = Math.max(max, id.getAsLong());
            }
        }
        return max + 1;
    }

    /**
     * A request value as JSON: a number or boolean when that field holds numbers or booleans in
     * the collection, otherwise a string.
     */
    synchronized JsonElement typed(String name, String field, String value) {
        for (JsonObject r : records(name)) {
            JsonElement e = r.get(field);
            if (e != null && e.isJsonPrimitive()) {
                JsonPrimitive p = e.getAsJsonPrimitive();
                try {
                    if (p.isNumber()) {
                        // An empty number is none, as the app's beans read it (0), not "".
                        return value.trim().isEmpty() ? JsonNull.INSTANCE : new JsonPrimitive(new BigDecimal(value.trim()));
                    }
                } catch (NumberFormatException ignored) {
                    return new JsonPrimitive(value);
                }
                if (p.isBoolean()) {
                    return new JsonPrimitive(Boolean.parseBoolean(value.trim()));
                }
                return new JsonPrimitive(value);
            }
        }
        return new JsonPrimitive(value);
    }

    /** Keeps an uploaded file and returns its path below files/. */
    synchronized String putUpload(Request.Upload upload) {
        String name = upload.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        String path = "upload/" + (uploads.size() + 1) + "/" + name;
        uploads.put(path, upload);
        return path;
    }

    /** Bytes of an uploaded file or of a file under {@code <data dir>/files}, or null. */
    synchronized byte[] file(String path) throws IOException {
        Request.Upload u = uploads.get(path);
        if (u != null) {
            return u.bytes;
        }
        Path base = dir.resolve("files").normalize();
        Path f = base.resolve(path).normalize();
        return f.startsWith(base) && Files.isRegularFile(f) ? Files.readAllBytes(f) : null;
    }
}
