// Stand-in for the app's backend (hosts *.edu-portal.example): the question bank's tests, answers and scores.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The question-bank kinds of the route table. Questions ({@code questions}, SubjectDetailsBean
 * fields; {@code sectionCode} is the knowledge point, {@code high=Y} marks a high-frequency
 * question), papers ({@code papers}, ExamPaperBean fields plus {@code paperTypeKey} and, in each
 * {@code paperDatiList} item, {@code stIds}) and knowledge points ({@code knowledge}: code,
 * parentCode ("0" for a subject's root), name, subjectCode, keyPoint, high) are read; tests are kept
 * in {@code testlogs}, one record an attempt of the caller: kind Paper (a paper), Section (a
 * knowledge point) or Virt (a set of questions: a section exam, wrong or high-frequency questions),
 * its stIds, and its answers by stId. A wrong choice answer enters the caller's wrong-question book
 * ({@code errbook}). Hand-in scores the choice answers against the stored right answers; a
 * subjective answer waits for a teacher's review (checkState N) unless the record holds one.
 * Knowledge-point sets and counts leave out thesis questions; a paid paper starts only for a
 * caller entitled to it.
 * <p>
 * Choice answers arrive as JSON, one list of letters a sub-question ({@code [["A","C"]]}); "Y" or
 * "" is an answer left empty.
 */
final class Exams {

    private static final String LOGS = "testlogs";
    private static final String QUESTIONS = "questions";
    private static final String PAPERS = "papers";
    private static final String KNOWLEDGE = "knowledge";
    private static final String ERRBOOK = "errbook";
    private static final String FAVOURITES = "favourites";
    /** Seconds given to a knowledge-point test or a question set. */
    private static final int SET_SECONDS = 20 * 60;

    private final Store store;
    private final Kinds generic;

    Exams(Store store, Kinds generic) {
        this.store = store;
        this.generic = generic;
    }

    void register(Map<String, Kinds.Handler> kinds) {
        kinds.put("papers", this::papers);
        kinds.put("startPaper", (r, q) -> new JsonPrimitive(startPaper(q)));
        kinds.put("notEnd", (r, q) -> notEnd(q));
        kinds.put("scantron", (r, q) -> scantron(q));
        kinds.put("shitiInfo", (r, q) -> shitiInfo(q));
        kinds.put("answer", this::answer);
        kinds.put("subjective", (r, q) -> subjective(q));
        kinds.put("flag", this::flag);
        kinds.put("handIn", this::handIn);
        kinds.put("report", (r, q) -> report(q));
        kinds.put("records", this::records);
        kinds.put("clearRecords", (r, q) -> clearRecords(q));
        kinds.put("shitiLog", (r, q) -> shitiLog(q));
        kinds.put("virtScantron", (r, q) -> virtScantron(log(q, q.param("id"))));
        kinds.put("sectionSet", (r, q) -> sectionSet(q));
        kinds.put("highErrors", (r, q) -> highErrors(q));
        kinds.put("errBook", (r, q) -> errBook(q));
        kinds.put("knowledgeErrors", (r, q) -> knowledgeErrors(q));
        kinds.put("delError", (r, q) -> delError(q));
        kinds.put("clearErrors", (r, q) -> clearErrors(q));
        kinds.put("knowledgeTree", (r, q) -> knowledgeTree(q));
        kinds.put("highTree", (r, q) -> highTree(q));
        kinds.put("beforeAgain", (r, q) -> beforeAgain(q));
        kinds.put("knowledgeStart", (r, q) -> knowledgeStart(q));
        kinds.put("knowledgeReport", (r, q) -> knowledgeReport(q));
        kinds.put("accuracy", (r, q) -> accuracy(q));
    }

    // ---- papers ----

    /**
     * Papers filtered like a generic list (route options apply), each with the caller's state:
     * worked N (never), I (an attempt open) or Y (handed in), testPaperLogId the last attempt.
     * A page unless the route says {@code list}.
     */
    private JsonElement papers(Route r, Request q) {
        List<JsonObject> all = generic.select(r, q, Collections.emptySet());
        List<JsonObject> mine = q.user == null ? Collections.emptyList() : logsOf(q);
        JsonArray items = new JsonArray();
        for (JsonObject p : all) {
            JsonObject o = p.deepCopy();
            String worked = "N";
            int last = 0;
            for (JsonObject log : mine) {
                if (log.get("kind").getAsString().equals("Paper") && Kinds.same(log.get("tcId"), p.get("id").getAsString())) {
                    last = log.get("id").getAsInt();
                    worked = str(log, "isEnd").equals("Y") ? "Y" : worked.equals("Y") ? "Y" : "I";
                }
            }
            o.addProperty("worked", worked);
            o.addProperty("testPaperLogId", last);
            items.add(o);
        }
        return r.flag("list") ? items : Kinds.pageOf(items, q, r);
    }

    private int startPaper(Request q) {
        JsonObject paper = paper(q.param("tcId"));
        checkAccess(q, paper);
        List<Integer> stIds = new ArrayList<>();
        for (JsonElement d : paper.getAsJsonArray("paperDatiList")) {
            for (JsonElement id : d.getAsJsonObject().getAsJsonArray("stIds")) {
                stIds.add(id.getAsInt());
            }
        }
        JsonObject log = newLog(q, "Paper", stIds, paper.get("duration").getAsInt() * 60);
        log.add("tcId", paper.get("id"));
        log.add("tcName", paper.get("name"));
        log.add("subjectCode", paper.get("subjectCode"));
        log.addProperty("paperTypeKey", str(paper, "paperTypeKey"));
        log.addProperty("model", q.param("model").isEmpty() ? "Exercise" : q.param("model"));
        return log.get("id").getAsInt();
    }

    /**
     * A paid paper opens only for a caller who holds it ({@code access}), a student package of its
     * subject and type ({@code pkgauth}), or, for a student paper, the caller being a student of
     * its subject ({@code students}).
     */
    private void checkAccess(Request q, JsonObject paper) {
        if (paper.get("price").getAsLong() <= 0) {
            return;
        }
        for (JsonObject a : store.records("access")) {
            if (Kinds.visible(a, q) && str(a, "accessId").equals(str(paper, "accessId"))) {
                return;
            }
        }
        for (JsonObject p : store.records("pkgauth")) {
            if (mine(q, p) && str(p, "subjectCode").equals(str(paper, "subjectCode"))
                    && str(p, "paperType").equals(str(paper, "paperTypeKey"))) {
                return;
            }
        }
        if (str(paper, "stuSpecial").equals("Y")) {
            for (JsonObject s : store.records("students")) {
                if (mine(q, s) && str(s, "subjectCode").equals(str(paper, "subjectCode"))) {
                    return;
                }
            }
        }
        throw new Fail("NO_AUTH", "您还没有购买该试卷");
    }

    /** The caller's open attempt at the paper as a RecordDetailBean, or an empty object. */
    private JsonElement notEnd(Request q) {
        JsonObject open = null;
        for (JsonObject log : logsOf(q)) {
            if (log.get("kind").getAsString().equals("Paper") && Kinds.same(log.get("tcId"), q.param("tcId"))
                    && !str(log, "isEnd").equals("Y")) {
                open = log;
            }
        }
        return open == null ? new JsonObject() : record(open);
    }

    private JsonElement scantron(Request q) {
        JsonObject log = log(q, q.param("paperLogId"));
        JsonObject paper = paper(log.get("tcId").getAsString());
        JsonArray groups = new JsonArray();
        JsonArray flat = new JsonArray();
        for (JsonElement d : paper.getAsJsonArray("paperDatiList")) {
            JsonObject dati = d.getAsJsonObject().deepCopy();
            JsonArray ids = (JsonArray) dati.remove("stIds");
            JsonArray items = new JsonArray();
            for (JsonElement id : ids) {
                JsonObject item = item(log, id.getAsInt(), flat.size(), q);
                items.add(item);
                flat.add(item);
            }
            dati.addProperty("xiaotiNum", ids.size());
            JsonObject group = new JsonObject();
            group.add("paperDati", dati);
            group.add("stTypeName", dati.get("stTypeName"));
            group.add("shitiLogList", items);
            groups.add(group);
        }
        int position = position(log, flat);
        JsonObject s = new JsonObject();
        s.addProperty("isPaper", "Y");
        s.add("data", groups);
        // The question answered last (0 before any): the paper resumes there, and on a thesis paper it is the chosen thesis.
        int current = 0;
        for (JsonElement item : flat) {
            if (str(item.getAsJsonObject(), "worked").equals("Y")) {
                current = item.getAsJsonObject().get("stId").getAsInt();
            }
        }
        s.addProperty("currentShitiId", current);
        s.addProperty("position", position);
        s.add("restTime", log.get("restTime"));
        s.add("paperShitiType", paper.get("paperShitiType"));
        return s;
    }

    private JsonElement shitiInfo(Request q) {
        JsonObject question = question(q.param("id"));
        JsonObject s = new JsonObject();
        s.add("shiti", question.deepCopy());
        s.addProperty("collection", collected(q, question.get("id")));
        s.addProperty("canWork", true);
        return s;
    }

    // ---- answers ----

    /** A choice answer; {@code log=param} names the attempt parameter (paperLogId by default). */
    private JsonElement answer(Route r, Request q) {
        JsonObject log = log(q, q.param(r.option("log", "paperLogId")));
        JsonObject a = answerOf(log, q.param("stId"));
        String my = q.param("myAnswer");
        a.addProperty("myAnswer", my);
        JsonArray array = choices(my);
        a.add("myAnswerArray", array == null ? new JsonArray() : array);
        a.addProperty("worked", array == null ? "N" : "Y");
        JsonObject question = question(q.param("stId"));
        boolean right = array != null && right(question, array);
        a.addProperty("isRight", right ? "Y" : "N");
        a.addProperty("myScore", right ? str(question, "score") : "0");
        a.addProperty("time", System.currentTimeMillis());
        String time = q.param(r.option("time", "restTime"));
        if (time.matches("\\d+")) {
            log.addProperty("restTime", Integer.parseInt(time));
        }
        if (array != null && !right) {
            wrong(q, question);
        }
        return new JsonPrimitive(true);
    }

    private JsonElement subjective(Request q) {
        JsonObject log = log(q, q.param("paperLogId"));
        JsonObject a = answerOf(log, q.param("stId"));
        for (String f : new String[]{"subjectiveAnswer", "subjectiveAnswerImg", "introduction", "introductionImg"}) {
            a.addProperty(f, q.param(f));
        }
        boolean worked = !q.param("subjectiveAnswer").isEmpty() || !q.param("subjectiveAnswerImg").isEmpty()
                || !q.param("introduction").isEmpty() || !q.param("introductionImg").isEmpty();
        a.addProperty("worked", worked ? "Y" : "N");
        a.addProperty("time", System.currentTimeMillis());
        if (q.param("restTime").matches("\\d+")) {
            log.addProperty("restTime", Integer.parseInt(q.param("restTime")));
        }
        return new JsonPrimitive(true);
    }

    /** Sets the mark of a question ({@code on=Y|N}; {@code log=param} as in answer). */
    private JsonElement flag(Route r, Request q) {
        JsonObject log = log(q, q.param(r.option("log", "paperLogId")));
        answerOf(log, q.param("stId")).addProperty("marked", r.option("on", "Y"));
        return new JsonPrimitive(true);
    }

    /**
     * Hand-in: isEnd N keeps the attempt open with its rest time; otherwise it is scored and closed.
     * Answers the attempt id, or {@code reply=Y} the text "Y".
     */
    private JsonElement handIn(Route r, Request q) {
        JsonObject log = log(q, q.param(r.option("log", "paperLogId")));
        if (q.param("restTime").matches("\\d+")) {
            log.addProperty("restTime", Integer.parseInt(q.param("restTime")));
        }
        if (!q.param("isEnd").equals("N")) {
            score(log);
        }
        return r.flag("reply") ? new JsonPrimitive(r.option("reply", "Y")) : log.get("id");
    }

    private void score(JsonObject log) {
        double my = 0;
        double total = 0;
        int rightNum = 0;
        int errorNum = 0;
        int unworked = 0;
        boolean checked = true;
        JsonObject answers = log.getAsJsonObject("answers");
        for (JsonElement id : log.getAsJsonArray("stIds")) {
            JsonObject question = question(id.getAsString());
            double full = number(str(question, "score"));
            total += full;
            JsonObject a = answers.has(id.getAsString()) ? answers.getAsJsonObject(id.getAsString()) : new JsonObject();
            if (!str(a, "worked").equals("Y")) {
                unworked++;
            } else if (choice(question)) {
                if (str(a, "isRight").equals("Y")) {
                    rightNum++;
                    my += full;
                } else {
                    errorNum++;
                }
            } else if (str(a, "remark").isEmpty()) {
                checked = false;
            } else {
                double got = number(str(a, "myScore"));
                my += got;
                if (got >= full) {
                    rightNum++;
                } else {
                    errorNum++;
                }
            }
        }
        int duration = log.get("duration").getAsInt();
        int rest = log.get("restTime").getAsInt();
        int used = str(log, "model").equals("Exam") ? Math.max(0, duration - rest) : rest;
        log.addProperty("isEnd", "Y");
        log.addProperty("endTime", Kinds.now());
        log.addProperty("usedSeconds", used);
        log.addProperty("usedTime", clock(used));
        log.addProperty("paperScore", format(total));
        log.addProperty("myScore", format(my));
        log.addProperty("rightNum", rightNum);
        log.addProperty("errorNum", errorNum);
        log.addProperty("unworkedNum", unworked);
        log.addProperty("rightScoreRate", total == 0 ? 0 : (int) Math.round(my * 100 / total));
        log.addProperty("checkState", checked ? "Y" : "N");
        log.addProperty("checkStateName", checked ? "已批阅" : "待批阅");
    }

    /** ExamResultBean of a handed-in attempt, with the paper's average over every attempt. */
    private JsonElement report(Request q) {
        JsonObject log = log(q, q.param("id"));
        if (!str(log, "isEnd").equals("Y")) {
            throw new Fail("NOT_END", "试卷尚未交卷");
        }
        JsonObject r = new JsonObject();
        r.add("rightNum", log.get("rightNum"));
        r.add("errorNum", log.get("errorNum"));
        r.add("unworkedNum", log.get("unworkedNum"));
        int total = log.getAsJsonArray("stIds").size();
        r.addProperty("rightNumRate", total == 0 ? 0 : log.get("rightNum").getAsInt() * 100 / total);
        r.addProperty("useTime", str(log, "usedTime"));
        double[] stats = stats(log);
        r.addProperty("examiner", (int) stats[0]);
        r.addProperty("averageScore", format(stats[1]));
        r.addProperty("passRate", (int) stats[2] + "%");
        JsonObject t = new JsonObject();
        JsonObject type = new JsonObject();
        if (str(log, "kind").equals("Paper")) {
            JsonObject paper = paper(log.get("tcId").getAsString());
            type = paper.getAsJsonObject("paperType").deepCopy();
        } else {
            type.addProperty("code", 0);
            type.addProperty("descp", "专项练习");
            type.addProperty("nameDescp", str(log, "kind"));
        }
        t.add("paperType", type);
        t.add("checkState", log.get("checkState"));
        t.add("checkStateName", log.get("checkStateName"));
        t.add("paperScore", log.get("paperScore"));
        t.add("myScore", log.get("myScore"));
        t.add("rightScoreRate", log.get("rightScoreRate"));
        r.add("testPaperLog", t);
        return r;
    }

    /** Count, average score and pass rate (percent, 60% of the full score) over every finished attempt of the same test. */
    private double[] stats(JsonObject log) {
        int n = 0;
        int passed = 0;
        double sum = 0;
        for (JsonObject other : store.records(LOGS)) {
            if (!str(other, "isEnd").equals("Y") || !str(other, "kind").equals(str(log, "kind"))) {
                continue;
            }
            boolean same = str(log, "kind").equals("Section")
                    ? str(other, "sectionCode").equals(str(log, "sectionCode"))
                    : str(log, "kind").equals("Paper") ? Kinds.same(other.get("tcId"), str(log, "tcId"))
                    : other.get("id").equals(log.get("id"));
            if (!same) {
                continue;
            }
            n++;
            double my = number(str(other, "myScore"));
            sum += my;
            if (my >= 0.6 * number(str(other, "paperScore"))) {
                passed++;
            }
        }
        return new double[]{n, n == 0 ? 0 : sum / n, n == 0 ? 0 : passed * 100.0 / n};
    }

    /** The caller's paper attempts, newest first, as RecordDetailBeans; paperType filters. */
    private JsonElement records(Route r, Request q) {
        JsonArray items = new JsonArray();
        List<JsonObject> mine = logsOf(q);
        Collections.reverse(mine);
        for (JsonObject log : mine) {
            if (str(log, "kind").equals("Paper")
                    && (q.param("paperType").isEmpty() || str(log, "paperTypeKey").equals(q.param("paperType")))) {
                items.add(record(log));
            }
        }
        return Kinds.pageOf(items, q, r);
    }

    private JsonElement clearRecords(Request q) {
        String type = q.param("paperType");
        int n = 0;
        for (Iterator<JsonObject> it = store.records(LOGS).iterator(); it.hasNext(); ) {
            JsonObject log = it.next();
            if (mine(q, log) && str(log, "kind").equals("Paper") && (type.isEmpty() || str(log, "paperTypeKey").equals(type))) {
                it.remove();
                n++;
            }
        }
        return new JsonPrimitive(n);
    }

    /** TestShitiLog: the teacher's review of a subjective answer. */
    private JsonElement shitiLog(Request q) {
        JsonObject log = log(q, q.param("paperLogId"));
        JsonObject answers = log.getAsJsonObject("answers");
        JsonObject a = answers.has(q.param("shitiId")) ? answers.getAsJsonObject(q.param("shitiId")) : new JsonObject();
        JsonObject t = new JsonObject();
        t.addProperty("myScore", str(a, "remark").isEmpty() ? "" : str(a, "myScore"));
        t.addProperty("remark", str(a, "remark"));
        t.addProperty("remarkTime", str(a, "remarkTime"));
        return t;
    }

    // ---- question sets ----

    private JsonElement virtScantron(JsonObject log) {
        JsonArray items = new JsonArray();
        for (JsonElement id : log.getAsJsonArray("stIds")) {
            items.add(item(log, id.getAsInt(), items.size(), null));
        }
        JsonObject s = new JsonObject();
        s.add("paperLogId", log.get("id"));
        s.add("stIdList", log.getAsJsonArray("stIds").deepCopy());
        s.add("virtScantron", items);
        s.add("restTime", log.get("restTime"));
        s.addProperty("position", position(log, items));
        return s;
    }

    /** A set of the questions of a knowledge point and the points below it. */
    private JsonElement sectionSet(Request q) {
        Set<String> codes = below(q.param("sectionCode"));
        List<Integer> ids = new ArrayList<>();
        for (JsonObject question : store.records(QUESTIONS)) {
            if (practised(question) && codes.contains(str(question, "sectionCode"))) {
                ids.add(question.get("id").getAsInt());
            }
        }
        return set(q, ids, "章节练习");
    }

    private JsonElement highErrors(Request q) {
        List<Integer> ids = new ArrayList<>();
        for (JsonObject question : store.records(QUESTIONS)) {
            if (str(question, "subjectCode").equals(q.param("subjectCode")) && str(question, "high").equals("Y")) {
                ids.add(question.get("id").getAsInt());
            }
        }
        return set(q, limit(ids, q), "高频错题");
    }

    private JsonElement errBook(Request q) {
        List<Integer> ids = new ArrayList<>();
        for (JsonObject e : store.records(ERRBOOK)) {
            if (mine(q, e) && str(e, "subjectCode").equals(q.param("subjectCode"))) {
                ids.add(e.get("stId").getAsInt());
            }
        }
        return set(q, limit(ids, q), "错题练习");
    }

    /** The caller's wrong questions of a subject, or of a knowledge point and the points below it. */
    private JsonElement knowledgeErrors(Request q) {
        String code = q.param("subjectCode");
        Set<String> codes = below(code);
        List<Integer> ids = new ArrayList<>();
        for (JsonObject e : store.records(ERRBOOK)) {
            if (!mine(q, e)) {
                continue;
            }
            JsonObject question = question(e.get("stId").getAsString());
            if (str(question, "subjectCode").equals(code) || codes.contains(str(question, "sectionCode"))) {
                ids.add(e.get("stId").getAsInt());
            }
        }
        return set(q, ids, "错题再做");
    }

    private JsonElement set(Request q, List<Integer> ids, String name) {
        if (ids.isEmpty()) {
            throw new Fail(Fail.NO_DATA, "暂无可练习的题目");
        }
        JsonObject log = newLog(q, "Virt", ids, SET_SECONDS);
        log.addProperty("tcName", name);
        log.addProperty("subjectCode", str(question(String.valueOf(ids.get(0))), "subjectCode"));
        return virtScantron(log);
    }

    private static List<Integer> limit(List<Integer> ids, Request q) {
        String num = q.param("num");
        int n = num.matches("\\d+") ? Integer.parseInt(num) : ids.size();
        return n > 0 && n < ids.size() ? new ArrayList<>(ids.subList(0, n)) : ids;
    }

    private JsonElement delError(Request q) {
        String stId = q.param("stId");
        if (stId.isEmpty()) {
            throw Fail.missing("stId");
        }
        store.records(ERRBOOK).removeIf(e -> mine(q, e) && Kinds.same(e.get("stId"), stId));
        return new JsonPrimitive(true);
    }

    private JsonElement clearErrors(Request q) {
        String code = q.param("subjectCode");
        store.records(ERRBOOK).removeIf(e -> mine(q, e) && (code.isEmpty() || str(e, "subjectCode").equals(code)));
        return new JsonPrimitive(true);
    }

    // ---- knowledge points ----

    /** KnowledgeTreeBean: the subject's point tree with the caller's counts, and the totals. */
    private JsonElement knowledgeTree(Request q) {
        String subject = q.param("subjectCode");
        Map<Integer, Boolean> latest = latest(q);
        JsonArray roots = new JsonArray();
        for (JsonObject k : store.records(KNOWLEDGE)) {
            if (str(k, "subjectCode").equals(subject) && str(k, "parentCode").equals("0")) {
                roots.add(node(k, latest, 0));
            }
        }
        int[] c = counts(subject, latest);
        JsonObject t = new JsonObject();
        t.add("tree", roots);
        t.addProperty("rightNum", String.valueOf(c[1]));
        t.addProperty("errorNum", String.valueOf(c[2]));
        t.addProperty("notWorkNum", String.valueOf(c[0] - c[1] - c[2]));
        return t;
    }

    private JsonObject node(JsonObject k, Map<Integer, Boolean> latest, int depth) {
        JsonObject n = new JsonObject();
        n.add("name", k.get("name"));
        n.add("code", k.get("code"));
        n.add("parentCode", k.get("parentCode"));
        n.addProperty("collapsed", false);
        int[] self = selfCounts(str(k, "code"), latest);
        JsonArray children = new JsonArray();
        int total = 0;
        int worked = 0;
        int right = 0;
        if (depth < 16) {
            for (JsonObject c : store.records(KNOWLEDGE)) {
                if (str(c, "parentCode").equals(str(k, "code"))) {
                    JsonObject child = node(c, latest, depth + 1);
                    children.add(child);
                    total += child.get("sectionTotalNum").getAsInt();
                    worked += child.get("sectionWorkedTotalNum").getAsInt();
                    right += child.get("sectionRightTotalNum").getAsInt();
                }
            }
        }
        n.add("children", children);
        n.addProperty("selfNum", self[0]);
        n.addProperty("selfWorkedNum", self[1]);
        n.addProperty("selfRightNum", self[2]);
        n.addProperty("childrenNum", total);
        n.addProperty("childWorkedNum", worked);
        n.addProperty("childRightNum", right);
        n.addProperty("sectionTotalNum", self[0] + total);
        n.addProperty("sectionWorkedTotalNum", self[1] + worked);
        n.addProperty("sectionRightTotalNum", self[2] + right);
        int w = self[1] + worked;
        n.addProperty("rightRate", w == 0 ? 0 : (self[2] + right) * 100 / w);
        return n;
    }

    /** Questions of exactly this point: total, worked by the caller, right in the latest answer. */
    private int[] selfCounts(String code, Map<Integer, Boolean> latest) {
        int[] c = new int[3];
        for (JsonObject question : store.records(QUESTIONS)) {
            if (practised(question) && str(question, "sectionCode").equals(code)) {
                c[0]++;
                Boolean right = latest.get(question.get("id").getAsInt());
                if (right != null) {
                    c[1]++;
                    if (right) {
                        c[2]++;
                    }
                }
            }
        }
        return c;
    }

    /** HighKnowledgeTreeBean: the subject's high-frequency points with the caller's counts. */
    private JsonElement highTree(Request q) {
        String subject = q.param("subjectCode");
        Map<Integer, Boolean> latest = latest(q);
        JsonArray list = new JsonArray();
        int total = 0;
        int worked = 0;
        int right = 0;
        for (JsonObject k : store.records(KNOWLEDGE)) {
            if (str(k, "subjectCode").equals(subject) && str(k, "high").equals("Y")) {
                JsonObject n = node(k, latest, 16);
                list.add(n);
                total += n.get("sectionTotalNum").getAsInt();
                worked += n.get("sectionWorkedTotalNum").getAsInt();
                right += n.get("sectionRightTotalNum").getAsInt();
            }
        }
        JsonObject t = new JsonObject();
        t.add("highList", list);
        t.addProperty("totalNum", String.valueOf(total));
        t.addProperty("workedNum", String.valueOf(worked));
        t.addProperty("rightNum", String.valueOf(right));
        t.addProperty("errorNum", String.valueOf(worked - right));
        t.addProperty("notWorkNum", String.valueOf(total - worked));
        return t;
    }

    /** Opens a new attempt at the knowledge point (the next start takes it). */
    private JsonElement beforeAgain(Request q) {
        newSection(q, q.param("sectionCode"));
        return new JsonPrimitive(true);
    }

    /** KnowledgeScantronBean of the caller's latest attempt at the point (a new one when none). */
    private JsonElement knowledgeStart(Request q) {
        String code = q.param("sectionCode");
        JsonObject log = latestSection(q, code);
        if (log == null) {
            log = newSection(q, code);
        }
        JsonObject v = virtScantron(log).getAsJsonObject();
        JsonObject s = new JsonObject();
        s.add("testLogId", log.get("id"));
        int maxWorked = 0;
        for (JsonElement e : v.getAsJsonArray("virtScantron")) {
            if (str(e.getAsJsonObject(), "worked").equals("Y")) {
                maxWorked = e.getAsJsonObject().get("stId").getAsInt();
            }
        }
        s.addProperty("maxWorkedStId", maxWorked);
        s.add("stIdList", v.get("stIdList"));
        s.add("virtScantron", v.get("virtScantron"));
        s.add("position", v.get("position"));
        s.add("restTime", log.get("restTime"));
        return s;
    }

    private JsonObject newSection(Request q, String code) {
        JsonObject point = null;
        for (JsonObject k : store.records(KNOWLEDGE)) {
            if (str(k, "code").equals(code)) {
                point = k;
            }
        }
        if (point == null) {
            throw Fail.noData();
        }
        Set<String> codes = below(code);
        List<Integer> ids = new ArrayList<>();
        for (JsonObject question : store.records(QUESTIONS)) {
            if (practised(question) && codes.contains(str(question, "sectionCode"))) {
                ids.add(question.get("id").getAsInt());
            }
        }
        if (ids.isEmpty()) {
            throw new Fail(Fail.NO_DATA, "该知识点暂无题目");
        }
        JsonObject log = newLog(q, "Section", ids, SET_SECONDS);
        log.addProperty("sectionCode", code);
        log.add("tcName", point.get("name"));
        log.add("subjectCode", point.get("subjectCode"));
        return log;
    }

    private JsonObject latestSection(Request q, String code) {
        JsonObject last = null;
        for (JsonObject log : logsOf(q)) {
            if (str(log, "kind").equals("Section") && str(log, "sectionCode").equals(code)) {
                last = log;
            }
        }
        return last;
    }

    /** ExamKnowledgeResultBean of the caller's latest handed-in attempt at the point. */
    private JsonElement knowledgeReport(Request q) {
        JsonObject done = null;
        for (JsonObject log : logsOf(q)) {
            if (str(log, "kind").equals("Section") && str(log, "sectionCode").equals(q.param("sectionCode"))
                    && str(log, "isEnd").equals("Y")) {
                done = log;
            }
        }
        if (done == null) {
            throw new Fail(Fail.NO_DATA, "暂无测试报告");
        }
        int total = done.getAsJsonArray("stIds").size();
        int right = done.get("rightNum").getAsInt();
        int error = done.get("errorNum").getAsInt();
        double[] stats = stats(done);
        JsonObject r = new JsonObject();
        r.addProperty("examiner", (int) stats[0]);
        r.addProperty("errorNum", error);
        r.addProperty("passRate", (int) stats[2]);
        r.add("myScore", done.get("myScore"));
        r.add("useTime", done.get("usedTime"));
        r.addProperty("workedNum", right + error);
        r.addProperty("rightNum", right);
        r.add("unworkedNum", done.get("unworkedNum"));
        r.addProperty("averageScore", format(stats[1]));
        r.add("totalScore", done.get("paperScore"));
        r.addProperty("rightNumRate", total == 0 ? 0 : right * 100 / total);
        r.addProperty("totalNum", total);
        r.add("testName", done.get("tcName"));
        return r;
    }

    /** AssessmentBean: the caller's answers in the subject (latest answer of each question decides). */
    private JsonElement accuracy(Request q) {
        String subject = q.param("subjectCode");
        Map<Integer, Boolean> latest = latest(q);
        int answered = 0;
        for (JsonObject log : logsOf(q)) {
            for (Map.Entry<String, JsonElement> a : log.getAsJsonObject("answers").entrySet()) {
                if (str(a.getValue().getAsJsonObject(), "worked").equals("Y")
                        && str(question(a.getKey()), "subjectCode").equals(subject)) {
                    answered++;
                }
            }
        }
        int[] c = counts(subject, latest);
        int worked = c[1] + c[2];
        JsonObject s = new JsonObject();
        s.addProperty("accuracy", worked == 0 ? 0 : c[1] * 100 / worked);
        s.addProperty("my_worked_num", String.valueOf(answered));
        s.addProperty("my_worked_not_repeat_num", String.valueOf(worked));
        s.addProperty("my_right_num", String.valueOf(c[1]));
        s.addProperty("my_error_num", String.valueOf(c[2]));
        return s;
    }

    /** Questions of the subject: total, right and wrong in the caller's latest answer. */
    private int[] counts(String subject, Map<Integer, Boolean> latest) {
        int[] c = new int[3];
        for (JsonObject question : store.records(QUESTIONS)) {
            if (practised(question) && str(question, "subjectCode").equals(subject)) {
                c[0]++;
                Boolean right = latest.get(question.get("id").getAsInt());
                if (right != null) {
                    c[right ? 1 : 2]++;
                }
            }
        }
        return c;
    }

    /** Whether the caller's latest worked answer of each question was right. */
    private Map<Integer, Boolean> latest(Request q) {
        Map<Integer, Long> times = new HashMap<>();
        Map<Integer, Boolean> right = new HashMap<>();
        if (q.user == null) {
            return right;
        }
        for (JsonObject log : logsOf(q)) {
            for (Map.Entry<String, JsonElement> e : log.getAsJsonObject("answers").entrySet()) {
                JsonObject a = e.getValue().getAsJsonObject();
                if (!str(a, "worked").equals("Y")) {
                    continue;
                }
                int id = Integer.parseInt(e.getKey());
                long time = a.has("time") ? a.get("time").getAsLong() : 0;
                if (!times.containsKey(id) || time >= times.get(id)) {
                    times.put(id, time);
                    JsonObject question = question(e.getKey());
                    right.put(id, choice(question) ? str(a, "isRight").equals("Y")
                            : !str(a, "remark").isEmpty() && number(str(a, "myScore")) >= number(str(question, "score")));
                }
            }
        }
        return right;
    }

    // ---- attempts ----

    private JsonObject newLog(Request q, String kind, List<Integer> stIds, int seconds) {
        JsonObject log = new JsonObject();
        log.addProperty("id", store.nextId(LOGS, "id"));
        log.add("userId", q.user.get("id"));
        log.addProperty("kind", kind);
        log.addProperty("tcId", 0);
        JsonArray ids = new JsonArray();
        stIds.forEach(ids::add);
        log.add("stIds", ids);
        log.add("answers", new JsonObject());
        log.addProperty("duration", seconds);
        // restTime: the seconds left of an exam, the seconds used of practice (which counts up).
        log.addProperty("restTime", q.param("model").equals("Exam") ? seconds : 0);
        log.addProperty("isEnd", "N");
        log.addProperty("startTime", Kinds.now());
        log.addProperty("createTime", Kinds.now());
        store.records(LOGS).add(log);
        return log;
    }

    /** The caller's attempt with this id. */
    private JsonObject log(Request q, String id) {
        if (id.isEmpty()) {
            throw Fail.missing("paperLogId");
        }
        for (JsonObject log : store.records(LOGS)) {
            if (Kinds.same(log.get("id"), id) && mine(q, log)) {
                return log;
            }
        }
        throw Fail.noData();
    }

    private List<JsonObject> logsOf(Request q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject log : store.records(LOGS)) {
            if (mine(q, log)) {
                out.add(log);
            }
        }
        return out;
    }

    private static boolean mine(Request q, JsonObject rec) {
        return q.user != null && Kinds.same(rec.get("userId"), q.user.get("id").getAsString());
    }

    private JsonObject answerOf(JsonObject log, String stId) {
        boolean in = false;
        for (JsonElement id : log.getAsJsonArray("stIds")) {
            in |= id.getAsString().equals(stId);
        }
        if (!in) {
            throw new Fail(Fail.ILLEGAL_PARAM, "试题不在本次测试中");
        }
        if (str(log, "isEnd").equals("Y")) {
            throw new Fail("TEST_END", "本次测试已交卷");
        }
        JsonObject answers = log.getAsJsonObject("answers");
        if (!answers.has(stId)) {
            answers.add(stId, new JsonObject());
        }
        return answers.getAsJsonObject(stId);
    }

    /** One ScantronDetailsBean of an attempt. */
    private JsonObject item(JsonObject log, int stId, int index, Request q) {
        JsonObject question = question(String.valueOf(stId));
        JsonObject answers = log.getAsJsonObject("answers");
        JsonObject a = answers.has(String.valueOf(stId)) ? answers.getAsJsonObject(String.valueOf(stId)) : new JsonObject();
        JsonObject i = new JsonObject();
        i.addProperty("id", log.get("id").getAsInt() * 100 + index + 1);
        i.add("paperLogId", log.get("id"));
        i.add("uid", log.get("userId"));
        i.add("tcId", log.get("tcId"));
        i.addProperty("stId", stId);
        i.add("stType", question.get("stType"));
        i.add("subjectCode", question.get("subjectCode"));
        i.add("subjectName", question.get("subjectName"));
        i.add("sectionCode", question.get("sectionCode"));
        i.add("score", question.get("score"));
        i.addProperty("ordNum", index + 1);
        i.addProperty("createTime", str(log, "startTime"));
        i.addProperty("myScore", str(a, "myScore"));
        i.addProperty("myAnswer", str(a, "myAnswer"));
        i.add("myAnswerArray", a.has("myAnswerArray") ? a.get("myAnswerArray").deepCopy() : new JsonArray());
        i.addProperty("marked", str(a, "marked").equals("Y") ? "Y" : "N");
        i.addProperty("worked", str(a, "worked").equals("Y") ? "Y" : "N");
        i.addProperty("isRight", str(a, "isRight").equals("Y") ? "Y" : "N");
        for (String f : new String[]{"subjectiveAnswer", "subjectiveAnswerImg", "introduction", "introductionImg"}) {
            i.addProperty(f, str(a, f));
        }
        i.addProperty("collection", collected(q, question.get("id")));
        return i;
    }

    /** Index of the question after the last one answered (the last one when all are). */
    private static int position(JsonObject log, JsonArray items) {
        int last = -1;
        for (int i = 0; i < items.size(); i++) {
            if (str(items.get(i).getAsJsonObject(), "worked").equals("Y")) {
                last = i;
            }
        }
        return items.size() == 0 || str(log, "isEnd").equals("Y") ? 0 : Math.min(last + 1, items.size() - 1);
    }

    /** RecordDetailBean of an attempt. */
    private JsonObject record(JsonObject log) {
        JsonObject r = new JsonObject();
        r.add("id", log.get("id"));
        r.addProperty("uid", log.get("userId").getAsString());
        r.add("tcId", log.get("tcId"));
        r.addProperty("tcName", str(log, "tcName"));
        r.addProperty("subjectCode", str(log, "subjectCode"));
        r.addProperty("model", str(log, "model"));
        r.addProperty("startTime", str(log, "startTime"));
        r.addProperty("createTime", str(log, "createTime"));
        r.addProperty("endTime", str(log, "endTime"));
        r.add("restTime", log.get("restTime"));
        r.addProperty("duration", log.get("duration").getAsInt() / 60);
        r.addProperty("isEnd", str(log, "isEnd"));
        r.addProperty("paperScore", str(log, "paperScore"));
        r.addProperty("myScore", str(log, "myScore"));
        r.addProperty("checkState", str(log, "checkState"));
        r.addProperty("checkStateName", str(log, "isEnd").equals("Y") ? str(log, "checkStateName") : "未交卷");
        r.addProperty("usedTime", str(log, "usedTime"));
        if (str(log, "kind").equals("Paper")) {
            JsonObject paper = paper(log.get("tcId").getAsString());
            r.add("paperShitiType", paper.get("paperShitiType"));
            r.addProperty("paperShitiTypeName", str(paper, "paperShitiTypeName"));
            r.addProperty("paperOpenAnalysis", str(paper, "paperOpenAnalysis"));
            r.addProperty("necessary", str(paper, "necessary"));
            r.addProperty("subjectCodeName", str(paper, "subjectName"));
            JsonObject type = paper.getAsJsonObject("paperType");
            r.addProperty("paperTypeName", str(type, "nameDescp"));
            r.addProperty("paperTypeNameStr", str(type, "descp"));
            r.addProperty("paperTypeDescp", str(type, "descp"));
        }
        return r;
    }

    // ---- questions ----

    private JsonObject question(String id) {
        for (JsonObject question : store.records(QUESTIONS)) {
            if (Kinds.same(question.get("id"), id)) {
                return question;
            }
        }
        throw new Fail(Fail.NO_DATA, "试题不存在");
    }

    private JsonObject paper(String id) {
        for (JsonObject paper : store.records(PAPERS)) {
            if (Kinds.same(paper.get("id"), id)) {
                return paper;
            }
        }
        throw new Fail(Fail.NO_DATA, "试卷不存在");
    }

    /** Knowledge-point practice leaves thesis questions (stType 99) to thesis papers. */
    private static boolean practised(JsonObject question) {
        return question.get("stType").getAsInt() != 99;
    }

    private static boolean choice(JsonObject question) {
        int type = question.get("stType").getAsInt();
        return type == 95 || type == 96 || type == 97 || type == 105;
    }

    /** The letters chosen for each sub-question, or null for an answer left empty. */
    private static JsonArray choices(String answer) {
        if (!answer.startsWith("[")) {
            return null;
        }
        JsonArray array;
        try {
            array = JsonParser.parseString(answer).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new Fail(Fail.ILLEGAL_PARAM, "作答格式错误");
        }
        for (JsonElement sub : array) {
            if (sub.isJsonArray() && sub.getAsJsonArray().size() > 0) {
                return array;
            }
        }
        return null;
    }

    /** Every sub-question answered with exactly the right letters. */
    private static boolean right(JsonObject question, JsonArray answer) {
        if (!choice(question)) {
            return false;
        }
        JsonArray expected = question.getAsJsonArray("answerArray");
        if (expected.size() != answer.size()) {
            return false;
        }
        for (int i = 0; i < expected.size(); i++) {
            if (!letters(expected.get(i)).equals(letters(answer.get(i)))) {
                return false;
            }
        }
        return true;
    }

    private static Set<String> letters(JsonElement e) {
        Set<String> s = new HashSet<>();
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                if (!x.getAsString().trim().isEmpty()) {
                    s.add(x.getAsString().trim());
                }
            }
        }
        return s;
    }

    private void wrong(Request q, JsonObject question) {
        for (JsonObject e : store.records(ERRBOOK)) {
            if (mine(q, e) && Kinds.same(e.get("stId"), question.get("id").getAsString())) {
                e.addProperty("lastUptime", Kinds.now());
                return;
            }
        }
        JsonObject e = new JsonObject();
        e.addProperty("id", store.nextId(ERRBOOK, "id"));
        e.add("userId", q.user.get("id"));
        e.add("stId", question.get("id"));
        e.add("subjectCode", question.get("subjectCode"));
        e.addProperty("createTime", Kinds.now());
        store.records(ERRBOOK).add(e);
    }

    private boolean collected(Request q, JsonElement questionId) {
        if (q == null || q.user == null) {
            return false;
        }
        for (JsonObject f : store.records(FAVOURITES)) {
            if (mine(q, f) && str(f, "dataType").equals("ShiTi") && Kinds.matches(f.get("dataId"), questionId)) {
                return true;
            }
        }
        return false;
    }

    /** The code and the codes of every knowledge point below it. */
    private Set<String> below(String code) {
        Set<String> codes = new HashSet<>();
        codes.add(code);
        boolean grew = true;
        while (grew) {
            grew = false;
            for (JsonObject k : store.records(KNOWLEDGE)) {
                if (codes.contains(str(k, "parentCode")) && codes.add(str(k, "code"))) {
                    grew = true;
                }
            }
        }
        return codes;
    }

    // ---- helpers ----

    static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static double number(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String format(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.format("%.1f", d);
    }

    private static String clock(int seconds) {
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
