// Stand-in for the app's backend (hosts *.edu-portal.example): a teacher's other courses.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Kind {@code others}: the records a {@code list} would answer, without the one whose field equals a
 * request parameter ({@code except=param:field}, default {@code tcId:id}); the course the user came
 * from is left out of its teacher's courses.
 */
final class Curriculum {

    private final Kinds generic;

    Curriculum(Kinds generic) {
        this.generic = generic;
    }

    void register(Map<String, Kinds.Handler> kinds) {
        kinds.put("others", this::others);
    }

    private JsonElement others(Route r, Request q) {
        String[] except = r.keyPair("except", "tcId:id");
        String value = q.param(except[0]);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rec : generic.select(r, q, Collections.singleton(except[0]))) {
            if (value.isEmpty() || !Kinds.same(rec.get(except[1]), value)) {
                out.add(rec);
            }
        }
        return generic.shape(r, q, out);
    }
}
