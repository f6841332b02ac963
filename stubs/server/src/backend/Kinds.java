// Stand-in for the app's backend (hosts *.edu-portal.example): the generic handler kinds.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Generic kinds of the route table, all working on the route's collection:
 * <ul>
 * <li>{@code list}: the records filtered by the request's parameters, as an array;</li>
 * <li>{@code page}: the same, paged by {@code page}/{@code limit}, as a BasePage;</li>
 * <li>{@code one}: the first filtered record, or with {@code key=param:field} the record whose field
 * equals that parameter ({@code empty=} answers when there is none, default fail; see below);</li>
 * <li>{@code tree}: filtered records nested by {@code parent=parentId} under the id given in the
 * {@code root=parentId} parameter (0 when absent), children in {@code children};</li>
 * <li>{@code add}, {@code update}, {@code delete}: writes kept in memory ({@code key=param:field},
 * {@code set=field:value}, {@code unique=f1,f2} turns add into add-or-update);</li>
 * <li>{@code upload}: keeps the uploaded files, answers their URL ({@code many}: a list);</li>
 * <li>{@code nopay}: payment of an order of the collection; never succeeds, the order stays unpaid.</li>
 * </ul>
 * Filtering: every parameter that names a field of the collection (after {@code match=param:field})
 * must equal it (a comma list matches any of its items); {@code like=param:f1|f2} matches a substring;
 * {@code ignore=p1,p2} skips parameters; {@code owned} keeps the records whose userId is the caller's,
 * {@code shared} the records without userId and the caller's; {@code where=field:value} (or
 * {@code field:!value}) is a fixed filter. An array field matches when one of its items does.
 * {@code sort=field} or {@code sort=-field} orders the result; {@code order=param} orders it by a
 * request parameter like {@code virt_view_num.desc} (snake case turned to the camel-case field).
 * <p>
 * Shaping of what list, page and one answer, in this order: {@code join=coll:local:remote} replaces
 * a record by the matching record of another collection ({@code c1|c2} tries several; records of
 * other users never match); {@code each=name} wraps it as {@code {name: record}};
 * {@code attach=as:coll:local:remote[:field]} adds the first match (or its field),
 * {@code embed=as:coll:local:remote} the array of all matches ({@code local} may be a dotted path
 * into what is built so far, or an array field); {@code mark=as:coll:local:remote} sets "Y" or "N"
 * by whether a match exists; {@code distinct=field} drops repeats; {@code pick=field} answers the
 * field instead of the record. {@code one} also takes {@code found=<value>} (answered instead of a
 * found record) and {@code empty=<value>} (answered when none: object, null, fail, fail:CODE:消息
 * or a literal).
 * Before distinct and pick, {@code having=field:value} keeps what has that value (after marks);
 * with {@code flat} a picked array gives its items.
 * <p>
 * Writes take {@code single} (with owned: the caller's one record is updated, or made),
 * {@code author=field} (the caller's id written there, for records every user may read),
 * {@code rename=from:to} and {@code lookup=target:coll:local:remote:field} (sets target from the
 * record of another collection whose remote field equals the written record's local field).
 */
final class Kinds {

    interface Handler {
        JsonElement handle(Route r, Request q);
    }

    private static final Set<String> RESERVED = new HashSet<>(Arrays.asList("page", "limit"));
    private static final Pattern INDEXED = Pattern.compile("(\\w+)\\[(\\d+)]\\.(\\w+)");

    private final BackendServer server;
    private final Store store;

    Kinds(BackendServer server, Store store) {
        this.server = server;
        this.store = store;
    }

    /** The server's own address, e.g. http://127.0.0.1:8089/ (for URLs it hands out). */
    String baseUrl() {
        return server.baseUrl();
    }

    void register(Map<String, Handler> kinds) {
        kinds.put("list", (r, q) -> shape(r, q, select(r, q, Collections.emptySet())));
        kinds.put("page", this::page);
        kinds.put("one", this::one);
        kinds.put("tree", this::tree);
        kinds.put("add", this::add);
        kinds.put("update", this::update);
        kinds.put("delete", this::delete);
        kinds.put("upload", this::upload);
        kinds.put("nopay", this::nopay);
    }

    // ---- reads ----

    List<JsonObject> select(Route r, Request q, Set<String> skip) {
        List<JsonObject> all = store.records(r.collection);
        Set<String> fields = new HashSet<>();
        for (JsonObject rec : all) {
            fields.addAll(rec.keySet());
        }
        Map<String, String> match = r.pairs("match");
        Map<String, String> like = r.pairs("like");
        Map<String, String> where = r.pairs("where");
        Set<String> ignore = r.set("ignore");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rec : all) {
            if (r.flag("owned") && !same(rec.get("userId"), userId(q))) {
                continue;
            }
            if (r.flag("shared") && !visible(rec, q)) {
                continue;
            }
            boolean ok = true;
            for (Map.Entry<String, String> w : where.entrySet()) {
                String v = w.getValue();
                boolean not = v.startsWith("!");
                ok &= not != sameAny(rec.get(w.getKey()), not ? v.substring(1) : v);
            }
            for (Map.Entry<String, String> p : q.params.entrySet()) {
                String name = p.getKey();
                String value = p.getValue().trim();
                if (value.isEmpty() || RESERVED.contains(name) || ignore.contains(name) || skip.contains(name)) {
                    continue;
                }
                if (like.containsKey(name)) {
                    ok &= contains(rec, like.get(name).split("\\|"), value);
                    continue;
                }
                String field = match.getOrDefault(name, name);
                if (fields.contains(field)) {
                    ok &= sameAny(rec.get(field), value);
                }
            }
            if (ok) {
                out.add(rec);
            }
        }
        sort(r, q, out);
        return out;
    }

    private JsonElement page(Route r, Request q) {
        return pageOf(shape(r, q, select(r, q, Collections.emptySet())), q, r);
    }

    /** A BasePage over already built items, paged like {@code page}. */
    static JsonObject pageOf(JsonArray all, Request q, Route r) {
        int page = Math.max(1, number(q.param("page"), 1));
        int limit = Math.max(1, number(q.param("limit"), number(r.option("limit", "15"), 15)));
        int total = all.size();
        int totalPages = (total + limit - 1) / limit;
        int from = Math.min(total, (page - 1) * limit);
        int to = Math.min(total, from + limit);
        JsonArray datas = new JsonArray();
        for (int i = from; i < to; i++) {
            datas.add(all.get(i));
        }
        JsonObject p = new JsonObject();
        p.add("datas", datas);
        p.addProperty("currPage", page);
        p.addProperty("maxRows", limit);
        p.addProperty("offset", from);
        p.addProperty("prePage", Math.max(1, page - 1));
        p.addProperty("nextPage", page < totalPages ? page + 1 : page);
        p.addProperty("startRow", to > from ? from + 1 : 0);
        p.addProperty("endRow", to);
        p.addProperty("totalCount", total);
        p.addProperty("totalPages", totalPages);
        p.addProperty("hasNextPage", page < totalPages);
        p.addProperty("hasPrePage", page > 1);
        p.addProperty("firstPage", page == 1);
        p.addProperty("lastPage", page >= totalPages);
        return p;
    }

    private JsonElement one(Route r, Request q) {
        List<JsonObject> list;
        if (r.flag("key")) {
            // With key=param:field the record is looked up by that parameter; without it there is none.
            String[] key = r.keyPair("key", "id");
            String value = q.param(key[0]);
            list = new ArrayList<>();
            if (!value.isEmpty()) {
                for (JsonObject rec : select(r, q, Collections.singleton(key[0]))) {
                    if (sameAny(rec.get(key[1]), value)) {
                        list.add(rec);
                    }
                }
            }
        } else {
            list = select(r, q, Collections.emptySet());
        }
        if (!list.isEmpty()) {
            JsonArray shaped = shape(r, q, list.subList(0, 1));
            if (shaped.size() > 0) {
                return r.flag("found") ? literal(r.option("found", "")) : shaped.get(0);
            }
        }
        String empty = r.option("empty", "fail");
        switch (empty) {
            case "object":
                return new JsonObject();
            case "null":
                return JsonNull.INSTANCE;
            case "fail":
                throw Fail.noData();
            default:
                if (empty.startsWith("fail:")) {
                    String[] f = empty.split(":", 3);
                    throw new Fail(f[1], f.length > 2 ? f[2] : "");
                }
                return literal(empty);
        }
    }

    // ---- shaping ----

    /** Copies of the records after join, each, attach, embed, mark, distinct and pick. */
    JsonArray shape(Route r, Request q, List<JsonObject> list) {
        JsonArray out = new JsonArray();
        Set<String> seen = new HashSet<>();
        String distinct = r.option("distinct", "");
        String pick = r.option("pick", "");
        for (JsonObject rec : list) {
            JsonObject o = rec.deepCopy();
            if (r.flag("join")) {
                String[] j = r.option("join", "").split(":");
                List<JsonObject> hit = find(j[0], j[2], path(o, j[1]), q, true);
                if (hit.isEmpty()) {
                    continue;
                }
                o = hit.get(0).deepCopy();
            }
            if (r.flag("each")) {
                JsonObject w = new JsonObject();
                w.add(r.option("each", ""), o);
                o = w;
            }
            for (String spec : specs(r, "attach")) {
                String[] a = spec.split(":");
                List<JsonObject> hit = find(a[1], a[3], path(o, a[2]), q, true);
                JsonElement v = hit.isEmpty() ? JsonNull.INSTANCE : hit.get(0).deepCopy();
                if (a.length > 4 && v.isJsonObject()) {
                    v = v.getAsJsonObject().has(a[4]) ? v.getAsJsonObject().get(a[4]) : JsonNull.INSTANCE;
                }
                o.add(a[0], v);
            }
            for (String spec : specs(r, "embed")) {
                String[] a = spec.split(":");
                o.add(a[0], copies(find(a[1], a[3], path(o, a[2]), q, false)));
            }
            for (String spec : specs(r, "mark")) {
                String[] a = spec.split(":");
                o.addProperty(a[0], find(a[1], a[3], path(o, a[2]), q, true).isEmpty() ? "N" : "Y");
            }
            boolean kept = true;
            for (String spec : specs(r, "having")) {
                String[] h = spec.split(":");
                kept &= matches(path(o, h[0]), new JsonPrimitive(h.length > 1 ? h[1] : ""));
            }
            if (!kept) {
                continue;
            }
            JsonElement v = pick.isEmpty() ? o : path(o, pick);
            List<JsonElement> items = new ArrayList<>();
            if (r.flag("flat") && v.isJsonArray()) {
                v.getAsJsonArray().forEach(items::add);
            } else {
                items.add(v);
            }
            for (JsonElement item : items) {
                JsonElement k = item.isJsonObject() ? path(item.getAsJsonObject(), distinct) : item;
                if (distinct.isEmpty() || seen.add(String.valueOf(k))) {
                    out.add(item);
                }
            }
        }
        return out;
    }

    private static List<String> specs(Route r, String name) {
        return r.flag(name) ? Arrays.asList(r.option(name, "").split(",")) : Collections.emptyList();
    }

    /**
     * Records of the collections ({@code c1|c2}) whose remote field matches the value (any item of
     * an array value, in the value's order); records of other users are left out.
     */
    List<JsonObject> find(String collections, String remote, JsonElement value, Request q, boolean first) {
        List<JsonObject> out = new ArrayList<>();
        if (value == null || value.isJsonNull()) {
            return out;
        }
        List<JsonElement> wanted = new ArrayList<>();
        if (value.isJsonArray()) {
            value.getAsJsonArray().forEach(wanted::add);
        } else {
            wanted.add(value);
        }
        for (JsonElement w : wanted) {
            for (String c : collections.split("\\|")) {
                for (JsonObject rec : store.records(c)) {
                    if (visible(rec, q) && matches(rec.get(remote), w)) {
                        out.add(rec);
                        if (first) {
                            return out;
                        }
                    }
                }
            }
        }
        return out;
    }

    /** The element at a dotted path (through an array: the array of its items' values), or JsonNull. */
    static JsonElement path(JsonObject o, String path) {
        return path(o, path.split("\\."), 0);
    }

    private static JsonElement path(JsonElement e, String[] parts, int i) {
        if (i == parts.length) {
            return e == null ? JsonNull.INSTANCE : e;
        }
        if (e != null && e.isJsonArray()) {
            JsonArray values = new JsonArray();
            for (JsonElement item : e.getAsJsonArray()) {
                JsonElement v = path(item, parts, i);
                if (!v.isJsonNull()) {
                    values.add(v);
                }
            }
            return values;
        }
        if (e == null || !e.isJsonObject()) {
            return JsonNull.INSTANCE;
        }
        return path(e.getAsJsonObject().get(parts[i]), parts, i + 1);
    }

    /** Two primitives with the same text or the same number. */
    static boolean matches(JsonElement a, JsonElement b) {
        if (a == null || b == null || !a.isJsonPrimitive() || !b.isJsonPrimitive()) {
            return false;
        }
        return same(a, b.getAsString());
    }

    /** A record without userId, or the caller's. */
    static boolean visible(JsonObject rec, Request q) {
        JsonElement owner = rec.get("userId");
        if (owner == null || owner.isJsonNull()) {
            return true;
        }
        return q.user != null && same(owner, q.user.get("id").getAsString());
    }

    /** A route value as JSON: numbers, booleans, objects and arrays parsed, anything else a string. */
    static JsonElement literal(String s) {
        if (s.matches("-?\\d+(\\.\\d+)?|true|false|null|\\{.*}|\\[.*]")) {
            return com.google.gson.JsonParser.parseString(s);
        }
        return new JsonPrimitive(s);
    }

    private JsonElement tree(Route r, Request q) {
        String rootParam = r.option("root", "parentId");
        String root = q.param(rootParam);
        List<JsonObject> nodes = select(r, q, Collections.singleton(rootParam));
        return children(r, nodes, root.isEmpty() ? r.option("top", "0") : root, 0);
    }

    private JsonArray children(Route r, List<JsonObject> nodes, String parent, int depth) {
        JsonArray out = new JsonArray();
        if (depth > 32) {
            return out;
        }
        String idField = r.option("id", "id");
        String parentField = r.option("parent", "parentId");
        for (JsonObject n : nodes) {
            if (same(n.get(parentField), parent) && n.has(idField)) {
                JsonObject c = n.deepCopy();
                c.add(r.option("children", "children"), children(r, nodes, n.get(idField).getAsString(), depth + 1));
                out.add(c);
            }
        }
        return out;
    }

    // ---- writes ----

    private JsonElement add(Route r, Request q) {
        String idField = r.option("id", "id");
        Set<String> unique = r.set("unique");
        Map<String, String> fixed = r.pairs("set");
        if (r.flag("single")) {
            List<JsonObject> mine = owned(r, q);
            if (!mine.isEmpty()) {
                JsonObject rec = mine.get(0);
                merge(r, q, rec, Collections.singleton(idField));
                rec.addProperty("lastUptime", now());
                return reply(r, rec, "record", 1);
            }
        }
        if (!unique.isEmpty()) {
            for (JsonObject rec : owned(r, q)) {
                boolean same = true;
                for (String f : unique) {
                    same &= same(rec.get(f), fixed.containsKey(f) ? fixed.get(f) : q.param(f));
                }
                if (same) {
                    merge(r, q, rec, Collections.emptySet());
                    rec.addProperty("lastUptime", now());
                    return reply(r, rec, "record", 1);
                }
            }
        }
        JsonObject rec = new JsonObject();
        rec.addProperty(idField, store.nextId(r.collection, idField));
        if (r.flag("owned")) {
            rec.add("userId", q.user.get("id"));
        }
        if (r.flag("author")) {
            if (q.user == null) {
                throw Fail.tokenInvalid();
            }
            rec.add(r.option("author", "uid"), q.user.get("id"));
        }
        merge(r, q, rec, Collections.singleton(idField));
        if (!rec.has("createTime")) {
            rec.addProperty("createTime", now());
        }
        store.records(r.collection).add(rec);
        return reply(r, rec, "record", 1);
    }

    private JsonElement update(Route r, Request q) {
        List<JsonObject> hits = byKey(r, q);
        String[] key = r.keyPair("key", "id");
        for (JsonObject rec : hits) {
            merge(r, q, rec, Collections.singleton(key[0]));
            rec.addProperty("lastUptime", now());
        }
        return reply(r, hits.get(0), "record", hits.size());
    }

    private JsonElement delete(Route r, Request q) {
        List<JsonObject> hits = byKey(r, q);
        store.records(r.collection).removeAll(hits);
        return reply(r, hits.get(0), "true", hits.size());
    }

    private JsonElement upload(Route r, Request q) {
        if (q.uploads.isEmpty()) {
            throw Fail.missing("文件");
        }
        JsonArray urls = new JsonArray();
        for (Request.Upload u : q.uploads) {
            urls.add(server.baseUrl() + "files/" + store.putUpload(u));
        }
        return r.flag("many") ? urls : urls.get(0);
    }

    private JsonElement nopay(Route r, Request q) {
        byKey(r, q);
        throw new Fail("PAY_UNAVAILABLE", "当前环境不支持在线支付，订单未支付");
    }

    /** The caller's records matching the key parameter ({@code key=param:field}, default id). */
    private List<JsonObject> byKey(Route r, Request q) {
        String[] key = r.keyPair("key", "id");
        String value = q.param(key[0]);
        if (value.isEmpty()) {
            throw Fail.missing(key[0]);
        }
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject rec : owned(r, q)) {
            if (sameAny(rec.get(key[1]), value)) {
                hits.add(rec);
            }
        }
        if (hits.isEmpty()) {
            throw Fail.noData();
        }
        return hits;
    }

    private List<JsonObject> owned(Route r, Request q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rec : store.records(r.collection)) {
            if (!r.flag("owned") || same(rec.get("userId"), userId(q))) {
                out.add(rec);
            }
        }
        return out;
    }

    /**
     * Copies the request parameters into the record (typed like the collection's fields; names
     * like {@code list[0].field} build arrays of objects), then the route's {@code set=} values.
     */
    private void merge(Route r, Request q, JsonObject rec, Set<String> skip) {
        Set<String> ignore = r.set("ignore");
        Set<String> fresh = new HashSet<>();
        for (Map.Entry<String, String> p : q.params.entrySet()) {
            String name = p.getKey();
            if (RESERVED.contains(name) || ignore.contains(name) || skip.contains(name) || name.equals("userId")) {
                continue;
            }
            Matcher m = INDEXED.matcher(name);
            if (m.matches()) {
                // A list written again replaces the one kept (its first item seen clears it).
                JsonArray array = fresh.add(m.group(1)) || !rec.has(m.group(1)) || !rec.get(m.group(1)).isJsonArray()
                        ? new JsonArray() : rec.getAsJsonArray(m.group(1));
                rec.add(m.group(1), array);
                int index = Integer.parseInt(m.group(2));
                while (array.size() <= index) {
                    array.add(new JsonObject());
                }
                array.get(index).getAsJsonObject().addProperty(m.group(3), p.getValue());
            } else {
                rec.add(name, store.typed(r.collection, name, p.getValue()));
            }
        }
        for (Map.Entry<String, String> s : r.pairs("set").entrySet()) {
            rec.add(s.getKey(), store.typed(r.collection, s.getKey(), s.getValue()));
        }
        for (Map.Entry<String, String> n : r.pairs("rename").entrySet()) {
            if (rec.has(n.getKey())) {
                rec.add(n.getValue(), rec.remove(n.getKey()));
            }
        }
        for (String spec : specs(r, "lookup")) {
            String[] a = spec.split(":");
            List<JsonObject> hit = find(a[1], a[3], path(rec, a[2]), q, true);
            JsonElement v = hit.isEmpty() ? null : hit.get(0).get(a[4]);
            rec.add(a[0], v == null ? new JsonPrimitive("") : v.deepCopy());
        }
    }

    private JsonElement reply(Route r, JsonObject rec, String def, int count) {
        String what = r.option("reply", def);
        switch (what) {
            case "record":
                return rec.deepCopy();
            case "id":
                return rec.get(r.option("id", "id"));
            case "true":
                return new JsonPrimitive(true);
            case "count":
                return new JsonPrimitive(count);
            case "null":
                return JsonNull.INSTANCE;
            default:
                if (what.startsWith("field:")) {
                    JsonElement e = rec.get(what.substring("field:".length()));
                    return e == null ? JsonNull.INSTANCE : e;
                }
                throw new IllegalArgumentException("unknown reply=" + what + " in " + r);
        }
    }

    // ---- helpers ----

    private static String userId(Request q) {
        if (q.user == null) {
            throw Fail.tokenInvalid();
        }
        return q.user.get("id").getAsString();
    }

    private static void sort(Route r, Request q, List<JsonObject> list) {
        String s = r.option("sort", "");
        String order = r.flag("order") ? q.param(r.option("order", "")) : "";
        if (order.contains(".")) {
            String field = order.substring(0, order.lastIndexOf('.'));
            Matcher m = Pattern.compile("_(\\w)").matcher(field);
            StringBuffer camel = new StringBuffer();
            while (m.find()) {
                m.appendReplacement(camel, m.group(1).toUpperCase());
            }
            m.appendTail(camel);
            s = (order.endsWith(".desc") ? "-" : "") + camel;
        }
        if (s.isEmpty()) {
            return;
        }
        boolean desc = s.startsWith("-");
        String field = desc ? s.substring(1) : s;
        Comparator<JsonObject> c = (a, b) -> compare(a.get(field), b.get(field));
        list.sort(desc ? c.reversed() : c);
    }

    private static int compare(JsonElement a, JsonElement b) {
        String x = a == null || a.isJsonNull() ? "" : a.getAsString();
        String y = b == null || b.isJsonNull() ? "" : b.getAsString();
        try {
            return new BigDecimal(x).compareTo(new BigDecimal(y));
        } catch (NumberFormatException e) {
            return x.compareTo(y);
        }
    }

    private static boolean contains(JsonObject rec, String[] fields, String value) {
        for (String f : fields) {
            JsonElement e = rec.get(f);
            if (e != null && e.isJsonPrimitive() && e.getAsString().contains(value)) {
                return true;
            }
        }
        return false;
    }

    /** Equal to the value, or to one item of a comma-separated value. */
    static boolean sameAny(JsonElement e, String value) {
        if (e != null && e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) {
                if (sameAny(item, value)) {
                    return true;
                }
            }
            return false;
        }
        if (same(e, value)) {
            return true;
        }
        if (value.contains(",")) {
            for (String v : value.split(",")) {
                if (!v.trim().isEmpty() && same(e, v.trim())) {
                    return true;
                }
            }
        }
        return false;
    }

    static boolean same(JsonElement e, String value) {
        if (e == null || e.isJsonNull()) {
            return false;
        }
        if (!e.isJsonPrimitive()) {
            return false;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isNumber()) {
            try {
                return new BigDecimal(p.getAsString()).compareTo(new BigDecimal(value.trim())) == 0;
            } catch (NumberFormatException x) {
                return false;
            }
        }
        if (p.isBoolean()) {
            return p.getAsBoolean() == Boolean.parseBoolean(value.trim());
        }
        return p.getAsString().equals(value);
    }

    private static JsonArray copies(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) {
            a.add(o.deepCopy());
        }
        return a;
    }

    private static int number(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
