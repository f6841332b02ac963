// Stand-in for the app's backend (hosts *.edu-portal.example): orders, invoices, public-lesson days and video resources.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Kinds that build more than one collection can hold:
 * <ul>
 * <li>{@code order}: a new unpaid order of the caller for one product of the route's collection
 * ({@code key=param:field}, default tcId:id; {@code type=} the trainType of its item), answering its
 * trade number. A free product, or one the caller has an order for already, is refused. Orders are
 * kept in {@code orders} as {@code {id, userId, ordState, oldTradeNo, mainOrder, orderItemList}};
 * nothing ever marks one paid.</li>
 * <li>{@code setMealOrder}: the same for a live course's package (isCombination Y: the whole set
 * cId; otherwise the single courses tccIds) from {@code setmeals}.</li>
 * <li>{@code payPage}: the start of a payment of the caller's unpaid order {@code orderId}: with
 * {@code as=url} the address of the stand-in's pay page (files/pay/mweb.html), with {@code as=html}
 * that page as HTML, with {@code as=huabei} the instalment offer (HuaBeiBean). The page only offers
 * the buttons payOk and payWrong; nothing marks the order paid, so the app's check after payOk finds
 * it unpaid. An order no longer unpaid answers ORDER_CHG.</li>
 * <li>{@code bill}: an invoice request for a paid order that offers one; kept in {@code bills}, the
 * order then shows it billed.</li>
 * <li>{@code lessonDays}: public lessons ({@code openlessons}) filtered like a list, grouped by day
 * (OpenLessonListBean: contents of {isAppoint, zhiboDetail}, day), with the caller's bookings
 * ({@code appointments}), paged by day; the live tab runs forward in time, the replay tab back.</li>
 * <li>{@code diffSecond}: LiveDiffSecondBean of the route collection's record whose tcId is the
 * request's: {zhibo, restTime}, the seconds left until its openDate (0 once started).</li>
 * <li>{@code videoRes}: the resources of the videos {@code vcResQuerys[i].tcId/videoId}, each as
 * {course, videoDetail} from {@code videos} and {@code videolessons}.</li>
 * </ul>
 */
final class Commerce {

    private static final String ORDERS = "orders";
    private static final Pattern INDEXED = Pattern.compile("vcResQuerys\\[(\\d+)]\\.(\\w+)");

    private final Store store;
    private final Kinds generic;

    Commerce(Store store, Kinds generic) {
        this.store = store;
        this.generic = generic;
    }

    void register(Map<String, Kinds.Handler> kinds) {
        kinds.put("order", this::order);
        kinds.put("setMealOrder", (r, q) -> setMealOrder(q));
        kinds.put("bill", (r, q) -> bill(q));
        kinds.put("lessonDays", this::lessonDays);
        kinds.put("videoRes", (r, q) -> videoRes(q));
        kinds.put("diffSecond", this::diffSecond);
        kinds.put("payPage", this::payPage);
    }

    // ---- orders ----

    private JsonElement order(Route r, Request q) {
        String[] key = r.keyPair("key", "tcId:id");
        String value = q.param(key[0]);
        if (value.isEmpty()) {
            throw Fail.missing(key[0]);
        }
        JsonObject product = null;
        for (JsonObject p : products(r)) {
            if (Kinds.same(p.get(key[1]), value)) {
                product = p;
            }
        }
        if (product == null) {
            throw new Fail(Fail.NO_DATA, "商品不存在");
        }
        long price = price(product);
        if (price <= 0) {
            throw new Fail(Fail.ILLEGAL_PARAM, "该课程免费，无需购买");
        }
        int type = Integer.parseInt(r.option("type", "39"));
        String name = product.has("name") ? Exams.str(product, "name") : Exams.str(product, "realName");
        JsonObject item = item(product.get("id").getAsInt(), name, type, price,
                Exams.str(product, "subjectCode"), Exams.str(product, "subjectName"), Exams.str(product, "bannerUrl"));
        return new JsonPrimitive(newOrder(q, Collections.singletonList(item)));
    }

