/*
 * Stand-in for the app's API server: the origin that ApiV2Url.getApiUrl puts before every path, which the app
 * reaches through the system property "niumowang.server". It binds 127.0.0.1 on a free port and serves, on that one
 * origin: the API paths of the start, the main tabs, login and the token
 * refresh in the envelope the app parses ({statusCode, comments, data | result}), the config files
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
            "Delivered", "待观演", "Completed", "已完成", "Canceled", "已取消", "Refunded", "已退款");
    private static final Map<String, Integer> STATUS_CODES = Map.of("DISABLED", 0, "PENDING", 1, "PRESALE", 2,
            "ONSALE", 3, "COMPLETED", 4, "CANCELED", 10);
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
    private final Map<String, String[]> imageCodes = new HashMap<>(); // authorizationId -> {code, phone or null}
    private final Map<String, Long> smsVerified = new HashMap<>(); // phone -> millis its SMS code was checked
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

    /** The state ("Unpaid", "Canceled", ...) of a user's order, or null. */
    public synchronized String orderState(String phone, String orderId) {
        JsonObject u = users.get(userIdByPhone.get(phone));
        return u == null ? null : list(u, "orders").stream().filter(o -> str(o, "orderId").equals(orderId))
                .map(o -> str(o, "state")).findFirst().orElse(null);
    }

    /** The push client id the server keeps for the user with this phone number, or null. */
    public synchronized String pushClientId(String phone) {
        return str(users.get(userIdByPhone.get(phone)), "pushClientId");
    }

    /** Lets every access token run out, so the next call that needs a user gets 1005. */
    public synchronized void expireAccessTokens() {
        sessionsByToken.values().forEach(s -> s.expiresAt = 0);
    }

    /** Whether an account exists for this phone number (tests check a deleted account). */
    public synchronized boolean hasUser(String phone) {
        return userIdByPhone.containsKey(phone);
    }

    /** Whether the user with this phone number has read a message. */
    public synchronized boolean hasRead(String phone, String messageOID) {
        JsonObject u = users.get(userIdByPhone.get(phone));
        return u != null && u.getAsJsonArray("readMessages").contains(new com.google.gson.JsonPrimitive(messageOID));
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stub API server on " + server.origin() + "  (run the app with -Dniumowang.server="
                + server.origin() + ")");
    }

    // endregion

    // region routes

    private void addRoutes() {
        // properties, splash ad, agreements, config files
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
        // home
        route("GET", "/showapi/pub/site/([^/]+)/banner/app", false, this::bannerApp);
        route("GET", "/mtl_recommendapi/pub/home/v1/static_floor", false, this::staticFloor);
        route("GET", "/mtl_recommendapi/pub/home/v1/dynamic_floor", false, this::dynamicFloor);
        route("POST", "/mtl_recommendapi/pub/search/v1/hot_show", false, this::hotShow);
        route("GET", "/userdataapi/pub/v1/top/keywords", false, r -> topKeywords(r.p("cityId"), 10));
        route("GET", "/showapi/site_city", false, this::siteCity);
        route("GET", "/showapi/cities", false, this::siteCities);
        route("POST", "/userapi/buyer/login_or_privacy_agreemnt/v1/exist_agreed", true, this::existAgreed);
        route("POST", "/userapi/buyer/login_or_privacy_agreemnt/v1/agree", true, this::agree);
        // category tab
        route("POST", "/mtl_recommendapi/pub/search/v4/find_show_list", false, this::showList);
        route("POST", "/mtl_recommendapi/pub/search/v4/show/by_keyword", false, this::showList);
        route("POST", "/mtl_recommendapi/pub/search/v1/find_tag_list", false, this::tagOption);
        route("POST", "/mtl_recommendapi/pub/search/v4/tag/by_keyword", false, this::tagOption);
        route("POST", "/mtl_recommendapi/pub/search/v1/find_city_list", false, this::cityOption);
        route("POST", "/mtl_recommendapi/pub/search/v4/city/by_keyword", false, this::cityOption);
        // show detail, its service notes, FAQ tags, purchase rules and star tour
        route("GET", "/showapi/pub/show/([^/]+)", false, this::showDetail);
        route("POST", "/showapi/pub/show/v1/get_service_notes", false, r -> list(seed.getAsJsonObject("serviceNotes"), r.p("showOID", "")).stream().collect(toArray()));
        route("GET", "/showapi/pub/v1/shows/([^/]+)/faq_tags", false, r -> list(seed.getAsJsonObject("faqTags"), r.g(1)).stream().collect(toArray()));
        route("GET", "/showapi/pub/v1/show_ap_rules/([^/]+)", false, r -> seed.getAsJsonObject("apRules").get(str(showOrThrow(r.g(1)), "showId")));
        route("GET", "/mtl_recommendapi/pub/star_tour/v1/find_show_list_by_show_id", false, this::tourShows);
        route("GET", "/mtl_recommendapi/pub/star_tour/v1/find_favour", true,
                r -> r.user.has("favourTours") && r.user.getAsJsonArray("favourTours").contains(new com.google.gson.JsonPrimitive(tourTag(r))));
        route("POST", "/mtl_recommendapi/pub/star_tour/v1/update_favour", true, this::updateFavour);
        route("GET", "/couponapi/client/([^/]+)/availableCouponCount", false, this::showCouponCount);
        // sale reminder (per user, show and session) and out-of-stock registration (per user and show)
        route("GET", "/showapi/client/([^/]+)/show/v2/([^/]+)/reservation", true,
                r -> list(own(r), "reservations").stream().noneMatch(reservation(r)::equals));
        route("POST", "/showapi/client/([^/]+)/show/([^/]+)/reservation", true, this::setReservation);
        route("GET", "/showapi/client/([^/]+)/show/([^/]+)/oos", true, r -> {
            if (list(own(r), "oosShows").stream().anyMatch(o -> r.g(2).equals(str(o, "showId")))) throw new ApiError(1107, "您已登记过缺票");
            return true;
        });
        route("POST", "/showapi/client/([^/]+)/show/([^/]+)/oos", true, this::registerOutOfStock);
        // favourite shows, shows a coupon applies to
        route("GET", "/mtl_recommendapi/pub/show/v1/favour_show", true, this::favourShows);
        route("PUT", "/showapi/show/([^/]+)/client/([^/]+)/favour", true, this::cancelFavour);
        route("GET", "/couponapi/coupons/([^/]+)/shows", false, this::couponShows);
        // complaint about an order's venue
        route("GET", "/userdataapi/v1/tags/venue_help", true, this::helpTags);
        route("GET", "/userdataapi/v1/venue_help/collecting_ticket_helps/existed", true, r -> obj("existed",
                list(r.user, "venueHelps").stream().anyMatch(h -> r.p("orderId", "").equals(str(h, "orderId")))));
        route("POST", "/userdataapi/v1/venue_help/collecting_ticket_helps", true, this::recordVenueHelp);
        route("POST", "/userdataapi/comments", true, this::orderComment); // seller rating, venue comment
        route("POST", "/userdataapi/v1/comments", true, this::complain);
        // session choice
        route("GET", "/showapi/pub/v3/show/([^/]+)/sessionone", false, this::sessionList);
        route("POST", "/showapi/pub/show_session/v1/find_sale_ticket_number", false, this::saleTicketNumbers);
        // seat plans and tickets of a session
        route("GET", "/showapi/pub/show_session/v1/find_session_detail", false, r -> sessionEn(showOf(r.p("sessionId", "")), sessionById(r.p("sessionId", ""))));
        route("POST", "/showapi/pub/show_session/v1/find_seat_picking_setting", false, r -> obj("svg", null));
        route("POST", "/showapi/pub/show_sessions/v2/find_seat_plans", false, this::seatPlans);
        route("POST", "/showapi/pub/show_session/v2/find_tickets", false, this::sessionTickets);
        // message tab
        route("GET", "/userapi/v1_1/messageCenter/latestMessages", true, this::latestMessages);
        route("PUT", "/userapi/messageCenter/read", true, this::readMessages);
        route("GET", "/userapi/messageCenter/systemMessages", true, r -> messageList(r, "1"));
        route("GET", "/userapi/messageCenter/activityMessages", true, r -> messageList(r, "2"));
        route("PUT", "/userapi/messageCenter/([^/]+)/read", true, r -> markMessage(r, "readMessages"));
        route("PUT", "/userapi/messageCenter/([^/]+)/delete", true, r -> markMessage(r, "deletedMessages"));
        // delete account (agreement, image code, SMS code, disable)
        route("POST", "/buyerapi/pub/agreement/v1/get_by_type", false, this::agreementByType);
        route("POST", "/openapi/pub/v1/image_verify_code", false, this::imageVerifyCode);
        route("GET", "/openapi/pub/v1/image_verify_code/send_sms", false, this::imageCodeSendSms);
        route("GET", "/openapi/pub/v1/sms_verify_code/checking", false, this::checkSmsCode);
        route("GET", "/userapi/user/disabled", true, this::disableUser);
        // privacy centre, trade data counts
        route("POST", "/userapi/buyer/user_information/v1/trade/count", true, r -> obj(
                "orderCount", list(r.user, "orders").size(), "addressCount", list(r.user, "addresses").size(),
                "audienceCount", list(r.user, "audiences").size(),
                "favourShowCount", r.user.has("favourShows") ? r.user.getAsJsonArray("favourShows").size() : 0));
        // transfer tab
        route("GET", "/showapi/site/([^/]+)/transfer/recentShows", false, this::transferShows);
        route("POST", "/mtl_recommendapi/pub/search/v1/transfer_show", false, this::searchTransferShows);
        route("GET", "/showapi/transfer/show/([^/]+)/session", false, r -> { // sessions still to come, seat plans
            JsonObject s = shows.get(r.g(1));
            if (s == null || !bool(s, "supportTransfer")) throw new ApiError(404, "该演出暂不支持转票");
            return upcoming(s).stream().map(ss -> obj("showSessionOID", str(ss, "sessionId"), "showOID", str(s, "showId"),
                    "sessionName", sessionEn(s, ss).get("sessionName").getAsString(), "available", true)).collect(toArray());
        });
        route("GET", "/showapi/transfer/show/session/([^/]+)/seatPlan", false, r -> {
            JsonObject s = showOf(r.g(1)), ss = sessionById(r.g(1));
            return list(ss, "seatPlans").stream().map(p -> obj("showSessionOID", str(ss, "sessionId"), "showOID", str(s, "showId"),
                    "showName", str(s, "showName"), "sessionName", sessionEn(s, ss).get("sessionName").getAsString(),
                    "seatPlanOID", str(p, "seatPlanId"), "seatPlanName", str(p, "name"), "originalPrice", dbl(p, "originalPrice"),
                    "available", true, "supportEticket", hasTag(s, "t11"))).collect(toArray());
        });
        // a paid order of the user in that session and seat plan can be resold directly
        route("POST", "/orderapi/buyer/transferorder/v1/check_enable_direct", true, r -> {
            JsonObject o = resellable(r.user, r.p("showSessionId", ""), r.p("seatPlanId", ""));
            return obj("enableDirectOrder", o != null, "orderInfoVO", o == null ? null : directOrderEn(o));
        });
        route("POST", "/orderapi/pretransferorder", true, this::preTransferOrder);
        route("GET", "/orderapi/transferorder/([^/]+)", true, r -> transferOrderEn(ownTransferOrder(r))); // detail
        route("PUT", "/orderapi/transferorder/([^/]+)/cancel", true, r -> { // only an order still on offer
            JsonObject t = ownTransferOrder(r);
            if (t.has("state")) throw new ApiError(400, "当前转单不可取消");
            t.addProperty("state", "Canceled");
            return transferOrderEn(t);
        });
        route("POST", "/buyerapi/buyer/direct_transfer/v1/pricing", true, r -> { // refund vs. resale of a paid order
            JsonObject o = ownOrder(r.user, r.p("orderId", ""));
            double paid = dbl(o, "amount"), refund = Math.round(paid * 0.8 * 100) / 100.0;
            return obj("remindRefund", refund >= Double.parseDouble(r.p("transferPrice", "0")),
                    "transferRefundAmountDetail", obj("orderId", str(o, "orderId"), "refundAmount", refund, "refundTicketCashAmount", refund),
                    "directRefundAmountDetail", obj("totalAmount", refund, "refundFeeRate", 0.2));
        });
        route("POST", "/orderapi/directOrder", true, r -> { // resell a paid order as it is
            JsonObject o = ownOrder(r.user, r.p("orderOID", ""));
            if (resellable(r.user, str(o, "sessionId"), str(o, "seatPlanId")) == null) throw new ApiError(400, "该订单不可转票");
            return addTransferOrder(r, str(o, "showId"), str(o, "sessionId"), str(o, "seatPlanId"), num(o, "qty", 1), str(o, "orderId"));
        });
        route("POST", "/orderapi/buyer/transferorder/v2/create", true, r -> addTransferOrder(r, r.p("showOID", ""), // normal
                r.p("showSessionOID", ""), r.p("seatPlanOID", ""), r.i("qty", 1), null));
        route("POST", "/orderapi/buyer/transferorder/v2/update", true, this::updateTransferOrder); // a new quote
        route("GET", "/orderapi/transferorder", true, r -> { // the user's resale orders, newest first
            List<JsonObject> mine = new ArrayList<>(list(r.user, "transferOrders"));
            java.util.Collections.reverse(mine);
            return page(mine, r.i("offset", 0), r.i("length", 10)).stream().map(this::transferOrderEn).collect(toArray());
        });
        // my coupons: one state per tab (couponStatusCode 1 usable, 2 used, 3 expired), redeem a code
        route("GET", "/couponapi/coupons", true, this::coupons);
        route("POST", "/couponapi/coupons", true, this::redeemCoupon);
        // a show's coupons: those to claim (no code, the show's type) and those held; claim them by promotionCode
        route("GET", "/couponapi/client/availableCoupon", true, r -> {
            if (!str(r.user, "userId").equals(r.p("userOID"))) throw new ApiError(1006, "用户信息不匹配，请重新登录");
            JsonObject show = shows.get(r.p("showOID", ""));
            if (show == null) throw new ApiError(404, "演出不存在");
            long now = System.currentTimeMillis();
            JsonArray held = new JsonArray(), open = new JsonArray();
            for (Map.Entry<JsonObject, JsonObject> e : showCoupons(r.user, show).entrySet()) {
                JsonObject t = e.getKey(), mine = e.getValue();
                if (mine != null) held.add(couponEn(mine, couponState(mine, now)));
                else open.add(obj("couponTemplateOID", str(t, "couponId"), "promotionCode", str(t, "couponId"), "title", str(t, "name"),
                        "discount", num(t, "amount", 0), "limitation", num(t, "threshold", 0), "usable", true));
            }
            return new Envelope(200, "", null, obj("data", held, "availableCoupons", open));
        });
        route("POST", "/couponapi/client/([^/]+)/coupons/codes", true, r -> {
            JsonObject u = own(r), show = shows.get(r.p("showOID", ""));
            List<String> codes = r.list("proCodes");
            if (show == null || codes.isEmpty()) throw new ApiError(400, "暂无可领取的优惠券");
            for (JsonObject t : list(seed, "coupons")) {
                if (!codes.contains(str(t, "couponId")) || t.has("code") || !couponFits(t, show)) continue;
                if (list(u, "couponList").stream().anyMatch(c -> str(c, "couponId").equals(str(t, "couponId")))) continue;
                u.getAsJsonArray("couponList").add(obj("couponId", str(t, "couponId"), "name", str(t, "name"),
                        "amount", num(t, "amount", 0), "threshold", num(t, "threshold", 0), "used", false,
                        "expireTime_long", System.currentTimeMillis() + 86_400_000L * num(t, "validDays", 30)));
            }
            return obj("result", true);
        });
        // coupons for a checkout: the user's unused ones, usable when the price reaches the threshold and the show fits
        route("POST", "/mtl_primeapi/buyer/order_coupon/v1/match_coupons", true, r -> {
            JsonObject show = shows.get(r.p("showId", ""));
            double price = Double.parseDouble(r.p("price", "0"));
            long now = System.currentTimeMillis();
            return list(r.user, "couponList").stream().filter(c -> couponState(c, now) == 1).map(c -> {
                JsonObject t = list(seed, "coupons").stream().filter(x -> str(x, "couponId").equals(str(c, "couponId")))
                        .findFirst().orElse(new JsonObject());
                JsonArray reasons = new JsonArray();
                if (price < num(c, "threshold", 0)) reasons.add("订单金额未满" + num(c, "threshold", 0) + "元");
                if (show == null || !couponFits(t, show)) reasons.add("该演出不可使用此券");
                JsonObject en = couponEn(c, 1);
                en.addProperty("usable", reasons.size() == 0);
                en.add("unAvailableReasons", reasons);
                return en;
            }).collect(toArray());
        });
        // feedback from the settings screen, kept per user
        route("POST", "/userdataapi/client/([^/]+)/comment", true, r -> {
            String text = r.p("comment", "").trim();
            if (text.isEmpty()) throw new ApiError(400, "数据不能为空");
            JsonObject u = own(r);
            if (!u.has("feedbacks")) u.add("feedbacks", new JsonArray());
            u.getAsJsonArray("feedbacks").add(obj("comment", text, "createTime", STAMP.format(Instant.now().atZone(ZONE))));
            return obj("result", true);
        });
        // login and tokens
        route("POST", "/openapi/pub/photo_codes/v1/send", false, this::photoCode);
        route("POST", "/openapi/pub/verify_codes/v1/send", false, this::sendSms);
        route("POST", "/userapi/pub/v1/users/login", false, this::login);
        route("GET", "/userapi/pub/v1/user_refresh", false, this::refresh);
        route("GET", "/userapi/user/logout", true, this::logout);
        route("POST", "/userapi/pub/v1/push/register_client", false, this::registerPushClient); // push client id
        for (String step : List.of("query_configs", "login", "bind_user")) { // needs the national identity service
            route("POST", "/userapi/pub/user_national_identity/v1/" + step, false, r -> {
                // Each of the three steps fails here with this message, so the app is left with
                // SMS login. The app's own server would carry the national identity login through.
                throw new ApiError(400, "网络身份认证登录暂不可用，请使用短信验证码登录");
            });
        }
        // mine tab
        route("GET", "/userapi/user/([^/]+)/info", true, r -> userDetail(own(r)));
        route("GET", "/userapi/client/([^/]+)/info", true, r -> clientInfo(own(r)));
        route("GET", "/userapi/pub/user/([^/]+)/pointtotal", false, this::pointTotal);
        route("GET", "/buyerapi/buyer/v1/primes/current_prime", true, r -> currentPrime(r.user));
        // WeCom presale guide: the welfare officer's QR code of a scene, once the user's WeChat is bound (an
        // authorization code binds it)
        route("POST", "/buyerapi/buyer/v1/wecom_diversion/prepare", true, r -> {
            if (!r.p("appId", "").isEmpty() && !r.p("code", "").isEmpty()) r.user.addProperty("wechatBound", true);
            if (!bool(r.user, "wechatBound")) return obj("needWechatBinding", true);
            return obj("needWechatBinding", false, "imageUrl", origin + "/img/wecom-" + r.p("scene") + ".png");
        });
        // old user screens: the name edit saves the nickname, the sex dialog the sex
        route("PUT", "/userapi/user/([^/]+)/info", true, r -> saveUserInfo(own(r), r));
        route("PUT", "/orderapi/order/([^/]+)/cancel", true, this::cancelOrder); // operation 33
        // refund (01, and 07 with type=overdue), delete (55), urge tickets (08), contact the seller (17, 21, also on
        // the order and e-ticket screens), add audiences (38), direct transfer (42); the refund rules of a sold order
        route("POST", "/orderapi/order/([^/]+)/refund", true, this::refundOrder);
        route("PUT", "/orderapi/order/([^/]+)/hidden", true, this::hideOrder);
        route("POST", "/orderapi/buyer/order_remind/v1/remind_desc", true, r -> remindDesc(ownOrder(r.user, r.p("orderId", ""))));
        route("PUT", "/orderapi/order/([^/]+)/remind", true, r -> {
            JsonObject o = ownOrder(r.user, r.g(1));
            remindDesc(o);
            o.addProperty("reminded", true);
            return obj("orderOID", str(o, "orderId"));
        });
        route("POST", "/buyerapi/buyer/pub/v2/seller_supply/zjh/query", true, r -> {
            JsonObject o = ownOrder(r.user, r.p("orderId", ""));
            if (!imGroupOrders(r.user).contains(o)) throw new ApiError(400, "该订单暂无商家联系方式");
            return obj("contacts", List.of(str(seed.getAsJsonObject("im"), "sellerCellphone")));
        });
        route("GET", "/buyerapi/buyer/v1/im/customer_service", true, r -> { // the order's group chat, if it has one
            JsonObject o = imGroupOrders(r.user).stream().filter(x -> str(x, "orderId").equals(r.p("orderId"))).findFirst().orElse(null);
            return o == null ? obj("serviceMode", "ONLINE_CUSTOMER")
                    : obj("serviceMode", "IM", "serviceInfo", obj("groupId", "g-" + str(o, "orderId")));
        });
        route("POST", "/buyerapi/buyer/order/v1/audiences/init_update", true, r -> {
            sessionById(r.p("showSessionId", ""));
            return obj("supportCollectTicketCellphone", false);
        });
        route("POST", "/orderapi/buyer/direct_transfer/v1/popup", true, r -> {
            JsonObject o = ownOrder(r.user, r.p("orderId", ""));
            return resellable(r.user, str(o, "sessionId"), str(o, "seatPlanId")) != null ? obj("isCanTransfer", true, "isPopup", false)
                    : obj("isCanTransfer", false, "notification", "该订单不可转票");
        });
        route("POST", "/buyerapi/buyer/show_ap_rule/v1/find_by_ap_order_id", true, r -> soldApRule(ownOrder(r.user, r.p("orderId", ""))));
        // order timeline and courier events; e-ticket voucher behind a message code
        route("POST", "/orderapi/buyer/order_track/v2/list", true, this::orderTrack);
        route("GET", "/openapi/express", false, this::express);
        route("POST", "/orderapi/buyer/order_fulfillment/v2/get_detail_by_id", true, this::fulfillmentDetail);
        route("POST", "/orderapi/buyer/order_fulfillment/v2/update_scrape", true, this::updateScrape);
        route("POST", "/orderapi/buyer/order_base/v2/order_list", true, this::orderList);
        route("GET", "/orderapi/v1_2/orderWithItem/([^/]+)", true, this::orderWithItem); // tickets
        route("PUT", "/orderapi/order/([^/]+)/userConfirm", true, this::confirmReceipt); // confirm receipt
        route("GET", "/buyerapi/buyer/v1/orders/with_payment_info", true, r -> unpaidOrders(r.user).stream()
                .map(this::orderLockEn).collect(toArray()));
        route("POST", "/buyerapi/buyer/v1/orders/cancel_by_batch", true, this::cancelUnpaidOrders);
        // confirm order: the ticket chosen, the preorder (delivery methods, limits) and the server's price items
        route("POST", "/showapi/pub/show/v1/find_show_ticket_by_ticket_id", false, this::ticketDetail);
        route("POST", "/orderapi/v2/preorder", true, this::preorder);
        route("GET", "/orderapi/v1/order/service_fee", true, this::orderPriceItems);
        route("GET", "/userapi/pub/user/([^/]+)/awardPoint/avaliable", false, this::availablePoints);
        route("GET", "/userapi/client/([^/]+)/address/default", true, r -> list(own(r), "addresses").stream()
                .filter(a -> bool(a, "isDefault")).findFirst().orElse(null));
        route("POST", "/buyerapi/buyer/v1/user_audiences/common", true, this::commonAudiences); // list
        // grab (agent) orders: preorder, speed packages, price items, create, list, cancel, delete
        route("POST", "/orderagentapi/buyer/agentorder/v1/preorder", true, this::agentPreorder);
        route("GET", "/orderagentapi/pub/agentorder/v1/success_rate", false, r -> agentSuccessRates(r.i("qty", 1)));
        route("POST", "/orderagentapi/buyer/agentorder/v1/service_fee", true, r ->
                agentPriceItems(seatPlanByTicket(r.p("seatPlanId")), r.i("qty", 1)));
        route("POST", "/orderagentapi/buyer/agentorder/v1/create", true, this::createAgentOrder);
        route("POST", "/orderagentapi/buyer/agentorder/v1/list", true, r -> page(agentOrders(r.user).stream()
                .filter(o -> !bool(o, "hidden")).collect(Collectors.toList()), r.i("offset", 0), r.i("length", 10))
                .stream().map(this::agentOrderEn).collect(toArray()));
        route("POST", "/orderagentapi/buyer/agentorder/v1/cancel", true, r -> {
            JsonObject o = agentOrder(r);
            if (!"PENDING".equals(str(o, "agentOrderStatus"))) throw new ApiError(400, "当前抢票单不可取消");
            o.addProperty("agentOrderStatus", "CANCELED");
            return agentOrderEn(o);
        });
        route("POST", "/orderagentapi/buyer/agentorder/v1/hidden", true, r -> {
            JsonObject o = agentOrder(r);
            if ("PENDING".equals(str(o, "agentOrderStatus"))) throw new ApiError(400, "抢票中的订单不可删除");
            o.addProperty("hidden", true);
            return obj("orderId", str(o, "orderId"));
        });
        // old grab-order list: an order's detail to pay it (GrapTicketOrderEn)
        route("POST", "/orderagentapi/buyer/agentorder/v1/detail", true, r -> agentOrderDetailEn(agentOrder(r)));
        // cashier for an unpaid order's or grab order's transaction ("t" + order id)
        route("POST", "/payapi/buyer/payment/v2/cashiers", true, r -> {
            unpaidByTransaction(r);
            return payMethods(false);
        });
        route("GET", "/orderapi/order/reserve_time", true, this::reserveTime);
        route("GET", "/orderagentapi/pub/agentorder/reserve_time", true, this::reserveTime);
        route("GET", "/orderapi/order/transaction/([^/]+)/payment", true, r -> obj("transactionOID", r.g(1)));
        route("POST", "/orderapi/buyer/order_payment/v1/get_detail_by_transaction_id", true, r -> payDetailEn(unpaidByTransaction(r)));
        route("GET", "/orderapi/v1_2/orderWithItem/transaction/([^/]+)", true, r -> payDetailEn(byTransaction(r.user, r.g(1)))); // pay an H5 order
        // closing the cashier: the offers to stay (PaymentTypeRecoveryEn); this server runs no pay promotions
        route("POST", "/payapi/buyer/payment_cashier/v1/exit_recovery", true, r -> {
            unpaidByTransaction(r);
            return obj("marketingList", new JsonArray());
        });
        route("POST", "/orderapi/buyer/order_base/v1/count_unfinished", true, r -> obj("count",
                list(r.user, "orders").stream().filter(o -> UNFINISHED.contains(str(o, "state"))).count()));
        route("GET", "/userapi/client/([^/]+)/address", true, r -> list(own(r), "addresses").stream().collect(toArray()));
        route("POST", "/userapi/client/([^/]+)/address", true, r -> saveAddress(own(r), r, null));
        route("PUT", "/userapi/client/([^/]+)/address", true, r -> saveAddress(own(r), r, r.p("id")));
        route("DELETE", "/userapi/client/([^/]+)/address", true, this::deleteAddress);
        route("POST", "/buyerapi/buyer/order/v1/address/update", true, this::updateOrderAddress); // an order's address
        // place the confirmed order, its pre-pay cashier, pay an unpaid order
        route("POST", "/orderapi/buyer/order/v4/create", true, this::createOrder);
        route("POST", "/payapi/buyer/payment/v2/preorder_cashiers", true, r -> {
            openPreorder(r, r.p("transactionId", ""));
            return payMethods(true);
        });
        // the pay offers and Huabei instalments of the confirm page's cashier, per show
        route("POST", "/payapi/buyer/payment/v1/get_marketing_info", true, r -> list(payOffers(r), "tips").stream()
                .map(JsonObject::deepCopy).collect(toArray()));
        route("POST", "/payapi/buyer/payment/v1/get_pcredit_fenqi_items", true, this::instalments);
        route("POST", "/payapi/buyer/v2/payment/pay", true, this::pay);
        // search page: hot keywords and activities of the city, the user's recently viewed shows
        route("GET", "/buyerapi/buyer/v1/search/index", false, this::searchIndex);
        route("POST", "/mtl_recommendapi/pub/search/v4/search/keywords/hints", false, r -> filterShows(r, true, false).stream()
                .sorted(byWeight()).limit(10).map(this::searchHintEn).collect(toArray()));
        route("POST", "/mtl_recommendapi/buyer/recent_view/v1/find", true, r -> list(r.user, "recentViews").stream()
                .map(id -> recentViewEn(shows.get(str(id, "showId")))).collect(toArray()));
        route("POST", "/mtl_recommendapi/buyer/recent_view/v1/clear", true, r -> {
            r.user.add("recentViews", new JsonArray());
            return obj("result", true);
        });
        // review: post a show comment on an order, the shared comment's show brief and the comment;
        // the service labels and an order's comment
        route("POST", "/userapi/showComment", true, this::postShowComment);
        route("GET", "/showapi/pub/show_brief/([^/]+)", false, r -> showEn(showOrThrow(r.g(1))));
        route("GET", "/userapi/pub/showComment/([^/]+)", false, r -> showCommentEn(commentById(r.g(1))));
        route("POST", "/userapi/pub/showComment/([^/]+)/sharing", false, r -> { // a share of the comment reported
            JsonObject c = commentById(r.g(1));
            c.addProperty("shares", num(c, "shares", 0) + 1);
            return obj("result", true);
        });
        route("GET", "/userdataapi/labels", false, r -> list(seed.getAsJsonObject("labels"), r.p("labelTypeCode", "")).stream().collect(toArray()));
        route("GET", "/userapi/showComment/order/([^/]+)", true, this::orderShowComment);
        // grab request: sessions and seat plans open to grab orders, the sellers of a seat plan
        route("GET", "/showapi/pub/v3/show/([^/]+)/grab_sessions", false, this::grabSessions);
        route("GET", "/showapi/pub/v3/show/([^/]+)/grab_seat_plans", false, this::grabSeatPlans);
        route("POST", "/showapi/pub/seat_plan/v1/find_sellers", false, this::seatPlanSellers);
        route("GET", "/mtl_overseasapi/mts/user/order/v1/order_info", true, r -> obj(
                "orderCount", list(r.user, "orders").stream().filter(o -> bool(o, "overseas")).count(),
                "orderListUrl", origin + str(config, "overseaOrderListPath")));
        // forced update: the release's installer, which the seed's updateUrl names
        route("GET", "/download/([^/]+\\.apk)", false, r -> new Raw(200, "application/vnd.android.package-archive", releaseApk(r.g(1))));
        // IM connection and order group chat: a paid order of the user has a group "g-" + order id
        route("GET", "/buyerapi/buyer/v1/im/need_connect", true, r -> obj("needConnect", !imGroupOrders(r.user).isEmpty()));
        route("GET", "/buyerapi/buyer/v1/im/token", true, this::imToken);
        route("GET", "/buyerapi/buyer/v1/im/group_info", true, r -> groupOrderEn(r.user, r.p("groupId", "")));
        // Transfer, audience and upload jobs
        // the steps of the ticket-info form
        route("POST", "/orderapi/transfer_order/v1/metadata/structuring", false, r -> list(seed, "transferInfoSteps").stream()
                .map(JsonObject::deepCopy).collect(toArray()));
        // where the tickets go, the user's payout banks, and the delivery and payout info of an order
        route("GET", "/orderapi/transferorder/([^/]+)/getdeliveryInfo", true, r -> {
            ownTransferOrder(r);
            return seed.getAsJsonObject("transferReceiving").deepCopy();
        });
        route("GET", "/orderapi/transferOrder/defaultBank", true, r -> list(r.user, "banks").stream()
                .filter(b -> bool(b, "isDefault")).findFirst().map(this::bankEn).orElse(null));
        route("GET", "/orderapi/transferOrder/bankList", true, r -> list(r.user, "banks").stream().map(this::bankEn).collect(toArray()));
        route("PUT", "/orderapi/v1/transferorder/([^/]+)/commitinfo", true, this::commitTransferInfo);
        // e-ticket types, the account to transfer the tickets into, and the voucher
        route("GET", "/orderapi/transfer_order/v1/metadata/ticket_type", false, r -> list(seed, "eTicketTypes").stream()
                .map(JsonObject::deepCopy).collect(toArray()));
        route("GET", "/orderapi/transfer_order/transfer_in_info", true, r -> {
            JsonObject t = ownTransferOrder(r, r.p("transferOrderId", ""));
            if (!"TRANSFER_TICKET".equals(str(t.getAsJsonObject("ticket"), "transferMethod"))) throw new ApiError(400, "该转单无需转入票品");
            JsonObject account = seed.getAsJsonObject("transferInAccount").deepCopy();
            account.addProperty("originalOrderNo", str(t, "transferOrderOID").replaceAll("\\D", ""));
            return account;
        });
        route("POST", "/orderapi/transfer_order/ticket_voucher/save", true, this::saveVoucher);
        // audiences: ID types, add, delete (the list is user_audiences/common above)
        route("GET", "/buyerapi/buyer/v1/user_audiences/id_types", false, r -> list(seed, "audienceIdTypes").stream()
                .map(JsonObject::deepCopy).collect(toArray()));
        route("POST", "/buyerapi/buyer/v1/user_audiences/add", true, this::addAudience);
        route("POST", "/buyerapi/buyer/v1/user_audiences/delete", true, r -> {
            JsonObject a = list(r.user, "audiences").stream().filter(x -> r.p("id", "").equals(str(x, "id"))).findFirst()
                    .orElseThrow(() -> new ApiError(404, "观演人不存在"));
            r.user.getAsJsonArray("audiences").remove(a);
            return obj("id", str(a, "id"));
        });
        // uploads: a signed policy, the storage host it names (keeps each file), and downloads of kept files
        route("GET", "/openapi/oss/v2/signature", false, this::uploadSignature);
        route("POST", "/oss", false, this::uploadFile);
        route("GET", "/oss/(.+)", false, r -> {
            byte[] file = uploads.get(r.g(1));
            if (file == null) return new Raw(404, "text/plain", "NoSuchKey".getBytes(StandardCharsets.UTF_8));
            return new Raw(200, r.g(1).endsWith(".mp4") ? "video/mp4" : "image/png", file);
        });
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
            Envelope e = out instanceof Envelope ? (Envelope) out : new Envelope(200, "", out instanceof JsonElement ? (JsonElement) out : GSON.toJsonTree(out), null);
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
        r.raw = body;
        String text = new String(body, StandardCharsets.UTF_8).trim();
        String type = r.headers.getOrDefault("content-type", "");
        if (type.contains("multipart/")) {
            return r; // parts are read by the handler (uploadFile)
        }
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

    // region placing and paying orders

    private static final int PAY_MINUTES = 15; // an order created unpaid holds its tickets this long
    private final Map<String, JsonObject> preorders = new HashMap<>(); // transactionId -> {userId, ticketOID, qty}

    /** The pay methods a cashier offers; the confirm page's also offers Huabei instalments, whose plans it asks for. */
    private static JsonArray payMethods(boolean instalments) {
        JsonArray methods = new JsonArray();
        methods.add(obj("name", "ALIPAY_APP", "displayName", "支付宝", "isChecked", true));
        methods.add(obj("name", "WEIXIN_APP", "displayName", "微信支付"));
        methods.add(obj("name", "ALIPAY_PCREDIT", "displayName", "花呗", "desc", "先买后付"));
        if (instalments) methods.add(obj("name", "ALIPAY_PCREDIT_FENQI", "displayName", "花呗分期"));
        return methods;
    }

    /** The seed's pay offers of the show a preorder's transaction is for (tips by pay method, instalment plans). */
    private JsonObject payOffers(Req r) {
        String planId = str(openPreorder(r, r.p("transactionId", "")), "ticketOID");
        JsonObject offers = seed.getAsJsonObject("payOffers").getAsJsonObject(str(showOf(planId.substring(0, planId.lastIndexOf('-'))), "showId"));
        return offers == null ? new JsonObject() : offers;
    }

    /** The show's Huabei instalments of the amount to pay (PaymentDeltaInfo), each period's share with its fee. */
    private Object instalments(Req r) {
        double amount = Double.parseDouble(r.p("amount", "0"));
        JsonArray items = new JsonArray();
        for (JsonObject plan : list(payOffers(r), "instalments")) {
            int n = num(plan, "periodNum", 1);
            double fee = amount * dbl(plan, "feeRate") / n;
            items.add(obj("periodNum", String.valueOf(n), "periodName", String.format("¥%.2f×%d期", amount / n + fee, n),
                    "periodAmount", fee == 0 ? "免手续费" : String.format("手续费¥%.2f/期", fee)));
        }
        return obj("paymentProductName", "ALIPAY_PCREDIT_FENQI", "huaBeiFenQiItems", items);
    }

    /** A transaction the user's preorder opened and no order has used yet. */
    private JsonObject openPreorder(Req r, String tx) {
        JsonObject pre = preorders.get(tx);
        if (pre == null || !str(pre, "userId").equals(str(r.user, "userId"))) throw new ApiError(404, "订单信息已失效，请重新下单");
        return pre;
    }

    /** An unpaid order of the preordered ticket, with the quantity, delivery, price items and total the request gives. */
    private Object createOrder(Req r) {
        String tx = r.p("transactionId", "");
        JsonObject pre = openPreorder(r, tx);
        JsonObject plan = seatPlanByTicket(r.p("ticketOID"));
        int qty = r.i("qty", 0);
        if (!str(plan, "seatPlanId").equals(str(pre, "ticketOID")) || qty != num(pre, "qty", 0)) {
            throw new ApiError(400, "订单信息与确认页不一致，请重新下单");
        }
        if (qty > num(plan, "stock", 0)) throw new ApiError(1102, "余票不足");
        if (unpaidOrders(r.user).size() >= UNPAID_LIMIT) throw new ApiError(400, "您有未支付的订单，请先支付或取消");
        if (r.p("deliverMethodCode") == null) throw new ApiError(400, "请选择配送方式");
        boolean express = "2".equals(r.p("deliverMethodCode"));
        if (express && list(r.user, "addresses").stream().noneMatch(a -> str(a, "addressOID").equals(r.p("addressOID")))) {
            throw new ApiError(400, "请填写配送地址信息");
        }
        String sessionId = str(plan, "seatPlanId").substring(0, str(plan, "seatPlanId").lastIndexOf('-'));
        JsonObject o = obj("orderId", "o" + nextId++, "showId", str(showOf(sessionId), "showId"), "sessionId", sessionId,
                "seatPlanId", str(plan, "seatPlanId"), "qty", qty, "state", "Unpaid",
                "amount", Double.parseDouble(r.p("total", "0")), "price", Double.parseDouble(r.p("price", "0")),
                "deliverMethodCode", r.i("deliverMethodCode", 0), "addressOID", express ? r.p("addressOID") : null,
                "payDeadline_long", System.currentTimeMillis() + 60_000L * PAY_MINUTES);
        if (r.body.has("priceItems")) o.add("priceItems", r.body.get("priceItems"));
        int award = (int) Double.parseDouble(r.p("awardPoint", "0")); // the points used, soonest to expire first
        JsonArray used = new JsonArray();
        for (JsonObject p : unexpiredPoints(r.user)) {
            int n = Math.min(award, num(p, "points", 0));
            award -= n;
            if (n > 0) used.add(obj("points", n, "expireTime_long", p.get("expireTime_long")));
            p.addProperty("points", num(p, "points", 0) - n);
            if (num(p, "points", 0) == 0) r.user.getAsJsonArray("points").remove(p);
        }
        o.add("pointsUsed", used);
        r.user.getAsJsonArray("orders").add(o);
        preorders.remove(tx);
        return orderListEn(o);
    }

    /** Starts paying the listed unpaid orders: answers what the pay SDK of the method needs; they stay unpaid until it reports back. */
    private Object pay(Req r) {
        String product = r.p("paymentProduct", "");
        JsonObject method = list(obj("m", payMethods(true)), "m").stream().filter(m -> str(m, "name").equals(product)).findFirst()
                .orElseThrow(() -> new ApiError(400, "不支持的支付方式"));
        List<JsonObject> orders = new ArrayList<>();
        for (String tx : r.list("transactionIds")) {
            JsonObject o = byTransaction(r.user, tx);
            if (!"Unpaid".equals(payState(o))) throw new ApiError(400, "订单当前状态不可支付");
            if (o.get("payDeadline_long").getAsLong() <= System.currentTimeMillis()) throw new ApiError(400, "订单已超时，请重新下单");
            orders.add(o);
        }
        if (orders.isEmpty()) throw new ApiError(400, "支付单不存在");
        String payId = "p" + nextId++;
        double amount = orders.stream().mapToDouble(StubServer::payAmount).sum();
        for (JsonObject o : orders) {
            if (!o.has("payments")) o.add("payments", new JsonArray());
            o.getAsJsonArray("payments").add(obj("paymentId", payId, "paymentProduct", product, "amount", payAmount(o),
                    "createTime", STAMP.format(Instant.now().atZone(ZONE))));
        }
        JsonObject en = obj("paymentProduct", product, "paymentProductName", str(method, "displayName"));
        if ("WEIXIN_APP".equals(product)) {
            // These fields only have the shape that WeChat Pay's app SDK expects. The app id,
            // partner id and prepay id are made up and the sign is random hex, so the SDK cannot
            // complete a payment with them.
            en.add("paymentInfoMap", obj("appid", "wx-stub-app", "partnerid", "stub-partner", "prepayid", "wx" + payId,
                    "package", "Sign=WXPay", "noncestr", token(8), "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                    "sign", token(16)));
        } else { // an Alipay app-pay order string; Huabei adds its instalment count
            JsonObject biz = obj("out_trade_no", payId, "total_amount", String.format("%.2f", amount), "product_code", "QUICK_MSECURITY_PAY",
                    "subject", str(shows.get(str(orders.get(0), "showId")), "showName"));
            if (product.startsWith("ALIPAY_PCREDIT")) biz.add("extend_params", obj("hb_fq_num", r.p("huaBeiFenQiNum", "3")));
            // The order string is signed with random hex, not a merchant key, so Alipay's SDK
            // cannot pay it. No route here ever learns of a payment.
            en.addProperty("paymentInfo", "app_id=stub-alipay-app&method=alipay.trade.app.pay&charset=utf-8&biz_content="
                    + java.net.URLEncoder.encode(GSON.toJson(biz), StandardCharsets.UTF_8) + "&sign=" + token(16));
        }
        return en;
    }

    /** The user's newest order (tests read back the order the app placed). */
    public synchronized JsonObject newestOrder(String phone) {
        List<JsonObject> mine = list(users.get(userIdByPhone.get(phone)), "orders");
        return mine.isEmpty() ? null : mine.get(mine.size() - 1).deepCopy();
    }

    // endregion

    // region show comments

    private int commentSeq;

    /** A comment (rating 1 to 5, text) on a show, from one of the user's orders when it names one. */
    private Object postShowComment(Req r) {
        JsonObject s = showOrThrow(r.p("showOID", ""));
        String orderId = r.p("orderOID");
        JsonObject order = orderId == null ? null : list(r.user, "orders").stream()
                .filter(o -> orderId.equals(str(o, "orderId"))).findFirst().orElseThrow(() -> new ApiError(404, "订单不存在"));
        int rating = r.i("rating", 0);
        if (rating < 1 || rating > 5) throw new ApiError(400, "请为演出打分");
        if (r.p("content", "").trim().isEmpty()) throw new ApiError(400, "请填写评论内容");
        if (!r.user.has("showComments")) r.user.add("showComments", new JsonArray());
        JsonObject c = obj("commentOID", "c" + (++commentSeq), "userId", str(r.user, "userId"), "showId", str(s, "showId"),
                "orderId", orderId, "rating", rating, "content", r.p("content").trim(), "createTime", System.currentTimeMillis(),
                "commentNo", list(r.user, "showComments").size() + 1);
        JsonArray images = new JsonArray();
        if (r.body.has("showCommentMedia") && r.body.get("showCommentMedia").isJsonArray()) {
            r.body.getAsJsonArray("showCommentMedia").forEach(m -> images.add(m.getAsJsonObject().get("content")));
        }
        c.add("images", images);
        r.user.getAsJsonArray("showComments").add(c);
        return obj("commentOID", str(c, "commentOID"));
    }

    private JsonObject showOrThrow(String showId) {
        JsonObject s = shows.get(showId);
        if (s == null) throw new ApiError(404, "节目不存在");
        return s;
    }

    private JsonObject commentById(String commentId) {
        return users.values().stream().flatMap(u -> list(u, "showComments").stream())
                .filter(c -> str(c, "commentOID").equals(commentId)).findFirst().orElseThrow(() -> new ApiError(404, "评论不存在"));
    }

    /** The user's comment on one of their orders (ShowUserComment), or none while there is none. */
    private Object orderShowComment(Req r) {
        String orderId = r.g(1);
        if (list(r.user, "orders").stream().noneMatch(o -> orderId.equals(str(o, "orderId")))) throw new ApiError(404, "订单不存在");
        return list(r.user, "showComments").stream().filter(c -> orderId.equals(str(c, "orderId"))).findFirst()
                .map(this::showCommentEn).orElse(null);
    }

    /** A stored comment as ShowUserComment: its text as a text medium (type 3), then its images (type 1). */
    private JsonObject showCommentEn(JsonObject c) {
        JsonObject u = users.get(str(c, "userId"));
        JsonObject s = shows.get(str(c, "showId"));
        JsonArray media = new JsonArray();
        media.add(obj("commentOID", str(c, "commentOID"), "type", obj("code", 3), "content", str(c, "content"), "sequence", 0));
        int seq = 1;
        for (JsonElement img : c.getAsJsonArray("images")) {
            media.add(obj("commentOID", str(c, "commentOID"), "type", obj("code", 1), "content", img.getAsString(), "sequence", seq++));
        }
        String content = str(c, "content");
        return obj("commentOID", str(c, "commentOID"), "commentId", str(c, "commentOID"), "showOID", str(s, "showId"),
                "showName", str(s, "showName"), "showPoster", poster(s), "venueName", str(s, "venueName"),
                "rating", num(c, "rating", 0), "content", content, "abbriviation", content.length() > 100 ? content.substring(0, 100) : content,
                "nickname", str(u, "nickname"), "icon", str(u, "faviconUrl"), "commentNo", num(c, "commentNo", 0),
                "prefer", false, "praised", false, "likeCount", 0, "showCommentMedia", media);
    }

    /** The grab orders a user has placed. */
    public synchronized List<JsonObject> grabOrders(String phone) {
        return agentOrders(users.get(userIdByPhone.get(phone)));
    }

    /** The show comments a user has posted. */
    public synchronized List<JsonObject> showComments(String phone) {
        return list(users.get(userIdByPhone.get(phone)), "showComments");
    }

    // endregion

    // region search page and grab request

    private static final int RECENT_VIEWS = 20;

    /** The city's most searched keywords and its running web banners as hot activities (SearchIndexEn). */
    private Object searchIndex(Req r) {
        String cityId = r.p("cityId", str(config, "defaultCityId"));
        JsonArray keywords = new JsonArray();
        topKeywords(cityId, 10).forEach(k -> keywords.add(obj("keyword", str(k.getAsJsonObject(), "keyword"))));
        JsonArray activities = new JsonArray();
        for (String position : List.of("BANNER", "NOTICE")) {
            banners(position, cityId).stream().filter(b -> b.getAsJsonObject("bannerType").get("code").getAsInt() == 7)
                    .forEach(b -> activities.add(obj("name", str(b, "bannerName"), "url", str(b, "bannerUrl"))));
        }
        return obj("hotKeywords", keywords, "hotActivities", activities);
    }

    /** A show the user opened goes first in the recent views (once), which keep the newest RECENT_VIEWS. */
    private void addRecentView(JsonObject user, String showId) {
        JsonArray views = new JsonArray();
        views.add(obj("showId", showId, "viewTime", System.currentTimeMillis()));
        list(user, "recentViews").stream().filter(v -> !str(v, "showId").equals(showId)).limit(RECENT_VIEWS - 1).forEach(views::add);
        user.add("recentViews", views);
    }

    /** A recently viewed show (ShowV2En) with its poster. */
    private JsonObject recentViewEn(JsonObject s) {
        JsonObject en = showV2(s);
        en.addProperty("imgUrl", poster(s));
        return en;
    }

    /** A show the typed keyword hints at (SearchAssociateShowEn of hint type SHOW). */
    private JsonObject searchHintEn(JsonObject s) {
        JsonObject en = showV2(s);
        return obj("hintType", "SHOW", "id", str(s, "showId"), "name", str(s, "showName"), "venueName", str(s, "venueName"),
                "showDate", showDate(s), "showStatus", str(en, "showState"), "showStatusDisplayName", str(en, "showStatusDisplayName"),
                "showCity", cityName(s), "priceInfo", en.get("priceInfo"));
    }

    /** The sessions still to come of a show that takes grab orders, in the whole envelope (GrabSessionResultEn). */
    private Object grabSessions(Req r) {
        JsonObject s = shows.get(r.g(1));
        if (s == null) throw new ApiError(404, "节目不存在");
        JsonArray out = new JsonArray();
        for (JsonObject ss : upcoming(s)) {
            long t = time(ss);
            out.add(obj("showSessionOID", str(ss, "sessionId"), "showOID", str(s, "showId"), "showName", str(s, "showName"),
                    "sessionId", str(ss, "sessionId"), "sessionName", weekday(t) + " " + str(ss, "time"),
                    "showTime", MINUTE.format(Instant.ofEpochMilli(t).atZone(ZONE)), "showTime_long", t,
                    "limitation", num(s, "limitation", 6), "available", true, "seatPlan", grabPlans(s, ss)));
        }
        return new Envelope(200, "", null, obj("data", out, "seatPlanURL", poster(s), "token", token(8)));
    }

    /** The seat plans of a show's coming sessions that take grab orders (SeatPlanEn). */
    private Object grabSeatPlans(Req r) {
        JsonObject s = shows.get(r.g(1));
        if (s == null) throw new ApiError(404, "节目不存在");
        JsonArray out = new JsonArray();
        upcoming(s).forEach(ss -> grabPlans(s, ss).forEach(out::add));
        return out;
    }

    private JsonArray grabPlans(JsonObject s, JsonObject ss) {
        JsonArray out = new JsonArray();
        for (JsonObject p : list(ss, "seatPlans")) {
            out.add(obj("seatPlanOID", str(p, "seatPlanId"), "seatPlanId", str(p, "seatPlanId"), "seatPlanName", str(p, "name"),
                    "showSessionOID", str(ss, "sessionId"), "showOID", str(s, "showId"), "originalPrice", dbl(p, "originalPrice"),
                    "salePrice", dbl(p, "price"), "minPrice", (int) Math.round(dbl(p, "price")), "available", true, "enabled", true,
                    "qiangPiao", true, "limitation", num(s, "limitation", 6), "unitQty", 1));
        }
        return out;
    }

    /** Who sells a seat plan for the asked count: the stub's one seller per plan, enabled while its stock covers the count. */
    private Object seatPlanSellers(Req r) {
        JsonObject plan = seatPlanByTicket(r.p("seatPlanId"));
        String sessionId = str(plan, "seatPlanId").substring(0, str(plan, "seatPlanId").lastIndexOf('-'));
        JsonObject s = showOf(sessionId);
        int count = r.i("ticketNumber", 1), stock = num(plan, "stock", 0);
        JsonArray out = new JsonArray();
        if (stock > 0) {
            out.add(obj("ticketId", str(plan, "seatPlanId"), "seatPlanId", str(plan, "seatPlanId"), "showId", str(s, "showId"),
                    "sessionId", sessionId, "enable", stock >= count, "qiangPiao", false, "price", dbl(plan, "price"),
                    "seatPlanPrice", dbl(plan, "originalPrice"), "seatPlanUnit", "张", "discount", discount(s) < 10 ? discount(s) / 10 : null,
                    "leftStock", stock, "leftStockDisplayName", "剩余" + stock + "票", "ticketForm", hasTag(s, "t11") ? "ETICKET" : "PAPER"));
        }
        return out;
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
    /** Cancels one of the user's unpaid orders (the order id is in the path and in the body). */
    private Object cancelOrder(Req r) {
        JsonObject o = list(r.user, "orders").stream().filter(x -> str(x, "orderId").equals(r.g(1))).findFirst()
                .orElseThrow(() -> new ApiError(404, "订单不存在"));
        if (!"Unpaid".equals(str(o, "state"))) throw new ApiError(400, "当前订单状态不可取消");
        o.addProperty("state", "Canceled");
        returnPoints(r.user, o);
        return obj("orderOID", str(o, "orderId"));
    }

    /** Gives a canceled order's points back to its user, each with the expiry it had. */
    private static void returnPoints(JsonObject user, JsonObject o) {
        list(o, "pointsUsed").forEach(user.getAsJsonArray("points")::add);
        o.remove("pointsUsed");
    }

    /** Refunds a paid order whose tickets are not out yet, at once (operation 07 adds type=overdue). */
    private Object refundOrder(Req r) {
        JsonObject o = ownOrder(r.user, r.g(1));
        if (!"Paid".equals(str(o, "state"))) throw new ApiError(400, "当前订单状态不可退款");
        o.addProperty("state", "Refunded");
        return obj("orderOID", str(o, "orderId"));
    }

    /** Deletes a finished order from the user's order list. */
    private Object hideOrder(Req r) {
        JsonObject o = ownOrder(r.user, r.g(1));
        if (UNFINISHED.contains(str(o, "state"))) throw new ApiError(400, "当前订单状态不可删除");
        o.addProperty("hidden", true);
        return obj("orderOID", str(o, "orderId"));
    }

    /** Where a paid order's tickets are (UrgeTicketsDescEn: paid, the seller allocating, delivery), for urging them. */
    private static JsonArray remindDesc(JsonObject o) {
        if (!"Paid".equals(str(o, "state"))) throw new ApiError(400, "当前订单状态无需催票");
        JsonArray steps = new JsonArray();
        steps.add(obj("title", "已付款", "desc", "订单已支付，等待商家配票"));
        steps.add(obj("title", "配票中", "desc", bool(o, "reminded") ? "已提醒商家尽快出票，请耐心等待" : "商家正在为您配票，出票后将第一时间通知您",
                "isCurrent", true));
        steps.add(obj("title", "待配送", "desc", "票品出票后按您选择的方式配送"));
        return steps;
    }

    /** The refund rules of the show of a sold order (ShowApRuleSession), from the show's rules in the seed. */
    private JsonObject soldApRule(JsonObject o) {
        JsonObject rule = seed.getAsJsonObject("apRules").getAsJsonObject(str(o, "showId"));
        if (rule == null) return null;
        JsonObject item = list(rule, "unifiedApRuleItemVOs").get(0);
        return obj("refundPolicy", str(rule, "refundPolicy"), "apRuleSummaryDesc", str(rule, "apRuleSummaryDesc"),
                "showSessionId", str(o, "sessionId"), "stockOrderType", str(item, "stockOrderType"),
                "sessionApRuleItemV2VOs", item.get("apRuleRangeRateV2").deepCopy());
    }

    private JsonObject userOrder(Req r) {
        return list(r.user, "orders").stream().filter(x -> str(x, "orderId").equals(r.p("orderId"))).findFirst()
                .orElseThrow(() -> new ApiError(404, "订单不存在"));
    }

    /** The order's steps up to its state (times from the order's "track"); delivery links to the courier. */
    private Object orderTrack(Req r) {
        JsonObject o = userOrder(r);
        String state = str(o, "state");
        JsonObject express = o.has("express") ? o.getAsJsonObject("express") : null;
        JsonObject times = o.has("track") ? o.getAsJsonObject("track") : new JsonObject();
        List<String> steps = "Canceled".equals(state) ? List.of("Unpaid", "Canceled") : List.of("Unpaid", "Paid", "Delivered", "Completed");
        Map<String, String> names = Map.of("Unpaid", "订单已提交", "Paid", "支付成功", "Delivered", express != null ? "商家已发货" : "已出票",
                "Completed", "交易完成", "Canceled", "订单已取消");
        int current = steps.indexOf(state);
        JsonArray out = new JsonArray();
        for (int i = 0; i < steps.size(); i++) {
            String step = steps.get(i);
            boolean delivery = "Delivered".equals(step) && express != null && i <= current;
            out.add(obj("trackName", names.get(step), "trackTime", i <= current ? str(times, step) : null,
                    "trackDesc", delivery ? str(express, "name") + " " + str(express, "no") : null,
                    "isHappen", i <= current, "isCurrent", i == current, "isNextProcess", i == current + 1,
                    "operation", delivery ? "delivery" : null));
        }
        return out;
    }

    /** The courier events of a shipment (carrier code and number), newest first, in the result field. */
    private Object express(Req r) {
        String no = r.p("expressNumber", "");
        String com = r.p("expressCom", "");
        JsonObject e = users.values().stream().flatMap(u -> list(u, "orders").stream())
                .filter(o -> o.has("express")).map(o -> o.getAsJsonObject("express"))
                .filter(x -> str(x, "no").equals(no) && (com.isEmpty() || str(x, "com").equals(com)))
                .findFirst().orElseThrow(() -> new ApiError(404, "暂无物流信息"));
        List<JsonObject> events = new ArrayList<>(list(e, "events"));
        java.util.Collections.reverse(events);
        return new Envelope(200, "", null, obj("deliverystatus", str(e, "deliverystatus"),
                "list", events.stream().collect(toArray())));
    }

    /** An e-ticket order's voucher detail with the message code the user types to reveal it. */
    private Object fulfillmentDetail(Req r) {
        JsonObject o = userOrder(r);
        if (!bool(o, "eTicket")) throw new ApiError(400, "该订单不是电子票");
        if (!o.has("msgCode")) o.addProperty("msgCode", String.format("%04d", random.nextInt(10000)));
        JsonObject show = shows.get(str(o, "showId"));
        JsonObject ss = session(o);
        boolean scraped = bool(o, "scraped");
        return obj("needMsgCode", !scraped, "msgCode", str(o, "msgCode"), "fulfillmentTitle", scraped ? "电子票凭证" : "查看电子票凭证",
                "showName", str(show, "showName"), "venueAddress", str(show, "venueAddress"), "posterURL", poster(show),
                "sessionName", ss == null ? null : MINUTE.format(Instant.ofEpochMilli(time(ss)).atZone(ZONE)));
    }

    /** The typed code reveals the voucher; a wrong code is replaced by a new one (12512005). */
    private Object updateScrape(Req r) {
        JsonObject o = userOrder(r);
        if (!o.has("msgCode") || !str(o, "msgCode").equals(r.p("msgCode"))) {
            o.addProperty("msgCode", String.format("%04d", random.nextInt(10000)));
            throw new ApiError(12512005, "验证码错误");
        }
        o.addProperty("scraped", true);
        return obj("result", true);
    }

    /** A page of the user's orders, ONGOING (unpaid, paid, delivered) or TERMINATED, newest first. */
    private Object orderList(Req r) {
        boolean ongoing = !"TERMINATED".equals(r.p("listType", "ONGOING"));
        List<JsonObject> mine = new ArrayList<>(list(r.user, "orders"));
        java.util.Collections.reverse(mine);
        mine.removeIf(o -> bool(o, "hidden") || UNFINISHED.contains(str(o, "state")) != ongoing);
        return page(mine, r.i("offset", 0), r.i("length", 10)).stream().map(this::orderListEn).collect(toArray());
    }

    private static final int SERVICE_FEE_PER_TICKET = 10; // the platform's fee per ticket
    private static final int EXPRESS_FEE = 12; // courier delivery, per order
    private static final int UNPAID_LIMIT = 3; // unpaid orders a user may hold before paying one

    /** The seat plan a ticket id names (the stub sells one ticket per seat plan, with the plan's id). */
    private JsonObject seatPlanByTicket(String ticketId) {
        int cut = ticketId == null ? -1 : ticketId.lastIndexOf('-');
        JsonObject ss = sessionById(cut < 0 ? "" : ticketId.substring(0, cut));
        return list(ss, "seatPlans").stream().filter(p -> str(p, "seatPlanId").equals(ticketId)).findFirst()
                .orElseThrow(() -> new ApiError(404, "票品不存在"));
    }

    /** The show, session, seat plan and ticket behind a ticket id (ShowTicketDetailEn). */
    private Object ticketDetail(Req r) {
        String ticketId = r.p("id", "");
        JsonObject plan = seatPlanByTicket(ticketId);
        String sessionId = ticketId.substring(0, ticketId.lastIndexOf('-'));
        JsonObject show = showOf(sessionId);
        return obj("show", showV2(show), "session", sessionEn(show, sessionById(sessionId)),
                "seatPlan", obj("seatPlanId", str(plan, "seatPlanId"), "seatPlanOID", str(plan, "seatPlanId"),
                        "seatPlanName", str(plan, "name"), "originalPrice", dbl(plan, "originalPrice"), "showSessionOID", sessionId),
                "ticket", obj("ticketOID", ticketId, "price", dbl(plan, "price"), "originalPrice", dbl(plan, "originalPrice"),
                        "seatPlanOID", str(plan, "seatPlanId"), "seatPlanName", str(plan, "name"), "leftStocks", num(plan, "stock", 0),
                        "limitation", num(show, "limitation", 6)));
    }

    /** Checks the ticket and quantity and opens a transaction for the order being confirmed (EnsureOrderV2En). */
    private Object preorder(Req r) {
        JsonObject plan = seatPlanByTicket(r.p("ticketOID"));
        int qty = r.i("qty", 0);
        JsonObject show = showOf(str(plan, "seatPlanId").substring(0, str(plan, "seatPlanId").lastIndexOf('-')));
        if (qty < 1 || qty > num(show, "limitation", 6)) throw new ApiError(556, "每单限购" + num(show, "limitation", 6) + "张");
        if (qty > num(plan, "stock", 0)) throw new ApiError(400, "余票不足");
        JsonArray delivers = new JsonArray();
        delivers.add(obj("code", 4, "name", "VENUE", "displayName", "现场取票"));
        delivers.add(obj("code", 2, "name", "EXPRESS", "displayName", "快递送票"));
        String tx = "tx" + nextId++;
        preorders.put(tx, obj("userId", str(r.user, "userId"), "ticketOID", str(plan, "seatPlanId"), "qty", qty));
        return obj("supportDeliverMethods", delivers, "audienceSize", bool(show, "needIdentity") ? qty : 0,
                "exceedUnpaidLimit", unpaidOrders(r.user).size() >= UNPAID_LIMIT,
                "cellphoneSuffix", str(r.user, "cellphone").substring(7), "transactionId", tx,
                "agreement", obj("orderAgreementOID", "ag-trade", "agreementName", str(agreements.get("ag-trade"), "agreementName"),
                        "agreementUrl", agreementUrl(agreements.get("ag-trade"))));
    }

    /** The price items of an order: tickets at the ticket price, the platform fee per ticket, courier fee for express. */
    private Object orderPriceItems(Req r) {
        JsonObject plan = seatPlanByTicket(r.p("ticketId"));
        int qty = r.i("qty", 1);
        JsonArray items = new JsonArray();
        items.add(obj("itemType", "TICKET_PRICE", "displayType", "EXPLICIT", "priceItemName", "票品总额",
                "priceItemVal", dbl(plan, "price") * qty));
        items.add(obj("itemType", "SERVICE_FEE", "displayType", "EXPLICIT", "priceItemName", "服务费",
                "priceItemSubName", "¥" + SERVICE_FEE_PER_TICKET + "×" + qty, "priceItemVal", SERVICE_FEE_PER_TICKET * qty));
        if ("EXPRESS".equals(r.p("deliverMethod"))) {
            items.add(obj("itemType", "DELIVER_FEE", "displayType", "EXPLICIT", "priceItemName", "快递费", "priceItemVal", EXPRESS_FEE));
        }
        return items;
    }

    /**
     * The points a user may use on an order (OrderAvailablePointEn): the unexpired ones, pointsPerYuan to a yuan, up to
     * the ticket price less the coupon; fewer than pointUseThreshold cannot be used (state 2), none at all is state 0.
     */
    private Object availablePoints(Req r) {
        JsonObject u = users.get(r.g(1));
        if (u == null) return new Envelope(510, "用户不存在", null, null);
        int total = unexpiredPoints(u).stream().mapToInt(p -> num(p, "points", 0)).sum();
        int perYuan = num(config, "pointsPerYuan", 100), threshold = num(config, "pointUseThreshold", 0);
        String amount = r.p("orderAmount", ""), discount = r.p("discountAmount", "");
        double payable = (amount.isEmpty() ? 0 : Double.parseDouble(amount)) - (discount.isEmpty() ? 0 : Double.parseDouble(discount));
        int usable = total < threshold ? 0 : (int) Math.min(total, Math.floor(Math.max(0, payable) * perYuan));
        int state = usable > 0 ? 1 : total > 0 && total < threshold ? 2 : 0;
        return obj("awardPoint", usable, "amount", String.format("%.2f", usable / (double) perYuan), "awardPointTotal", total,
                "threshold", threshold, "awardPointUsageState", state);
    }

    /** The user's unexpired points. */
    public synchronized int points(String phone) {
        return unexpiredPoints(users.get(userIdByPhone.get(phone))).stream().mapToInt(p -> num(p, "points", 0)).sum();
    }

    /** A user's unexpired point entries, soonest to expire first. */
    private static List<JsonObject> unexpiredPoints(JsonObject user) {
        long now = System.currentTimeMillis();
        return list(user, "points").stream().filter(p -> p.get("expireTime_long").getAsLong() > now)
                .sorted(Comparator.comparingLong(p -> p.get("expireTime_long").getAsLong())).collect(Collectors.toList());
    }

    private static final Map<String, String> AGENT_STATES = Map.of("PENDING", "抢票中", "CANCELED", "已取消");

    private List<JsonObject> agentOrders(JsonObject user) {
        if (!user.has("agentOrders")) user.add("agentOrders", new JsonArray());
        return list(user, "agentOrders");
    }

    private JsonObject agentOrder(Req r) {
        return agentOrders(r.user).stream().filter(o -> str(o, "orderId").equals(r.p("orderId"))).findFirst()
                .orElseThrow(() -> new ApiError(404, "抢票单不存在"));
    }

    /** What a grab order of a seat plan needs (GrapPreOrderEn). */
    private Object agentPreorder(Req r) {
        JsonObject plan = seatPlanByTicket(r.p("seatPlanId"));
        JsonObject show = showOf(r.p("showSessionId", ""));
        if (r.i("qty", 0) < 1 || r.i("qty", 0) > num(show, "limitation", 6)) throw new ApiError(556, "每单限购" + num(show, "limitation", 6) + "张");
        JsonArray delivers = new JsonArray();
        delivers.add(obj("deliverMethod", obj("code", 4, "name", "VENUE", "displayName", "现场取票"), "support", true));
        delivers.add(obj("deliverMethod", obj("code", 2, "name", "EXPRESS", "displayName", "快递送票"), "support", true));
        return obj("needIdentity", bool(show, "needIdentity"), "audienceSize", bool(show, "needIdentity") ? r.i("qty", 1) : 0,
                "supportDelivers", delivers, "unitQty", 1, "supportRefund", true,
                "deadlineDesc", "开演前" + str(plan, "name") + "有票即抢");
    }

    /** The speed packages of a grab order of qty tickets (GrapTicketSuccessRateEn). */
    private static JsonArray agentSuccessRates(int qty) {
        JsonArray rates = new JsonArray();
        rates.add(obj("index", 0, "rateStrategy", "HIGH_STRATEGY", "rateStrategyDesc", "高速抢票", "successRate", 0.9,
                "servicePackFee", 20 * qty, "servicePackNum", 2, "isDefault", 1));
        rates.add(obj("index", 1, "rateStrategy", "LOWER_STRATEGY", "rateStrategyDesc", "普通抢票", "successRate", 0.5,
                "servicePackFee", 0, "servicePackNum", 0, "isDefault", 0));
        return rates;
    }

    /** The price items of a grab order of qty tickets of a seat plan (PriceDetailEn). */
    private static JsonArray agentPriceItems(JsonObject plan, int qty) {
        JsonArray items = new JsonArray();
        items.add(obj("itemType", "TICKET_PRICE", "displayType", "EXPLICIT", "priceItemName", "票品总额",
                "priceItemVal", (int) Math.round(dbl(plan, "price")) * qty));
        items.add(obj("itemType", "SERVICE_FEE", "displayType", "EXPLICIT", "priceItemName", "服务费",
                "priceItemVal", SERVICE_FEE_PER_TICKET * qty));
        return items;
    }

    /** A new grab order waiting for tickets (GrapTicketOrderEn), to be paid before it starts: its price items and speed package. */
    private Object createAgentOrder(Req r) {
        // the confirm page sends seatPlanOID/showSessionOID (EnsureGrabDataHelper.buildCreateOrderReqMap)
        String sessionId = r.p("showSessionOID", r.p("showSessionId", ""));
        JsonObject plan = seatPlanByTicket(r.p("seatPlanOID", r.p("seatPlanId")));
        JsonObject show = showOf(sessionId);
        int qty = r.i("qty", 1);
        String id = "a" + nextId++;
        double total = 0;
        for (JsonElement rate : agentSuccessRates(qty)) {
            if (str(rate.getAsJsonObject(), "rateStrategy").equals(r.p("rateStrategy"))) total += dbl(rate.getAsJsonObject(), "servicePackFee");
        }
        for (JsonElement item : agentPriceItems(plan, qty)) total += dbl(item.getAsJsonObject(), "priceItemVal");
        JsonObject o = obj("orderId", id, "showId", str(show, "showId"), "sessionId", sessionId, "qty", qty,
                "total", total, "agentOrderStatus", "PENDING",
                "payDeadline_long", System.currentTimeMillis() + 60_000L * PAY_MINUTES);
        JsonArray all = new JsonArray();
        all.add(o);
        agentOrders(r.user).forEach(all::add);
        r.user.add("agentOrders", all);
        return obj("orderId", id, "orderNumber", id.substring(1), "showOID", str(show, "showId"),
                "showName", str(show, "showName"), "qty", qty, "total", dbl(o, "total"), "unPaidTransactionIds", List.of("t" + id));
    }

    /** A grab order as its detail reads it (GrapTicketOrderEn), with its unpaid transaction. */
    private JsonObject agentOrderDetailEn(JsonObject o) {
        JsonObject show = shows.get(str(o, "showId"));
        String id = str(o, "orderId");
        return obj("orderId", id, "orderNumber", id.substring(1), "showOID", str(show, "showId"),
                "showName", str(show, "showName"), "qty", num(o, "qty", 1), "total", dbl(o, "total"), "unPaidTransactionIds", List.of("t" + id));
    }

    /** A grab order as the grab list reads it (GrabAgentOrderEn). */
    private JsonObject agentOrderEn(JsonObject o) {
        JsonObject show = shows.get(str(o, "showId"));
        String state = str(o, "agentOrderStatus");
        return obj("orderId", str(o, "orderId"), "orderNumber", str(o, "orderId").substring(1),
                "agentOrderType", "QIANG_PIAO", "agentOrderStatus", state, "agentOrderStatusDisplay", AGENT_STATES.get(state),
                "showId", str(show, "showId"), "showName", str(show, "showName"), "venueName", str(show, "venueName"),
                "posterURL", poster(show), "qty", num(o, "qty", 1), "total", dbl(o, "total"));
    }

    /** The user's order or grab order whose transaction the request names (transactionId or transactionOID). */
    private JsonObject unpaidByTransaction(Req r) {
        return byTransaction(r.user, r.p("transactionId", r.p("transactionOID", "")));
    }

    private JsonObject byTransaction(JsonObject user, String tx) {
        return java.util.stream.Stream.concat(list(user, "orders").stream(), agentOrders(user).stream())
                .filter(o -> ("t" + str(o, "orderId")).equals(tx)).findFirst().orElseThrow(() -> new ApiError(404, "支付单不存在"));
    }

    /** An order's state for paying it: a grab order is unpaid while it waits for tickets. */
    private static String payState(JsonObject o) {
        return !o.has("agentOrderStatus") ? str(o, "state") : "PENDING".equals(str(o, "agentOrderStatus")) ? "Unpaid" : "Canceled";
    }

    private static double payAmount(JsonObject o) {
        return dbl(o, o.has("agentOrderStatus") ? "total" : "amount");
    }

    /** The millis left to pay a transaction's order, in the whole envelope (OrderReserveTimeResultEn). */
    private Object reserveTime(Req r) {
        return new Envelope(200, "", null, obj("time",
                Math.max(0, unpaidByTransaction(r).get("payDeadline_long").getAsLong() - System.currentTimeMillis())));
    }

    /** The order the cashier pays (OrderEn); a grab order is shown as an order in its pay state for its total. */
    private JsonObject payDetailEn(JsonObject o) {
        if (!o.has("agentOrderStatus")) return orderListEn(o);
        JsonObject asOrder = o.deepCopy();
        asOrder.addProperty("state", payState(o));
        asOrder.addProperty("amount", payAmount(o));
        return orderListEn(asOrder);
    }

    /** The user's orders still waiting for payment whose pay time has not run out. */
    private List<JsonObject> unpaidOrders(JsonObject user) {
        long now = System.currentTimeMillis();
        return list(user, "orders").stream().filter(o -> "Unpaid".equals(str(o, "state"))
                && o.get("payDeadline_long").getAsLong() > now).collect(Collectors.toList());
    }

    /** An unpaid order holding stock, with the millis left to pay (OrderLockEn). */
    private JsonObject orderLockEn(JsonObject o) {
        JsonObject show = shows.get(str(o, "showId"));
        JsonObject ss = session(o);
        JsonArray transactions = new JsonArray();
        transactions.add("t" + str(o, "orderId"));
        return obj("orderId", str(o, "orderId"), "orderNumber", str(o, "orderId").replaceAll("\\D", ""),
                "showId", str(show, "showId"), "showName", str(show, "showName"), "orderStatus", "Unpaid",
                "showTime", ss == null ? null : MINUTE.format(Instant.ofEpochMilli(time(ss)).atZone(ZONE)),
                "reserveTime", Math.max(0, o.get("payDeadline_long").getAsLong() - System.currentTimeMillis()),
                "qty", num(o, "qty", 1), "total", dbl(o, "amount"), "unPaidTransactionIds", transactions);
    }

    /** Cancels the listed orders of the user that are still unpaid; answers with the ones canceled. */
    private Object cancelUnpaidOrders(Req r) {
        List<String> ids = r.list("orderIds");
        List<JsonObject> canceled = list(r.user, "orders").stream()
                .filter(o -> ids.contains(str(o, "orderId")) && "Unpaid".equals(str(o, "state"))).collect(Collectors.toList());
        if (canceled.isEmpty()) throw new ApiError(400, "没有可取消的待支付订单");
        JsonArray out = new JsonArray();
        for (JsonObject o : canceled) {
            out.add(orderLockEn(o));
            o.addProperty("state", "Canceled");
            returnPoints(r.user, o);
        }
        return out;
    }

    /** An order as the order list reads it (OrderEn with its first item, its courier and the buttons its state allows). */
    private JsonObject orderListEn(JsonObject o) {
        JsonObject show = shows.get(str(o, "showId"));
        JsonObject ss = session(o), plan = orderSeatPlan(o);
        JsonObject express = o.has("express") ? o.getAsJsonObject("express") : null;
        String state = str(o, "state");
        int code = Map.of("Unpaid", 1, "Canceled", 2, "Paid", 4, "Delivered", 5, "Completed", 6, "Refunded", 9).getOrDefault(state, 0);
        JsonArray operations = new JsonArray();
        if ("Unpaid".equals(state)) {
            operations.add(obj("name", "NOW_PAYMENT", "displayName", "立即支付", "code", 34, "enable", 1));
            operations.add(obj("name", "CANCEL_ORDER", "displayName", "取消订单", "code", 33, "enable", 1));
        } else if (!UNFINISHED.contains(state)) {
            operations.add(obj("name", "DELETE_ORDER", "displayName", "删除订单", "code", 55, "enable", 1));
        } else {
            operations.add(obj("name", "TICKET_CODE", "displayName", "取票码", "code", 37, "enable", 1));
            operations.add(obj("name", "CONTACT_SELLER", "displayName", "联系商家", "code", 17, "enable", 1));
            operations.add(obj("name", "VENUE_SUPPORT", "displayName", "我要求助", "code", 19, "enable", 1));
            if (express != null) operations.add(obj("name", "EXPRESS", "displayName", "查看物流", "code", 54, "enable", 1));
        }
        JsonArray items = new JsonArray();
        items.add(obj("orderOID", str(o, "orderId"), "showOID", str(show, "showId"), "showName", str(show, "showName"),
                "cityName", cityName(show), "venueName", str(show, "venueName"), "venueAddress", str(show, "venueAddress"),
                "posterURL", poster(show), "seatPlanOID", str(o, "seatPlanId"), "showSessionOID", str(o, "sessionId"),
                "qty", num(o, "qty", 1), "originalPrice", plan == null ? null : dbl(plan, "originalPrice"),
                "showTime", ss == null ? null : MINUTE.format(Instant.ofEpochMilli(time(ss)).atZone(ZONE))));
        return obj("orderOID", str(o, "orderId"), "orderNumber", str(o, "orderId").replaceAll("\\D", ""),
                "orderStatus", obj("code", code, "name", state, "displayName", ORDER_STATES.get(state)),
                "qty", num(o, "qty", 1), "total", dbl(o, "amount"), "items", items, "orderOperations", operations,
                "express", express == null ? null : obj("text", str(express, "com"), "displayName", str(express, "name")),
                "expressNo", express == null ? null : str(express, "no"),
                "unPaidTransactionIds", "Unpaid".equals(state) ? List.of("t" + str(o, "orderId")) : null);
    }

    /** An order with its items; a paid order carries its pick-up code (made once) and where to pick up. */
    private Object orderWithItem(Req r) {
        JsonObject o = list(r.user, "orders").stream().filter(x -> str(x, "orderId").equals(r.g(1))).findFirst()
                .orElseThrow(() -> new ApiError(404, "订单不存在"));
        JsonObject en = orderListEn(o);
        if (!"Unpaid".equals(str(o, "state")) && !"Canceled".equals(str(o, "state"))) {
            if (!o.has("smsCode")) o.addProperty("smsCode", String.format("%06d", random.nextInt(1000000)));
            en.addProperty("smsCode", str(o, "smsCode"));
            en.addProperty("qrcodeID", "qr-" + str(o, "orderId") + "-" + str(o, "smsCode"));
            en.addProperty("pickTicketAddress", str(shows.get(str(o, "showId")), "venueAddress"));
            en.addProperty("supportEvaluateSeller", list(r.user, "orderComments").stream().noneMatch(c -> str(o, "orderId").equals(str(c, "orderId"))));
            if (!"Completed".equals(str(o, "state"))) en.getAsJsonArray("orderOperations")
                    .add(obj("name", "CONFIRM_RECEIVED", "displayName", "确认收票", "code", 10, "enable", 1));
        }
        return en;
    }

    /** The user confirms receiving the tickets of an order holding a pick-up code; the order is completed. */
    private Object confirmReceipt(Req r) {
        JsonObject o = ownOrder(r.user, r.g(1));
        if (!Set.of("Paid", "Delivered").contains(str(o, "state"))) throw new ApiError(400, "当前订单状态不可确认收票");
        o.addProperty("state", "Completed");
        return orderListEn(o);
    }

    /** The pick-up code the server gave an order, if any. */
    public synchronized String ticketCode(String phone, String orderId) {
        JsonObject u = users.get(userIdByPhone.get(phone));
        return u == null ? null : list(u, "orders").stream().filter(o -> str(o, "orderId").equals(orderId))
                .map(o -> str(o, "smsCode")).findFirst().orElse(null);
    }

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
            // A one-click token always fails here, whereas the app's own server would log the user
            // in with it.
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

    private Object agreementByType(Req r) {
        String type = r.p("agreementType", "");
        JsonObject ag = list(seed, "typedAgreements").stream().filter(a -> type.equals(str(a, "type"))).findFirst()
                .orElseThrow(() -> new ApiError(404, "协议不存在: " + type));
        return obj("agreementOID", str(ag, "agreementOID"), "agreementName", str(ag, "agreementName"),
                "agreementVersionName", str(ag, "agreementVersionName"), "agreementVersionCode", str(ag, "agreementVersionCode"),
                "agreementContent", "<h3>" + str(ag, "agreementName") + "</h3><p>" + str(ag, "text") + "</p>");
    }

    /** An image code for a later send_sms; kept for tests under the logged-in user's phone, if any. */
    private Object imageVerifyCode(Req r) {
        String code = String.format("%04d", random.nextInt(10000));
        String phone = r.user == null ? null : str(r.user, "cellphone");
        String authorizationId = token(8);
        imageCodes.put(authorizationId, new String[]{code, phone});
        if (phone != null) photoCodes.put(phone, code);
        System.out.println("[stub-server] image code " + authorizationId + (phone == null ? "" : " for " + phone) + ": " + code);
        return obj("authorizationId", authorizationId, "csrfCode", Base64.getEncoder().encodeToString(captchaImage(code)));
    }

    /** SmsCodeEn: {result, code, message}; code 1007 asks for a new image. */
    private Object imageCodeSendSms(Req r) {
        String[] image = imageCodes.remove(r.p("authorizationId", ""));
        if (image == null || !image[0].equalsIgnoreCase(r.p("imageCode", ""))) {
            return obj("result", false, "code", 1007, "message", "图形验证码错误，请重新输入");
        }
        String phone = r.p("cellphone", "");
        if (!phone.matches("1\\d{10}")) return obj("result", false, "code", 400, "message", "手机号格式不正确");
        if (image[1] != null) photoCodes.remove(image[1]);
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis() + 1000L * num(config, "smsCodeTtlSeconds", 300))});
        System.out.println("[stub-server] SMS to " + phone + ": 您的验证码是 " + code + "，5分钟内有效。");
        return obj("result", true, "code", 200, "message", "验证码已发送");
    }

    private Object checkSmsCode(Req r) {
        String phone = r.p("cellphone", "");
        String[] sent = smsCodes.get(phone);
        if (sent == null || Long.parseLong(sent[1]) < System.currentTimeMillis()) throw new ApiError(400, "验证码已失效，请重新获取");
        if (!sent[0].equals(r.p("code"))) throw new ApiError(400, "验证码错误");
        smsCodes.remove(phone);
        smsVerified.put(phone, System.currentTimeMillis());
        return obj("result", true);
    }

    /** Deletes the logged-in account, whose phone must have passed the SMS check in the last 10 minutes. */
    private Object disableUser(Req r) {
        String phone = str(r.user, "cellphone");
        Long checked = smsVerified.remove(phone);
        if (checked == null || checked < System.currentTimeMillis() - 600_000L) throw new ApiError(400, "请先完成短信验证");
        String userId = str(r.user, "userId");
        new ArrayList<>(sessionsByToken.values()).stream().filter(s -> userId.equals(s.userId)).forEach(this::dropSession);
        users.remove(userId);
        userIdByPhone.remove(phone);
        return obj("result", true);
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

    /** A device's push client id, kept for the user the app names and taken from any user it was kept for; none is named at logout. */
    private Object registerPushClient(Req r) {
        String clientId = r.p("clientId", ""), userId = r.p("userOID", "");
        if (clientId.isEmpty()) throw new ApiError(400, "clientId不能为空");
        JsonObject u = userId.isEmpty() ? null : users.get(userId);
        if (!userId.isEmpty() && u == null) throw new ApiError(404, "用户不存在");
        users.values().stream().filter(x -> clientId.equals(str(x, "pushClientId"))).forEach(x -> x.remove("pushClientId"));
        if (u != null) u.addProperty("pushClientId", clientId);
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

    /** The site cities, the hot ones first, then all of them grouped by initial (in result, as the app reads it). */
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

    /** A show's detail page (ShowEn): status, prices and dates from its upcoming sessions. */
    private Object showDetail(Req r) {
        JsonObject s = shows.get(r.g(1));
        if (s == null) throw new ApiError(404, "节目不存在");
        if (r.user != null) addRecentView(r.user, str(s, "showId")); // recent views
        return showEn(s);
    }

    /** The shows of the star tour a show is on (TourShowEn), the asked one marked current; none when it is on no tour. */
    private Object tourShows(Req r) {
        String showId = r.p("showId", "");
        JsonObject tour = list(seed, "starTours").stream()
                .filter(t -> t.getAsJsonArray("showIds").contains(new com.google.gson.JsonPrimitive(showId))).findFirst().orElse(null);
        JsonArray out = new JsonArray();
        if (tour == null) return out;
        for (JsonElement id : tour.getAsJsonArray("showIds")) {
            JsonObject s = shows.get(id.getAsString());
            out.add(obj("showId", str(s, "showId"), "showName", str(s, "showName"), "status", status(s),
                    "statusDisplayName", STATUS_NAMES.get(status(s)), "cityName", cityName(s),
                    "firstShowTime", day(list(s, "sessions").stream().mapToLong(StubServer::time).min().orElse(0)),
                    "navigateUrl", APP_LINK + "show_detail?showId=" + str(s, "showId"), "tagId", str(tour, "tagId"),
                    "currentShow", showId.equals(str(s, "showId"))));
        }
        return out;
    }

    /** The star tour a follow request names (its tagId). */
    private String tourTag(Req r) {
        String tagId = r.p("tagId", "");
        if (list(seed, "starTours").stream().noneMatch(t -> tagId.equals(str(t, "tagId")))) throw new ApiError(404, "巡演不存在");
        return tagId;
    }

    /** Follows (favour true) or unfollows a star tour, kept per user and tour tag. */
    private Object updateFavour(Req r) {
        com.google.gson.JsonPrimitive tag = new com.google.gson.JsonPrimitive(tourTag(r));
        if (!r.user.has("favourTours")) r.user.add("favourTours", new JsonArray());
        JsonArray followed = r.user.getAsJsonArray("favourTours");
        followed.remove(tag);
        if (r.b("favour")) followed.add(tag);
        return true;
    }

    /**
     * The coupons a show offers (no code, its type) as CouponEn, the user's own where held, with how many are
     * still to claim and how many the user holds unused; all to claim when nobody is logged in.
     */
    private Object showCouponCount(Req r) {
        JsonObject u = r.user == null ? null : own(r), show = showOrThrow(r.p("showOID", ""));
        long now = System.currentTimeMillis();
        JsonArray coupons = new JsonArray();
        int toGet = 0, toUse = 0;
        for (Map.Entry<JsonObject, JsonObject> e : showCoupons(u, show).entrySet()) {
            JsonObject t = e.getKey(), mine = e.getValue();
            if (mine == null) toGet++;
            else if (couponState(mine, now) == 1) toUse++;
            coupons.add(mine != null ? couponEn(mine, couponState(mine, now)) : obj("couponTemplateOID", str(t, "couponId"),
                    "title", str(t, "name"), "discount", num(t, "amount", 0), "limitation", num(t, "threshold", 0)));
        }
        return obj("availableUseCount", toUse, "availableGetCount", toGet, "availableGetCoupons", coupons);
    }

    /** The reminder a request names: its show and session (none for the whole show). */
    private JsonObject reservation(Req r) {
        return obj("showId", str(showOrThrow(r.g(2)), "showId"), "sessionId", r.p("showSessionOID", ""));
    }

    /** Sets a sale reminder for the user; 1106 when it is set already. */
    private Object setReservation(Req r) {
        JsonObject u = own(r), reservation = reservation(r);
        if (list(u, "reservations").contains(reservation)) throw new ApiError(1106, "您已设置过开售提醒");
        if (!u.has("reservations")) u.add("reservations", new JsonArray());
        u.getAsJsonArray("reservations").add(reservation);
        return "";
    }

    /** Registers the user for a notice when a show has tickets again; 1107 when registered already. */
    private Object registerOutOfStock(Req r) {
        JsonObject u = own(r), s = showOrThrow(r.g(2));
        if (list(u, "oosShows").stream().anyMatch(o -> str(s, "showId").equals(str(o, "showId")))) throw new ApiError(1107, "您已登记过缺票");
        if (!u.has("oosShows")) u.add("oosShows", new JsonArray());
        u.getAsJsonArray("oosShows").add(obj("showId", str(s, "showId")));
        return obj("result", true);
    }

    /** The user's followed shows (ShowEn), in the order followed, a page at a time. */
    private Object favourShows(Req r) {
        List<JsonObject> found = new ArrayList<>();
        r.user.getAsJsonArray("favourShows").forEach(id -> {
            if (shows.containsKey(id.getAsString())) found.add(shows.get(id.getAsString()));
        });
        return page(found, r.i("offset", 0), r.i("length", 10)).stream().map(this::showEn).collect(toArray());
    }

    /** Unfollows a show; true when it was followed. */
    private Object cancelFavour(Req r) {
        if (!str(r.user, "userId").equals(r.g(2))) throw new ApiError(1006, "用户信息不匹配，请重新登录");
        JsonArray ids = r.user.getAsJsonArray("favourShows");
        for (int i = 0; i < ids.size(); i++) {
            if (ids.get(i).getAsString().equals(r.g(1))) {
                ids.remove(i);
                return true;
            }
        }
        return false;
    }

    /** The listed shows of the site's city that a coupon applies to (its showTypes, or all), sorted and paged. */
    private Object couponShows(Req r) {
        JsonObject coupon = list(seed, "coupons").stream().filter(c -> r.g(1).equals(str(c, "couponId"))).findFirst()
                .orElseThrow(() -> new ApiError(404, "优惠券不存在"));
        List<String> types = new ArrayList<>();
        if (coupon.has("showTypes")) coupon.getAsJsonArray("showTypes").forEach(t -> types.add(t.getAsString()));
        String cityId = r.p("siteCityOID", ""), begin = r.p("startTime", ""), end = r.p("endTime", "");
        List<JsonObject> found = shows.values().stream().filter(s -> listed(s)
                && (types.isEmpty() || types.contains(str(s, "showType")))
                && (cityId.isEmpty() || cityId.equals(str(s, "cityId")))
                && (begin.isEmpty() || end.isEmpty() || upcoming(s).stream().map(ss -> YMD.format(Instant.ofEpochMilli(time(ss)).atZone(ZONE)))
                        .anyMatch(d -> d.compareTo(begin) >= 0 && d.compareTo(end) <= 0)))
                .collect(Collectors.toList());
        String sorting = r.p("sorting", "weight");
        found.sort("discount".equals(sorting) ? Comparator.comparingDouble(StubServer::discount).thenComparing(byWeight())
                : "latestShowTime".equals(sorting) ? Comparator.comparingLong(this::firstTime) : byWeight());
        return page(found, r.i("offset", 0), r.i("length", 10)).stream().map(this::showEn).collect(toArray());
    }

    /** Files a complaint about one of the user's orders; an order takes one complaint. */
    private Object complain(Req r) {
        String orderId = r.p("referenceId", "");
        if (list(r.user, "orders").stream().noneMatch(o -> orderId.equals(str(o, "orderId")))) throw new ApiError(404, "订单不存在");
        if (r.p("comments", "").trim().isEmpty()) throw new ApiError(400, "请填写投诉内容");
        if (list(r.user, "complaints").stream().anyMatch(c -> orderId.equals(str(c, "orderId")))) {
            return obj("result", false, "existed", true, "comment", "该订单已投诉，请等待处理");
        }
        JsonObject c = obj("orderId", orderId, "commentType", r.p("commentType"), "comments", r.p("comments"));
        c.add("tagIds", r.body.get("tagIds"));
        c.add("resources", r.body.get("resources"));
        r.user.getAsJsonArray("complaints").add(c);
        return obj("result", true, "existed", false, "comment", "提交成功");
    }

    /** The help tags of a type, only those of subType when one is asked for. */
    private Object helpTags(Req r) {
        String subType = r.p("subType");
        return list(seed.getAsJsonObject("helpTags"), r.p("type", "")).stream()
                .filter(t -> subType == null || subType.equals(str(t, "subType"))).collect(toArray());
    }

    /** Records a venue-help request for one of the user's orders (once per order). */
    private Object recordVenueHelp(Req r) {
        String orderId = r.p("objectId", "");
        if (list(r.user, "orders").stream().noneMatch(o -> orderId.equals(str(o, "orderId")))) throw new ApiError(404, "订单不存在");
        if (list(r.user, "venueHelps").stream().anyMatch(h -> orderId.equals(str(h, "orderId")))) {
            return obj("result", false, "existed", true, "comment", "该订单已提交求助，请等待处理");
        }
        if (!r.user.has("venueHelps")) r.user.add("venueHelps", new JsonArray());
        r.user.getAsJsonArray("venueHelps").add(obj("orderId", orderId, "tagId", r.p("tagId"), "helpContent", r.p("helpContent")));
        return obj("result", true, "existed", false, "comment", "求助已提交，客服将尽快联系您");
    }

    /** Rates the seller of one of the user's orders (comment type 3: grade, label, sub-labels, text); once per order. */
    private Object orderComment(Req r) {
        String orderId = r.p("referenceOID", "");
        ownOrder(r.user, orderId);
        if (list(r.user, "orderComments").stream().anyMatch(c -> orderId.equals(str(c, "orderId")))) throw new ApiError(400, "该订单已评价");
        if (!r.user.has("orderComments")) r.user.add("orderComments", new JsonArray());
        r.user.getAsJsonArray("orderComments").add(obj("orderId", orderId, "commentTypeCode", r.p("commentTypeCode"),
                "grade", r.p("grade"), "labelOID", r.p("labelOID"), "subLabelOIDs", r.p("subLabelOIDs"), "comments", r.p("comments")));
        return obj("result", true);
    }

    /** The seller ratings a user has made. */
    public synchronized List<JsonObject> orderComments(String phone) {
        return list(users.get(userIdByPhone.get(phone)), "orderComments");
    }

    /** The complaints a user has filed. */
    public synchronized List<JsonObject> complaints(String phone) {
        return list(users.get(userIdByPhone.get(phone)), "complaints");
    }

    /** A show as ShowEn. */
    private JsonObject showEn(JsonObject s) {
        JsonObject cat = categories.get(str(s, "showType"));
        String status = status(s);
        boolean inStock = upcoming(s).stream().flatMap(ss -> list(ss, "seatPlans").stream()).anyMatch(p -> num(p, "stock", 0) > 0);
        double maxPrice = upcoming(s).stream().flatMap(ss -> list(ss, "seatPlans").stream()).mapToDouble(p -> dbl(p, "price")).max().orElse(0);
        return obj("showOID", str(s, "showId"), "showId", str(s, "showId"), "showName", str(s, "showName"),
                "posterURL", poster(s), "venueName", str(s, "venueName"), "venueAddress", str(s, "venueAddress"),
                "cityId", str(s, "cityId"), "cityName", cityName(s), "showDate", showDate(s),
                "minPrice", inStock ? minPrice(s) : 0, "maxPrice", maxPrice,
                "showType", obj("code", num(cat, "showType", 0), "name", str(cat, "showTypeName"), "displayName", str(cat, "title")),
                "showStatus", obj("code", STATUS_CODES.get(status), "name", status, "displayName", STATUS_NAMES.get(status)),
                "showStatusDisplayName", STATUS_NAMES.get(status), "orderDecisionRandomPick", "ONSALE".equals(status) && inStock,
                "showButton", "PRESALE".equals(status) && inStock ? "SESSION_SALE_REMIND" : null, // not on sale yet: the sale reminder
                "supportCoupon", !showCoupons(null, s).isEmpty(),
                "content", "<p>" + str(s, "recommendRemark") + "</p>", "isShowDescription", true,
                "discount", discount(s) < 10 ? discount(s) : null,
                "onlyOneShowSession", upcoming(s).size() == 1 ? sessionEn(s, upcoming(s).get(0)) : null);
    }

    /** The upcoming sessions of a show (ShowSessionV2En). */
    private Object sessionList(Req r) {
        JsonObject s = shows.get(r.g(1));
        if (s == null) throw new ApiError(404, "节目不存在");
        return upcoming(s).stream().map(ss -> sessionEn(s, ss)).collect(toArray());
    }

    /** A session as ShowSessionV2En; one with no stock left is not available. */
    private JsonObject sessionEn(JsonObject s, JsonObject ss) {
        List<JsonObject> plans = list(ss, "seatPlans");
        boolean available = "ONSALE".equals(status(s)) && plans.stream().anyMatch(p -> num(p, "stock", 0) > 0);
        long t = time(ss);
        return obj("showId", str(s, "showId"), "showName", str(s, "showName"), "sessionId", str(ss, "sessionId"),
                "sessionName", weekday(t) + " " + str(ss, "time"),
                "sessionShowTime", STAMP.format(Instant.ofEpochMilli(t).atZone(ZONE)),
                "sessionMinPrice", plans.stream().mapToDouble(p -> dbl(p, "price")).min().orElse(0),
                "cityName", cityName(s), "limitation", num(s, "limitation", 6),
                "sessionStatus", "PRESALE".equals(status(s)) || bool(ss, "pending") ? "Pending" : "Onsale", "available", available,
                "supportSeatPlan", true, "displaySeatPlanOption", true);
    }

    /** The ticket counts a session can still sell at once: 1 up to the show's limit and the largest stock. */
    private Object saleTicketNumbers(Req r) {
        String id = r.p("id", "");
        JsonObject ss = sessionById(id);
        int most = Math.min(num(showOf(id), "limitation", 6), list(ss, "seatPlans").stream().mapToInt(p -> num(p, "stock", 0)).max().orElse(0));
        JsonArray counts = new JsonArray();
        for (int i = 1; i <= most; i++) counts.add(i);
        return obj("supportSeatPlanTicketNumber", counts);
    }

    /** A session's seat plans (SeatPlanV2En); a plan is available when it has stock for the asked count. */
    private Object seatPlans(Req r) {
        String id = r.p("showSessionId", "");
        int count = Integer.parseInt(r.p("ticketNumber", "1"));
        JsonArray out = new JsonArray();
        for (JsonObject p : list(sessionById(id), "seatPlans")) {
            out.add(obj("showSessionOID", id, "seatPlanOID", str(p, "seatPlanId"), "seatPlanName", str(p, "name"),
                    "minPrice", dbl(p, "price"), "originalPrice", dbl(p, "originalPrice"), "available", num(p, "stock", 0) >= count,
                    "adjacentSeatAvailable", num(p, "stock", 0) >= count, "limitation", num(showOf(id), "limitation", 6), "unitQty", 1,
                    "discountInfo", discount(showOf(id)) < 10 ? obj("num", fmt(discount(showOf(id))), "suffix", "折") : null));
        }
        return obj("seatPlanList", out);
    }

    /** The tickets on sale in a session (SelectSeatPickTicketEn), one per seat plan with stock for the count, by price. */
    private Object sessionTickets(Req r) {
        String id = r.p("showSessionId", "");
        int count = Integer.parseInt(r.p("ticketNumber", "1"));
        String planId = r.p("seatPlanId", "");
        boolean desc = "TICKET_PRICE_DESC".equals(r.p("ticketSortType", ""));
        List<JsonObject> plans = list(sessionById(id), "seatPlans").stream()
                .filter(p -> num(p, "stock", 0) >= count && (planId.isEmpty() || planId.equals(str(p, "seatPlanId"))))
                .sorted(Comparator.comparingDouble((JsonObject p) -> desc ? -dbl(p, "price") : dbl(p, "price")))
                .collect(Collectors.toList());
        JsonArray out = new JsonArray();
        for (JsonObject p : page(plans, Integer.parseInt(r.p("offset", "0")), Integer.parseInt(r.p("length", "20")))) {
            out.add(obj("ticketId", str(p, "seatPlanId"), "sessionId", id, "ticketTitle", str(p, "name"), "price", dbl(p, "price"),
                    "originalPrice", dbl(p, "originalPrice"), "leftStocks", num(p, "stock", 0), "unitQty", 1,
                    "leftStockDisplayName", "剩余" + num(p, "stock", 0) + "票",
                    "discount", discount(showOf(id)) < 10 ? discount(showOf(id)) / 10 : null));
        }
        return obj("sessionTicketList", out);
    }

    private JsonObject sessionById(String sessionId) {
        return shows.values().stream().flatMap(s -> list(s, "sessions").stream())
                .filter(x -> sessionId.equals(str(x, "sessionId"))).findFirst().orElseThrow(() -> new ApiError(404, "场次不存在"));
    }

    /** The show a session id ("showId-n") belongs to. */
    private JsonObject showOf(String sessionId) {
        sessionById(sessionId);
        return shows.get(sessionId.substring(0, sessionId.lastIndexOf('-')));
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
        return page(list, r.i("offset", 0), r.i("length", 10)).stream().map(this::transferShow).collect(toArray());
    }

    /** Shows open for resale whose name or venue holds the keyword, in the given city when one is sent. */
    private Object searchTransferShows(Req r) {
        String keyword = r.p("keyword", "").trim(), cityId = r.p("cityId", "");
        List<JsonObject> list = shows.values().stream()
                .filter(s -> listed(s) && bool(s, "supportTransfer") && (cityId.isEmpty() || cityId.equals(str(s, "cityId")))
                        && (str(s, "showName").contains(keyword) || String.valueOf(str(s, "venueName")).contains(keyword)))
                .sorted(Comparator.comparingLong(this::firstTime)).collect(Collectors.toList());
        return page(list, r.i("offset", 0), r.i("length", 10)).stream().map(this::transferShow).collect(toArray());
    }

    private JsonObject ownTransferOrder(Req r) {
        return list(r.user, "transferOrders").stream().filter(t -> r.g(1).equals(str(t, "transferOrderOID"))).findFirst()
                .orElseThrow(() -> new ApiError(404, "转单不存在"));
    }

    /** A paid, not yet resold order of the user in this session and seat plan, or null. */
    private JsonObject resellable(JsonObject user, String sessionId, String seatPlanId) {
        return list(user, "orders").stream().filter(o -> Set.of("Paid", "Delivered").contains(str(o, "state"))
                && sessionId.equals(str(o, "sessionId")) && seatPlanId.equals(str(o, "seatPlanId"))
                && list(user, "transferOrders").stream().noneMatch(t -> str(o, "orderId").equals(str(t, "orderId")) && !t.has("state")))
                .findFirst().orElse(null);
    }

    private JsonObject ownOrder(JsonObject user, String orderId) {
        return list(user, "orders").stream().filter(o -> str(o, "orderId").equals(orderId)).findFirst()
                .orElseThrow(() -> new ApiError(404, "订单不存在"));
    }

    /** An order as OrderEn for a direct resale: its item carries the session and seat plan. */
    private JsonObject directOrderEn(JsonObject o) {
        JsonObject en = orderListEn(o), ss = sessionById(str(o, "sessionId")), show = shows.get(str(o, "showId"));
        JsonObject plan = orderSeatPlan(o), item = en.getAsJsonArray("items").get(0).getAsJsonObject();
        item.addProperty("sessionName", sessionEn(show, ss).get("sessionName").getAsString());
        item.addProperty("seatPlanName", str(plan, "name"));
        en.addProperty("showOID", str(o, "showId"));
        return en;
    }

    /** What a resale of this seat plan starts from: the suggested unit price (the face value), tips and agreement. */
    private Object preTransferOrder(Req r) {
        JsonObject ss = sessionById(r.p("showSessionOID", "")), show = showOf(str(ss, "sessionId"));
        JsonObject plan = list(ss, "seatPlans").stream().filter(p -> str(p, "seatPlanId").equals(r.p("seatPlanOID"))).findFirst()
                .orElseThrow(() -> new ApiError(404, "票档不存在"));
        String orderId = r.p("orderId", "");
        JsonObject o = orderId.isEmpty() ? null : ownOrder(r.user, orderId);
        return obj("pricingMethod", "SEAT_PLAN_SUGGESTED_PRICE", "transferCalcPrice", (int) dbl(plan, "originalPrice"),
                "originalQty", o == null ? null : num(o, "qty", 1), "cityName", cityName(show),
                "preTransferOrderTips", List.of("转票成功后票款将在演出结束后结算"),
                "agreement", obj("agreementName", "《转票服务协议》", "agreementUrl", origin + "/package-agreement/common-agreement/common-agreement", "isDefaultAgreed", true),
                "originalOrder", o == null ? null : obj("orderId", str(o, "orderId"), "orderNumber", str(o, "orderId").replaceAll("\\D", ""),
                        "price", dbl(o, "amount"), "showSessionId", str(o, "sessionId"), "ticketForm", bool(o, "eTicket") ? "ETICKET" : "PAPER",
                        "ticketTitle", str(plan, "name")));
    }

    /** Records a resale order of the user at the asked unit price and answers it as TransferOrderEn. */
    private JsonObject addTransferOrder(Req r, String showId, String sessionId, String seatPlanId, int qty, String orderId) {
        JsonObject ss = sessionById(sessionId);
        if (!showId.equals(str(showOf(sessionId), "showId")) || list(ss, "seatPlans").stream().noneMatch(p -> str(p, "seatPlanId").equals(seatPlanId))) {
            throw new ApiError(400, "场次或票档不存在");
        }
        if (r.i("unitPrice", 0) <= 0) throw new ApiError(400, "请填写您的报价");
        JsonObject t = obj("transferOrderOID", "to" + nextId++, "showId", showId, "sessionId", sessionId, "seatPlanId", seatPlanId,
                "qty", qty, "unitPrice", r.i("unitPrice", 0), "orderId", orderId, "comments", r.p("comments"), "orderType", r.i("orderType", 2),
                "photoUrl", r.p("photoUrl"), "createTime", STAMP.format(Instant.now().atZone(ZONE)));
        keepTransferInfo(r, t);
        r.user.getAsJsonArray("transferOrders").add(t);
        return transferOrderEn(t);
    }

    /** A new quote (price, count, ticket details) for a resale order still on offer, answered as TransferOrderEn. */
    private JsonObject updateTransferOrder(Req r) {
        JsonObject t = ownTransferOrder(r, r.p("transferOrderOID", ""));
        if (t.has("state")) throw new ApiError(400, "当前转单不可修改");
        if (r.i("unitPrice", 0) <= 0) throw new ApiError(400, "请填写您的报价");
        t.addProperty("unitPrice", r.i("unitPrice", 0));
        t.addProperty("qty", r.i("qty", num(t, "qty", 1)));
        t.addProperty("orderType", r.i("orderType", 2));
        for (String k : List.of("comments", "photoUrl")) {
            if (r.p(k) != null) t.addProperty(k, r.p(k));
        }
        keepTransferInfo(r, t);
        return transferOrderEn(t);
    }

    /** TransferOrderEn of a user's resale order (a seed order names its session by sessionIndex). */
    private JsonObject transferOrderEn(JsonObject t) {
        JsonObject show = shows.get(str(t, "showId"));
        JsonObject ss = t.has("sessionId") ? sessionById(str(t, "sessionId")) : list(show, "sessions").get(num(t, "sessionIndex", 0));
        JsonObject plan = list(ss, "seatPlans").stream().filter(p -> str(p, "seatPlanId").equals(str(t, "seatPlanId")))
                .findFirst().orElse(list(ss, "seatPlans").get(num(t, "seatPlanIndex", 0)));
        String state = t.has("state") ? str(t, "state") : "Pending";
        double unit = dbl(t, "unitPrice");
        JsonObject en = obj("transferOrderOID", str(t, "transferOrderOID"), "orderNumber", str(t, "transferOrderOID").replaceAll("\\D", ""),
                "orderStatus", obj("code", TRANSFER_STATES.get(state), "name", state, "displayName", TRANSFER_STATE_NAMES.get(state)),
                "showOID", str(show, "showId"), "showName", str(show, "showName"), "venueName", str(show, "venueName"),
                "posterURL", poster(show), "showSessionOID", str(ss, "sessionId"), "sessionName", sessionEn(show, ss).get("sessionName").getAsString(),
                "showTime", MINUTE.format(Instant.ofEpochMilli(time(ss)).atZone(ZONE)), "seatPlanOID", str(plan, "seatPlanId"),
                "seatPlanName", str(plan, "name"), "seatPlanUnit", obj("displayName", "张"), "originalPrice", dbl(plan, "originalPrice"),
                "qty", num(t, "qty", 1), "unitPrice", unit, "totalPrice", unit * num(t, "qty", 1), "createTime", str(t, "createTime"),
                "comments", str(t, "comments"), "ticketPhotoUrl", str(t, "photoUrl"), "updateTransferOrder", "Pending".equals(state));
        addTransferProgress(t, en);
        return en;
    }

    /** TransferShowEn of a seed show. */
    private JsonObject transferShow(JsonObject s) {
        List<JsonObject> coming = upcoming(s);
        long first = time(coming.get(0)), last = time(coming.get(coming.size() - 1));
        int transferred = num(s, "transferQty", 0) + users.values().stream()
                .flatMap(u -> list(u, "transferOrders").stream()).filter(t -> str(s, "showId").equals(str(t, "showId")))
                .mapToInt(t -> num(t, "qty", 1)).sum();
        return obj("showOID", str(s, "showId"), "showName", str(s, "showName"), "posterURL", poster(s),
                "venueName", str(s, "venueName"), "cityName", cityName(s), "supportVip", false,
                "firstShowTime", day(first), "lastShowTime", day(last), "firstShowTime_weekday", weekday(first),
                "lastShowTime_weekday", weekday(last), "firstShowTime_long", first, "lastShowTime_long", last,
                "showTime", str(showV2(s), "showDate"), "showTime_long", first, "showTime_weekday", weekday(first),
                "transferQty", transferred);
    }

    // endregion

    // region messages and mine tab

    private List<JsonObject> messagesOf(JsonObject user) {
        List<JsonObject> all = new ArrayList<>(list(seed, "messages"));
        all.addAll(list(user, "messages"));
        Set<String> deleted = new LinkedHashSet<>();
        user.getAsJsonArray("deletedMessages").forEach(e -> deleted.add(e.getAsString()));
        all.removeIf(m -> deleted.contains(str(m, "messageOID")));
        return all;
    }

    /** One page of the user's messages of a type (1 system, 2 activity), newest first, as MessageEn. */
    private Object messageList(Req r, String type) {
        Set<String> read = new LinkedHashSet<>();
        r.user.getAsJsonArray("readMessages").forEach(e -> read.add(e.getAsString()));
        List<JsonObject> ofType = messagesOf(r.user).stream().filter(m -> type.equals(str(m, "messageType")))
                .sorted(Comparator.comparingLong(m -> -messageTime(m))).collect(Collectors.toList());
        return page(ofType, r.i("offset", 0), r.i("length", 10)).stream().map(m -> obj("messageOID", str(m, "messageOID"),
                "messageTitle", str(m, "messageTitle"), "messageContent", str(m, "messageContent"),
                "messageBehaviorType", m.get("messageBehaviorType"), "messageBehaviorTarget", str(m, "messageBehaviorTarget"),
                "hasRead", read.contains(str(m, "messageOID")), "createTime_long", messageTime(m),
                "createTime_weekday", weekday(messageTime(m)) + " " + LocalTime.ofInstant(Instant.ofEpochMilli(messageTime(m)), ZONE)
                        .format(DateTimeFormatter.ofPattern("HH:mm")))).collect(toArray());
    }

    /** Adds one of the user's messages to a list of ids (readMessages, deletedMessages). */
    private Object markMessage(Req r, String key) {
        String id = r.g(1);
        if (messagesOf(r.user).stream().noneMatch(m -> id.equals(str(m, "messageOID")))) throw new ApiError(404, "消息不存在");
        JsonArray ids = r.user.getAsJsonArray(key);
        if (!ids.contains(new com.google.gson.JsonPrimitive(id))) ids.add(id);
        return obj("result", true);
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

    /** Old name-edit screen and sex dialog: PUT user info; the fields sent (nickname, faviconUrl, sex) are stored, the detail answered. */
    private JsonObject saveUserInfo(JsonObject u, Req r) {
        for (String field : List.of("nickname", "faviconUrl", "sex")) {
            if (r.p(field) != null) u.addProperty(field, r.p(field));
        }
        return userDetail(u);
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

    /** CouponEn rows of the user's coupons in the asked state, paged by offset/length. */
    private Object coupons(Req r) {
        long now = System.currentTimeMillis();
        int state = r.i("couponStatusCode", 1);
        List<JsonObject> rows = list(r.user, "couponList").stream().filter(c -> couponState(c, now) == state)
                .collect(Collectors.toList());
        int from = Math.min(Math.max(r.i("offset", 0), 0), rows.size());
        int to = Math.min(from + Math.max(r.i("length", 10), 0), rows.size());
        return rows.subList(from, to).stream().map(c -> couponEn(c, state)).collect(toArray());
    }

    /** The coupons a show offers to claim (no code, the show's type), each mapped to the user's own copy where held, else null. */
    private Map<JsonObject, JsonObject> showCoupons(JsonObject user, JsonObject show) {
        Map<JsonObject, JsonObject> out = new LinkedHashMap<>();
        for (JsonObject t : list(seed, "coupons")) {
            if (t.has("code") || !couponFits(t, show)) continue;
            out.put(t, list(user, "couponList").stream().filter(c -> str(c, "couponId").equals(str(t, "couponId"))).findFirst().orElse(null));
        }
        return out;
    }

    /** A coupon template applies to a show when it names no showTypes or names the show's type. */
    private static boolean couponFits(JsonObject template, JsonObject show) {
        return !template.has("showTypes") || template.getAsJsonArray("showTypes").contains(show.get("showType"));
    }

    /** What a user sent through the feedback screen. */
    public synchronized List<JsonObject> feedbacks(String phone) {
        return list(users.get(userIdByPhone.get(phone)), "feedbacks");
    }

    private static int couponState(JsonObject c, long now) {
        return bool(c, "used") ? 2 : c.get("expireTime_long").getAsLong() > now ? 1 : 3;
    }

    private JsonObject couponEn(JsonObject c, int state) {
        JsonObject template = list(seed, "coupons").stream().filter(t -> str(t, "couponId").equals(str(c, "couponId")))
                .findFirst().orElse(new JsonObject());
        long expire = c.get("expireTime_long").getAsLong();
        long start = expire - 86_400_000L * num(template, "validDays", 30);
        String[] names = {"未使用", "已使用", "已过期"};
        return obj("couponOID", str(c, "couponId"), "couponTemplateOID", str(c, "couponId"), "title", str(c, "name"),
                "discount", num(c, "amount", 0), "limitation", num(c, "threshold", 0),
                "startTimeDot", DAY.format(Instant.ofEpochMilli(start).atZone(ZONE)),
                "expireTimeDot", DAY.format(Instant.ofEpochMilli(expire).atZone(ZONE)),
                "couponStatus", obj("code", state, "name", names[state - 1], "displayName", names[state - 1]),
                "usable", state == 1);
    }

    /** Adds the seed coupon that carries the code, once per user, valid from now for its validDays. */
    private Object redeemCoupon(Req r) {
        String code = r.p("code", "").trim();
        JsonObject c = list(seed, "coupons").stream().filter(t -> code.equalsIgnoreCase(str(t, "code"))).findFirst()
                .orElseThrow(() -> new ApiError(400, "抵用码无效"));
        if (list(r.user, "couponList").stream().anyMatch(o -> str(o, "couponId").equals(str(c, "couponId")))) {
            throw new ApiError(400, "该抵用码已兑换");
        }
        r.user.getAsJsonArray("couponList").add(obj("couponId", str(c, "couponId"), "name", str(c, "name"),
                "amount", num(c, "amount", 0), "threshold", num(c, "threshold", 0), "used", false,
                "expireTime_long", System.currentTimeMillis() + 86_400_000L * num(c, "validDays", 30)));
        return obj("couponOID", str(c, "couponId"));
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

    /** The address an order is delivered to, supplied or changed (type) before its tickets go out. */
    private Object updateOrderAddress(Req r) {
        JsonObject o = ownOrder(r.user, r.p("orderId", ""));
        if (!Set.of("Unpaid", "Paid").contains(str(o, "state"))) throw new ApiError(400, "当前订单状态不可修改收货地址");
        JsonObject post = r.body.get("addressPost") instanceof JsonObject ? r.body.getAsJsonObject("addressPost") : new JsonObject();
        for (String k : List.of("encryptedReceiver", "encryptedCellphone", "encryptedAddress")) {
            if (str(post, k) == null || str(post, k).isEmpty()) throw new ApiError(400, "请填写完整的收货信息");
        }
        o.add("address", obj("encryptedClientName", str(post, "encryptedReceiver"), "encryptedCellphone", str(post, "encryptedCellphone"),
                "encryptedDetailAddress", str(post, "encryptedAddress"),
                "location", location(num(post, "province", 0), num(post, "city", 0), num(post, "district", 0))));
        return obj("orderOID", str(o, "orderId"));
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

    // region IM group chat and app update

    /** The user's orders that have a group chat with the seller: those paid for and not canceled. */
    private List<JsonObject> imGroupOrders(JsonObject user) {
        return list(user, "orders").stream().filter(o -> Set.of("Paid", "Delivered", "Completed").contains(str(o, "state")))
                .collect(Collectors.toList());
    }

    /** The user's IM token, made at the first request and kept for the user. */
    private Object imToken(Req r) {
        if (r.p("imSupplierType", "").isEmpty()) throw new ApiError(400, "imSupplierType不能为空");
        // This token is not a UserSig that Tencent IM's servers accept, so an IM login with it
        // fails. The chat stubs never connect either.
        if (!r.user.has("imToken")) r.user.addProperty("imToken", "im-" + str(r.user, "userId") + "-" + token(12));
        return obj("token", str(r.user, "imToken"));
    }

    /** The group of one of the user's orders (GroupOrder): its title, the order card and the platform's notice. */
    private JsonObject groupOrderEn(JsonObject user, String groupId) {
        JsonObject o = imGroupOrders(user).stream().filter(x -> ("g-" + str(x, "orderId")).equals(groupId)).findFirst()
                .orElseThrow(() -> new ApiError(404, "群聊不存在"));
        JsonObject im = seed.getAsJsonObject("im"), show = shows.get(str(o, "showId")), ss = session(o);
        String sessionName = sessionEn(show, ss).get("sessionName").getAsString();
        String planName = list(ss, "seatPlans").stream().filter(p -> str(p, "seatPlanId").equals(str(o, "seatPlanId")))
                .map(p -> str(p, "name")).findFirst().orElse("");
        long created = o.has("track") && o.getAsJsonObject("track").has("Unpaid")
                ? java.time.LocalDateTime.parse(str(o.getAsJsonObject("track"), "Unpaid"), STAMP).atZone(ZONE).toInstant().toEpochMilli()
                : startMillis;
        JsonObject orderInfo = obj("businessID", "MTL", "orderId", str(o, "orderId"),
                "orderNumber", str(o, "orderId").replaceAll("\\D", ""), "createTime", created, "posterUrl", poster(show),
                "showId", str(show, "showId"), "showName", str(show, "showName"), "total", dbl(o, "amount"),
                "qty", num(o, "qty", 1), "orderStatus", str(o, "state"), "orderStatusDisplayName", ORDER_STATES.get(str(o, "state")),
                "sellerPhoneCode", "+86", "sellerCellphone", str(im, "sellerCellphone"), "cityName", cityName(show),
                "showSessionName", sessionName, "showSessionAndSeatPlanDesc", sessionName + " " + planName);
        return obj("groupId", groupId, "groupName", str(show, "showName") + str(im, "groupNameSuffix"), "orderInfo", orderInfo,
                "sellerId", "seller-" + str(show, "showId"), "sellerName", str(im, "sellerName"),
                "imUserNoticeTitle", str(im, "noticeTitle"), "imUserNoticeContent", str(im, "noticeContent"),
                "displayServiceEvaluation", false, "bizCode", "MTL");
    }

    /** The release installer, a small archive naming the release it installs. */
    private byte[] releaseApk(String name) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
            // The archive holds no manifest, code or signature, so Android's package installer
            // will not install it. Only the download itself is served.
            zip.putNextEntry(new java.util.zip.ZipEntry("META-INF/release.txt"));
            zip.write((name + " " + str(seed.getAsJsonObject("release"), "updateVersion") + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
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

    /** The seat plan of an order's session that the order names, or null. */
    private JsonObject orderSeatPlan(JsonObject order) {
        return list(session(order), "seatPlans").stream().filter(p -> str(p, "seatPlanId").equals(str(order, "seatPlanId")))
                .findFirst().orElse(null);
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

    // region transfer progress, audiences and uploads

    private static final Map<String, Integer> TRANSFER_STATES = Map.of("Pending", 1, "WaitingBackTicket", 2, "Delivered", 3, "Canceled", 11);
    private static final Map<String, String> TRANSFER_STATE_NAMES = Map.of("Pending", "转让中", "WaitingBackTicket", "待回票",
            "Delivered", "已发货", "Canceled", "已取消");
    private final Map<String, byte[]> uploads = new HashMap<>(); // storage key -> file kept by the upload host
    private final byte[] ossSecret = token(16).getBytes(StandardCharsets.UTF_8);

    private JsonObject ownTransferOrder(Req r, String transferOrderOID) {
        return list(r.user, "transferOrders").stream().filter(t -> transferOrderOID.equals(str(t, "transferOrderOID"))).findFirst()
                .orElseThrow(() -> new ApiError(404, "转单不存在"));
    }

    /** The answers of the ticket-info steps sent with a new transfer order, by step. */
    private void keepTransferInfo(Req r, JsonObject t) {
        JsonObject info = new JsonObject();
        for (JsonObject step : list(seed, "transferInfoSteps")) {
            String value = r.p(str(step, "infoTypeName"));
            if (value != null && !value.isEmpty()) info.addProperty(str(step, "infoType"), value);
        }
        if (info.size() > 0) t.add("ticketInfo", info);
    }

    /** What a transfer order carries once it waits for the tickets: delivery, payout and voucher. */
    private void addTransferProgress(JsonObject t, JsonObject en) {
        en.addProperty("supportETicket", bool(t, "eTicket"));
        int orderType = num(t, "orderType", 2);
        en.add("orderType", obj("code", orderType, "displayName", orderType == 1 ? "一口价订单" : "用户报价订单"));
        for (String k : List.of("express", "expressNo", "paymentType", "realName", "bankName", "subBankName", "province", "city", "district")) {
            if (t.has(k)) en.add(k, t.get(k));
        }
        if (t.has("cardNo")) en.addProperty("bankCard", str(t, "cardNo"));
        JsonObject ticket = t.getAsJsonObject("ticket");
        if (ticket == null) return;
        JsonObject v = obj("transferOrderTicketId", "tt" + str(t, "transferOrderOID").replaceAll("\\D", ""),
                "filledTicketInfo", 0, "transferMethod", str(ticket, "transferMethod"),
                "ticketTypeCode", str(ticket, "ticketTypeCode"), "ticketTypeDesc", str(ticket, "ticketTypeDesc"),
                "ticketContentTypeDesc", str(ticket, "ticketTypeDesc"), "smsMsg", str(ticket, "smsMsg"),
                "originalOrderNo", str(ticket, "originalOrderNo"), "account", str(ticket, "account"), "secretNo", str(ticket, "secretNo"));
        for (String k : List.of("orderImgList", "smsImgList", "presentImgList")) {
            v.add(k, ticket.has(k) ? ticket.get(k).deepCopy() : new JsonArray());
        }
        en.add("transferOrderTicket", v);
    }

    /** BankEn of one of the user's payout banks (the card number goes out encrypted). */
    private JsonObject bankEn(JsonObject b) {
        if (!b.has("id")) b.addProperty("id", "bk" + nextId++);
        return obj("id", str(b, "id"), "bankName", str(b, "bankName"), "subBankName", str(b, "subBankName"),
                "realName", str(b, "realName"), "bankProvince", str(b, "province"), "bankCity", str(b, "city"),
                "bankDistrict", str(b, "district"), "isDefault", bool(b, "isDefault"), "encryptedBankCardNo", encrypt(str(b, "cardNo")));
    }

    /** Payout details (bank transfer or points) of a voucher or delivery, checked and kept on the order. */
    private void keepPayout(Req r, JsonObject t, String cardKey) {
        String type = r.p("transferPaymentType", "BANK");
        if (!Set.of("BANK", "AWARD_POINT").contains(type)) throw new ApiError(400, "不支持的收款方式");
        t.addProperty("paymentType", type);
        if (!"BANK".equals(type)) return;
        String card = r.p(cardKey, "").replace(" ", "");
        if (r.p("realName", "").isBlank() || r.p("bankName", "").isBlank() || !card.matches("\\d{15,19}")) {
            throw new ApiError(400, "请填写正确的收款银行卡信息");
        }
        for (String k : List.of("realName", "bankName", "subBankName", "province", "city", "district")) {
            if (r.p(k) != null) t.addProperty(k, r.p(k));
        }
        t.addProperty("cardNo", card);
        if (!r.user.has("banks")) r.user.add("banks", new JsonArray());
        if (list(r.user, "banks").stream().noneMatch(b -> card.equals(str(b, "cardNo")))) {
            r.user.getAsJsonArray("banks").add(obj("bankName", r.p("bankName"), "subBankName", r.p("subBankName"),
                    "realName", r.p("realName"), "cardNo", card, "province", r.p("province"), "city", r.p("city"),
                    "district", r.p("district"), "isDefault", list(r.user, "banks").isEmpty()));
        }
    }

    /** The seller's delivery (courier and number) and payout account for an order waiting for its tickets. */
    private Object commitTransferInfo(Req r) {
        JsonObject t = ownTransferOrder(r);
        if (!Set.of("WaitingBackTicket", "Delivered").contains(t.has("state") ? str(t, "state") : "Pending")) throw new ApiError(400, "当前转单不可修改");
        String express = r.p("express", "").trim(), expressNo = r.p("expressNo", "").trim();
        if (express.isEmpty() || expressNo.isEmpty()) throw new ApiError(400, "请填写快递公司和快递单号");
        keepPayout(r, t, "cardNumber");
        t.addProperty("express", express);
        t.addProperty("expressNo", expressNo);
        t.addProperty("state", "Delivered");
        return list(r.user, "banks").stream().map(this::bankEn).collect(toArray());
    }

    /** The voucher of an e-ticket order (images must be files the upload host keeps) and its payout account. */
    private Object saveVoucher(Req r) {
        JsonObject t = ownTransferOrder(r, r.p("transferOrderId", ""));
        JsonObject ticket = t.getAsJsonObject("ticket");
        if (ticket == null || !Set.of("WaitingBackTicket", "Delivered").contains(t.has("state") ? str(t, "state") : "Pending")) throw new ApiError(400, "该转单无需填写购买凭证");
        boolean transfer = "TRANSFER_TICKET".equals(str(ticket, "transferMethod"));
        List<String> need = transfer ? List.of("presentImgList") : List.of("smsImgList", "orderImgList");
        for (String k : need) {
            List<String> urls = r.list(k);
            if (urls.isEmpty()) throw new ApiError(400, "请上传凭证截图");
            for (String url : urls) {
                if (!url.startsWith(origin + "/oss/") || !uploads.containsKey(url.substring((origin + "/oss/").length()))) {
                    throw new ApiError(400, "凭证图片未上传: " + url);
                }
            }
        }
        if (r.p("originalOrderNo", "").isBlank()) throw new ApiError(400, "请填写原订单号");
        if (!transfer) {
            JsonObject type = list(seed, "eTicketTypes").stream().filter(x -> str(x, "code").equals(r.p("ticketType"))).findFirst()
                    .orElseThrow(() -> new ApiError(400, "请选择电子票类型"));
            if (r.p("smsMsg", "").isBlank()) throw new ApiError(400, "请填写验证短信内容");
            ticket.addProperty("ticketTypeCode", str(type, "code"));
            ticket.addProperty("ticketTypeDesc", str(type, "desc"));
            ticket.addProperty("smsMsg", r.p("smsMsg"));
            if ("ACCOUNT_SECRET_NO".equals(str(ticket, "transferMethod"))) {
                ticket.addProperty("account", r.p("account"));
                ticket.addProperty("secretNo", r.p("secretNo"));
            }
        }
        keepPayout(r, t, "card");
        ticket.addProperty("originalOrderNo", r.p("originalOrderNo"));
        for (String k : need) {
            JsonArray urls = new JsonArray();
            r.list(k).forEach(urls::add);
            ticket.add(k, urls);
        }
        t.addProperty("state", "Delivered");
        return obj("transferOrderId", str(t, "transferOrderOID"));
    }

    /** The user's audiences as CommonAudienceEn, a page at a time. */
    private Object commonAudiences(Req r) {
        return page(list(r.user, "audiences"), r.i("offset", 0), r.i("length", 10)).stream().map(a -> {
            if (!a.has("id")) a.addProperty("id", "au" + nextId++);
            String type = list(seed, "audienceIdTypes").stream().filter(x -> str(x, "idType").equals(str(a, "idType")))
                    .map(x -> str(x, "description")).findFirst().orElse(str(a, "idType"));
            return obj("id", str(a, "id"), "idNo", str(a, "idNo"), "idType", str(a, "idType"), "description", type,
                    "encryptedName", encrypt(str(a, "name")), "cellphone", str(a, "cellphone"), "enable", true);
        }).collect(toArray());
    }

    private Object addAudience(Req r) {
        String name = r.p("name", "").trim(), idType = r.p("idType", ""), idNo = r.p("idNo", "").trim().toUpperCase();
        if (name.isEmpty()) throw new ApiError(400, "请填写观演人真实姓名");
        if (list(seed, "audienceIdTypes").stream().noneMatch(x -> str(x, "idType").equals(idType))) throw new ApiError(400, "请选择证件类型");
        if ("ID_CARD".equals(idType) ? !idNo.matches("\\d{17}[\\dX]") : idNo.length() < 5) throw new ApiError(400, "证件号码格式不正确");
        String phone = r.p("cellphone", "").trim();
        if (!phone.isEmpty() && !phone.matches("1\\d{10}")) throw new ApiError(400, "手机号格式不正确");
        if (list(r.user, "audiences").stream().anyMatch(a -> idType.equals(str(a, "idType")) && idNo.equals(str(a, "idNo")))) {
            throw new ApiError(400, "该观演人已存在");
        }
        if (!r.user.has("audiences")) r.user.add("audiences", new JsonArray());
        JsonObject a = obj("id", "au" + nextId++, "name", name, "idType", idType, "idNo", idNo, "cellphone", phone.isEmpty() ? null : phone);
        r.user.getAsJsonArray("audiences").add(a);
        return obj("id", str(a, "id"));
    }

    /** A policy allowing one upload under a dir for 30 minutes, signed with the storage secret, and the host to post to. */
    private Object uploadSignature(Req r) {
        String biz = r.p("bizType", "");
        String dir = (biz.isEmpty() ? "common" : biz.toLowerCase()) + "/" + YMD.format(LocalDate.now(ZONE)) + "/";
        JsonArray startsWith = new JsonArray();
        startsWith.add("starts-with");
        startsWith.add("$key");
        startsWith.add(dir);
        JsonArray conditions = new JsonArray();
        conditions.add(startsWith);
        String policy = Base64.getEncoder().encodeToString(GSON.toJson(obj("expiration",
                Instant.now().plusSeconds(1800).toString(), "conditions", conditions)).getBytes(StandardCharsets.UTF_8));
        return obj("accessid", "stub-oss", "policy", policy, "signature", ossSign(policy), "dir", dir, "host", origin + "/oss",
                "callback", Base64.getEncoder().encodeToString(GSON.toJson(obj("callbackBody", "filename=${object}"))
                        .getBytes(StandardCharsets.UTF_8)));
    }

    private String ossSign(String policy) {
        try {
            javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(ossSecret, "HmacSHA1"));
            return Base64.getEncoder().encodeToString(mac.doFinal(policy.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The storage host: a signed multipart POST (key, policy, OSSAccessKeyId, signature, file) keeps the file. */
    private Object uploadFile(Req r) {
        Map<String, byte[]> parts = multipart(r);
        String key = text(parts.get("key")), policy = text(parts.get("policy"));
        byte[] file = parts.get("file");
        if (policy.isEmpty() || !"stub-oss".equals(text(parts.get("OSSAccessKeyId"))) || !ossSign(policy).equals(text(parts.get("signature")))) {
            // Errors come back as a JSON body naming the code, whereas OSS itself answers errors
            // with an XML body.
            return ossError(403, "SignatureDoesNotMatch");
        }
        JsonObject p = JsonParser.parseString(new String(Base64.getDecoder().decode(policy), StandardCharsets.UTF_8)).getAsJsonObject();
        if (Instant.parse(str(p, "expiration")).isBefore(Instant.now())) return ossError(403, "PolicyExpired");
        // Only the first policy condition, the key prefix, is checked, whereas OSS checks every
        // condition in a policy.
        String dir = p.getAsJsonArray("conditions").get(0).getAsJsonArray().get(2).getAsString();
        if (!key.startsWith(dir) || key.contains("..")) return ossError(403, "InvalidKey");
        if (file == null || file.length == 0) return ossError(400, "EmptyFile");
        uploads.put(key, file);
        // Success answers 200 with JSON naming the file's URL. OSS answers a PostObject with 204
        // and no body, unless success_action_status or a callback says otherwise.
        return new Raw(200, "application/json;charset=utf-8", GSON.toJson(obj("url", origin + "/oss/" + key)).getBytes(StandardCharsets.UTF_8));
    }

    private static Raw ossError(int http, String code) {
        return new Raw(http, "application/json;charset=utf-8", GSON.toJson(obj("code", code)).getBytes(StandardCharsets.UTF_8));
    }

    private static String text(byte[] b) {
        return b == null ? "" : new String(b, StandardCharsets.UTF_8).trim();
    }

    /** The parts of a multipart/form-data body by field name. */
    private static Map<String, byte[]> multipart(Req r) {
        Map<String, byte[]> parts = new HashMap<>();
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(r.headers.getOrDefault("content-type", ""));
        if (!m.find()) return parts;
        byte[] body = r.raw, delimiter = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break; // closing delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) break;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headersEnd < 0 || headersEnd > next) break;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            int from = headersEnd + 4, to = next - 2; // the part ends with CRLF before the delimiter
            if (name.find() && to >= from) parts.put(name.group(1), java.util.Arrays.copyOfRange(body, from, to));
            at = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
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
                list(o, "pointsUsed").forEach(p -> p.addProperty("expireTime_long", dayStart(num(p, "expireOffsetDays", 0))));
            }
            addUser(u);
        }
    }

    /** Indexes a user, filling what a seed user may leave out; coupon ids become coupons valid from now. */
    private void addUser(JsonObject u) {
        for (String k : List.of("points", "addresses", "orders", "transferOrders", "messages", "readMessages", "deletedMessages", "coupons", "favourShows", "complaints")) {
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
        byte[] raw = new byte[0];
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
