// Stand-in for the app's backend API (the real server can't be had): in-memory, for tests and the start command.
package com.lorreza.money.pytm.stubserver;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * Small HTTP server answering the calls of {@code WebServices} (form-encoded POSTs under
 * {@code /a1/quickearn_money/}) from in-memory state plus the seed data in {@code /stubserver/seed.json}.
 */
public final class ApiStubServer {

    public static final String BASE_PATH = "/a1/quickearn_money/";

    static final String MSG_OK = "successful";
    static final String MSG_INVALID_TOKEN = "Invalid token";
    static final String MSG_LIMIT = "Today's limit reached";

    /** Flag keys of EasyBite_Flag; unique_flag_id is an id, the others are counters. */
    private static final String[] FLAG_COUNTERS = {"app_install_verify", "click_ad", "daily_check_in", "fb_share",
            "parent_code_verify", "parent_got_point", "quiz", "rating_done", "spin", "todays_task", "video_show",
            "vocuballary", "whats_app_share", "you_tube_subscriber"};
    /** Counters that are one-time marks and are not reset on a new day. */
    private static final List<String> NOT_DAILY = List.of("parent_code_verify", "parent_got_point");
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    /** One account and everything the server keeps about it. */
    private static final class User {
        String id, uniqueId, firstName, mailId, mobileNo, password, deviceId, invitationCode, parentCode;
        String token, tokenId, tokenCreated, tokenModified, createdAt, tMobileNo = "0";
        long net, total, redeemed;
        final Map<String, Integer> flags = new LinkedHashMap<>();
        String flagDate;
        boolean parentVerified;
        final List<JsonObject> credits = new ArrayList<>();
        final List<JsonObject> redeems = new ArrayList<>();
        final List<JsonObject> tickets = new ArrayList<>();
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final JsonObject seed;
    private final List<User> users = new ArrayList<>();
    private final Map<String, Function<Map<String, String>, Answer>> routes = new HashMap<>();
    private final Random random = new Random();
    private HttpServer server;
    private ExecutorService executor;
    private final Clock clock = Clock.systemDefaultZone();
    private int nextId = 1;
    private int nextHistoryId = 1;

    /** An HTTP code plus the JSON body. */
    private static final class Answer {
        final int code;
        final JsonObject body;
        Answer(int code, JsonObject body) { this.code = code; this.body = body; }
    }

    private ApiStubServer() {
        try (InputStream in = ApiStubServer.class.getResourceAsStream("/stubserver/seed.json")) {
            if (in == null) {
                throw new IllegalStateException("/stubserver/seed.json not found on the class path");
            }
            Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
            seed = gson.fromJson(reader, JsonObject.class);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read /stubserver/seed.json", e);
        }
        routes.put("signin/users/users_post", this::login);
        routes.put("userauthentication/users/users_post", this::register);
        routes.put("spinwin/users/users_post", this::spin);
        routes.put("quizwin/users/users_post", this::quiz);
        routes.put("package/users/users_post", this::appInstall);
        routes.put("parentpoint/users/users_post", this::verify);
        routes.put("tagpoint_history/users/users_post", this::creditHistory);
        routes.put("redeemhistory/users/users_post", this::redeemHistory);
        routes.put("redeem/users/users_post", this::redeem);
        routes.put("updatenumber/users/users_post", this::updateNumber);
        routes.put("giftcard/users/users_post", this::giftcards);
        routes.put("support/users/users_post", this::sendSupport);
        routes.put("support_history/users/users_post", this::supportHistory);
        routes.put("generalsettings/users/users_post", this::terms);
        routes.put("Faq/users/user_post", this::faq);
        routes.put("usersforgot/users/users_post", this::forgot);
        routes.put("resetpassword/users/users_post", this::resetPassword);
        routes.put("myfriend/users/users_post", this::friends);
    }

    // ------------------------------------------------------------------ lifecycle