    /** The route collection's records, or with {@code in=field} the items of that array field of each. */
    private List<JsonObject> products(Route r) {
        if (!r.flag("in")) {
            return store.records(r.collection);
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rec : store.records(r.collection)) {
            JsonElement items = rec.get(r.option("in", ""));
            if (items != null && items.isJsonArray()) {
                for (JsonElement e : items.getAsJsonArray()) {
                    JsonObject p = e.getAsJsonObject().deepCopy();
                    if (!p.has("subjectCode")) {
                        p.add("subjectCode", rec.get("subjectCode"));
                    }
                    out.add(p);
                }
            }
        }
        return out;
    }

    private JsonElement setMealOrder(Request q) {
        List<JsonObject> items = new ArrayList<>();
        boolean whole = q.param("isCombination").equals("Y");
        for (JsonObject meal : store.records("setmeals")) {
            String subject = Exams.str(meal, "subjectCode");
            String subjectName = Exams.str(meal, "subjectName");
            for (JsonElement group : meal.getAsJsonArray(whole ? "zhiboComb" : "ClassData")) {
                for (JsonElement d : group.getAsJsonObject().getAsJsonArray("datas")) {
                    JsonObject set = d.getAsJsonObject();
                    if (whole && Kinds.same(set.get("id"), q.param("cId"))) {
                        long fen = Math.round(Double.parseDouble(Exams.str(set, "discountPriceStr")) * 100);
                        items.add(item(set.get("id").getAsInt(), Exams.str(set, "shortName"), 13, fen, subject, subjectName, ""));
                    } else if (!whole && Kinds.sameAny(set.get("id"), q.param("tccIds"))) {
                        items.add(item(set.get("tcId").getAsInt(), Exams.str(set, "shortName"), 13,
                                set.get("discountPrice").getAsLong(), subject, subjectName, ""));
                    }
                }
            }
        }
        if (items.isEmpty()) {
            throw new Fail(Fail.ILLEGAL_PARAM, "请选择要购买的课程");
        }
        return new JsonPrimitive(newOrder(q, items));
    }

    private String newOrder(Request q, List<JsonObject> items) {
        for (JsonObject o : store.records(ORDERS)) {
            if (!Kinds.same(o.get("userId"), q.user.get("id").getAsString()) || Exams.str(o, "ordState").equals("Invalid")) {
                continue;
            }
            for (JsonElement had : o.getAsJsonArray("orderItemList")) {
                for (JsonObject item : items) {
                    if (Kinds.matches(had.getAsJsonObject().get("tcId"), item.get("tcId"))) {
                        throw new Fail("ORDER_EXISTS", Exams.str(o, "ordState").equals("Payed")
                                ? "您已购买该课程" : "该课程已有待支付订单，请到我的订单中支付");
                    }
                }
            }
        }
        long id = store.nextId(ORDERS, "id");
        String tradeNo = String.format("DD%s%04d", Kinds.now().substring(0, 10).replace("-", ""), id);
        long total = 0;
        JsonArray list = new JsonArray();
        for (JsonObject item : items) {
            item.addProperty("id", id * 10 + list.size() + 1);
            item.addProperty("ordId", id);
            total += Math.round(item.get("price").getAsDouble() * 100);
            list.add(item);
        }
        JsonObject main = new JsonObject();
        main.addProperty("id", id);
        main.addProperty("oldTradeNo", tradeNo);
        main.addProperty("showTradeNo", tradeNo);
        main.addProperty("outTradeNo", "");
        main.addProperty("kehuUid", q.user.get("id").getAsString());
        main.addProperty("kehuUname", q.user.get("uname").getAsString());
        main.addProperty("ordType", "Normal");
        main.addProperty("ordWay", "App");
        main.addProperty("ordWayName", "APP下单");
        main.addProperty("price", String.valueOf(total));
        main.addProperty("realPrice", String.valueOf(total));
        main.addProperty("priceYuanStr", yuan(total));
        main.addProperty("realPriceYuanStr", yuan(total));
        main.addProperty("billPriceYuanStr", yuan(total));
        main.addProperty("status", "Paying");
        main.addProperty("statusName", "待支付");
        main.addProperty("billState", "N");
        main.addProperty("billStateName", "未开票");
        main.addProperty("showButton", "");
        main.addProperty("createTime", Kinds.now());
        main.addProperty("lastUptime", Kinds.now());
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.add("userId", q.user.get("id"));
        order.addProperty("ordState", "Paying");
        order.addProperty("oldTradeNo", tradeNo);
        order.add("mainOrder", main);
        order.add("orderItemList", list);
        store.records(ORDERS).add(order);
        return tradeNo;
    }

