// Stands in for the app's backend: a small working server (JDK HttpServer + Gson) over in-memory state read from seed.json.
package com.quanoto.redhat.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The backend of the worker app. Replies are the envelope {"code": "0", "message", "data"}; a
 * refusal has an HTTP error status and {"code", "message"}. Stored paths "files/..." and
 * "pages/..." are sent as absolute URLs of this server. SMS and image check codes are random, printed
 * to System.out and readable with {@link #smsCode} and {@link #imageCode}.
 */
public class StubServer {
    public static final String CHECK_CODE_NEEDED = "400001039";
    private static final int FAILURES_BEFORE_CHECK_CODE = 3;
    private static final int[] ORDER_TABS = {10, 20, 30, 40, 50, 70};

    private final Gson gson = new Gson();
    private final HttpServer http;
    private final JsonObject db;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> imageCodes = new HashMap<>();
    private final Map<String, String> verifiedMobiles = new HashMap<>();
    private final Map<String, Integer> loginFailures = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Random random = new SecureRandom();
    private int sequence = 1000;

    interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** One request: its parameters (query, form or multipart fields), JSON body and uploaded files. */
    static class Call {
        String method;
        String path;
        String token;
        final Map<String, String> params = new HashMap<>();
        JsonElement body = JsonNull.INSTANCE;
        final Map<String, byte[]> uploads = new LinkedHashMap<>();
    }

    /** A refused request: HTTP status, the app's error code and the message shown to the user. */
    static class Refusal extends RuntimeException {
        final int status;
        final String code;

        Refusal(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    /** A reply sent as it is, without the envelope. */
    static class Raw {
        final String type;
        final byte[] bytes;

        Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    public StubServer(int port) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/seed.json")) {
            if (in == null) {
                throw new IOException("seed.json is not on the class path");
            }
            db = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        Matcher seeded = Pattern.compile("\"files/([\\w.-]+)\"").matcher(db.toString());
        while (seeded.find()) {
            String name = seeded.group(1);
            files.put(name, name.endsWith(".png") ? png(48, 48, 0x80A0C0 + name.hashCode() % 0x3F3F3F)
                    : ("stand-in package " + name).getBytes(StandardCharsets.UTF_8));
        }
        registerRoutes();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool());
    }

    /** Starts a server on the port (0 picks a free one). */
    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port);
        server.http.start();
        System.out.println("[stub-server] listening on " + server.getBaseUrl());
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    }

    public void stop() {
        http.stop(0);
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** The last SMS check code sent to the mobile, or null. */
    public synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** The code drawn in the last check-code image shown for the uuid (the app's device id), or null. */
    public synchronized String imageCode(String uuid) {
        return imageCodes.get(uuid);
    }

    /** The names of the files uploaded so far, oldest first; each is served at files/name. */
    public synchronized List<String> uploadedFiles() {
        List<String> names = new ArrayList<>();
        for (String name : files.keySet()) {
            if (name.matches("u\\d+-.*")) {
                names.add(name);
            }
        }
        Collections.sort(names, (a, b) -> Integer.parseInt(a.substring(1, a.indexOf('-'))) - Integer.parseInt(b.substring(1, b.indexOf('-'))));
        return names;
    }

    /** The live state (accounts, orders, sites, ...); changes are seen by the next request. */
    public JsonObject data() {
        return db;
    }

    private void registerRoutes() {
        routes.put("POST user/login", this::login);
        routes.put("GET user/checkMobile", c -> String.valueOf(find("accounts", "mobile", param(c, "mobile")) != null));
        routes.put("POST user/sendCheckCode", this::sendCheckCode);
        routes.put("POST user/verifyCheckCode", this::verifyCheckCode);
        routes.put("POST user/register", this::register);
        routes.put("POST user/resetPassword", this::resetPassword);
        routes.put("POST user/changePassword", this::changePassword);
        routes.put("GET app/version", c -> db.get("appVersion"));
        routes.put("GET worker/info", this::workerInfo);
        routes.put("GET worker/verifyState", c -> verifyState(account(param(c, "userId"))));
        routes.put("GET profession/list", c -> db.get("professions"));
        routes.put("POST worker/add", c -> saveWorker(c, true));
        routes.put("POST worker/update", c -> saveWorker(c, false));
        routes.put("GET area/provinces", c -> db.get("provinces"));
        routes.put("GET area/cities", c -> select("cities", "provinceId", param(c, "provinceId")));
        routes.put("GET area/workCities", this::workCities);
        routes.put("GET area/areas", c -> select("areas", "cityId", param(c, "cityId")));
        routes.put("GET worker/priceProfessions", this::priceProfessions);
        routes.put("GET worker/professionDetails", c -> prices(param(c, "userId"), param(c, "professionId")));
        routes.put("POST worker/professionPrices", this::saveProfessionPrices);
        routes.put("GET worker/orderStates", this::orderStates);
        routes.put("POST worker/orderState", this::setOrderState);
        routes.put("GET worker/calendar", this::calendar);
        routes.put("POST worker/calendar", this::saveCalendar);
        routes.put("GET worker/calendarProfessions", this::calendarProfessions);
        routes.put("GET order/list", this::orderList);
        routes.put("GET order/detail", this::orderDetail);
        routes.put("POST order/accept", this::acceptOrder);
        routes.put("POST order/reject", this::rejectOrder);
        routes.put("POST order/launchCheck", this::launchCheck);
        routes.put("GET order/checkDetail", this::checkDetail);
        routes.put("GET order/receiveMoney", this::receiveMoney);
        routes.put("POST order/collectMoney", this::collectMoney);
        routes.put("GET order/measureItems", c -> myOrder(c, "id", param(c, "id")).get("skuInfoVRList"));
        routes.put("POST order/measureResult", this::measureResult);
        routes.put("GET contract/baseInfo", this::contractBaseInfo);
        routes.put("GET contract/skuList", c -> myOrder(c, "id", param(c, "id")).get("skuInfoVRList"));
        routes.put("POST contract/projectMoney", this::projectMoney);
        routes.put("POST contract/submit", c -> submitContract(c, 1, null));
        routes.put("POST contract/submitAttach", c -> submitContract(c, 2, null));
        routes.put("POST contract/resubmit", c -> submitContract(c, 0, param(c, "contractId")));
        routes.put("GET contract/list", this::contractList);
        routes.put("GET contract/detail", this::contractDetail);
        routes.put("GET site/list", this::siteList);
        routes.put("GET site/workers", c -> object("workerInfoVOS", site(param(c, "siteId")).get("workers")));
        routes.put("GET site/workerTypes", c -> site(param(c, "siteId")).get("workerTypes"));
        routes.put("GET site/commitProfessionIds", c -> commitProfessionIds(param(c, "siteId"), param(c, "userId")));
        routes.put("GET site/scheduling", c -> object("url", "pages/scheduling/" + site(param(c, "siteId")).get("constructionPlantId").getAsString()));
        routes.put("GET site/records", this::records);
        routes.put("POST site/record", this::addRecord);
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            Call call = read(ex);
            System.out.println("[stub-server] " + call.method + " /" + call.path);
            Object result;
            synchronized (this) {
                result = dispatch(call);
            }
            if (result instanceof Raw) {
                send(ex, 200, ((Raw) result).type, ((Raw) result).bytes);
            } else {
                send(ex, 200, envelope("0", "成功", absolute(gson.toJsonTree(result))));
            }
        } catch (Refusal r) {
            send(ex, r.status, envelope(r.code, r.getMessage(), null));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, envelope("500", "服务器错误：" + e, null));
        }
    }

    private Object dispatch(Call c) throws Exception {
        Handler handler = routes.get(c.method + " " + c.path);
        if (handler != null) {
            return handler.handle(c);
        }
        if ("POST".equals(c.method) && c.path.endsWith("/upload")) {
            return upload(c);
        }
        if ("GET".equals(c.method) && c.path.endsWith("/randomImage")) {
            return checkCodeImage(param(c, "uuid"));
        }
        if ("GET".equals(c.method) && c.path.startsWith("files/") && files.containsKey(c.path.substring(6))) {
            String name = c.path.substring(6);
            return new Raw(name.endsWith(".png") ? "image/png" : name.endsWith(".apk")
                    ? "application/vnd.android.package-archive" : "application/octet-stream", files.get(name));
        }
        if ("GET".equals(c.method) && c.path.startsWith("pages/")) {
            return page(c);
        }
        throw new Refusal(404, "404", "没有这个接口：" + c.method + " /" + c.path);
    }

    private Call read(HttpExchange ex) throws IOException {
        Call c = new Call();
        c.method = ex.getRequestMethod();
        c.path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        c.token = ex.getRequestHeaders().getFirst("tokenid");
        parseForm(ex.getRequestURI().getRawQuery(), c.params);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null || body.length == 0) {
            return c;
        }
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), c.params);
        } else if (type.startsWith("application/json")) {
            c.body = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
        } else if (type.startsWith("multipart/")) {
            parseMultipart(body, type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1"), c);
        }
        return c;
    }

    private static void parseForm(String text, Map<String, String> into) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Call c) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delimiter, headersEnd + 4);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            String fileName = attribute(headers, "filename");
            if (fileName != null) {
                c.uploads.put(fileName, content);
            } else {
                c.params.put(attribute(headers, "name"), new String(content, StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    private static String attribute(String headers, String name) {
        Matcher m = Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private void send(HttpExchange ex, int status, JsonObject json) throws IOException {
        send(ex, status, "application/json; charset=UTF-8", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject envelope(String code, String message, JsonElement data) {
        JsonObject e = new JsonObject();
        e.addProperty("code", code);
        e.addProperty("message", message);
        if (data != null) {
            e.add("data", data);
        }
        return e;
    }

    /** A copy in which stored paths of this server ("files/...", "pages/...") are absolute URLs. */
    private JsonElement absolute(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject copy = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                copy.add(entry.getKey(), absolute(entry.getValue()));
            }
            return copy;
        }
        if (e.isJsonArray()) {
            JsonArray copy = new JsonArray();
            for (JsonElement item : e.getAsJsonArray()) {
                copy.add(absolute(item));
            }
            return copy;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()
                && (e.getAsString().startsWith("files/") || e.getAsString().startsWith("pages/"))) {
            return new JsonPrimitive(getBaseUrl() + e.getAsString());
        }
        return e;
    }

    // ---------------------------------------------------------------- helpers

    private static String param(Call c, String name) {
        String value = c.params.get(name);
        if (value == null || value.isEmpty()) {
            throw new Refusal(400, "400000001", "缺少参数" + name);
        }
        return value;
    }

    private static String text(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static Refusal refuse(String message) {
        return new Refusal(400, "400000002", message);
    }

    private static JsonObject object(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object v = keysAndValues[i + 1];
            o.add((String) keysAndValues[i], v instanceof JsonElement ? (JsonElement) v : v == null ? JsonNull.INSTANCE
                    : v instanceof Number ? new JsonPrimitive((Number) v) : v instanceof Boolean
                    ? new JsonPrimitive((Boolean) v) : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    private List<JsonObject> all(String table) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray(table)) {
            rows.add(e.getAsJsonObject());
        }
        return rows;
    }

    private JsonObject find(String table, String field, String value) {
        for (JsonObject row : all(table)) {
            if (text(row, field).equals(value)) {
                return row;
            }
        }
        return null;
    }

    private JsonArray select(String table, String field, String value) {
        JsonArray rows = new JsonArray();
        for (JsonObject row : all(table)) {
            if (text(row, field).equals(value)) {
                rows.add(row);
            }
        }
        return rows;
    }

    private JsonObject account(String userId) {
        JsonObject account = find("accounts", "userId", userId);
        if (account == null) {
            throw refuse("用户不存在");
        }
        return account;
    }

    /** The account whose token the request carries. */
    private JsonObject caller(Call c) {
        JsonObject account = c.token == null ? null : find("accounts", "tokenid", c.token);
        if (account == null) {
            throw new Refusal(401, "401", "请先登录");
        }
        return account;
    }

    private JsonObject worker(String userId) {
        JsonElement w = db.getAsJsonObject("workers").get(userId);
        return w == null || w.isJsonNull() ? null : w.getAsJsonObject();
    }

    /** An order of the calling worker, by its id or its orderId. */
    private JsonObject myOrder(Call c, String field, String value) {
        String userId = text(caller(c), "userId");
        JsonObject order = find("orders", field, value);
        if (order == null || !text(order, "workerUserId").equals(userId)) {
            throw refuse("订单不存在");
        }
        return order;
    }

    private JsonObject site(String siteId) {
        JsonObject site = find("sites", "constructionPlantId", siteId);
        if (site == null) {
            throw refuse("工地不存在");
        }
        return site;
    }

    private String professionName(String professionId) {
        return text(find("professions", "professionId", professionId), "professionName");
    }

    private String nextId(String prefix) {
        return prefix + (++sequence);
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    private String randomDigits(int count) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < count; i++) {
            s.append(random.nextInt(10));
        }
        return s.toString();
    }

    // ---------------------------------------------------------------- account

    private Object login(Call c) {
        String name = param(c, "loginName");
        String uuid = c.params.get("uuid");
        int failures = loginFailures.containsKey(name) ? loginFailures.get(name) : 0;
        if (failures >= FAILURES_BEFORE_CHECK_CODE) {
            String expected = uuid == null ? null : imageCodes.remove(uuid);
            String given = c.params.get("checkCode");
            if (expected == null || given == null || !expected.equalsIgnoreCase(given.trim())) {
                throw new Refusal(400, CHECK_CODE_NEEDED, "请输入正确的图形验证码");
            }
        }
        JsonObject account = find("accounts", "mobile", name);
        if (account == null || !text(account, "password").equals(c.params.get("password"))) {
            loginFailures.put(name, ++failures);
            if (failures >= FAILURES_BEFORE_CHECK_CODE) {
                throw new Refusal(400, CHECK_CODE_NEEDED, "账号或密码错误，请输入图形验证码");
            }
            throw new Refusal(400, "400001002", "账号或密码错误");
        }
        loginFailures.remove(name);
        JsonObject body = account.deepCopy();
        body.remove("userType");
        return object("responseBody", body);
    }

    private Object sendCheckCode(Call c) {
        String mobile = param(c, "mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw refuse("手机号格式不正确");
        }
        String code = randomDigits(6);
        smsCodes.put(mobile, code);
        System.out.println("[stub-server] SMS to " + mobile + ": check code " + code);
        return "true";
    }

    private Object verifyCheckCode(Call c) {
        String mobile = param(c, "mobile");
        String code = smsCodes.get(mobile);
        if (code == null || !code.equals(param(c, "code"))) {
            throw new Refusal(400, "400001003", "验证码错误");
        }
        smsCodes.remove(mobile);
        String uuid = java.util.UUID.randomUUID().toString();
        verifiedMobiles.put(uuid, mobile);
        return object("uuid", uuid);
    }

    /** The mobile whose SMS code the uuid proved; the uuid is used up. */
    private String verifiedMobile(Call c, String mobile) {
        String proved = verifiedMobiles.remove(param(c, "uuid"));
        if (proved == null || !proved.equals(mobile)) {
            throw refuse("验证已失效，请重新获取验证码");
        }
        return proved;
    }

    private Object register(Call c) {
        JsonObject user = c.body.getAsJsonObject();
        String mobile = text(user, "mobile");
        String password = text(user, "password");
        verifiedMobile(c, mobile);
        if (find("accounts", "mobile", mobile) != null) {
            throw refuse("手机号已注册");
        }
        if (password.length() < 6) {
            throw refuse("密码至少6位");
        }
        String userId = String.valueOf(10000 + (++sequence));
        db.getAsJsonArray("accounts").add(object("userId", userId, "mobile", mobile, "password", password,
                "tokenid", "token-" + java.util.UUID.randomUUID(), "name", "", "photo", "", "sex", "1",
                "verifyState", 3, "userType", text(user, "userType")));
        return object("loginName", mobile, "password", password, "flag", "true");
    }

    private Object resetPassword(Call c) {
        String mobile = param(c, "mobile");
        JsonObject account = find("accounts", "mobile", mobile);
        if (account == null) {
            throw refuse("手机号未注册");
        }
        verifiedMobile(c, mobile);
        account.addProperty("password", param(c, "password"));
        loginFailures.remove(mobile);
        return "true";
    }

    private Object changePassword(Call c) {
        JsonObject account = find("accounts", "mobile", param(c, "mobile"));
        if (account == null || !text(account, "password").equals(param(c, "oldPassword"))) {
            return object("updateFlag", "false", "password", null);
        }
        account.addProperty("password", param(c, "newPassword"));
        return object("updateFlag", "true", "password", param(c, "newPassword"));
    }

    /** A plain PNG for a new 4-digit code for the uuid; the code itself goes to the log. */
    private Object checkCodeImage(String uuid) {
        String code = randomDigits(4);
        imageCodes.put(uuid, code);
        System.out.println("[stub-server] check-code image for " + uuid + ": " + code);
        return new Raw("image/png", png(120, 48, 0xEEF2F7));
    }

    // ---------------------------------------------------------------- worker profile

    private static final String[] VERIFY_DESC = {"审核中", "已认证", "认证未通过", "未认证"};

    private JsonObject verifyState(JsonObject account) {
        int state = account.get("verifyState").getAsInt();
        return object("state", state, "statusDesc", VERIFY_DESC[state]);
    }

    private Object workerInfo(Call c) {
        JsonObject account = account(param(c, "userId"));
        JsonObject worker = worker(text(account, "userId"));
        int state = account.get("verifyState").getAsInt();
        JsonObject info = object("state", state, "headPortrait", text(account, "photo"), "workerName", text(account, "name"));
        if (worker != null) {
            JsonObject w = worker.deepCopy();
            w.remove("orderStates");
            w.addProperty("state", state);
            info.add("worker", w);
            // each of the worker's trades carries the area where orders are taken (the app reads the first one's)
            JsonArray professionJsons = new JsonArray();
            if (w.get("professions") != null && w.get("professions").isJsonArray()) {
                for (JsonElement p : w.getAsJsonArray("professions")) {
                    JsonObject trade = p.getAsJsonObject().deepCopy();
                    if (w.has("orderArea")) {
                        trade.add("orderArea", w.get("orderArea"));
                    }
                    professionJsons.add(trade);
                }
            }
            info.add("professionJsons", professionJsons);
            info.addProperty("headPortrait", text(w, "headPortrait"));
            info.addProperty("workerName", text(w, "workerName"));
        }
        return info;
    }

    private Object saveWorker(Call c, boolean adding) {
        JsonObject w = c.body.getAsJsonObject();
        JsonObject account = account(text(w, "userId"));
        String userId = text(account, "userId");
        JsonObject old = worker(userId);
        if (adding == (old != null)) {
            throw refuse(adding ? "资料已提交过" : "请先提交资料");
        }
        for (String field : new String[]{"workerName", "idNumber", "mobile"}) {
            if (text(w, field).isEmpty()) {
                throw refuse("资料不完整：" + field);
            }
        }
        w.addProperty("workerId", old != null ? text(old, "workerId") : "W" + userId);
        w.add("orderStates", old != null ? old.get("orderStates") : new JsonObject());
        w.addProperty("state", 0);
        db.getAsJsonObject("workers").add(userId, w);
        account.addProperty("verifyState", 0);
        account.addProperty("name", text(w, "workerName"));
        account.addProperty("photo", text(w, "headPortrait"));
        account.addProperty("sex", text(w, "sex").isEmpty() ? "1" : text(w, "sex"));
        return "true";
    }

    private Object upload(Call c) {
        if (c.uploads.isEmpty()) {
            return object("flag", false, "msg", "没有收到文件", "data", new JsonArray());
        }
        JsonArray urls = new JsonArray();
        for (Map.Entry<String, byte[]> file : c.uploads.entrySet()) {
            String name = nextId("u") + "-" + file.getKey().replaceAll("[^\\w.-]", "_");
            files.put(name, file.getValue());
            urls.add("files/" + name);
        }
        return object("flag", true, "msg", "上传成功", "data", urls);
    }

    private Object workCities(Call c) {
        JsonArray cities = new JsonArray();
        for (JsonElement id : db.getAsJsonArray("workCities")) {
            JsonObject city = find("cities", "id", id.getAsString());
            cities.add(object("cityId", city.get("id"), "cityName", city.get("name")));
        }
        return cities;
    }

    // ---------------------------------------------------------------- prices, order taking, calendar

    private static final String[] PRICE_DESC = {"审核中", "审核通过", "审核未通过", "未报价"};

    private List<String> professionIds(String userId) {
        List<String> ids = new ArrayList<>();
        JsonObject worker = worker(userId);
        if (worker != null && worker.get("professions").isJsonArray()) {
            for (JsonElement p : worker.getAsJsonArray("professions")) {
                ids.add(text(p.getAsJsonObject(), "professionId"));
            }
        }
        return ids;
    }

    /** The worker's prices for a trade, or the trade's empty price sheet. */
    private JsonObject prices(String userId, String professionId) {
        account(userId);
        JsonObject mine = db.getAsJsonObject("prices").getAsJsonObject(userId);
        JsonObject sheet = mine != null && mine.has(professionId) ? mine.getAsJsonObject(professionId).deepCopy() : null;
        if (sheet == null) {
            JsonObject template = db.getAsJsonObject("priceTemplates").getAsJsonObject(professionId);
            if (template == null) {
                throw refuse("工种不存在");
            }
            sheet = template.deepCopy();
            sheet.addProperty("state", 3);
            sheet.addProperty("stateDesc", PRICE_DESC[3]);
            sheet.addProperty("reason", "");
        }
        sheet.addProperty("userId", userId);
        sheet.addProperty("professionId", professionId);
        return sheet;
    }

    private Object priceProfessions(Call c) {
        String userId = param(c, "userId");
        JsonArray list = new JsonArray();
        for (String id : professionIds(userId)) {
            JsonObject sheet = prices(userId, id);
            list.add(object("professionId", id, "professionName", professionName(id), "state", sheet.get("state"),
                    "stateDesc", sheet.get("stateDesc"), "reason", sheet.get("reason")));
        }
        return list;
    }

    private Object saveProfessionPrices(Call c) {
        JsonObject sheet = c.body.getAsJsonObject();
        String userId = text(sheet, "userId");
        String professionId = text(sheet, "professionId");
        account(userId);
        if (!professionIds(userId).contains(professionId)) {
            throw refuse("未认证该工种");
        }
        for (String[] list : new String[][]{{"professionUnits", "floorSpacePrice"}, {"professionSkills", "professionSkillPrice"}}) {
            if (sheet.get(list[0]) != null && sheet.get(list[0]).isJsonArray()) {
                for (JsonElement item : sheet.getAsJsonArray(list[0])) {
                    if (text(item.getAsJsonObject(), list[1]).isEmpty()) {
                        throw refuse("请填写全部报价");
                    }
                }
            }
        }
        JsonObject stored = new JsonObject();
        stored.add("professionUnits", sheet.get("professionUnits"));
        stored.add("professionSkills", sheet.get("professionSkills"));
        stored.addProperty("state", 0);
        stored.addProperty("stateDesc", PRICE_DESC[0]);
        stored.addProperty("reason", "");
        JsonObject prices = db.getAsJsonObject("prices");
        if (!prices.has(userId)) {
            prices.add(userId, new JsonObject());
        }
        prices.getAsJsonObject(userId).add(professionId, stored);
        return "true";
    }

    private Object orderStates(Call c) {
        String userId = param(c, "userId");
        JsonObject worker = worker(userId);
        JsonArray states = new JsonArray();
        for (String id : professionIds(userId)) {
            JsonElement taking = worker.getAsJsonObject("orderStates").get(id);
            states.add(object("professionId", id, "professionName", professionName(id),
                    "state", prices(userId, id).get("state"), "orderState", taking == null ? 2 : taking.getAsInt()));
        }
        return object("workerId", worker == null ? "" : text(worker, "workerId"), "orderStates", states);
    }

    private Object setOrderState(Call c) {
        String workerId = param(c, "workerId");
        String professionId = param(c, "professionId");
        String state = param(c, "state");
        for (Map.Entry<String, JsonElement> entry : db.getAsJsonObject("workers").entrySet()) {
            JsonObject worker = entry.getValue().getAsJsonObject();
            if (text(worker, "workerId").equals(workerId)) {
                if (!professionIds(entry.getKey()).contains(professionId)) {
                    throw refuse("未认证该工种");
                }
                if (prices(entry.getKey(), professionId).get("state").getAsInt() != 1) {
                    throw refuse("报价审核通过后才能设置接单");
                }
                if (!"1".equals(state) && !"2".equals(state)) {
                    throw refuse("接单状态不正确");
                }
                worker.getAsJsonObject("orderStates").addProperty(professionId, Integer.parseInt(state));
                return object("result", true, "message", "1".equals(state) ? "已开启接单" : "已暂停接单", "state", true);
            }
        }
        throw refuse("工人不存在");
    }

    private JsonArray workDays(String userId, String workType) {
        JsonObject calendars = db.getAsJsonObject("calendars");
        if (!calendars.has(userId)) {
            calendars.add(userId, new JsonObject());
        }
        JsonObject mine = calendars.getAsJsonObject(userId);
        if (!mine.has(workType)) {
            mine.add(workType, new JsonArray());
        }
        return mine.getAsJsonArray(workType);
    }

    /** The work days as {year: {month: [day, ...]}}. */
    private Object calendar(Call c) {
        account(param(c, "userId"));
        Map<String, Map<String, List<String>>> years = new TreeMap<>();
        for (JsonElement day : workDays(param(c, "userId"), param(c, "workType"))) {
            String[] ymd = day.getAsString().split("-");
            years.computeIfAbsent(ymd[0], k -> new TreeMap<>()).computeIfAbsent(ymd[1], k -> new ArrayList<>()).add(ymd[2]);
        }
        return years;
    }

    private Object saveCalendar(Call c) {
        account(param(c, "userId"));
        JsonArray days = workDays(param(c, "userId"), param(c, "workType"));
        String dates = c.params.get("dates");
        List<String> list = new ArrayList<>();
        for (String day : dates == null || dates.isEmpty() ? new String[0] : dates.split(",")) {
            if (!day.trim().matches("\\d{4}-\\d{2}-\\d{2}")) {
                throw refuse("日期格式不正确：" + day);
            }
            list.add(day.trim());
        }
        Collections.sort(list);
        while (days.size() > 0) {
            days.remove(0);
        }
        for (String day : list) {
            days.add(day);
        }
        return "true";
    }

    private Object calendarProfessions(Call c) {
        String userId = param(c, "userId");
        account(userId);
        JsonArray list = new JsonArray();
        for (String id : professionIds(userId)) {
            list.add(object("professionId", id, "professionName", professionName(id)));
        }
        return object("professions", list);
    }

    // ---------------------------------------------------------------- orders

    private static final Map<Integer, String> ORDER_DESC = new HashMap<>();
    private static final Map<String, String> REJECT_REASONS = new HashMap<>();

    static {
        String[] desc = {"待处理", "进行中", "待验收", "待收款", "已完成", "已取消"};
        for (int i = 0; i < ORDER_TABS.length; i++) {
            ORDER_DESC.put(ORDER_TABS[i], desc[i]);
        }
        REJECT_REASONS.put("3", "施工地址不合适");
        REJECT_REASONS.put("4", "临时有事，无法接单");
        REJECT_REASONS.put("6", "其他原因");
    }

    private List<JsonObject> myOrders(Call c) {
        String userId = text(caller(c), "userId");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject order : all("orders")) {
            if (text(order, "workerUserId").equals(userId)) {
                mine.add(order);
            }
        }
        return mine;
    }

    private Object orderList(Call c) {
        int type = Integer.parseInt(param(c, "type"));
        int pageNum = Math.max(1, Integer.parseInt(param(c, "pageNum")));
        int pageSize = Math.max(1, Integer.parseInt(param(c, "pageSize")));
        List<JsonObject> mine = myOrders(c);
        List<JsonObject> matching = new ArrayList<>();
        int[] unread = new int[ORDER_TABS.length];
        for (JsonObject order : mine) {
            int status = order.get("orderStatus").getAsInt();
            if (status == type) {
                matching.add(order);
            }
            for (int i = 0; i < ORDER_TABS.length; i++) {
                if (ORDER_TABS[i] == status && !order.get("read").getAsBoolean()) {
                    unread[i]++;
                }
            }
        }
        JsonArray page = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(matching.size(), pageNum * pageSize); i++) {
            page.add(matching.get(i));
        }
        return object("data", page, "totalCount", matching.size(), "redHotMap", gson.toJsonTree(unread));
    }

    private Object orderDetail(Call c) {
        JsonObject order = myOrder(c, "id", param(c, "id"));
        order.addProperty("read", true);
        return order;
    }

    private void moveOrder(JsonObject order, int from, int to) {
        if (order.get("orderStatus").getAsInt() != from) {
            throw refuse("订单状态已变化，请刷新");
        }
        order.addProperty("orderStatus", to);
        order.addProperty("orderStatusDesc", ORDER_DESC.get(to));
        order.addProperty("read", false);
    }

    private Object acceptOrder(Call c) {
        moveOrder(myOrder(c, "id", param(c, "id")), 10, 20);
        return new JsonObject();
    }

    private Object rejectOrder(Call c) {
        JsonObject order = myOrder(c, "id", param(c, "id"));
        String reason = REJECT_REASONS.get(param(c, "reason"));
        if (reason == null) {
            throw refuse("拒单原因不正确");
        }
        moveOrder(order, 10, 70);
        order.addProperty("refuseReason", reason);
        return new JsonObject();
    }

    private Object launchCheck(Call c) {
        JsonObject param = c.body.getAsJsonObject();
        JsonObject order = myOrder(c, "orderId", text(param, "orderId"));
        JsonArray urls = param.get("urls") != null && param.get("urls").isJsonArray() ? param.getAsJsonArray("urls") : new JsonArray();
        if (text(param, "comment").trim().isEmpty() && urls.size() == 0) {
            throw refuse("请填写验收说明或上传照片");
        }
        moveOrder(order, 20, 30);
        int num = order.getAsJsonArray("checkOrderNotes").size() + 1;
        String time = now("yyyy-MM-dd HH:mm");
        order.getAsJsonArray("checkOrderNotes").add(object("checkNum", "第" + num + "次验收", "checkStatusDesc", "待验收",
                "checkTime", time, "num", num));
        order.getAsJsonArray("checkDetails").add(object("num", num, "checkTime", time, "content", text(param, "comment"),
                "urls", urls, "updateTime", time));
        order.addProperty("acceptanceStatus", 1);
        return "true";
    }

    private Object checkDetail(Call c) {
        JsonObject order = myOrder(c, "orderId", param(c, "orderId"));
        JsonObject worker = worker(text(order, "workerUserId"));
        for (JsonElement e : order.getAsJsonArray("checkDetails")) {
            JsonObject check = e.getAsJsonObject();
            if (text(check, "num").equals(param(c, "num"))) {
                return object("workerName", text(worker, "workerName"), "wokerImage", text(worker, "headPortrait"),
                        "content", check.get("content"), "updateTime", check.get("updateTime"), "urls", check.get("urls"));
            }
        }
        throw refuse("验收记录不存在");
    }

    private Object receiveMoney(Call c) {
        JsonObject o = myOrder(c, "id", param(c, "id"));
        String should = text(o, "shouldAmount").isEmpty() ? text(o, "estimatedPrice") : text(o, "shouldAmount");
        return object("id", o.get("id"), "estimatedPrice", o.get("estimatedPrice"), "shouldAmount", should,
                "houseAreaRange", o.get("houseAreaRange"), "skuInfoList", o.get("skuInfoVRList"), "actualAmount", o.get("actualAmount"),
                "contractTotalAmount", o.get("contractTotalAmount"), "contractAmount", o.get("contractAmount"),
                "additionalContractAmount", o.get("additionalContractAmount"), "contractId", o.get("contractId"),
                "createContract", signedAt(text(o, "contractId")),
                "createAdditionalContract", signedAt(text(o, "additionalContractId")));
    }

    /** When the contract was made, or "" without one. */
    private String signedAt(String contractId) {
        JsonObject contract = contractId.isEmpty() ? null : find("contracts", "contractId", contractId);
        return contract == null ? "" : text(contract, "createTime");
    }

    private Object collectMoney(Call c) {
        JsonObject order = myOrder(c, "id", param(c, "id"));
        if (order.get("orderStatus").getAsInt() != 40) {
            throw refuse("订单当前不能收款");
        }
        if (order.get("initiatePaymented").getAsInt() == 1) {
            throw refuse("已发起收款，请等待业主付款");
        }
        double amount;
        try {
            amount = Double.parseDouble(param(c, "amount"));
        } catch (NumberFormatException e) {
            amount = -1;
        }
        if (amount <= 0) {
            throw refuse("收款金额不正确");
        }
        order.addProperty("shouldAmount", String.format(Locale.US, "%.2f", amount));
        order.addProperty("initiatePaymented", 1);
        order.addProperty("launchMoneyAt", now("yyyy-MM-dd HH:mm"));
        return new JsonObject();
    }

    private Object measureResult(Call c) {
        JsonObject order = myOrder(c, "id", param(c, "id"));
        JsonObject results = c.body.getAsJsonObject();
        if (order.get("orderStatus").getAsInt() > 20) {
            throw refuse("订单当前不能上传量房结果");
        }
        for (JsonElement e : order.getAsJsonArray("skuInfoVRList")) {
            if (text(results, text(e.getAsJsonObject(), "skuId")).trim().isEmpty()) {
                throw refuse(text(e.getAsJsonObject(), "projectName") + "不能空");
            }
        }
        for (JsonElement e : order.getAsJsonArray("skuInfoVRList")) {
            JsonObject sku = e.getAsJsonObject();
            sku.addProperty("measuringResult", text(results, text(sku, "skuId")).trim());
        }
        order.addProperty("upload", true);
        return new JsonObject();
    }

    // ---------------------------------------------------------------- contracts

    private JsonObject contract(String contractId) {
        JsonObject contract = find("contracts", "contractId", contractId);
        if (contract == null) {
            throw refuse("合同不存在");
        }
        return contract;
    }

    private JsonObject latestContract(String orderId, int type) {
        JsonObject latest = null;
        for (JsonObject contract : all("contracts")) {
            if (text(contract, "orderId").equals(orderId) && contract.get("contractType").getAsInt() == type) {
                latest = contract;
            }
        }
        return latest;
    }

    private Object contractBaseInfo(Call c) {
        JsonObject order = myOrder(c, "orderId", param(c, "orderId"));
        int type = Integer.parseInt(param(c, "contractType"));
        JsonObject k = latestContract(text(order, "orderId"), type);
        return object("ownerName", order.get("ownerName"), "ownerMobile", order.get("mobile"), "address", order.get("addressDetail"),
                "floorSpace", order.get("floorSpace"), "professionId", order.get("professionId"), "professionName", order.get("wokerType"),
                "paymentNode", type == 1 ? "开工前" : "完工验收后", "paymentRatio", type == 1 ? "50%" : "100%",
                "projectMoney", k != null ? text(k, "projectMoney") : text(order, "estimatedPrice"),
                "contractUrl", "pages/contract/" + text(order, "orderId") + "-" + type, "guaranteeUrl", "pages/guarantee/" + text(order, "orderId"),
                "contractAStatusDesc", k != null ? text(k, "contractStateDesc") : "未发起", "contractId", k != null ? text(k, "contractId") : "",
                "launchContractAAt", text(k, "createTime"), "operateContractAAt", text(k, "operateContractAt"),
                "launchContractBAt", text(k, "resubmitTime"), "operateContractBAt", "", "ownerIdCard", "",
                "measure", order.get("skuInfoVRList"), "contractMode", k != null ? k.get("contractMode").getAsInt() : 1);
    }

    /** Σ measured quantity × the worker's unit price of the order's trade. */
    private Object projectMoney(Call c) {
        JsonObject order = myOrder(c, "id", param(c, "id"));
        JsonObject sheet = prices(text(order, "workerUserId"), text(order, "professionId"));
        if (sheet.get("state").getAsInt() == 3) {
            throw refuse("该工种还没有报价");
        }
        double total = 0;
        for (Map.Entry<String, JsonElement> measure : c.body.getAsJsonObject().entrySet()) {
            double price = -1;
            for (JsonElement unit : sheet.getAsJsonArray("professionUnits")) {
                if (text(unit.getAsJsonObject(), "skuId").equals(measure.getKey())) {
                    price = Double.parseDouble(text(unit.getAsJsonObject(), "floorSpacePrice"));
                }
            }
            if (price < 0) {
                throw refuse("没有这个项目：" + measure.getKey());
            }
            try {
                total += price * Double.parseDouble(measure.getValue().getAsString());
            } catch (NumberFormatException e) {
                throw refuse("测量结果不正确：" + measure.getValue().getAsString());
            }
        }
        return object("totalMoney", String.format(Locale.US, "%.2f", total));
    }

    /** type 1 construction, 2 additional; 0 resubmits the refused contract with that id. */
    private Object submitContract(Call c, int type, String contractId) {
        JsonObject param = c.body.getAsJsonObject();
        JsonObject k = contractId == null ? null : contract(contractId);
        JsonObject order = myOrder(c, "orderId", k != null ? text(k, "orderId") : type == 2 ? param(c, "orderId") : text(param, "orderId"));
        if (k != null) {
            type = k.get("contractType").getAsInt();
            if (!"3".equals(text(k, "contractState"))) {
                throw refuse("该合同不能重新提交");
            }
        }
        String flag = type == 1 ? "isContract" : "isAdditionalContract";
        if (k == null && order.get(flag).getAsInt() != 0) {
            throw refuse("合同已提交");
        }
        for (String field : new String[]{"startDate", "endDate", "contractAmount"}) {
            if (text(param, field).isEmpty()) {
                throw refuse("合同信息不完整：" + field);
            }
        }
        if (text(param, "startDate").compareTo(text(param, "endDate")) > 0) {
            throw refuse("结束日期不能早于开始日期");
        }
        if (k == null) {
            k = object("contractId", nextId("C"), "orderId", order.get("orderId"),
                    "siteId", text(order, "constructionPlantId").isEmpty() ? text(param, "constructionPlantId") : text(order, "constructionPlantId"),
                    "contractType", type, "contractTypeDesc", type == 1 ? "施工合同" : "附加项合同", "ownerName", order.get("ownerName"),
                    "professionName", order.get("wokerType"), "createTime", now("yyyy-MM-dd HH:mm"), "operateContractAt", "");
            db.getAsJsonArray("contracts").add(k);
        } else {
            k.addProperty("resubmitTime", now("yyyy-MM-dd HH:mm"));
        }
        int mode = text(param, "contractMode").isEmpty() ? 1 : param.get("contractMode").getAsInt();
        k.addProperty("contractState", "1");
        k.addProperty("contractStateDesc", "待业主确认");
        k.addProperty("contractMode", mode);
        k.addProperty("contractModeDesc", mode == 3 ? "清包" : mode == 2 ? "半包" : "全包");
        for (String field : new String[]{"contractAmount", "projectMoney", "startDate", "endDate"}) {
            k.addProperty(field, text(param, field));
        }
        order.addProperty(flag, 1);
        order.addProperty(type == 1 ? "contractAmount" : "additionalContractAmount", text(param, "contractAmount"));
        if (type == 1) {
            order.addProperty("contractId", text(k, "contractId"));
        }
        return text(k, "contractId");
    }

    private Object contractList(Call c) {
        Map<String, JsonArray> byOrder = new LinkedHashMap<>();
        for (JsonObject contract : all("contracts")) {
            if (text(contract, "siteId").equals(param(c, "siteId"))) {
                byOrder.computeIfAbsent(text(contract, "orderId"), k -> new JsonArray()).add(contract);
            }
        }
        JsonArray groups = new JsonArray();
        for (JsonArray group : byOrder.values()) {
            groups.add(group);
        }
        return object("data", groups);
    }

    private Object contractDetail(Call c) {
        JsonObject k = contract(param(c, "contractId")).deepCopy();
        k.addProperty("contractUrl", "pages/contract/" + text(k, "orderId") + "-" + text(k, "contractType"));
        k.addProperty("guaranteeUrl", "pages/guarantee/" + text(k, "orderId"));
        JsonArray info = new JsonArray();
        info.add(gson.toJsonTree(Arrays.asList(object("name", "业主", "value", k.get("ownerName")),
                object("name", "工种", "value", k.get("professionName")), object("name", "合同类型", "value", k.get("contractTypeDesc")))));
        info.add(gson.toJsonTree(Arrays.asList(object("name", "开工日期", "value", k.get("startDate")),
                object("name", "完工日期", "value", k.get("endDate")), object("name", "承包方式", "value", k.get("contractModeDesc")),
                object("name", "工程造价", "value", k.get("projectMoney")))));
        k.add("infoList", info);
        return k;
    }

    // ---------------------------------------------------------------- sites

    private boolean works(JsonObject site, String userId) {
        for (JsonElement id : site.getAsJsonArray("workerUserIds")) {
            if (id.getAsString().equals(userId)) {
                return true;
            }
        }
        return false;
    }

    private Object siteList(Call c) {
        String userId = text(caller(c), "userId");
        JsonArray list = new JsonArray();
        for (JsonObject site : all("sites")) {
            if (works(site, userId) && text(site, "constructionState").equals(param(c, "state"))) {
                list.add(site);
            }
        }
        return list;
    }

    private JsonArray commitProfessionIds(String siteId, String userId) {
        JsonObject site = site(siteId);
        JsonArray ids = new JsonArray();
        if (works(site, userId)) {
            List<String> mine = professionIds(userId);
            for (JsonElement type : site.getAsJsonArray("workerTypes")) {
                String id = text(type.getAsJsonObject(), "professionId");
                if (mine.contains(id)) {
                    ids.add(id);
                }
            }
        }
        return ids;
    }

    private Object records(Call c) {
        site(param(c, "siteId"));
        int pageNum = Math.max(1, Integer.parseInt(param(c, "pageNum")));
        int pageSize = Math.max(1, Integer.parseInt(param(c, "pageSize")));
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject record : all("records")) {
            if (text(record, "constructionPlantId").equals(param(c, "siteId")) && text(record, "professionId").equals(param(c, "professionId"))) {
                matching.add(0, record);
            }
        }
        JsonArray page = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(matching.size(), pageNum * pageSize); i++) {
            page.add(matching.get(i));
        }
        return object("data", page, "totalPage", (matching.size() + pageSize - 1) / pageSize);
    }

    private Object addRecord(Call c) {
        JsonObject r = c.body.getAsJsonObject();
        String siteId = text(r, "constructionPlantId");
        String userId = text(r, "userId");
        String professionId = text(r, "professionId");
        if (!commitProfessionIds(siteId, userId).contains(new JsonPrimitive(professionId))) {
            throw refuse("不能发布该工种的施工记录");
        }
        JsonArray urls = r.get("urls") != null && r.get("urls").isJsonArray() ? r.getAsJsonArray("urls") : new JsonArray();
        if (text(r, "comment").trim().isEmpty() && urls.size() == 0) {
            throw refuse("请填写内容或上传照片");
        }
        JsonObject worker = worker(userId);
        String time = now("yyyy-MM-dd HH:mm");
        db.getAsJsonArray("records").add(object("id", nextId("R"), "constructionPlantId", siteId, "professionId", professionId,
                "comment", text(r, "comment"), "createTime", time, "createTimeStr", now("MM月dd日 HH:mm"), "updateTime", time,
                "orderId", "", "publisherRole", text(r, "publisherRole").isEmpty() ? 1 : Integer.parseInt(text(r, "publisherRole")),
                "type", text(r, "type").isEmpty() ? 1 : Integer.parseInt(text(r, "type")), "urls", urls, "userId", userId,
                "userProfile", text(worker, "headPortrait"), "username", text(worker, "workerName")));
        return object("result", true, "message", "提交成功", "state", true);
    }

    /** Small HTML pages: a site's schedule, a contract's text, the guarantee. */
    private Object page(Call c) {
        String[] parts = c.path.split("/");
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body>");
        if (parts.length == 3 && parts[1].equals("scheduling")) {
            JsonObject site = site(parts[2]);
            html.append("<h3>").append(text(site, "constructionPlantName")).append(" 施工排期</h3><ul>");
            for (JsonElement type : site.getAsJsonArray("workerTypes")) {
                html.append("<li>").append(text(type.getAsJsonObject(), "professionName")).append("</li>");
            }
            html.append("</ul>");
        } else if (parts.length == 3 && parts[1].equals("contract")) {
            JsonObject order = find("orders", "orderId", parts[2].replaceFirst("-\\d+$", ""));
            if (order == null) {
                throw new Refusal(404, "404", "页面不存在");
            }
            html.append("<h3>").append(parts[2].endsWith("-2") ? "附加项合同" : "施工合同").append("</h3><p>业主：")
                    .append(text(order, "ownerName")).append("</p><p>地址：").append(text(order, "addressDetail")).append("</p>");
        } else if (parts.length == 3 && parts[1].equals("guarantee")) {
            html.append("<h3>质保协议</h3><p>订单 ").append(parts[2]).append(" 的施工质保期为两年。</p>");
        } else {
            throw new Refusal(404, "404", "页面不存在");
        }
        return new Raw("text/html; charset=UTF-8", html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- images

    /** A PNG of one colour. */
    static byte[] png(int width, int height, int rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int py = 0; py < height; py++) {
                raw.write(0);
                for (int px = 0; px < width; px++) {
                    raw.write(rgb >> 16 & 0xFF);
                    raw.write(rgb >> 8 & 0xFF);
                    raw.write(rgb & 0xFF);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            java.nio.ByteBuffer header = java.nio.ByteBuffer.allocate(13).putInt(width).putInt(height);
            header.put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0);
            chunk(out, "IHDR", header.array());
            ByteArrayOutputStream packed = new ByteArrayOutputStream();
            try (java.util.zip.DeflaterOutputStream z = new java.util.zip.DeflaterOutputStream(packed)) {
                z.write(raw.toByteArray());
            }
            chunk(out, "IDAT", packed.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        byte[] name = type.getBytes(StandardCharsets.ISO_8859_1);
        crc.update(name);
        crc.update(data);
        out.write(java.nio.ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(name);
        out.write(data);
        out.write(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
