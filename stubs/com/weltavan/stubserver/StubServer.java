/*
 * Stand-in for the app's API server: the origin that ApiV2Url.getApiUrl puts before every path, which the app
 * reaches through the system property "niumowang.server". It binds 127.0.0.1 on a free port and serves, on that one
 * origin: the API paths of the start, the main tabs and login (jobs.md A1-A4, H1, S1, M1, T1, U1, U2 and the token
 * refresh) in the envelope the app parses ({statusCode, comments, data | result}), the config files
 * (/config/location.json, /config/app_version.json), the agreement pages and placeholder images (/img/...).
 * State lives in memory, seeded from seed.json beside this file. SMS codes and image captchas are printed on the
 * console as the messages they stand for, and kept for tests (lastSmsCode, lastPhotoCode).
 */
package com.weltavan.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public final class StubServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final ZoneId ZONE = ZoneId.systemDefault();
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy.MM.dd");
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy.MM.dd HH:mm");
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter YMD = DateTimeFormatter.ofPattern("yyyyMMdd");
    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    private static final String APP_LINK = "exampleapp://app.example/";
    private static final Map<String, String> STATUS_NAMES = Map.of("ONSALE", "售票中", "PRESALE", "预约中",
            "PENDING", "预售中", "COMPLETED", "已结束", "CANCELED", "已取消", "DISABLED", "未上架");
    private static final Map<String, String> ORDER_STATES = Map.of("Unpaid", "待支付", "Paid", "待出票",
            "Delivered", "待观演", "Completed", "已完成", "Canceled", "已取消");
    private static final Set<String> UNFINISHED = Set.of("Unpaid", "Paid", "Delivered");

    private final HttpServer http;
    private final ExecutorService executor;
    private final String origin;
    private final SecureRandom random = new SecureRandom();
    private final long startMillis = System.currentTimeMillis();
    private final LocalDate today = LocalDate.now(ZONE);
    private final List<Route> routes = new ArrayList<>();

    // reference data from the seed, and the state the requests change
    private final JsonObject seed;
    private final JsonObject config;
    private final Map<String, JsonObject> cities = new LinkedHashMap<>();
    private final Map<String, JsonObject> categories = new LinkedHashMap<>();
    private final Map<String, JsonObject> tags = new LinkedHashMap<>();
    private final Map<String, JsonObject> shows = new LinkedHashMap<>();
    private final Map<String, JsonObject> agreements = new LinkedHashMap<>();
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, String> userIdByPhone = new HashMap<>();
    private final Map<String, Session> sessionsByToken = new HashMap<>();
    private final Map<String, Session> sessionsBySid = new HashMap<>();
    private final Map<String, Session> sessionsByRefresh = new HashMap<>();
    private final Map<String, String[]> smsCodes = new HashMap<>(); // phone -> {code, expiry millis}
    private final Map<String, Integer> smsSends = new HashMap<>();
    private final Map<String, String> photoCodes = new HashMap<>();
    private final Map<String, Integer> searchCounts = new HashMap<>(); // "cityId|keyword" -> searches
    private int nextId = 20001;

    private StubServer(HttpServer http, ExecutorService executor) throws IOException {
        this.http = http;
        this.executor = executor;
        InetSocketAddress address = http.getAddress();
        this.origin = "http://" + address.getAddress().getHostAddress() + ":" + address.getPort();
        this.seed = JsonParser.parseString(readSeed().replace("{origin}", origin)).getAsJsonObject();
        this.config = seed.getAsJsonObject("config");
        loadSeed();
        addRoutes();
    }

    // region public API

    /** Starts a server on 127.0.0.1 and a free port. */
    public static StubServer start() throws IOException {
        return start(0);
    }

    public static StubServer start(int port) throws IOException {
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        StubServer server = new StubServer(http, executor);
        http.createContext("/", server::handle);
        http.setExecutor(executor);
        http.start();
        return server;
    }

    /** "http://127.0.0.1:port", the value for the system property niumowang.server. */
    public String origin() {
        return origin;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The last SMS code sent to this phone number, or null. */
    public synchronized String lastSmsCode(String phone) {
        String[] code = smsCodes.get(phone);
        return code == null ? null : code[0];
    }

    /** The text of the last image captcha made for this phone number, or null. */
    public synchronized String lastPhotoCode(String phone) {
        return photoCodes.get(phone);
    }

    /** Lets every access token run out, so the next call that needs a user gets 1005. */
    public synchronized void expireAccessTokens() {
        sessionsByToken.values().forEach(s -> s.expiresAt = 0);
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stub API server on " + server.origin() + "  (run the app with -Dniumowang.server="
                + server.origin() + ")");
    }

    // endregion

    // region routes

    private void addRoutes() {
        // A1, A2, A4: properties, splash ad, agreements, config files
        route("GET", "/openapi/system/properties", false, r -> seed.getAsJsonObject("properties"));
        route("GET", "/showapi/pub/site/([^/]+)/app/loading", false, this::loadingAd);
        route("GET", "/userapi/pub/v2/users/agreements", false, r -> agreementsEn());
        route("GET", "/package-agreement/common-agreement/common-agreement", false, this::agreementPage);
        route("GET", "/config/location.json", false, r -> new Raw(200, "application/json;charset=utf-8",
                GSON.toJson(seed.get("regions")).getBytes(StandardCharsets.UTF_8)));
        Handler release = r -> new Raw(200, "application/json;charset=utf-8",
                GSON.toJson(seed.get("release")).getBytes(StandardCharsets.UTF_8));
        route("GET", "/config/app_version.json", false, release);
        route("POST", "/config/app_version.json", false, release);
        route("GET", "/img/([^/]+)", false, r -> new Raw(200, "image/png", placeholderImage(r.g(1))));
        // H1 home
        route("GET", "/showapi/pub/site/([^/]+)/banner/app", false, this::bannerApp);
        route("GET", "/mtl_recommendapi/pub/home/v1/static_floor", false, this::staticFloor);
        route("GET", "/mtl_recommendapi/pub/home/v1/dynamic_floor", false, this::dynamicFloor);
        route("POST", "/mtl_recommendapi/pub/search/v1/hot_show", false, this::hotShow);
        route("GET", "/userdataapi/pub/v1/top/keywords", false, r -> topKeywords(r.p("cityId"), 10));
        route("GET", "/showapi/site_city", false, this::siteCity);
        route("GET", "/showapi/cities", false, this::siteCities);
        route("POST", "/userapi/buyer/login_or_privacy_agreemnt/v1/exist_agreed", true, this::existAgreed);
        route("POST", "/userapi/buyer/login_or_privacy_agreemnt/v1/agree", true, this::agree);
        // S1 category tab
        route("POST", "/mtl_recommendapi/pub/search/v4/find_show_list", false, this::showList);
        route("POST", "/mtl_recommendapi/pub/search/v4/show/by_keyword", false, this::showList);
        route("POST", "/mtl_recommendapi/pub/search/v1/find_tag_list", false, this::tagOption);
        route("POST", "/mtl_recommendapi/pub/search/v4/tag/by_keyword", false, this::tagOption);
        route("POST", "/mtl_recommendapi/pub/search/v1/find_city_list", false, this::cityOption);
        route("POST", "/mtl_recommendapi/pub/search/v4/city/by_keyword", false, this::cityOption);
        // M1 message tab
        route("GET", "/userapi/v1_1/messageCenter/latestMessages", true, this::latestMessages);
        route("PUT", "/userapi/messageCenter/read", true, this::readMessages);
        // T1 transfer tab
        route("GET", "/showapi/site/([^/]+)/transfer/recentShows", false, this::transferShows);
        // U1 login and tokens
        route("POST", "/openapi/pub/photo_codes/v1/send", false, this::photoCode);
        route("POST", "/openapi/pub/verify_codes/v1/send", false, this::sendSms);
        route("POST", "/userapi/pub/v1/users/login", false, this::login);
        route("GET", "/userapi/pub/v1/user_refresh", false, this::refresh);
        route("GET", "/userapi/user/logout", true, this::logout);
        for (String step : List.of("query_configs", "login", "bind_user")) { // needs the national identity service
            route("POST", "/userapi/pub/user_national_identity/v1/" + step, false, r -> {
                throw new ApiError(400, "网络身份认证登录暂不可用，请使用短信验证码登录");
            });
        }
        // U2 mine tab
        route("GET", "/userapi/user/([^/]+)/info", true, r -> userDetail(own(r)));
        route("GET", "/userapi/client/([^/]+)/info", true, r -> clientInfo(own(r)));
        route("GET", "/userapi/pub/user/([^/]+)/pointtotal", false, this::pointTotal);
        route("GET", "/buyerapi/buyer/v1/primes/current_prime", true, r -> currentPrime(r.user));
        route("POST", "/orderapi/buyer/order_base/v1/count_unfinished", true, r -> obj("count",
                list(r.user, "orders").stream().filter(o -> UNFINISHED.contains(str(o, "state"))).count()));
        route("GET", "/userapi/client/([^/]+)/address", true, r -> list(own(r), "addresses").stream().collect(toArray()));
        route("POST", "/userapi/client/([^/]+)/address", true, r -> saveAddress(own(r), r, null));
        route("PUT", "/userapi/client/([^/]+)/address", true, r -> saveAddress(own(r), r, r.p("id")));
        route("DELETE", "/userapi/client/([^/]+)/address", true, this::deleteAddress);
        route("GET", "/mtl_overseasapi/mts/user/order/v1/order_info", true, r -> obj(
                "orderCount", list(r.user, "orders").stream().filter(o -> bool(o, "overseas")).count(),
                "orderListUrl", origin + str(config, "overseaOrderListPath")));
    }

    private void route(String method, String path, boolean needUser, Handler handler) {
        routes.add(new Route(method, Pattern.compile(path), needUser, handler));
    }

    private void handle(HttpExchange ex) throws IOException {
        Object out;
        String path = ex.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
        try {
            Req r = parseRequest(ex);
            Route found = null;
            boolean pathKnown = false;
            for (Route route : routes) {
                Matcher m = route.pattern().matcher(path);
                if (m.matches()) {
                    pathKnown = true;
                    if (route.method().equals(r.method)) {
                        found = route;
                        r.m = m;
                        break;
                    }
                }
            }
            if (found == null) {
                System.out.println("[stub-server] not served: " + r.method + " " + path);
                out = new Envelope(pathKnown ? 405 : 404, pathKnown ? "method not allowed" : "no such path", null, null);
            } else {
                synchronized (this) {
                    r.user = currentUser(r, found.needUser());
                    out = found.handler().handle(r);
                }
            }
        } catch (ApiError e) {
            out = new Envelope(e.code, e.getMessage(), null, null);
        } catch (Exception e) {
            e.printStackTrace();
            out = new Envelope(500, String.valueOf(e), null, null);
        }
        byte[] bytes;
        String type = "application/json;charset=utf-8";
        int status = 200;
        if (out instanceof Raw) {
            bytes = ((Raw) out).bytes();
            type = ((Raw) out).type();
            status = ((Raw) out).http();
        } else {
            Envelope e = out instanceof Envelope ? (Envelope) out : new Envelope(200, "", (JsonElement) out, null);
            bytes = GSON.toJson(e.toJson()).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("trace-id", token(8));
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) ex.getResponseBody().write(bytes);
        ex.close();
    }

    private static Req parseRequest(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod().toUpperCase();
        r.headers = ex.getRequestHeaders().entrySet().stream().filter(e -> !e.getValue().isEmpty())
                .collect(Collectors.toMap(e -> e.getKey().toLowerCase(), e -> e.getValue().get(0), (a, b) -> a));
        parseQuery(ex.getRequestURI().getRawQuery(), r, false);
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        String text = new String(body, StandardCharsets.UTF_8).trim();
        String type = r.headers.getOrDefault("content-type", "");
        if (!text.isEmpty() && (type.contains("json") || text.startsWith("{"))) {
            JsonElement json = JsonParser.parseString(text);
            if (json.isJsonObject()) r.body = json.getAsJsonObject();
        } else if (!text.isEmpty()) {
            parseQuery(text, r, true);
        }
        return r;
    }

    /** Query values are not encoded by the app (a base64 '+' stays '+'); form bodies are. */
    private static void parseQuery(String raw, Req r, boolean form) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq), form);
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1), form);
            if (form) {
                r.body.addProperty(key, value);
            } else {
                r.query.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
            }
        }
    }

    private static String decode(String s, boolean form) {
        try {
            return URLDecoder.decode(form ? s : s.replace("+", "%2B"), "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    // endregion

    // region users, tokens and login

    private JsonObject currentUser(Req r, boolean needUser) {
        String token = r.headers.getOrDefault("access-token", "");
        String sid = r.headers.getOrDefault("tsessionid", "");
        if (token.isEmpty() && sid.isEmpty()) {
            if (needUser) throw new ApiError(1006, "请先登录");
            return null;
        }
        Session s = !token.isEmpty() ? sessionsByToken.get(token) : sessionsBySid.get(sid);
        if (s == null || s.expiresAt < System.currentTimeMillis()) {
            if (needUser) throw new ApiError(1005, "登录状态已过期");
            return null;
        }
        return users.get(s.userId);
    }

    /** The logged-in user, who must be the one the path names. */
    private JsonObject own(Req r) {
        if (!str(r.user, "userId").equals(r.g(1))) throw new ApiError(1006, "用户信息不匹配，请重新登录");
        return r.user;
    }

    private Object photoCode(Req r) {
        String phone = phoneOf(r);
        String code = String.format("%04d", random.nextInt(10000));
        photoCodes.put(phone, code);
        System.out.println("[stub-server] image captcha for " + phone + ": " + code);
        return obj("isNeed", true, "photoCode", Base64.getEncoder().encodeToString(captchaImage(code)));
    }

    private Object sendSms(Req r) {
        String phone = phoneOf(r);
        String photo = r.p("photoCode");
        if (photo != null && !photo.isEmpty()) {
            if (!photo.equalsIgnoreCase(photoCodes.get(phone))) throw new ApiError(15012016, "图形验证码错误");
            photoCodes.remove(phone);
        } else if (smsSends.getOrDefault(phone, 0) >= num(config, "freeSmsSendsPerPhone", 1)) {
            throw new ApiError(15012012, "请输入图形验证码");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        long expiry = System.currentTimeMillis() + 1000L * num(config, "smsCodeTtlSeconds", 300);
        smsCodes.put(phone, new String[]{code, String.valueOf(expiry)});
        smsSends.merge(phone, 1, Integer::sum);
        System.out.println("[stub-server] SMS to " + phone + ": 您的验证码是 " + code + "，5分钟内有效。");
        return obj("result", true);
    }

    private Object login(Req r) {
        if (r.p("oneClickLoginToken") != null) {
            throw new ApiError(400, "本机号码一键登录暂不可用，请使用短信验证码登录");
        }
        String phone = phoneOf(r);
        String[] sent = smsCodes.get(phone);
        if (sent == null || Long.parseLong(sent[1]) < System.currentTimeMillis()) {
            throw new ApiError(400, "验证码已失效，请重新获取");
        }
        if (!sent[0].equals(r.p("token"))) throw new ApiError(400, "验证码错误");
        smsCodes.remove(phone);
        smsSends.remove(phone);
        String userId = userIdByPhone.get(phone);
        boolean isNew = userId == null;
        JsonObject user = isNew ? register(phone) : users.get(userId);
        for (String id : r.list("agreementId")) {
            JsonObject ag = agreements.get(id);
            if (ag != null) user.getAsJsonObject("agreed").addProperty(id, str(ag, "agreementVersionCode"));
        }
        Session s = newSession(str(user, "userId"), token(16));
        return obj("userId", str(user, "userId"), "mtcUserId", str(user, "mtcUserId"),
                "encryptedCellphone", encrypt(phone), "nickname", str(user, "nickname"),
                "faviconUrl", str(user, "faviconUrl"), "isNew", isNew, "tsessionid", s.tsessionid, "uuid", s.uuid,
                "accessToken", s.accessToken, "refreshToken", s.refreshToken,
                "allowPacketCapture", false, "bindUser", false);
    }

    private Object refresh(Req r) {
        Session old = sessionsByRefresh.get(r.p("refreshToken", ""));
        String uuid = r.p("uuid", ""), decoded = null;
        try {
            decoded = new String(Base64.getMimeDecoder().decode(uuid), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException notBase64) {
            // the app sends it in base64; a plain uuid is accepted as well
        }
        if (old == null || !(old.uuid.equals(uuid) || old.uuid.equals(decoded))) {
            throw new ApiError(1006, "登录已失效，请重新登录");
        }
        dropSession(old);
        Session s = newSession(old.userId, old.uuid);
        return obj("uuid", s.uuid, "refreshToken", s.refreshToken, "tsessionid", s.tsessionid,
                "accessToken", s.accessToken);
    }

    private Object logout(Req r) {
        Session s = sessionsByToken.get(r.headers.getOrDefault("access-token", ""));
        if (s == null) s = sessionsBySid.get(r.headers.getOrDefault("tsessionid", ""));
        if (s != null) dropSession(s);
        return obj("result", true);
    }

    private Session newSession(String userId, String uuid) {
        Session s = new Session();
        s.userId = userId;
        s.uuid = uuid;
        s.accessToken = token(16);
        s.tsessionid = token(16);
        s.refreshToken = token(24);
        s.expiresAt = System.currentTimeMillis() + 1000L * num(config, "accessTokenTtlSeconds", 7200);
        sessionsByToken.put(s.accessToken, s);
        sessionsBySid.put(s.tsessionid, s);
        sessionsByRefresh.put(s.refreshToken, s);
        return s;
    }

    private void dropSession(Session s) {
        sessionsByToken.remove(s.accessToken);
        sessionsBySid.remove(s.tsessionid);
        sessionsByRefresh.remove(s.refreshToken);
    }

    private JsonObject register(String phone) {
        String id = String.valueOf(nextId++);
        JsonObject user = obj("userId", "u" + id, "mtcUserId", "m" + id, "cellphone", phone,
                "nickname", String.format(str(config, "newUserNickname"), phone.substring(phone.length() - 4)),
                "growth", 0, "createTime_long", System.currentTimeMillis());
        JsonArray coupons = new JsonArray();
        config.getAsJsonArray("newUserCoupons").forEach(c -> coupons.add(c.getAsString()));
        user.add("coupons", coupons);
        JsonObject welcome = config.getAsJsonObject("welcomeMessage").deepCopy();
        welcome.addProperty("messageOID", "msg-u" + id);
        welcome.addProperty("messageType", "1");
        welcome.addProperty("createTime_long", System.currentTimeMillis());
        JsonArray messages = new JsonArray();
        messages.add(welcome);
        user.add("messages", messages);
        addUser(user);
        return user;
    }

    /** The phone number the app sends AES-encrypted with the serviceAesKey property. */
    private String phoneOf(Req r) {
        String phone = decrypt(r.p("encryptedCellphone"));
        if (phone == null || !phone.matches("1\\d{10}")) throw new ApiError(400, "手机号格式不正确");
        return phone;
    }

    private Cipher cipher(int mode) throws Exception {
        byte[] sha = MessageDigest.getInstance("SHA-1").digest(
                str(seed.getAsJsonObject("properties"), "serviceAesKey").getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(sha, 0, 16, "AES"));
        return cipher;
    }

    private String encrypt(String plain) {
        try {
            return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private String decrypt(String encoded) {
        if (encoded == null || encoded.isEmpty()) return null;
        try {
            return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getMimeDecoder().decode(encoded)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    // endregion

    // region start, home and agreements

    private Object loadingAd(Req r) {
        boolean video = "1".equals(r.p("supportVideo"));
        return banners("LOADING", r.p("siteCityOID")).stream()
                .filter(b -> video || !"VIDEO".equals(str(b, "mediaType"))).findFirst()
                .map(b -> (Object) b).orElseGet(() -> new Envelope(510, "暂无启动广告", null, null));
    }

    private Object bannerApp(Req r) {
        String city = r.p("siteCityOID");
        JsonObject result = obj("data", toArray(banners("BANNER", city)), "notice", toArray(banners("NOTICE", city)),
                "announce", toArray(banners("ANNOUNCE", city)), "spreadAd", toArray(banners("SPREAD_AD", city)),
                "dialogs", toArray(banners("DIALOG", city)), "layers", toArray(banners("LAYER", city)));
        return new Envelope(200, "", null, result);
    }

    /** Banners of one position that run now in this city, as BannerEn. */
    private List<JsonObject> banners(String position, String cityId) {
        long now = System.currentTimeMillis();
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("banners")) {
            JsonObject b = e.getAsJsonObject();
            long start = dayStart(num(b, "startOffsetDays", 0));
            long end = dayStart(num(b, "endOffsetDays", 3650));
            boolean toShow = b.getAsJsonObject("bannerType").get("code").getAsInt() == 6;
            if (!position.equals(str(b, "position")) || !inCities(b, cityId) || now < start || now >= end
                    || (toShow && !listed(shows.get(str(b, "bannerUrl"))))) continue;
            JsonObject en = b.deepCopy();
            for (String k : List.of("position", "cities", "startOffsetDays", "endOffsetDays")) en.remove(k);
            en.addProperty("startTime_long", start);
            en.addProperty("endTime_long", end);
            out.add(en);
        }
        return out;
    }

    private Object staticFloor(Req r) {
        String cityId = r.p("cityId");
        JsonArray floors = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("floors")) {
            JsonObject floor = e.getAsJsonObject();
            if (!inCities(floor, cityId)) continue;
            JsonArray rooms = new JsonArray();
            for (JsonElement re : floor.getAsJsonArray("rooms")) {
                for (JsonObject room : buildRooms(re.getAsJsonObject(), cityId)) {
                    if ("ORDER".equals(str(room, "type")) || room.getAsJsonArray("items").size() > 0) rooms.add(room);
                }
            }
            if (rooms.size() == 0) continue;
            JsonObject out = floor.deepCopy();
            out.remove("cities");
            out.add("rooms", rooms);
            floors.add(out);
        }
        return floors;
    }

    /** A seed room filled with its items; DISCOUNT_SHOW gives one room for all and one per category. */
    private List<JsonObject> buildRooms(JsonObject def, String cityId) {
        String type = str(def, "type");
        List<JsonObject> upcoming = shows.values().stream().filter(StubServer::listed)
                .filter(s -> cityId == null || cityId.isEmpty() || cityId.equals(str(s, "cityId")))
                .sorted(byWeight()).collect(Collectors.toList());
        List<JsonObject> out = new ArrayList<>();
        if ("DISCOUNT_SHOW".equals(type)) {
            List<JsonObject> discounted = upcoming.stream().filter(s -> discount(s) < 10).collect(Collectors.toList());
            out.add(room(def, def.get("id").getAsString() + "-ALL", str(def, "title"), "ALL",
                    discounted.stream().map(this::roomShowItem).collect(toArray())));
            for (JsonObject cat : categories.values()) {
                List<JsonObject> ofCat = discounted.stream().filter(s -> str(cat, "showTypeName").equals(str(s, "showType")))
                        .collect(Collectors.toList());
                if (!ofCat.isEmpty()) out.add(room(def, def.get("id").getAsString() + "-" + str(cat, "showTypeName"),
                        str(cat, "title"), str(cat, "showTypeName"), ofCat.stream().map(this::roomShowItem).collect(toArray())));
            }
            return out;
        }
        JsonArray items = new JsonArray();
        if ("BANNER".equals(type)) {
            for (JsonObject b : banners("BANNER", cityId)) {
                boolean toShow = b.getAsJsonObject("bannerType").get("code").getAsInt() == 6;
                items.add(obj("id", str(b, "bannerOID"), "title", str(b, "bannerName"), "imgUrl", str(b, "posterUrl"),
                        "navigateUrlV2", toShow ? APP_LINK + "show_detail?showId=" + str(b, "bannerUrl") : str(b, "bannerUrl")));
            }
        } else if ("CATEGORY".equals(type)) {
            for (JsonObject cat : categories.values()) {
                items.add(obj("id", str(cat, "showTypeName"), "title", str(cat, "title"), "imgUrl", str(cat, "icon"),
                        "navigateUrlV2", APP_LINK + "show_list?showType=" + str(cat, "showTypeName")));
            }
        } else if ("SHOW_TAG".equals(type)) {
            upcoming.stream().limit(num(def, "limit", 6)).forEach(s -> {
                JsonObject item = roomShowItem(s);
                item.add("rollTagList", toArray(List.of(obj("rollTagStatusName", STATUS_NAMES.get(status(s)),
                        "rollTagCityName", cityName(s)))));
                items.add(item);
            });
        }
        out.add(room(def, str(def, "id"), str(def, "title"), str(def, "showType"), items));
        return out;
    }

    private static JsonObject room(JsonObject def, String id, String title, String showType, JsonArray items) {
        JsonObject room = def.deepCopy();
        room.remove("limit");
        room.addProperty("id", id);
        if (title != null) room.addProperty("title", title);
        if (showType != null) room.addProperty("showType", showType);
        room.add("items", items);
        return room;
    }

    private JsonObject roomShowItem(JsonObject s) {
        JsonObject v = showV2(s);
        return obj("id", str(s, "showId"), "title", str(s, "showName"), "showName", str(s, "showName"),
                "recommendRemark", str(s, "recommendRemark"), "imgUrl", poster(s),
                "navigateUrlV2", APP_LINK + "show_detail?showId=" + str(s, "showId"),
                "cityName", cityName(s), "showCity", cityName(s), "siteName", str(s, "venueName"),
                "venueName", str(s, "venueName"), "showDate", str(v, "showDate"), "showStatus", status(s),
                "showStatusDisplayName", STATUS_NAMES.get(status(s)), "priceInfo", v.get("priceInfo"),
                "discountInfo", discount(s) < 10 ? obj("num", fmt(discount(s)), "suffix", "折", "color", "#FF4D4F") : null,
                "subShowType", str(s, "subShowType"), "showSupplierNote", str(s, "supplierNote"), "type", "SHOW");
    }

    /** The user's coming orders, as the ORDER room the home page puts into the static slot. */
    private Object dynamicFloor(Req r) {
        JsonArray floors = new JsonArray();
        if (r.user == null) return floors;
        long now = System.currentTimeMillis();
        List<JsonObject> coming = list(r.user, "orders").stream()
                .filter(o -> UNFINISHED.contains(str(o, "state")) && session(o) != null && time(session(o)) > now)
                .sorted(Comparator.comparingLong(o -> time(session(o)))).collect(Collectors.toList());
        JsonArray items = new JsonArray();
        for (JsonObject o : coming) {
            JsonObject show = shows.get(str(o, "showId"));
            boolean unpaid = "Unpaid".equals(str(o, "state"));
            items.add(obj("id", str(o, "orderId"), "title", ORDER_STATES.get(str(o, "state")),
                    "subTitle", unpaid ? null : o.get("qty").getAsInt() + "张", "state", str(o, "state"),
                    "reserveTime", unpaid ? Math.max(0, o.get("payDeadline_long").getAsLong() - now) : null,
                    "imgUrl", poster(show), "showName", str(show, "showName"), "venueName", str(show, "venueName"),
                    "showDate", MINUTE.format(Instant.ofEpochMilli(time(session(o))).atZone(ZONE)),
                    "navigateUrlV2", APP_LINK + "order_detail?orderId=" + str(o, "orderId")));
        }
        JsonArray rooms = new JsonArray();
        rooms.add(obj("id", "R-order", "type", "ORDER", "title", "即将开演", "items", items));
        floors.add(obj("id", "F-order", "type", "NO_TITLE", "rooms", rooms));
        return floors;
    }

    private Object hotShow(Req r) {
        String cityId = r.p("cityId", "");
        List<JsonObject> list = shows.values().stream().filter(StubServer::listed)
                .sorted(Comparator.comparing((JsonObject s) -> !cityId.equals(str(s, "cityId"))).thenComparing(byWeight()))
                .collect(Collectors.toList());
        return page(list, r.i("offset", 0), r.i("length", 20)).stream().map(this::showV2).collect(toArray());
    }

    /** Seed keywords plus what users searched, most searched first. */
    private JsonArray topKeywords(String cityId, int limit) {
        Map<String, JsonObject> byWord = new LinkedHashMap<>();
        for (JsonElement e : seed.getAsJsonArray("keywords")) {
            JsonObject k = e.getAsJsonObject();
            if (k.has("cityId") && !str(k, "cityId").equals(cityId)) continue;
            byWord.put(str(k, "keyword"), obj("keyword", str(k, "keyword"), "count", num(k, "count", 0),
                    "keywordOID", str(k, "keywordOID")));
        }
        searchCounts.forEach((key, count) -> {
            String[] parts = key.split("\\|", 2);
            if (!parts[0].equals(String.valueOf(cityId))) return;
            JsonObject k = byWord.computeIfAbsent(parts[1], w -> obj("keyword", w, "count", 0, "keywordOID", "kw-" + w.hashCode()));
            k.addProperty("count", num(k, "count", 0) + count);
        });
        return byWord.values().stream().sorted(Comparator.comparingInt((JsonObject k) -> -num(k, "count", 0)))
                .limit(limit).collect(toArray());
    }

    /** The site city nearest to the given position; without one, the default city (the server's guess by IP). */
    private Object siteCity(Req r) {
        JsonObject city = cities.get(str(config, "defaultCityId"));
        try {
            double lng = Double.parseDouble(r.p("longitude")), lat = Double.parseDouble(r.p("latitude"));
            city = cities.values().stream().min(Comparator.comparingDouble(c -> Math.pow(dbl(c, "lng") - lng, 2)
                    + Math.pow((dbl(c, "lat") - lat), 2))).orElse(city);
        } catch (NullPointerException | NumberFormatException noPosition) {
            // no coordinates: keep the default city
        }
        return obj("siteCityOID", str(city, "siteCityOID"), "siteCityName", str(city, "siteCityName"),
                "name", str(city, "siteCityName"), "code", str(city, "code"), "siteOID", str(city, "siteOID"),
                "locationCityOID", str(city, "siteCityOID"), "locationCityName", str(city, "siteCityName"),
                "siteStatus", "ENABLED");
    }

    /** H2: the site cities, the hot ones first, then all of them grouped by initial (in result, as the app reads it). */
    private Object siteCities(Req r) {
        JsonArray hot = new JsonArray();
        java.util.TreeMap<String, JsonArray> byInitial = new java.util.TreeMap<>();
        for (JsonObject c : cities.values()) {
            JsonObject en = obj("cityOID", str(c, "siteCityOID"), "cityName", str(c, "siteCityName"),
                    "spelling", str(c, "code"));
            if (c.has("hot") && c.get("hot").getAsBoolean()) {
                hot.add(en);
            }
            byInitial.computeIfAbsent(str(c, "initial"), k -> new JsonArray()).add(en);
        }
        JsonArray all = new JsonArray();
        byInitial.forEach((initial, list) -> all.add(obj("title", initial, "cities", list)));
        return new Envelope(200, "", null, obj("hotCities", hot, "allCities", all));
    }

    private JsonObject agreementsEn() {
        JsonArray items = new JsonArray();
        for (JsonObject ag : agreements.values()) {
            items.add(obj("agreementOID", str(ag, "agreementOID"), "agreementName", str(ag, "agreementName"),
                    "agreementVersionName", str(ag, "agreementVersionName"),
                    "agreementVersionCode", str(ag, "agreementVersionCode"), "agreementUrl", agreementUrl(ag)));
        }
        return obj("content", str(seed, "agreementContent"), "agreements", items);
    }

    private String agreementUrl(JsonObject ag) {
        return origin + "/package-agreement/common-agreement/common-agreement?type=" + str(ag, "type");
    }

    private Object agreementPage(Req r) {
        JsonObject ag = agreements.values().stream().filter(a -> str(a, "type").equals(r.p("type")))
                .findFirst().orElseThrow(() -> new ApiError(404, "no such agreement"));
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + str(ag, "agreementName")
                + "</title></head><body><h1>" + str(ag, "agreementName") + "</h1><p>版本 "
                + str(ag, "agreementVersionName") + "</p><p>" + str(ag, "text") + "</p></body></html>";
        return new Raw(200, "text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** Agreements whose current version the user has not agreed to. */
    private Object existAgreed(Req r) {
        JsonObject agreed = r.user.getAsJsonObject("agreed");
        return agreements.values().stream()
                .filter(ag -> !str(ag, "agreementVersionCode").equals(str(agreed, str(ag, "agreementOID"))))
                .map(ag -> obj("agreementId", str(ag, "agreementOID"), "agreementName", str(ag, "agreementName"),
                        "agreementVersion", str(ag, "agreementVersionName"),
                        "agreementTips", str(config, "agreementUpdateTips"), "agreementUrl", agreementUrl(ag)))
                .collect(toArray());
    }

    private Object agree(Req r) {
        List<String> ids = r.list("idList");
        for (String id : ids) {
            JsonObject ag = agreements.get(id);
            if (ag == null) throw new ApiError(400, "协议不存在: " + id);
            r.user.getAsJsonObject("agreed").addProperty(id, str(ag, "agreementVersionCode"));
        }
        return obj("result", !ids.isEmpty());
    }

    // endregion

    // region show lists (category tab) and transfer tab

    private Object showList(Req r) {
        String keyword = r.p("keyword", "").trim();
        String cityId = r.p("cityId");
        if (!keyword.isEmpty() && r.i("offset", 0) == 0) searchCounts.merge(cityId + "|" + keyword, 1, Integer::sum);
        List<JsonObject> found = filterShows(r, true, true);
        String sorting = r.p("sorting", "weight");
        Comparator<JsonObject> order = "discount".equals(sorting)
                ? Comparator.comparingDouble(StubServer::discount).thenComparing(byWeight())
                : "TICKET_PRICE_ASC".equals(sorting) ? Comparator.comparingDouble(this::minPrice)
                : "OVERDUE_DEADLINE".equals(sorting) ? Comparator.comparingLong(this::firstTime) : byWeight();
        found.sort(order);
        int offset = r.i("offset", 0), length = r.i("length", 10);
        boolean lastPage = offset + length >= found.size();
        JsonObject out = obj("isLastPage", lastPage,
                "searchData", page(found, offset, length).stream().map(this::showV2).collect(toArray()));
        if (!keyword.isEmpty()) {
            if (lastPage) {
                Set<JsonObject> shown = new LinkedHashSet<>(found);
                out.add("recommend", shows.values().stream().filter(s -> listed(s) && !shown.contains(s)
                        && (cityId == null || cityId.equals(str(s, "cityId")))).sorted(byWeight()).limit(6)
                        .map(this::showV2).collect(toArray()));
            }
            if (found.size() < 3) {
                JsonArray words = new JsonArray();
                topKeywords(cityId, 10).forEach(k -> {
                    String w = str(k.getAsJsonObject(), "keyword");
                    if (!w.equals(keyword) && words.size() < 5) words.add(w);
                });
                out.add("recommendWord", words);
            }
        }
        JsonObject filters = new JsonObject();
        if (r.b("needShowTypeOption")) {
            out.add("showTypeOption", showTypeOption());
            filters.add("showTypeOption", showTypeOption());
        }
        if (r.b("needCityOption")) filters.add("cityOption", cityOption(r));
        if (r.b("needTagOption")) filters.add("tagOption", tagOption(r));
        if (filters.size() > 0) out.add("filters", filters);
        return out;
    }

    private JsonArray showTypeOption() {
        JsonArray list = new JsonArray();
        list.add(obj("title", "全部", "showType", 0, "showTypeName", "All"));
        categories.values().forEach(c -> list.add(obj("title", str(c, "title"), "showType", num(c, "showType", 0),
                "showTypeName", str(c, "showTypeName"))));
        return list;
    }

    /** Tags of the shows that match every filter but the tag itself, grouped as the seed groups them. */
    private JsonObject tagOption(Req r) {
        Map<String, Integer> counts = new HashMap<>();
        for (JsonObject s : filterShows(r, true, false)) {
            s.getAsJsonArray("tags").forEach(t -> counts.merge(t.getAsString(), 1, Integer::sum));
        }
        JsonArray all = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("tagGroups")) {
            JsonObject g = e.getAsJsonObject();
            JsonArray items = new JsonArray();
            g.getAsJsonArray("tags").forEach(t -> {
                if (counts.containsKey(str(t.getAsJsonObject(), "tagId"))) items.add(tagEn(t.getAsJsonObject()));
            });
            if (items.size() > 0) all.add(obj("name", str(g, "name"), "roomId", str(g, "roomId"),
                    "roomType", str(g, "roomType"), "singleoption", bool(g, "singleoption"), "items", items));
        }
        JsonArray hot = tags.values().stream().filter(t -> bool(t, "hot") && counts.containsKey(str(t, "tagId")))
                .sorted(Comparator.comparingInt((JsonObject t) -> -counts.get(str(t, "tagId"))))
                .map(StubServer::tagEn).collect(toArray());
        return obj("hotTagList", hot, "allTagList", all);
    }

    /** Cities that have shows of the chosen type and keyword, the site city first. */
    private JsonObject cityOption(Req r) {
        Map<String, Integer> counts = new HashMap<>();
        filterShows(r, false, false).forEach(s -> counts.merge(str(s, "cityId"), 1, Integer::sum));
        List<JsonObject> withShows = cities.values().stream().filter(c -> counts.containsKey(str(c, "siteCityOID")))
                .collect(Collectors.toList());
        Map<String, JsonArray> groups = new TreeMap<>();
        withShows.forEach(c -> groups.computeIfAbsent(str(c, "initial"), k -> new JsonArray()).add(cityEn(c)));
        JsonArray all = new JsonArray();
        groups.forEach((initial, list) -> all.add(obj("title", initial, "city", list)));
        JsonObject site = cities.get(r.p("cityId", ""));
        return obj("locationCity", site == null ? null : cityEn(site),
                "hotTopCity", withShows.stream().filter(c -> bool(c, "hot"))
                        .sorted(Comparator.comparingInt((JsonObject c) -> -counts.get(str(c, "siteCityOID"))))
                        .limit(4).map(StubServer::cityEn).collect(toArray()),
                "hotAllCity", withShows.stream().filter(c -> bool(c, "hot")).map(StubServer::cityEn).collect(toArray()),
                "allCity", all);
    }

    /**
     * Shows on sale that match the request: keyword, show type, dates (yyyyMMdd) and, if asked, the cities
     * (showCityList, else the site city cityId) and the tags (tagId, comma-separated).
     */
    private List<JsonObject> filterShows(Req r, boolean byCity, boolean byTag) {
        String keyword = r.p("keyword", "").trim().toLowerCase();
        String type = r.p("showType", r.p("showTypeName", ""));
        List<String> showCities = r.list("showCityList");
        String cityId = r.p("cityId", "");
        List<String> tagIds = r.list("tagId");
        String begin = r.p("beginDateTime", ""), end = r.p("endDateTime", "");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : shows.values()) {
            if (!listed(s)) continue;
            if (!type.isEmpty() && !"All".equalsIgnoreCase(type) && !type.equals(str(s, "showType"))) continue;
            if (byCity && !showCities.isEmpty() && !showCities.contains(str(s, "cityId"))) continue;
            if (byCity && showCities.isEmpty() && !cityId.isEmpty() && !cityId.equals(str(s, "cityId"))) continue;
            if (byTag && !tagIds.isEmpty() && tagIds.stream().noneMatch(t -> hasTag(s, t))) continue;
            if (!begin.isEmpty() && !end.isEmpty() && upcoming(s).stream().map(ss -> YMD.format(
                    Instant.ofEpochMilli(time(ss)).atZone(ZONE))).noneMatch(d -> d.compareTo(begin) >= 0 && d.compareTo(end) <= 0)) continue;
            if (!keyword.isEmpty() && !searchText(s).contains(keyword)) continue;
            out.add(s);
        }
        return out;
    }

    private Object transferShows(Req r) {
        String siteOID = r.g(1);
        String cityId = r.p("siteCityOID", cities.values().stream().filter(c -> siteOID.equals(str(c, "siteOID")))
                .map(c -> str(c, "siteCityOID")).findFirst().orElse(""));
        List<JsonObject> list = shows.values().stream()
                .filter(s -> listed(s) && bool(s, "supportTransfer") && cityId.equals(str(s, "cityId")))
                .sorted(Comparator.comparingLong(this::firstTime)).collect(Collectors.toList());
        JsonArray out = new JsonArray();
        for (JsonObject s : page(list, r.i("offset", 0), r.i("length", 10))) {
            List<JsonObject> coming = upcoming(s);
            long first = time(coming.get(0)), last = time(coming.get(coming.size() - 1));
            int transferred = num(s, "transferQty", 0) + users.values().stream()
                    .flatMap(u -> list(u, "transferOrders").stream()).filter(t -> str(s, "showId").equals(str(t, "showId")))
                    .mapToInt(t -> num(t, "qty", 1)).sum();
            out.add(obj("showOID", str(s, "showId"), "showName", str(s, "showName"), "posterURL", poster(s),
                    "venueName", str(s, "venueName"), "cityName", cityName(s), "supportVip", false,
                    "firstShowTime", day(first), "lastShowTime", day(last), "firstShowTime_weekday", weekday(first),
                    "lastShowTime_weekday", weekday(last), "firstShowTime_long", first, "lastShowTime_long", last,
                    "showTime", str(showV2(s), "showDate"), "showTime_long", first, "showTime_weekday", weekday(first),
                    "transferQty", transferred));
        }
        return out;
    }

    // endregion

    // region messages and mine tab

    private List<JsonObject> messagesOf(JsonObject user) {
        List<JsonObject> all = new ArrayList<>(list(seed, "messages"));
        all.addAll(list(user, "messages"));
        return all;
    }

    private Object latestMessages(Req r) {
        Set<String> read = new LinkedHashSet<>();
        r.user.getAsJsonArray("readMessages").forEach(e -> read.add(e.getAsString()));
        JsonObject out = new JsonObject();
        String[][] kinds = {{"1", "systemMessage", "lastSystemMsgCheckTime"}, {"2", "activityMessage", "lastActivityMsgCheckTime"}};
        for (String[] kind : kinds) {
            List<JsonObject> ofKind = messagesOf(r.user).stream().filter(m -> kind[0].equals(str(m, "messageType")))
                    .sorted(Comparator.comparingLong(m -> -messageTime(m))).collect(Collectors.toList());
            if (ofKind.isEmpty()) continue;
            JsonObject latest = ofKind.get(0);
            long at = messageTime(latest);
            long checked;
            try {
                checked = Long.parseLong(r.p(kind[2], "0"));
            } catch (NumberFormatException e) {
                checked = 0;
            }
            out.add(kind[1], obj("messageOID", str(latest, "messageOID"), "messageTitle", str(latest, "messageTitle"),
                    "messageContent", str(latest, "messageContent"), "messageType", kind[0],
                    "hasRead", read.contains(str(latest, "messageOID")), "hasNewMsg", at > checked,
                    "unReadMsgCount", ofKind.stream().filter(m -> !read.contains(str(m, "messageOID"))).count(),
                    "createTime", STAMP.format(Instant.ofEpochMilli(at).atZone(ZONE)), "createTime_long", at));
        }
        return out;
    }

    private Object readMessages(Req r) {
        String type = r.p("messageType", "");
        JsonArray read = r.user.getAsJsonArray("readMessages");
        Set<String> done = new LinkedHashSet<>();
        read.forEach(e -> done.add(e.getAsString()));
        messagesOf(r.user).stream().filter(m -> type.equals(str(m, "messageType")))
                .map(m -> str(m, "messageOID")).filter(done::add).forEach(read::add);
        return obj("result", true);
    }

    private long messageTime(JsonObject m) {
        return m.has("createTime_long") ? m.get("createTime_long").getAsLong()
                : startMillis - 3_600_000L * num(m, "hoursAgo", 0);
    }

    private JsonObject userDetail(JsonObject u) {
        String phone = str(u, "cellphone");
        return obj("cellPhone", phone.substring(0, 3) + "****" + phone.substring(7), "faviconUrl", str(u, "faviconUrl"),
                "nickname", str(u, "nickname"), "sex", num(u, "sex", 0), "city", str(u, "city"), "cityOID", str(u, "cityOID"),
                "birthday", u.has("birthday") ? u.get("birthday").getAsLong() : 0,
                "completed", u.has("nickname") && u.has("sex") && u.has("city") && u.has("birthday"));
    }

    private JsonObject clientInfo(JsonObject u) {
        long now = System.currentTimeMillis();
        long coupons = list(u, "couponList").stream()
                .filter(c -> !bool(c, "used") && c.get("expireTime_long").getAsLong() > now).count();
        return obj("couponCount", coupons, "hasTransferOrder", !list(u, "transferOrders").isEmpty());
    }

    private Object pointTotal(Req r) {
        JsonObject u = users.get(r.g(1));
        if (u == null) return new Envelope(510, "用户不存在", null, null);
        long now = System.currentTimeMillis();
        long soon = now + 86_400_000L * num(config, "pointExpiringDays", 30);
        int total = 0, expiring = 0;
        long firstExpiry = Long.MAX_VALUE;
        for (JsonObject p : list(u, "points")) {
            long expiry = p.get("expireTime_long").getAsLong();
            if (expiry <= now) continue;
            total += num(p, "points", 0);
            if (expiry <= soon) {
                expiring += num(p, "points", 0);
                firstExpiry = Math.min(firstExpiry, expiry);
            }
        }
        return obj("totalAwardPoint", total, "totalExpiringPoint", expiring,
                "pointExpiryNotice", expiring > 0 ? expiring + "积分将于" + day(firstExpiry) + "过期" : null);
    }

    /** The member level the user's growth value reaches. */
    private JsonObject currentPrime(JsonObject u) {
        int growth = num(u, "growth", 0);
        List<JsonObject> levels = list(seed, "primeLevels");
        JsonObject level = levels.get(0), next = null;
        for (JsonObject l : levels) {
            if (growth >= num(l, "minGrowth", 0)) level = l;
            else if (next == null) next = l;
        }
        JsonObject primeLevel = obj("levelName", str(level, "levelName"), "levelDesc", str(level, "levelDesc"),
                "effectiveDays", num(level, "effectiveDays", 0), "price", num(level, "price", 0),
                "level", num(level, "level", 0), "bizCode", "MTL", "primeRights", level.get("primeRights"));
        return obj("primeLevel", primeLevel, "couponPackageCode", str(level, "couponPackageCode"), "bizCode", "MTL",
                "status", "EFFECTIVE", "isPrime", num(level, "level", 0) > 0, "userId", str(u, "userId"),
                "primeCenterTip", next == null ? "您已是最高等级会员"
                        : "再获得" + (num(next, "minGrowth", 0) - growth) + "成长值可升级为" + str(next, "levelDesc"));
    }

    /** Adds (id null) or updates an address from the form the app posts; codes must be in location.json. */
    private Object saveAddress(JsonObject u, Req r, String id) {
        JsonArray addresses = u.getAsJsonArray("addresses");
        JsonObject address = null;
        if (id != null) {
            address = list(u, "addresses").stream().filter(a -> id.equals(str(a, "addressOID"))).findFirst()
                    .orElseThrow(() -> new ApiError(400, "地址不存在"));
        }
        JsonObject location = location(r.i("province", 0), r.i("city", 0), r.i("district", 0));
        for (String k : List.of("encryptedClientName", "encryptedCellphone", "encryptedDetailAddress")) {
            if (r.p(k, "").isEmpty()) throw new ApiError(400, "请填写完整的收货信息");
        }
        boolean makeDefault = r.b("default") || addresses.size() == 0 || (address != null && addresses.size() == 1);
        if (makeDefault) list(u, "addresses").forEach(a -> a.addProperty("isDefault", false));
        if (address == null) {
            address = obj("addressOID", "addr" + nextId++);
            addresses.add(address);
        }
        address.addProperty("locationOID", str(location, "locationOID"));
        for (String k : List.of("encryptedClientName", "encryptedCellphone", "encryptedDetailAddress")) {
            address.addProperty(k, r.p(k));
        }
        address.addProperty("isDefault", makeDefault);
        address.add("location", location);
        return address;
    }

    private Object deleteAddress(Req r) {
        JsonObject u = own(r);
        JsonArray addresses = u.getAsJsonArray("addresses");
        JsonObject gone = list(u, "addresses").stream().filter(a -> str(a, "addressOID").equals(r.p("id")))
                .findFirst().orElseThrow(() -> new ApiError(400, "地址不存在"));
        addresses.remove(gone);
        if (bool(gone, "isDefault") && addresses.size() > 0) addresses.get(0).getAsJsonObject().addProperty("isDefault", true);
        return obj("result", true);
    }

    /** LocationEn for province/city/district codes of location.json. */
    private JsonObject location(int province, int city, int district) {
        for (JsonObject p : list(seed, "regions")) {
            if (num(p, "code", -1) != province) continue;
            for (JsonObject c : list(p, "cities")) {
                if (num(c, "code", -1) != city) continue;
                for (JsonObject d : list(c, "districts")) {
                    if (num(d, "code", -1) != district) continue;
                    return obj("province", str(p, "province"), "city", str(c, "city"), "district", str(d, "district"),
                            "locationOID", String.format("%02d%02d%02d", province, city, district),
                            "provinceCode", province, "cityCode", city, "districtCode", district,
                            "supportSameDayDelivery", bool(d, "sameDay"));
                }
            }
        }
        throw new ApiError(400, "所选地区无效");
    }

    // endregion

    // region shows

    /** ShowV2En of a seed show, with status, dates and prices worked out from its sessions. */
    private JsonObject showV2(JsonObject s) {
        JsonObject cat = categories.get(str(s, "showType"));
        String status = status(s);
        int stock = upcoming(s).stream().flatMap(ss -> list(ss, "seatPlans").stream()).mapToInt(p -> num(p, "stock", 0)).sum();
        double price = minPrice(s), disc = discount(s);
        long cents = Math.round(price * 100);
        JsonArray tagList = new JsonArray();
        s.getAsJsonArray("tags").forEach(t -> tagList.add(tagEn(tags.get(t.getAsString()))));
        return obj("showId", str(s, "showId"), "showName", str(s, "showName"), "venueName", str(s, "venueName"),
                "recommendRemark", str(s, "recommendRemark"),
                "showType", obj("code", num(cat, "showType", 0), "displayName", str(cat, "title"), "name", str(cat, "showTypeName")),
                "showTypeDisplayName", str(cat, "title"), "subShowType", str(s, "subShowType"),
                "showState", !"ONSALE".equals(status) ? "NOT_SALE" : stock > 0 ? "HOT_SALE" : "NO_TICKET",
                "showStatus", status, "showStatusDisplayName", STATUS_NAMES.get(status),
                "showPosterUrl", poster(s), "imgUrl", poster(s), "showDate", showDate(s),
                "showCity", cityName(s), "cityName", cityName(s),
                "displayDiscount", disc < 10, "displayPrice", price > 0,
                "priceInfo", obj("prefix", "¥", "yuanNum", String.valueOf(cents / 100),
                        "centNum", cents % 100 == 0 ? "" : String.format("%02d", cents % 100), "suffix", "起"),
                "discountInfo", disc < 10 ? obj("num", fmt(disc), "suffix", "折") : null,
                "tags", tagList, "showSupplierNote", str(s, "supplierNote"));
    }

    private String status(JsonObject s) {
        String fixed = str(s, "status");
        if (fixed != null) return fixed;
        return upcoming(s).isEmpty() ? "COMPLETED" : "ONSALE";
    }

    private static boolean listed(JsonObject s) {
        if (s == null) return false;
        String fixed = s.has("status") ? s.get("status").getAsString() : "ONSALE";
        return Set.of("ONSALE", "PRESALE", "PENDING").contains(fixed)
                && list(s, "sessions").stream().anyMatch(ss -> time(ss) > System.currentTimeMillis());
    }

    private List<JsonObject> upcoming(JsonObject s) {
        long now = System.currentTimeMillis();
        return list(s, "sessions").stream().filter(ss -> time(ss) > now).sorted(Comparator.comparingLong(StubServer::time))
                .collect(Collectors.toList());
    }

    private double minPrice(JsonObject s) {
        List<JsonObject> sessions = upcoming(s).isEmpty() ? list(s, "sessions") : upcoming(s);
        return sessions.stream().flatMap(ss -> list(ss, "seatPlans").stream()).mapToDouble(p -> dbl(p, "price"))
                .min().orElse(0);
    }

    private long firstTime(JsonObject s) {
        return upcoming(s).stream().mapToLong(StubServer::time).min().orElse(Long.MAX_VALUE);
    }

    private String showDate(JsonObject s) {
        List<JsonObject> sessions = upcoming(s).isEmpty() ? list(s, "sessions") : upcoming(s);
        long first = sessions.stream().mapToLong(StubServer::time).min().orElse(0);
        long last = sessions.stream().mapToLong(StubServer::time).max().orElse(0);
        String a = day(first), b = day(last);
        return a.equals(b) ? a : a + "-" + (a.startsWith(b.substring(0, 5)) ? b.substring(5) : b);
    }

    private JsonObject session(JsonObject order) {
        JsonObject show = shows.get(str(order, "showId"));
        return show == null ? null : list(show, "sessions").stream()
                .filter(ss -> str(ss, "sessionId").equals(str(order, "sessionId"))).findFirst().orElse(null);
    }

    private String searchText(JsonObject s) {
        StringBuilder text = new StringBuilder();
        for (String k : List.of("showName", "venueName", "subShowType", "recommendRemark")) text.append(str(s, k)).append(' ');
        text.append(str(categories.get(str(s, "showType")), "title")).append(' ').append(cityName(s));
        s.getAsJsonArray("tags").forEach(t -> text.append(' ').append(str(tags.get(t.getAsString()), "tagName")));
        return text.toString().toLowerCase();
    }

    private static boolean hasTag(JsonObject s, String tagId) {
        for (JsonElement t : s.getAsJsonArray("tags")) if (t.getAsString().equals(tagId)) return true;
        return false;
    }

    private static double discount(JsonObject s) {
        return s.has("discount") ? s.get("discount").getAsDouble() : 10;
    }

    private static Comparator<JsonObject> byWeight() {
        return Comparator.comparingInt(s -> -num(s, "weight", 0));
    }

    private String poster(JsonObject s) {
        return s.has("posterUrl") ? str(s, "posterUrl") : origin + "/img/poster-" + str(s, "showId") + ".png";
    }

    private String cityName(JsonObject s) {
        return str(cities.get(str(s, "cityId")), "siteCityName");
    }

    private static JsonObject tagEn(JsonObject t) {
        return obj("tagId", str(t, "tagId"), "tagName", str(t, "tagName"));
    }

    private static JsonObject cityEn(JsonObject c) {
        return obj("cityId", str(c, "siteCityOID"), "cityName", str(c, "siteCityName"));
    }

    private boolean inCities(JsonObject o, String cityId) {
        if (!o.has("cities") || cityId == null || cityId.isEmpty()) return true;
        for (JsonElement c : o.getAsJsonArray("cities")) if (c.getAsString().equals(cityId)) return true;
        return false;
    }

    // endregion

    // region seed

    private static String readSeed() throws IOException {
        String path = System.getProperty("stubserver.seed");
        if (path != null) return Files.readString(Path.of(path));
        try (InputStream in = StubServer.class.getResourceAsStream("seed.json")) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        for (Path dir = Path.of(System.getProperty("user.dir")).toAbsolutePath(); dir != null; dir = dir.getParent()) {
            Path file = dir.resolve("stubs/com/weltavan/stubserver/seed.json");
            if (Files.isRegularFile(file)) return Files.readString(file);
        }
        throw new FileNotFoundException("seed.json: not on the class path and no stubs/ above "
                + System.getProperty("user.dir") + "; set -Dstubserver.seed=<file>");
    }

    /** Indexes the seed and turns its relative times into dates from today. */
    private void loadSeed() {
        list(seed, "cities").forEach(c -> cities.put(str(c, "siteCityOID"), c));
        list(seed, "categories").forEach(c -> categories.put(str(c, "showTypeName"), c));
        list(seed, "tagGroups").forEach(g -> list(g, "tags").forEach(t -> tags.put(str(t, "tagId"), t)));
        list(seed, "agreements").forEach(a -> agreements.put(str(a, "agreementOID"), a));
        for (JsonObject s : list(seed, "shows")) {
            int n = 0;
            for (JsonObject ss : list(s, "sessions")) {
                String sessionId = str(s, "showId") + "-" + ++n;
                ss.addProperty("sessionId", sessionId);
                ss.addProperty("beginTime_long", today.plusDays(num(ss, "dayOffset", 0))
                        .atTime(LocalTime.parse(str(ss, "time"))).atZone(ZONE).toInstant().toEpochMilli());
                JsonArray plans = new JsonArray();
                int k = 0;
                for (JsonObject plan : list(s, "seatPlans")) {
                    JsonObject p = plan.deepCopy();
                    p.addProperty("seatPlanId", sessionId + "-" + ++k);
                    if (!p.has("price")) p.addProperty("price", Math.round(dbl(p, "originalPrice") * discount(s)) / 10.0);
                    if (bool(ss, "soldOut")) p.addProperty("stock", 0);
                    plans.add(p);
                }
                ss.add("seatPlans", plans);
            }
            shows.put(str(s, "showId"), s);
        }
        for (JsonObject seedUser : list(seed, "users")) {
            JsonObject u = seedUser.deepCopy();
            list(u, "points").forEach(p -> p.addProperty("expireTime_long", dayStart(num(p, "expireOffsetDays", 0))));
            JsonArray addresses = new JsonArray();
            for (JsonObject a : list(u, "addresses")) {
                JsonObject location = location(num(a, "provinceCode", 0), num(a, "cityCode", 0), num(a, "districtCode", 0));
                addresses.add(obj("addressOID", "addr" + nextId++, "locationOID", str(location, "locationOID"),
                        "encryptedClientName", encrypt(str(a, "clientName")), "encryptedCellphone", encrypt(str(a, "cellphone")),
                        "encryptedDetailAddress", encrypt(str(a, "detailAddress")), "isDefault", bool(a, "isDefault"),
                        "location", location));
            }
            u.add("addresses", addresses);
            for (JsonObject o : list(u, "orders")) {
                JsonObject show = shows.get(str(o, "showId"));
                JsonObject ss = list(show, "sessions").get(num(o, "sessionIndex", 0));
                JsonObject plan = list(ss, "seatPlans").get(0);
                o.addProperty("sessionId", str(ss, "sessionId"));
                o.addProperty("seatPlanId", str(plan, "seatPlanId"));
                o.addProperty("amount", dbl(plan, "price") * num(o, "qty", 1));
                o.addProperty("payDeadline_long", startMillis + 60_000L * num(o, "payMinutesLeft", 0));
            }
            addUser(u);
        }
    }

    /** Indexes a user, filling what a seed user may leave out; coupon ids become coupons valid from now. */
    private void addUser(JsonObject u) {
        for (String k : List.of("points", "addresses", "orders", "transferOrders", "messages", "readMessages", "coupons")) {
            if (!u.has(k)) u.add(k, new JsonArray());
        }
        if (!u.has("agreed")) u.add("agreed", new JsonObject());
        JsonArray own = new JsonArray();
        for (JsonElement id : u.getAsJsonArray("coupons")) {
            list(seed, "coupons").stream().filter(c -> str(c, "couponId").equals(id.getAsString())).findFirst()
                    .ifPresent(c -> own.add(obj("couponId", str(c, "couponId"), "name", str(c, "name"),
                            "amount", num(c, "amount", 0), "threshold", num(c, "threshold", 0), "used", false,
                            "expireTime_long", System.currentTimeMillis() + 86_400_000L * num(c, "validDays", 30))));
        }
        u.add("couponList", own);
        users.put(str(u, "userId"), u);
        userIdByPhone.put(str(u, "cellphone"), str(u, "userId"));
    }

    // endregion

    // region images

    /** A plain poster-sized image whose colour comes from its name. */
    private static byte[] placeholderImage(String name) {
        BufferedImage img = new BufferedImage(240, 320, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xffff) / 65535f, 0.45f, 0.8f));
        g.fillRect(0, 0, 240, 320);
        g.setColor(new Color(255, 255, 255, 90));
        g.fillRect(0, 220, 240, 100);
        g.dispose();
        return png(img);
    }

    /** The captcha digits drawn as seven-segment figures over a few noise lines (no fonts needed). */
    private byte[] captchaImage(String code) {
        int[] segments = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};
        BufferedImage img = new BufferedImage(120, 44, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xF2F2F2));
        g.fillRect(0, 0, 120, 44);
        g.setColor(new Color(0xBBBBBB));
        for (int i = 0; i < 6; i++) g.drawLine(random.nextInt(120), random.nextInt(44), random.nextInt(120), random.nextInt(44));
        g.setColor(new Color(0x333366));
        for (int i = 0; i < code.length(); i++) {
            int bits = segments[code.charAt(i) - '0'], x = 10 + i * 27, y = 8 + random.nextInt(4), w = 16, h = 28, t = 3;
            int[][] rects = {{x, y, w, t}, {x + w - t, y, t, h / 2}, {x + w - t, y + h / 2, t, h / 2}, {x, y + h - t, w, t},
                    {x, y + h / 2, t, h / 2}, {x, y, t, h / 2}, {x, y + h / 2 - t / 2, w, t}};
            for (int s = 0; s < 7; s++) if ((bits >> s & 1) == 1) g.fillRect(rects[s][0], rects[s][1], rects[s][2], rects[s][3]);
        }
        g.dispose();
        return png(img);
    }

    private static byte[] png(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // endregion

    // region helpers

    private String token(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private long dayStart(int offsetDays) {
        return today.plusDays(offsetDays).atStartOfDay(ZONE).toInstant().toEpochMilli();
    }

    private static String day(long millis) {
        return DAY.format(Instant.ofEpochMilli(millis).atZone(ZONE));
    }

    private static String weekday(long millis) {
        return day(millis) + " " + WEEK[Instant.ofEpochMilli(millis).atZone(ZONE).getDayOfWeek().getValue() - 1];
    }

    private static long time(JsonObject session) {
        return session.get("beginTime_long").getAsLong();
    }

    private static String fmt(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    private static <T> List<T> page(List<T> list, int offset, int length) {
        int from = Math.max(0, Math.min(offset, list.size()));
        return list.subList(from, Math.min(list.size(), from + Math.max(0, length)));
    }

    /** A JSON object from key/value pairs; null values are left out. */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v != null) o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return o;
    }

    private static JsonArray toArray(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    private static java.util.stream.Collector<JsonObject, ?, JsonArray> toArray() {
        return java.util.stream.Collector.of(JsonArray::new, JsonArray::add, (a, b) -> {
            a.addAll(b);
            return a;
        });
    }

    private static List<JsonObject> list(JsonObject o, String key) {
        List<JsonObject> out = new ArrayList<>();
        if (o != null && o.has(key) && o.get(key).isJsonArray()) {
            o.getAsJsonArray(key).forEach(e -> {
                if (e.isJsonObject()) out.add(e.getAsJsonObject());
            });
        }
        return out;
    }

    private static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? null : o.get(key).getAsString();
    }

    private static int num(JsonObject o, String key, int def) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? def : o.get(key).getAsInt();
    }

    private static double dbl(JsonObject o, String key) {
        return o.get(key).getAsDouble();
    }

    private static boolean bool(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).getAsBoolean();
    }

    // endregion

    // region types

    private interface Handler {
        Object handle(Req r) throws Exception;
    }

    private record Route(String method, Pattern pattern, boolean needUser, Handler handler) {
    }

    /** One request: query and body parameters (a JSON body, or a form body as strings), headers, user. */
    private static final class Req {
        String method;
        Matcher m;
        Map<String, String> headers;
        final Map<String, List<String>> query = new HashMap<>();
        JsonObject body = new JsonObject();
        JsonObject user;

        String g(int group) {
            return m.group(group);
        }

        String p(String key) {
            JsonElement e = body.get(key);
            if (e != null && e.isJsonPrimitive()) return e.getAsString();
            List<String> v = query.get(key);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        String p(String key, String def) {
            String v = p(key);
            return v == null ? def : v;
        }

        int i(String key, int def) {
            try {
                return Integer.parseInt(p(key).trim());
            } catch (RuntimeException e) {
                return def;
            }
        }

        boolean b(String key) {
            return "true".equalsIgnoreCase(p(key)) || "1".equals(p(key));
        }

        /** A JSON array, a comma-separated value or a repeated query key, as a list without empty entries. */
        List<String> list(String key) {
            List<String> out = new ArrayList<>();
            JsonElement e = body.get(key);
            if (e != null && e.isJsonArray()) {
                e.getAsJsonArray().forEach(x -> out.add(x.getAsString()));
            } else if (e != null && e.isJsonPrimitive()) {
                out.addAll(List.of(e.getAsString().split(",")));
            } else if (query.containsKey(key)) {
                query.get(key).forEach(v -> out.addAll(List.of(v.split(","))));
            }
            out.removeIf(String::isEmpty);
            return out;
        }
    }

    private static final class Session {
        String userId;
        String uuid;
        String accessToken;
        String tsessionid;
        String refreshToken;
        long expiresAt;
    }

    /** {statusCode, comments, data, result}; result defaults to {data}, which the legacy parsers read. */
    private record Envelope(int code, String comments, JsonElement data, JsonObject result) {
        JsonObject toJson() {
            return obj("statusCode", code, "comments", comments, "data", data,
                    "result", result != null ? result : data != null ? obj("data", data) : null);
        }
    }

    /** A response outside the envelope: config files, pages, images. */
    private record Raw(int http, String type, byte[] bytes) {
    }

    private static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    // endregion
}