    private static JsonObject item(int tcId, String name, int type, long fen, String subject, String subjectName, String banner) {
        JsonObject i = new JsonObject();
        i.addProperty("tcId", tcId);
        i.addProperty("tccId", tcId);
        i.addProperty("tcName", name);
        i.addProperty("trainType", type);
        i.addProperty("trainTypeName", type == 39 ? "录播课程" : type == 43 ? "试卷" : type == 3 ? "学习包"
                : type == 122 ? "加更卡" : type == 123 ? "增看卡" : "直播课程");
        i.addProperty("price", fen / 100.0);
        i.addProperty("realPrice", fen / 100.0);
        i.addProperty("priceStr", yuan(fen));
        i.addProperty("realPriceStr", yuan(fen));
        i.addProperty("buyNum", "1");
        i.addProperty("subjectCode", subject);
        i.addProperty("subjectCodeName", subjectName);
        i.addProperty("status", "Paying");
        i.addProperty("statusName", "待支付");
        i.addProperty("bannerUrl", banner);
        i.addProperty("createTime", Kinds.now());
        return i;
    }

    /** The product's price in fen: the discount price when it has one. */
    private static long price(JsonObject p) {
        for (String f : new String[]{"discountPrice", "price"}) {
            JsonElement e = p.get(f);
            if (e != null && e.isJsonPrimitive()) {
                try {
                    long v = Math.round(Double.parseDouble(e.getAsString()));
                    if (v > 0) {
                        return v;
                    }
                } catch (NumberFormatException ignored) {
                    // next field
                }
            }
        }
        return 0;
    }

    private static String yuan(long fen) {
        return String.format("%d.%02d", fen / 100, fen % 100);
    }

    private JsonElement payPage(Route r, Request q) {
        JsonObject order = null;
        for (JsonObject o : store.records(ORDERS)) {
            if (Kinds.same(o.get("id"), q.param("orderId")) && Kinds.same(o.get("userId"), q.user.get("id").getAsString())) {
                order = o;
            }
        }
        if (order == null) {
            throw Fail.noData();
        }
        JsonObject main = order.getAsJsonObject("mainOrder");
        String status = Exams.str(main, "status");
        if (!status.equals("Paying") && !status.equals("PartPayed")) {
            throw new Fail("ORDER_CHG", "订单状态已变更，请刷新");
        }
        String trade = Exams.str(main, "showTradeNo");
        long fen = Long.parseLong(Exams.str(main, "realPrice"));
        switch (r.option("as", "html")) {
            case "url":
                return new JsonPrimitive(generic.baseUrl() + "files/pay/mweb.html?orderId=" + order.get("id").getAsString()
                        + "&tradeNo=" + trade);
            case "huabei":
                JsonObject offer = new JsonObject();
                offer.addProperty("totalAmount", fen);
                offer.addProperty("totalAmountStr", yuan(fen));
                JsonObject terms = new JsonObject();
                for (int n : new int[]{3, 6, 12}) {
                    terms.addProperty(String.valueOf(n), yuan((fen + n - 1) / n));
                }
                offer.add("termInfo", terms);
                return offer;
            default:
                String term = q.param("termNum");
                return new JsonPrimitive("<html><head><meta charset=\"utf-8\"><title>模拟支付</title></head><body>"
                        + "<h3>订单号：" + trade + "</h3><p>应付金额：￥" + yuan(fen) + "</p>"
                        + "<p>支付方式：" + (term.isEmpty() ? "支付宝" : "花呗分" + term + "期") + "</p>"
                        + "<p>当前为模拟支付环境，不会发生真实扣款，订单不会变为已支付。</p>"
                        + "<button id=\"payOk\">我已完成支付</button> <button id=\"payWrong\">支付遇到问题</button>"
                        + "</body></html>");
        }
    }