    /** Starts a server on 127.0.0.1; port 0 picks a free port. */
    public static ApiStubServer start(int port) {
        ApiStubServer s = new ApiStubServer();
        try {
            s.server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind 127.0.0.1:" + port, e);
        }
        s.executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "api-stub-server");
            t.setDaemon(true);
            return t;
        });
        s.server.setExecutor(s.executor);
        s.server.createContext("/", s::handle);
        s.server.start();
        return s;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** e.g. "http://127.0.0.1:43121/a1/quickearn_money/" */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + BASE_PATH;
    }

    // ------------------------------------------------------------------ HTTP plumbing

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Function<Map<String, String>, Answer> route = null;
            if (path.startsWith(BASE_PATH)) {
                String rest = path.substring(BASE_PATH.length());
                while (rest.endsWith("/")) {
                    rest = rest.substring(0, rest.length() - 1);
                }
                route = routes.get(rest);
            }
            Answer answer;
            if (route == null) {
                answer = new Answer(404, message("Not found"));
            } else {
                Map<String, String> params = new HashMap<>();
                parseForm(ex.getRequestURI().getRawQuery(), params);
                parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
                synchronized (this) {
                    answer = route.apply(params);
                }
            }
            send(ex, answer.code, answer.body);
        } catch (RuntimeException e) {
            send(ex, 500, message("Server error: " + e));
        } finally {
            ex.close();
        }
    }

    private void send(HttpExchange ex, int code, JsonObject body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(decode(key), decode(value));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    // ------------------------------------------------------------------ JSON helpers

    private static JsonObject message(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("message", msg);
        return o;
    }

    private static JsonObject withData(String msg, JsonElement data) {
        JsonObject o = message(msg);
        o.add("data", data);
        return o;
    }

    private static Answer say(String msg) {
        return new Answer(201, message(msg));
    }

    private static Answer ok(JsonElement data) {
        return new Answer(201, withData(MSG_OK, data));
    }

    private static JsonObject obj(String... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            o.addProperty(keyValues[i], keyValues[i + 1]);
        }
        return o;
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        return a;
    }

    private static String p(Map<String, String> params, String key) {
        String v = params.get(key);
        return v == null ? "" : v.trim();
    }

    private String seedString(String section, String key) {
        JsonElement e = seed.getAsJsonObject(section).get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private int seedInt(String section, String key, int fallback) {
        try {
            return Integer.parseInt(seedString(section, key).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private String today() {
        return LocalDate.now(clock).toString();
    }

    private String now() {
        return LocalDateTime.now(clock).format(STAMP);
    }

    // ------------------------------------------------------------------ state helpers

    private User find(Predicate<User> test) {
        for (User u : users) {
            if (test.test(u)) {
                return u;
            }
        }
        return null;
    }

    private User findByMobileAndMail(String mobile, String mail) {
        return find(u -> u.mobileNo.equals(mobile) && u.mailId.equalsIgnoreCase(mail));
    }

    private User findByUniqueId(String uniqueId) {
        return find(u -> u.uniqueId.equals(uniqueId));
    }

    private User findByCode(String code) {
        return find(u -> u.invitationCode.equalsIgnoreCase(code));
    }

    /** The user whose token and uniqueId both match, else null. */
    private User authed(Map<String, String> params) {
        User u = findByUniqueId(p(params, "uniqueId"));
        return u != null && !p(params, "token").isEmpty() && u.token.equals(p(params, "token")) ? u : null;
    }

    private String newInvitationCode() {
        while (true) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                sb.append(CODE_CHARS.charAt(random.nextInt(CODE_CHARS.length())));
            }
            if (findByCode(sb.toString()) == null) {
                return sb.toString();
            }
        }
    }

    /** Resets the daily counts when the stored date is not today. */
    private void rollDay(User u) {
        String today = today();
        if (!today.equals(u.flagDate)) {
            for (String k : FLAG_COUNTERS) {
                if (!NOT_DAILY.contains(k)) {
                    u.flags.put(k, 0);
                }
            }
            u.flagDate = today;
        }
    }

    private void credit(User u, long points, String tagName) {
        u.net += points;
        u.total += points;
        u.credits.add(obj("tag_name", tagName, "tag_credit", String.valueOf(points), "date", now()));
    }

    // ------------------------------------------------------------------ JSON views of the state

    private JsonObject userJson(User u) {
        return obj("id", u.id, "androidId", "", "block_status", "0", "country", "", "created_at", u.createdAt,
                "deviceId", u.deviceId, "email_status", "1", "firstName", u.firstName, "imeiAdd", u.deviceId,
                "ipAdd", "127.0.0.1", "lastName", "", "mailId", u.mailId, "mobileNo", u.mobileNo,
                "mobile_status", "1", "password", u.password, "t_mobile_no", u.tMobileNo, "unique_id", u.uniqueId,
                "userInvitationCode", u.invitationCode, "userParentCode", u.parentCode);
    }

    private JsonObject balanceJson(User u) {
        return obj("user_unique_id", u.uniqueId, "net_balance", String.valueOf(u.net),
                "redeem_balance", String.valueOf(u.redeemed), "totalbalance", String.valueOf(u.total));
    }

    private JsonObject flagJson(User u) {
        rollDay(u);
        JsonObject o = obj("unique_flag_id", u.id);
        u.flags.forEach((k, v) -> o.addProperty(k, String.valueOf(v)));
        return o;
    }

    private JsonObject fullData(User u) {
        JsonObject d = new JsonObject();
        d.add("user", userJson(u));
        d.add("token", obj("token_id", u.tokenId, "token", u.token, "date_created", u.tokenCreated,
                "date_modified", u.tokenModified, "status", "1"));
        d.add("balance", balanceJson(u));
        d.add("tag", seed.get("tag"));
        d.add("advertise", seed.get("advertise"));
        d.add("app_setting", seed.get("app_setting"));
        d.add("flag", flagJson(u));
        return d;
    }

    private JsonObject taskData(User u) {
        JsonObject d = new JsonObject();
        d.add("balance", balanceJson(u));
        d.add("flag", flagJson(u));
        return d;
    }

    // ------------------------------------------------------------------ account calls

    private Answer login(Map<String, String> params) {
        User u = findByMobileAndMail(p(params, "mobileNo"), p(params, "mailId"));
        if (u == null) {
            return say("Account not found");
        }
        if (!u.password.equals(params.getOrDefault("password", ""))) {
            return say("Invalid password");
        }
        if (!p(params, "deviceId").isEmpty()) {
            u.deviceId = p(params, "deviceId");
        }
        u.tokenModified = now();
        return ok(fullData(u));
    }

    private Answer register(Map<String, String> params) {
        String name = p(params, "firstName");
        String mail = p(params, "mailId");
        String mobile = p(params, "mobileNo");
        String password = params.getOrDefault("password", "");
        String parentCode = p(params, "userParentCode");
        if (name.isEmpty() || mail.isEmpty() || mobile.isEmpty() || password.isEmpty()) {
            return say("Please fill all required fields");
        }
        for (User other : users) {
            if (other.mailId.equalsIgnoreCase(mail)) {
                return say("Email id already registered");
            }
            if (other.mobileNo.equals(mobile)) {
                return say("Mobile number already registered");
            }
        }
        if (!parentCode.isEmpty() && findByCode(parentCode) == null) {
            return say("Invalid invitation code");
        }
        User u = new User();
        int n = nextId++;
        u.id = String.valueOf(n);
        u.uniqueId = "QEM" + (100000 + n);
        u.firstName = name;
        u.mailId = mail;
        u.mobileNo = mobile;
        u.password = password;
        u.deviceId = p(params, "deviceId");
        u.invitationCode = newInvitationCode();
        u.parentCode = parentCode.isEmpty() ? "" : findByCode(parentCode).invitationCode;
        u.token = UUID.randomUUID().toString().replace("-", "");
        u.tokenId = u.id;
        u.createdAt = now();
        u.tokenCreated = u.createdAt;
        u.tokenModified = u.createdAt;
        for (String k : FLAG_COUNTERS) {
            u.flags.put(k, 0);
        }
        u.flagDate = today();
        users.add(u);
        return ok(fullData(u));
    }

    private Answer forgot(Map<String, String> params) {
        User u = findByMobileAndMail(p(params, "mobileNo"), p(params, "mailId"));
        return u == null ? say("Account not found") : ok(userJson(u));
    }

    private Answer resetPassword(Map<String, String> params) {
        User u = findByUniqueId(p(params, "uniqueId"));
        if (u == null) {
            return say("Account not found");
        }
        String password = params.getOrDefault("password", "");
        if (password.isEmpty()) {
            return say("Enter password");
        }
        u.password = password;
        return say(MSG_OK);
    }

    // ------------------------------------------------------------------ tasks

    /** Common part of the task calls: token, daily limit, credit, flag, history row. */
    private Answer task(Map<String, String> params, String flagKey, String limitKey, String tagName,
                        Function<User, String> extraCheck, Function<User, Long> points) {
        User u = authed(params);
        if (u == null) {
            return say(MSG_INVALID_TOKEN);
        }
        rollDay(u);
        String refusal = extraCheck == null ? null : extraCheck.apply(u);
        if (refusal != null) {
            return say(refusal);
        }
        if (u.flags.get(flagKey) >= seedInt("tag", limitKey, Integer.MAX_VALUE)) {
            return say(MSG_LIMIT);
        }
        credit(u, points.apply(u), tagName);
        u.flags.merge(flagKey, 1, Integer::sum);
        return ok(taskData(u));
    }

    private Answer spin(Map<String, String> params) {
        long point;
        try {
            point = Long.parseLong(p(params, "point"));
        } catch (NumberFormatException e) {
            point = -1;
        }
        final long value = point;
        return task(params, "spin", "spin_limit", "Spin",
                u -> value < 0 ? "Invalid point" : null, u -> value);
    }

    private Answer quiz(Map<String, String> params) {
        return task(params, "quiz", "quiz_limit", "Quiz", null,
                u -> (long) seedInt("points", "quiz_point", 0));
    }

    private Answer appInstall(Map<String, String> params) {
        return task(params, "app_install_verify", "install_application_limit", "App Install", null,
                u -> (long) seedInt("points", "install_point", 0));
    }

    private Answer verify(Map<String, String> params) {
        String code = p(params, "userParentCode");
        return task(params, "parent_code_verify", "parent_code_verify_limit", "Parent Code", u -> {
            if (u.parentVerified) {
                return "Invitation code already verified";
            }
            if (code.equalsIgnoreCase(u.invitationCode)) {
                return "You can not use your own invitation code";
            }
            if (code.isEmpty() || findByCode(code) == null) {
                return "Invalid invitation code";
            }
            return null;
        }, u -> {
            u.parentVerified = true;
            return (long) seedInt("app_setting", "parent_code_point_value", 0);
        });
    }

    // ------------------------------------------------------------------ gift cards and redeem

    private Answer giftcards(Map<String, String> params) {
        JsonObject o = new JsonObject();
        o.add("giftcard", seed.get("giftcard"));
        return new Answer(200, o);
    }

    private Answer updateNumber(Map<String, String> params) {
        User u = findByUniqueId(p(params, "uniqueId"));
        String number = p(params, "t_mobile_no");
        if (u == null) {
            return new Answer(200, obj("response", "false", "message", "Account not found"));
        }
        if (!"0".equals(u.tMobileNo) && !u.tMobileNo.isEmpty()) {
            return new Answer(200, obj("response", "false", "message", "Number already saved"));
        }
        if (number.isEmpty() || "0".equals(number)) {
            return new Answer(200, obj("response", "false", "message", "Invalid mobile number"));
        }
        u.tMobileNo = number;
        return new Answer(200, obj("response", "true", "message", "Number saved successfully"));
    }

    private JsonObject findCard(String tagId) {
        for (JsonElement e : seed.getAsJsonArray("giftcard")) {
            JsonObject card = e.getAsJsonObject();
            if (card.get("tag_id").getAsString().equals(tagId)) {
                return card;
            }
        }
        return null;
    }

    private Answer redeem(Map<String, String> params) {
        User u = authed(params);
        if (u == null) {
            return new Answer(201, obj("response", "false", "message", MSG_INVALID_TOKEN));
        }
        JsonObject card = findCard(p(params, "giftCardId"));
        if (card == null) {
            return new Answer(201, obj("response", "false", "message", "Invalid gift card"));
        }
        long points = Long.parseLong(card.get("point").getAsString().trim());
        if (u.net < points) {
            JsonObject o = obj("response", "false", "message", "Insufficient balance");
            o.add("data", balanceJson(u));
            return new Answer(201, o);
        }
        u.net -= points;
        u.redeemed += points;
        String date = now();
        String firstName = p(params, "firstName").isEmpty() ? u.firstName : p(params, "firstName");
        u.redeems.add(obj("history_id", String.valueOf(nextHistoryId++), "unique_id", u.uniqueId,
                "first_name", firstName, "paypal", p(params, "paypal"), "paytm", p(params, "paytm"),
                "gift_card_name", card.get("name").getAsString(), "card_type", card.get("name").getAsString(),
                "point", String.valueOf(points), "price", card.get("price").getAsString(),
                "approved_price", "0", "status", "0", "Reason", "", "check_transaction_id", "",
                "imei_no", u.deviceId, "date", date, "updated_at", date));
        User inviter = u.parentCode.isEmpty() ? null : findByCode(u.parentCode);
        if (inviter != null) {
            credit(inviter, seedInt("points", "friends_redeem_point", 0), "Friends Redeem");
        }
        JsonObject o = obj("response", "true", "message", "Redeem request sent");
        o.add("data", balanceJson(u));
        return new Answer(201, o);
    }

    // ------------------------------------------------------------------ lists, support, settings

    private Answer creditHistory(Map<String, String> params) {
        User u = authed(params);
        return u == null ? say(MSG_INVALID_TOKEN) : ok(array(u.credits));
    }

    private Answer redeemHistory(Map<String, String> params) {
        User u = authed(params);
        return u == null ? say(MSG_INVALID_TOKEN) : ok(array(u.redeems));
    }

    private Answer friends(Map<String, String> params) {
        User u = authed(params);
        if (u == null) {
            return say(MSG_INVALID_TOKEN);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (User other : users) {
            if (other != u && other.parentCode.equalsIgnoreCase(u.invitationCode)) {
                rows.add(obj("firstName", other.firstName, "mailId", other.mailId));
            }
        }
        return new Answer(201, withData("Successful response", array(rows)));
    }

    private Answer sendSupport(Map<String, String> params) {
        User u = authed(params);
        if (u == null) {
            return say(MSG_INVALID_TOKEN);
        }
        if (p(params, "subject").isEmpty() || p(params, "description").isEmpty()) {
            return say("Subject and description are required");
        }
        u.tickets.add(obj("subject", p(params, "subject"), "description", p(params, "description"),
                "answer", "", "status", "0"));
        return say(MSG_OK);
    }

    private Answer supportHistory(Map<String, String> params) {
        User u = authed(params);
        return u == null ? say(MSG_INVALID_TOKEN) : ok(array(u.tickets));
    }

    private Answer terms(Map<String, String> params) {
        return ok(seed.get("app_setting"));
    }

    private Answer faq(Map<String, String> params) {
        return new Answer(200, withData(MSG_OK, seed.get("faq")));
    }
}
