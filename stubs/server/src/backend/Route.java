// Stand-in for the app's backend (hosts *.edu-portal.example): one line of the route table.
package backend;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * A line of data/routes.txt: {@code path kind [collection] [option ...]}. Options are flags
 * ({@code auth owned wrap string many}) or {@code name=value}; list values are comma-separated and
 * pairs are written {@code from:to}. A path ending in {@code *} matches by prefix.
 */
final class Route {

    private static final Set<String> FLAGS = new HashSet<>(Arrays.asList("auth", "owned", "wrap", "string", "many", "shared", "single", "flat", "list"));

    final String path;
    final boolean prefix;
    final String kind;
    final String collection;
    private final Map<String, String> options = new LinkedHashMap<>();

    private Route(String path, String kind, String collection) {
        this.prefix = path.endsWith("*");
        this.path = prefix ? path.substring(0, path.length() - 1) : path;
        this.kind = kind;
        this.collection = collection;
    }

    static Route parse(String line) {
        String[] t = line.trim().split("\\s+");
        if (t.length < 2) {
            throw new IllegalArgumentException("route needs a path and a kind: " + line);
        }
        int i = 2;
        String collection = null;
        if (t.length > 2 && !t[2].contains("=") && !FLAGS.contains(t[2])) {
            collection = t[2];
            i = 3;
        }
        Route r = new Route(Request.normalisePath(t[0]), t[1], collection);
        for (; i < t.length; i++) {
            int eq = t[i].indexOf('=');
            String name = eq < 0 ? t[i] : t[i].substring(0, eq);
            String value = eq < 0 ? "true" : t[i].substring(eq + 1);
            r.options.merge(name, value, (a, b) -> a + "," + b);
        }
        return r;
    }

    boolean matches(String requestPath) {
        return prefix ? requestPath.startsWith(path) : requestPath.equals(path);
    }

    boolean flag(String name) {
        return options.containsKey(name);
    }

    String option(String name, String def) {
        String v = options.get(name);
        return v == null ? def : v;
    }

    /** {@code name=a,b} as a set. */
    Set<String> set(String name) {
        Set<String> s = new HashSet<>();
        String v = options.get(name);
        if (v != null) {
            s.addAll(Arrays.asList(v.split(",")));
        }
        return s;
    }

    /** {@code name=a:b,c:d} as a map a->b, c->d. */
    Map<String, String> pairs(String name) {
        Map<String, String> m = new LinkedHashMap<>();
        String v = options.get(name);
        if (v != null) {
            for (String p : v.split(",")) {
                int c = p.indexOf(':');
                m.put(c < 0 ? p : p.substring(0, c), c < 0 ? "" : p.substring(c + 1));
            }
        }
        return m;
    }

    /** {@code name=param[:field]}: [param, field], field defaulting to param. */
    String[] keyPair(String name, String def) {
        String v = option(name, def);
        int c = v.indexOf(':');
        return c < 0 ? new String[]{v, v} : new String[]{v.substring(0, c), v.substring(c + 1)};
    }

    @Override
    public String toString() {
        return path + (prefix ? "*" : "") + " " + kind + (collection == null ? "" : " " + collection) + " " + options;
    }
}