    /** An invoice for a paid order of the caller whose invoice button is offered. */
    private JsonElement bill(Request q) {
        JsonObject order = null;
        for (JsonObject o : store.records(ORDERS)) {
            if (Kinds.same(o.get("id"), q.param("ordId")) && Kinds.same(o.get("userId"), q.user.get("id").getAsString())) {
                order = o;
            }
        }
        if (order == null) {
            throw Fail.noData();
        }
        JsonObject main = order.getAsJsonObject("mainOrder");
        if (!Exams.str(main, "showButton").equals("Button")) {
            throw new Fail(Fail.ILLEGAL_PARAM, "该订单不能开具发票");
        }
        if (q.param("title").isEmpty()) {
            throw Fail.missing("发票抬头");
        }
        JsonObject bill = new JsonObject();
        bill.addProperty("id", store.nextId("bills", "id"));
        bill.add("userId", q.user.get("id"));
        for (String f : new String[]{"ordId", "title", "billType", "taxNo", "billAddress", "billBank", "billBankno", "billPhone", "remark"}) {
            bill.addProperty(f, q.param(f));
        }
        bill.addProperty("createTime", Kinds.now());
        store.records("bills").add(bill);
        main.addProperty("showButton", "Billed");
        main.addProperty("billState", "Y");
        main.addProperty("billStateName", "已申请开票");
        main.addProperty("lastUptime", Kinds.now());
        return new JsonPrimitive(true);
    }

    // ---- public lessons ----

    private JsonElement lessonDays(Route r, Request q) {
        List<JsonObject> lessons = generic.select(r, q, Collections.emptySet());
        boolean back = q.param("complete").equals("Y");
        lessons.sort((a, b) -> Exams.str(a, "openDate").compareTo(Exams.str(b, "openDate")));
        if (back) {
            Collections.reverse(lessons);
        }
        Map<String, JsonObject> days = new LinkedHashMap<>();
        for (JsonObject lesson : lessons) {
            String day = Exams.str(lesson, "openDate");
            day = day.length() >= 10 ? day.substring(0, 10) : day;
            JsonObject group = days.get(day);
            if (group == null) {
                group = new JsonObject();
                group.add("contents", new JsonArray());
                JsonArray d = new JsonArray();
                d.add(day);
                group.add("day", d);
                days.put(day, group);
            }
            JsonObject detail = lesson.deepCopy();
            boolean booked = !generic.find("appointments", "tcId", lesson.get("tcId"), q, true).isEmpty();
            detail.addProperty("appoint", booked ? "Y" : "N");
            JsonObject entry = new JsonObject();
            entry.addProperty("isAppoint", booked ? "Y" : "N");
            entry.add("zhiboDetail", detail);
            group.getAsJsonArray("contents").add(entry);
        }
        JsonArray all = new JsonArray();
        days.values().forEach(all::add);
        return Kinds.pageOf(all, q, r);
    }

    private JsonElement diffSecond(Route r, Request q) {
        for (JsonObject lesson : store.records(r.collection)) {
            if (Kinds.same(lesson.get("tcId"), q.param("tcId"))) {
                long rest = 0;
                try {
                    java.util.Date open = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(Exams.str(lesson, "openDate"));
                    rest = Math.max(0, (open.getTime() - System.currentTimeMillis()) / 1000);
                } catch (java.text.ParseException ignored) {
                    // no date: started
                }
                JsonObject d = new JsonObject();
                d.add("zhibo", lesson.deepCopy());
                d.addProperty("restTime", rest);
                return d;
            }
        }
        throw Fail.noData();
    }

    // ---- video resources ----

    private JsonElement videoRes(Request q) {
        Map<Integer, String[]> wanted = new java.util.TreeMap<>();
        for (Map.Entry<String, String> p : q.params.entrySet()) {
            Matcher m = INDEXED.matcher(p.getKey());
            if (m.matches()) {
                String[] pair = wanted.computeIfAbsent(Integer.parseInt(m.group(1)), i -> new String[2]);
                pair[m.group(2).equals("tcId") ? 0 : 1] = p.getValue();
            }
        }
        JsonArray out = new JsonArray();
        for (String[] pair : wanted.values()) {
            JsonObject lesson = null;
            for (JsonObject l : store.records("videolessons")) {
                if (Kinds.same(l.get("videoId"), pair[1] == null ? "" : pair[1])
                        && Kinds.same(l.get("tcId"), pair[0] == null ? "" : pair[0])) {
                    lesson = l;
                }
            }
            if (lesson == null) {
                continue;
            }
            JsonObject res = new JsonObject();
            List<JsonObject> course = generic.find("videos", "id", lesson.get("tcId"), q, true);
            res.add("course", course.isEmpty() ? new JsonObject() : course.get(0).deepCopy());
            res.add("videoDetail", lesson.deepCopy());
            out.add(res);
        }
        return out;
    }
}
