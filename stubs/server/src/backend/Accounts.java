// Stand-in for the app's backend (hosts *.edu-portal.example): accounts, login tokens and SMS codes.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * The account kinds of the route table, over the collection {@code users} (data/users.json;
 * the password is kept in the record and never sent):
 * {@code sms} (purpose=reg|login|findpwd|chgPhone), {@code register}, {@code login},
 * {@code codeLogin}, {@code secCode}, {@code resetPwd}, {@code userInfo}, {@code saveUser},
 * {@code chgPhone}, {@code logout}, {@code hasLogon}.
 * <p>
 * A login gives a random token (the {@code cstk} header of later requests); one user has one
 * valid token at a time, so a new login ends the older session. SMS codes are random six-digit
 * numbers kept per purpose and phone, bound to the request's {@code pkey}, valid for ten minutes
 * and used once; {@link BackendServer#smsCode(String)} tells the last one made for a phone.
 */
final class Accounts {

    private static final Pattern PHONE = Pattern.compile("1\\d{10}");
    private static final long CODE_TTL_MS = 10 * 60 * 1000L;
    private static final String USERS = "users";

    private static final class Sms {
        final String code;
        final String pkey;
        final long time;

        Sms(String code, String pkey) {
            this.code = code;
            this.pkey = pkey;
            this.time = System.currentTimeMillis();
        }
    }

    private final Store store;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<String, Sms> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Map<Integer, String[]> secCodes = new HashMap<>();

    Accounts(Store store) {
        this.store = store;
    }

    void register(Map<String, Kinds.Handler> kinds) {
        kinds.put("sms", this::sms);
        kinds.put("register", (r, q) -> register(q));
        kinds.put("login", (r, q) -> login(q));
        kinds.put("codeLogin", (r, q) -> codeLogin(q));
        kinds.put("secCode", (r, q) -> secCode(q));
        kinds.put("resetPwd", (r, q) -> resetPwd(q));
        kinds.put("userInfo", (r, q) -> view(q.user, q.token));
        kinds.put("saveUser", (r, q) -> saveUser(q));
        kinds.put("chgPhone", (r, q) -> chgPhone(q));
        kinds.put("logout", (r, q) -> logout(q));
        kinds.put("hasLogon", (r, q) -> new JsonPrimitive(userOf(q.token) != null));
    }

    /** The user record of a valid token, or null. */
    synchronized JsonObject userOf(String token) {
        Long id = token == null ? null : tokens.get(token);
        return id == null ? null : byField("id", String.valueOf(id));
    }

    synchronized String lastCode(String phone) {
        return lastCodes.get(phone);
    }

    // ---- kinds ----

    private synchronized JsonElement sms(Route r, Request q) {
        String purpose = r.option("purpose", "login");
        String phone = phone(q);
        JsonObject owner = byField("phone", phone);
        if ((purpose.equals("reg") || purpose.equals("chgPhone")) && owner != null) {
            throw new Fail("PHONE_EXISTS", "该手机号已注册");
        }
        if (purpose.equals("findpwd") && owner == null) {
            throw new Fail("PHONE_NOT_REG", "该手机号未注册");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(purpose + "|" + phone, new Sms(code, q.param("pkey")));
        lastCodes.put(phone, code);
        System.out.println("[backend] SMS code for " + phone + " (" + purpose + "): " + code);
        return new JsonPrimitive(true);
    }

    private synchronized JsonElement register(Request q) {
        String phone = phone(q);
        String password = password(q);
        if (byField("phone", phone) != null) {
            throw new Fail("PHONE_EXISTS", "该手机号已注册");
        }
        useCode("reg", phone, q);
        JsonObject user = newUser(phone, q.param("remark"));
        user.addProperty("password", password);
        return view(user, issue(user));
    }

    private synchronized JsonElement login(Request q) {
        String name = q.param("loginName");
        String password = q.param("password");
        if (name.isEmpty() || password.isEmpty()) {
            throw new Fail(Fail.ILLEGAL_PARAM, "请输入账号和密码");
        }
        JsonObject user = byField("uname", name);
        if (user == null) {
            user = byField("phone", name);
        }
        if (user == null || !user.has("password") || !user.get("password").getAsString().equals(password)) {
            throw new Fail("LOGIN_FAIL", "账号或密码错误");
        }
        return new JsonPrimitive(issue(user));
    }

    /** Logs in by SMS code; a phone without an account gets one (the request's remark is its source). */
    private synchronized JsonElement codeLogin(Request q) {
        String phone = phone(q);
        useCode("login", phone, q);
        JsonObject user = byField("phone", phone);
        if (user == null) {
            user = newUser(phone, q.param("remark"));
        }
        return new JsonPrimitive(issue(user));
    }

    private synchronized JsonElement secCode(Request q) {
        String phone = phone(q);
        if (byField("phone", phone) == null) {
            throw new Fail("PHONE_NOT_REG", "该手机号未注册");
        }
        useCode("findpwd", phone, q);
        int sec = 100000 + random.nextInt(900000);
        secCodes.put(sec, new String[]{phone, q.param("pkey")});
        return new JsonPrimitive(sec);
    }

    private synchronized JsonElement resetPwd(Request q) {
        String[] entry = null;
        try {
            entry = secCodes.get(Integer.parseInt(q.param("secCode")));
        } catch (NumberFormatException ignored) {
            // no entry
        }
        if (entry == null || !entry[1].equals(q.param("pkey"))) {
            throw new Fail("SEC_CODE_INVALID", "操作已失效，请重新获取验证码");
        }
        String password = password(q);
        JsonObject user = byField("phone", entry[0]);
        if (user == null) {
            throw new Fail("PHONE_NOT_REG", "该手机号未注册");
        }
        secCodes.remove(Integer.parseInt(q.param("secCode")));
        user.addProperty("password", password);
        user.addProperty("lastUptime", Kinds.now());
        endSessions(user.get("id").getAsLong());
        return new JsonPrimitive(true);
    }

    /** Profile fields only; the phone changes through chgPhone with a code. */
    private synchronized JsonElement saveUser(Request q) {
        JsonObject user = q.user;
        for (String field : new String[]{"headImg", "nickName", "realName", "email", "qq", "weixin"}) {
            if (q.params.containsKey(field)) {
                user.addProperty(field, q.param(field));
            }
        }
        String sex = q.param("sex");
        if (!sex.isEmpty()) {
            if (!sex.equals("M") && !sex.equals("F") && !sex.equals("U")) {
                throw new Fail(Fail.ILLEGAL_PARAM, "性别取值错误");
            }
            user.addProperty("sex", sex);
        }
        user.addProperty("lastUptime", Kinds.now());
        return view(user, q.token);
    }

    private synchronized JsonElement chgPhone(Request q) {
        String phone = phone(q);
        if (byField("phone", phone) != null) {
            throw new Fail("PHONE_EXISTS", "该手机号已注册");
        }
        useCode("chgPhone", phone, q);
        q.user.addProperty("phone", phone);
        q.user.addProperty("lastUptime", Kinds.now());
        return new JsonPrimitive(true);
    }

    private synchronized JsonElement logout(Request q) {
        tokens.remove(q.token);
        return new JsonPrimitive(true);
    }

    // ---- helpers ----

    /** The user as the app reads it (StorageUser): no password, the token in {@code data}. */
    private static JsonObject view(JsonObject user, String token) {
        JsonObject v = user.deepCopy();
        v.remove("password");
        v.addProperty("data", token);
        String sex = v.has("sex") ? v.get("sex").getAsString() : "U";
        v.addProperty("sex", sex);
        v.addProperty("sexName", sex.equals("M") ? "男" : sex.equals("F") ? "女" : "保密");
        String nick = v.has("nickName") ? v.get("nickName").getAsString() : "";
        String phone = v.has("phone") ? v.get("phone").getAsString() : "";
        v.addProperty("showName", !nick.isEmpty() ? nick
                : phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7)
                : v.has("uname") ? v.get("uname").getAsString() : "");
        return v;
    }

    private JsonObject newUser(String phone, String remark) {
        JsonObject user = new JsonObject();
        user.addProperty("id", store.nextId(USERS, "id"));
        user.addProperty("uname", phone);
        user.addProperty("phone", phone);
        user.addProperty("nickName", "");
        user.addProperty("realName", "");
        user.addProperty("sex", "U");
        user.addProperty("email", "");
        user.addProperty("qq", "");
        user.addProperty("weixin", "");
        user.addProperty("headImg", "");
        user.addProperty("remark", remark);
        user.addProperty("createTime", Kinds.now());
        store.records(USERS).add(user);
        return user;
    }

    private String issue(JsonObject user) {
        long id = user.get("id").getAsLong();
        endSessions(id);
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder token = new StringBuilder();
        for (byte x : b) {
            token.append(String.format("%02x", x));
        }
        tokens.put(token.toString(), id);
        return token.toString();
    }

    private void endSessions(long userId) {
        for (Iterator<Map.Entry<String, Long>> it = tokens.entrySet().iterator(); it.hasNext(); ) {
            if (it.next().getValue() == userId) {
                it.remove();
            }
        }
    }

    private void useCode(String purpose, String phone, Request q) {
        String key = purpose + "|" + phone;
        Sms sms = codes.get(key);
        String code = q.param("_code_");
        if (code.isEmpty()) {
            throw new Fail(Fail.ILLEGAL_PARAM, "请输入验证码");
        }
        if (sms == null || !sms.code.equals(code) || !sms.pkey.equals(q.param("pkey"))
                || System.currentTimeMillis() - sms.time > CODE_TTL_MS) {
            throw new Fail("CODE_INVALID", "验证码错误或已失效");
        }
        codes.remove(key);
    }

    private static String phone(Request q) {
        String phone = q.param("phone");
        if (!PHONE.matcher(phone).matches()) {
            throw new Fail(Fail.ILLEGAL_PARAM, "请输入正确的手机号");
        }
        return phone;
    }

    private static String password(Request q) {
        String password = q.param("password");
        if (password.length() < 6 || password.length() > 16) {
            throw new Fail(Fail.ILLEGAL_PARAM, "密码长度为6~16位");
        }
        return password;
    }

    private JsonObject byField(String field, String value) {
        List<JsonObject> users = store.records(USERS);
        for (JsonObject u : users) {
            if (Kinds.same(u.get(field), value)) {
                return u;
            }
        }
        return null;
    }
}
