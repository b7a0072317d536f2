/*
 * Stand-in for the game's server: the HTTP API the app's Retrofit services
 * (app/network/api/ApiService.kt and MediaService.kt) talk to. A plain HTTP server on 127.0.0.1
 * (JDK com.sun.net.httpserver) that answers every endpoint of both services with the envelope
 * {code, message, data} and the fields their callers read, and keeps each user's state in memory:
 * account, uid and accessToken (issued at login, checked on later calls), assets (1 token, 2 cash,
 * 3 level), profile, invite code and inviter, cash and friend-revenue records, game data, gift
 * stock. Every answer is computed from the request and that state.
 *
 * start() binds an ephemeral port (or the one the system property game.server.port names) and
 * sets the system property game.server.url to its base URL, which app.network.NetworkModule
 * reads. main() runs it on its own and prints that URL. The system properties
 * game.server.min_app_version and game.server.release_app_version give the lowest app version it
 * lets log in and the version it has released.
 */
package gameserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Requests arrive on pooled daemon threads, but every read or change of the maps, lists and User
 * fields below happens inside synchronized (this), in handle, handleGet, startOn or the public
 * query methods, so endpoints run one at a time against a consistent state. A POST is routed by
 * its path through posts to an Endpoint after call has resolved the session. v1/media/upload and
 * the GET routes are answered outside that table.
 */
public final class GameServer {
    /** System property holding the base URL (ending in "/") that the app's NetworkModule reads. */
    public static final String URL_PROPERTY = "game.server.url";
    /** System property naming the port to bind; unset or 0 means an ephemeral port. */
    public static final String PORT_PROPERTY = "game.server.port";
    /** System properties: the lowest app version login accepts, and the released one (a newer app is a dev version). */
    public static final String MIN_VERSION_PROPERTY = "game.server.min_app_version";
    public static final String RELEASE_VERSION_PROPERTY = "game.server.release_app_version";
    /**
     * Read afresh by serverZone on every date calculation, so changing it while the server runs
     * moves "today" for the next request; unset means UTC.
     */
    public static final String TIME_ZONE_PROPERTY = "game.server.time_zone";

    /**
     * These codes go in the envelope's code field. An ApiError answer still goes out as HTTP 200,
     * so the app has to read this field rather than the HTTP status.
     */
    static final int CODE_OK = 0;
    static final int CODE_BAD_PARAMETER = 4001;
    static final int CODE_NOT_ENOUGH = 4002;
    static final int CODE_SOLD_OUT = 4003;
    static final int CODE_INVITE_CODE = 4004;
    /** Unknown uid or accessToken: the app's "login expired" code. */
    static final int CODE_LOGIN_EXPIRED = 5001;
    /** The app is older than the minimum version: the app's "update" code. */
    static final int CODE_UPDATE = 5004;
    /**
     * Sent to the app as conf.appLink, next to the update title and message.
     */
    static final String STORE_LINK = "https://play.google.com/store/apps/details?id=playgame.free.win.dolphin";

    /**
     * Ids of the three entries assets() returns, always in this order; asset() leaves the id out
     * when it is 0, as wheel sectors and cash records pass.
     */
    static final int ASSET_TOKEN = 1;
    static final int ASSET_CASH = 2;
    static final int ASSET_LEVEL = 3;

    /** Animal levels in the store list (drawables dolphin_1..dolphin_37, names dolphin_name_N). */
    static final int MAX_LEVEL = 37;
    /** Tokens a new account starts with, the same as the app's bundled assets. */
    static final long NEW_USER_TOKENS = 500;
    /** Each price-index step of a level multiplies its price by this, as the app's AnimalModel.PRICE_RATE does. */
    static final float PRICE_RATE = 1.17f;
    /** The actions of the app's local notifications (NotificationHelper), each served with a picture. */
    static final String[] NOTIFICATION_ACTIONS = {"home", "dolphin_1", "dolphin_2", "dolphin_3"};
    /**
     * playSlot draws an index below this, and gameData lists the same sectors from wheelSector, so
     * an index in a spin answer points into slotRewards.
     */
    static final int WHEEL_SECTORS = 9;
    /**
     * Only passed to the app in gameData as dailySpinTimes; playSlot keeps no count of spins.
     */
    static final int DAILY_SPINS = 5;
    /**
     * A doubled spin adds an extra reward worth this many times the sector's number; gameData also
     * hands it to the app as giftConf.adsDoubledNum.
     */
    static final int ADS_DOUBLED_NUM = 2;
    static final long TODAY_REWARD_POOL = 1_000_000L;
    /** Share of a friend's dividend paid to the inviter (direct) and the inviter's inviter. */
    static final double DIRECT_SHARE = 0.10;
    /**
     * Worked through shareWithInviters: a 1,000-cash dividend pays a stage-1 inviter round(1000 ×
     * 0.10 × 1.0) = 100 and a stage-2 inviter's inviter round(1000 × 0.05 × 1.2) = 60.
     */
    static final double INDIRECT_SHARE = 0.05;
    /** Goals of the invitation stages (cash the friends brought) and the share multiplier each unlocks. */
    static final long[] STAGE_GOALS = {500, 2_000, 5_000, 10_000};
    /**
     * stage() counts a goal as met once friendRevenueTotal reaches it: 0 is stage 1, 500 stage 2,
     * 2,000 stage 3, and 5,000 or more stage 4. The 10,000 goal only serves as stage 4's bar in
     * unlockedStagePercentage.
     */
    static final double[] STAGE_MAGNIFICATION = {1.0, 1.2, 1.5, 2.0};
    /** Levels whose reaching makes the user-worth check ask the app to report an event. */
    static final int[] WORTH_LEVELS = {5, 10, 20, 30, 40};

    /**
     * A handler gets the authenticated user (null only on the open paths that call lets through)
     * and the parsed body. Its return value becomes the envelope's data, left out when null, and
     * an ApiError becomes the envelope's code and message.
     */
    interface Endpoint {
        JsonElement answer(User user, JsonObject body) throws ApiError;
    }

    static final class ApiError extends Exception {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /**
     * Mutable per-account state, changed only under the server's lock. A null accessToken means
     * there is no live session, gameData stays null until the first userDataReport, and
     * cashRecords and friendRecords hold the newest entry first.
     */
    static final class User {
        long uid;
        String accessToken;
        String name;
        String avatar;
        String phoneNumber;
        String email;
        String luckyCode;
        String invitedLuckyCode;
        Long inviterUid;
        long token;
        long cash;
        long level = 1;
        long dividendTotal;
        long friendRevenueTotal;
        String pushToken;
        String appsflyer;
        String activeRedeemCash;
        String activeRedeemGiftCard;
        boolean feedbackGiven;
        /**
         * How many WORTH_LEVELS userWorth has already asked the app to report; it only grows.
         */
        int worthReported;
        long createTime;
        /** Up to when the squares' earnings are counted in token (System.currentTimeMillis). */
        long earnedAt;
        /**
         * Server-zone date of the last authenticated call, which friends compares with today to
         * count active friends.
         */
        String lastActiveDay;
        JsonObject gameData;
        final List<JsonObject> cashRecords = new ArrayList<>();
        final List<JsonObject> friendRecords = new ArrayList<>();
        /**
         * Events that v1/event/report received with this user's session, in arrival order.
         */
        final List<JsonObject> events = new ArrayList<>();
    }

    /**
     * An upload or a generated picture, served as-is with this content type under media/ plus its
     * key.
     */
    static final class Media {
        final byte[] bytes;
        final String contentType;

        Media(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    /**
     * Only playSlot draws from it, for the sector and for the one-in-three doubling.
     */
    private final Random random = new Random();
    /**
     * Keyed by the path without its leading slash, as handle strips it; v1/media/upload is not in
     * this map, but handle lets it through to upload.
     */
    private final Map<String, Endpoint> posts = new HashMap<>();
    /**
     * Insertion order is uid order, which the leaderboard's tie-break, directFriends and
     * reportedEvents follow. Users are never removed, so a stored uid always resolves.
     */
    private final Map<Long, User> users = new LinkedHashMap<>();
    /**
     * Maps "google:" or "facebook:" plus the login token to a uid, so the same token always leads
     * back to the same account.
     */
    private final Map<String, Long> accounts = new HashMap<>();
    /**
     * Maps a device id to the uid that last logged in on it; login reads it only when the request
     * carries neither token.
     */
    private final Map<String, Long> devices = new HashMap<>();
    /**
     * Holds one posted install per device id, with a later post replacing the earlier one; posts
     * without a deviceId all share the key "".
     */
    private final Map<String, JsonObject> installs = new HashMap<>();
    private final Map<String, Media> media = new HashMap<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    /**
     * Events posted without a valid session.
     */
    private final List<JsonObject> anonymousEvents = new ArrayList<>();
    /** Withdrawal gifts (v1/redeem/gifts) and gift cards (api/discharge/cards) with their stock. */
    private final List<JsonObject> gifts = new ArrayList<>();
    private final List<JsonObject> giftCards = new ArrayList<>();
    /**
     * uids start at 10001 and go up by one; each uid also seeds the account's lucky code in login.
     */
    private long nextUid = 10001;
    /**
     * Upload keys are "1", "2" and so on, so they cannot clash with the generated "gift_card_N"
     * and "notification_N" keys.
     */
    private long nextMediaId = 1;
    /**
     * Numbers cash redemptions "R1", "R2" and so on, across all users.
     */
    private long nextRedeemId = 1;

    private HttpServer server;
    private ExecutorService executor;
    private String baseUrl;

    /**
     * Builds the fixed catalogue: five cash gifts with ids 1 to 5, three gift cards priced in
     * tokens with generated pictures, one picture per notification action, and the POST route
     * table. The first gift's price, 10,000 cash, is also the amount payCash shows and redeemCash
     * takes.
     */
    public GameServer() {
        long[] giftPrices = {10_000, 50_000, 100_000, 200_000, 500_000};
        for (int i = 0; i < giftPrices.length; i++) {
            JsonObject gift = new JsonObject();
            gift.addProperty("id", i + 1);
            gift.addProperty("name", "PayPal " + giftPrices[i]);
            gift.addProperty("giftType", "cash");
            gift.addProperty("giftWorth", giftPrices[i]);
            // Stock is kept on this shared object, so a withdrawal by any user lowers what every
            // later v1/redeem/gifts answer shows.
            gift.addProperty("leftCount", 100);
            gift.addProperty("priceNumber", giftPrices[i]);
            gift.addProperty("priceUnit", "cash");
            gifts.add(gift);
        }
        long[] cardPrices = {10_000_000L, 50_000_000L, 100_000_000L};
        int[] cardColors = {0x2E7D32, 0x1565C0, 0xC62828};
        String[] cardNames = {"Google Play 5", "Google Play 25", "Google Play 50"};
        int[] cardWorth = {5, 25, 50};
        for (int i = 0; i < cardPrices.length; i++) {
            JsonObject card = new JsonObject();
            card.addProperty("id", i + 1);
            card.addProperty("name", cardNames[i]);
            card.addProperty("description", cardNames[i] + " gift card");
            // The card's picture: a solid card-coloured PNG this server serves under media/.
            media.put("gift_card_" + (i + 1), new Media(solidPng(cardColors[i]), "image/png"));
            // baseUrl is still null while the constructor runs, so the value is stored relative;
            // giftCards prefixes baseUrl on a copy when it answers.
            card.addProperty("imageId", "media/gift_card_" + (i + 1));
            card.addProperty("leftCount", 20);
            card.addProperty("priceToken", cardPrices[i]);
            card.addProperty("worth", cardWorth[i]);
            giftCards.add(card);
        }

        // Colours step by 0x200000 per action, so action 1 gets 0x3565C0. conf hands out baseUrl +
        // "media/notification_" + i for the same keys.
        for (int i = 0; i < NOTIFICATION_ACTIONS.length; i++) {
            // Each local notification's picture: a solid PNG this server serves under media/.
            media.put("notification_" + i, new Media(solidPng(0x1565C0 + 0x200000 * i), "image/png"));
        }

        // Paths here carry no leading slash; call wraps each handler's return value or ApiError in
        // the envelope.
        posts.put("api/install/track", this::trackInstall);
        posts.put("v1/account/login", this::login);
        posts.put("v1/account/modify", this::modifyAccount);
        posts.put("v1/index/baseData", this::baseData);
        posts.put("v1/dolphin/updateLevel", this::updateLevel);
        posts.put("v1/dolphin/userDataReport", this::userDataReport);
        posts.put("v1/reward/report", this::reportReward);
        posts.put("v1/game/userWorth", this::userWorth);
        posts.put("v1/game/feedback", this::feedback);
        posts.put("v1/dolphin/leaderboard", this::leaderboard);
        posts.put("v1/dolphin/userGameData", this::userGameData);
        posts.put("v1/account/logout", this::logout);
        posts.put("v1/redeem/gifts", this::redeemGifts);
        posts.put("api/discharge/paycash", this::payCash);
        posts.put("api/discharge/cards", this::giftCards);
        posts.put("api/discharge/redeem", this::redeemCash);
        posts.put("v1/redeem/withdrawal", this::withdrawal);
        posts.put("v1/dolphin/friends", this::friends);
        // Both lists are kept newest first by the code that writes them; records strips the
        // internal day field from its copies.
        posts.put("v1/dolphin/dividendList", (user, body) -> records(user.cashRecords));
        posts.put("v1/dolphin/friendsDividend", (user, body) -> records(user.friendRecords));
        posts.put("v1/push/tokenBind", this::bindPushToken);
        posts.put("v1/account/bindAppsflyer", this::bindAppsflyer);
        posts.put("v1/slot/play", this::playSlot);
        posts.put("v1/event/report", this::reportEvents);
        posts.put("v1/account/myInviter", this::myInviter);
    }

    // ---------------------------------------------------------------- start / stop

    /** Starts a server on the port game.server.port names (ephemeral when unset) and points the app at it. */
    public static GameServer start() throws IOException {
        // Integer.getInteger gives 0 when the property is unset or not a number, and port 0 lets
        // the system pick a free port.
        GameServer gameServer = new GameServer();
        gameServer.startOn(Integer.getInteger(PORT_PROPERTY, 0));
        return gameServer;
    }

    public synchronized void startOn(int port) throws IOException {
        // Binding to the loopback address keeps the server unreachable from other machines; a
        // backlog of 0 leaves the queue length to the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        // Daemon threads do not keep the JVM alive, which is why main has to block its own thread.
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "game-server");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.start();
        // The port is read back from the bound address, so it is the real one even when 0 was
        // asked for; the URL ends in "/" so that relative paths such as "media/1" can be appended
        // directly.
        baseUrl = "http://" + server.getAddress().getAddress().getHostAddress() + ":"
                + server.getAddress().getPort() + "/";
        // Set only after start(), so anything that reads the property finds a server already
        // accepting connections.
        System.setProperty(URL_PROPERTY, baseUrl);
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /** Runs the stand-in on its own: port from the first argument or game.server.port (default ephemeral). */
    public static void main(String[] args) throws Exception {
        // An argument overrides any -Dgame.server.port given on the command line, because start
        // reads the property afterwards.
        if (args.length > 0) System.setProperty(PORT_PROPERTY, args[0]);
        GameServer gameServer = start();
        System.out.println("Game server stand-in listening at " + gameServer.getBaseUrl()
                + " (run the app with -D" + URL_PROPERTY + "=" + gameServer.getBaseUrl() + ")");
        // Joining the current thread never returns, which keeps the process alive while the daemon
        // threads serve requests.
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange exchange) throws IOException {
        try {
            // Leading slashes are stripped, so "/v1/account/login" and "//v1/account/login" both
            // become the key "v1/account/login".
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            String method = exchange.getRequestMethod();
            // Every GET goes to handleGet, even one on a POST path, which then gets 404.
            if ("GET".equals(method)) {
                handleGet(exchange, path);
                return;
            }
            Endpoint endpoint = posts.get(path);
            // An unknown path is answered 404 before the method is checked, so only known paths
            // can produce 405.
            if (endpoint == null && !"v1/media/upload".equals(path)) {
                sendText(exchange, 404, "no endpoint " + path);
                return;
            }
            if (!"POST".equals(method)) {
                sendText(exchange, 405, method + " not allowed on " + path);
                return;
            }
            // The body is read before the lock is taken, so a slow client's upload does not hold
            // up other requests.
            byte[] bytes = readAll(exchange.getRequestBody());
            JsonObject envelope;
            // Parsing and the endpoint run under the lock; the reply is written after the lock is
            // released.
            synchronized (this) {
                if (endpoint == null) {
                    envelope = upload(exchange.getRequestHeaders().getFirst("Content-Type"), bytes);
                } else {
                    JsonObject body;
                    try {
                        // Malformed JSON makes Gson throw a RuntimeException, and valid JSON that
                        // is not an object, such as an array or a number, is treated the same way:
                        // both get 400 without reaching call.
                        JsonElement parsed = JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8));
                        body = parsed.isJsonObject() ? parsed.getAsJsonObject() : null;
                    } catch (RuntimeException e) {
                        body = null;
                    }
                    if (body == null) {
                        sendText(exchange, 400, "request body must be a JSON object");
                        return;
                    }
                    envelope = call(path, endpoint, body);
                }
            }
            // Every answer that comes through call or upload is HTTP 200, whatever code its
            // envelope carries.
            send(exchange, 200, "application/json; charset=utf-8",
                    gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            // A RuntimeException from a handler, for example getAsJsonObject on a list entry that
            // is not an object, becomes a 500 carrying the exception's text; any changes the
            // handler made before throwing stay in place.
            sendText(exchange, 500, String.valueOf(e));
        } finally {
            // Closing in finally ends the exchange on every path, including an IOException while
            // sending.
            exchange.close();
        }
    }

    /**
     * GET serves only the two generated material lists and stored media; no other server state can
     * be read this way.
     */
    private void handleGet(HttpExchange exchange, String path) throws IOException {
        byte[] body;
        String type = "application/json; charset=utf-8";
        synchronized (this) {
            if (path.equals("materials/store")) {
                body = gson.toJson(animalStore()).getBytes(StandardCharsets.UTF_8);
            } else if (path.equals("materials/unlock")) {
                body = gson.toJson(unlockList()).getBytes(StandardCharsets.UTF_8);
            } else if (path.startsWith("media/") && media.containsKey(path.substring(6))) {
                Media item = media.get(path.substring(6));
                body = item.bytes;
                type = item.contentType;
            } else {
                sendText(exchange, 404, "nothing at " + path);
                return;
            }
        }
        // Sent outside the lock; a media entry's stored bytes are written out directly.
        send(exchange, 200, type, body);
    }

    private JsonObject call(String path, Endpoint endpoint, JsonObject body) {
        try {
            // Login and install tracking come before a session; events are kept with or without one.
            boolean open = path.equals("v1/account/login") || path.equals("api/install/track")
                    || path.equals("v1/event/report");
            // The session is resolved even on the open paths, so an event report that carries a
            // valid session is filed under that user rather than as anonymous.
            User user = authenticate(body);
            if (user == null && !open) {
                throw new ApiError(CODE_LOGIN_EXPIRED, "login expired, please log in again");
            }
            // Every authenticated call marks the user active today, even when the endpoint then
            // throws.
            if (user != null) user.lastActiveDay = today();
            // An endpoint that returns null makes envelope leave data out, as logout and
            // reportEvents do.
            return envelope(CODE_OK, "success", endpoint.answer(user, body));
        } catch (ApiError e) {
            // Changes a handler made before throwing are kept; modifyAccount, for one, has already
            // saved the name and profile fields when an invite code fails.
            return envelope(e.code, e.getMessage(), null);
        }
    }

    private User authenticate(JsonObject body) {
        JsonObject common = object(body, "commonParam");
        if (common == null) return null;
        // A missing or unparseable uid falls back to -1, which matches no user because uids start
        // at 10001.
        User user = users.get(longOf(common, "uid", -1));
        String accessToken = string(common, "accessToken");
        // A logged-out user's accessToken is null, so the old token no longer opens a session.
        if (user == null || user.accessToken == null || !user.accessToken.equals(accessToken)) return null;
        return user;
    }

    private static JsonObject envelope(int code, String message, JsonElement data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("message", message);
        // In error envelopes, and for handlers that return null, data is absent rather than null.
        if (data != null) envelope.add("data", data);
        return envelope;
    }

    private static void sendText(HttpExchange exchange, int status, String text) throws IOException {
        send(exchange, status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        // A length of 0 makes HttpExchange use chunked encoding, so an empty body still ends
        // correctly when the stream closes.
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // Reads until the stream reports its end, buffering the whole body in memory.
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- account

    private JsonElement trackInstall(User user, JsonObject body) {
        String deviceId = string(body, "deviceId");
        // Stores a copy of the posted fields without commonParam, stamped with the arrival time; a
        // second post from the same device replaces the first.
        JsonObject install = body.deepCopy();
        install.remove("commonParam");
        install.addProperty("time", System.currentTimeMillis());
        installs.put(deviceId == null ? "" : deviceId, install);
        return new JsonObject();
    }

    private JsonElement login(User ignored, JsonObject body) throws ApiError {
        // A missing version counts as "0", which compareVersions puts below "1.0.0" (0 < 1 in the
        // first part), so a login without commonParam.appVersion gets the update code under the
        // default minimum.
        if (compareVersions(appVersion(body), System.getProperty(MIN_VERSION_PROPERTY, "1.0.0")) < 0) {
            throw new ApiError(CODE_UPDATE, "please update the app");
        }
        String token = string(body, "token");
        String facebookToken = string(body, "facebookAccessToken");
        String deviceId = string(body, "deviceId");
        // A Google token wins over a Facebook one; with neither, the login is a guest login
        // identified by deviceId alone.
        String account = !isBlank(token) ? "google:" + token
                : !isBlank(facebookToken) ? "facebook:" + facebookToken : null;
        Long uid = account != null ? accounts.get(account) : null;
        // The device map is consulted only for guest logins, so a token never seen before creates
        // a new account even on a known device.
        if (uid == null && account == null && deviceId != null) uid = devices.get(deviceId);
        User user = uid == null ? null : users.get(uid);
        if (user == null) {
            user = new User();
            user.uid = nextUid++;
            user.name = "Player" + user.uid;
            // Distinct uids give distinct products, so lucky codes are unique. uid 10001 gives
            // 79,197,919, which is "1B5HI7" in base 36.
            user.luckyCode = Long.toString(user.uid * 7919L, 36).toUpperCase(Locale.ROOT);
            user.createTime = System.currentTimeMillis();
            user.token = NEW_USER_TOKENS;
            users.put(user.uid, user);
        }
        // Afterwards both mappings point at this user, so a later guest login on the same device
        // returns the last account used there.
        if (account != null) accounts.put(account, user.uid);
        if (deviceId != null) devices.put(deviceId, user.uid);
        // A fresh token on every login ends any session the account already had, so only calls
        // from the latest login authenticate.
        user.accessToken = UUID.randomUUID().toString();
        // A new session: the squares' earnings count from its start.
        user.earnedAt = System.currentTimeMillis();
        return loginInfo(user, true);
    }

    /** EditProfileReq or BindFriendCodeReq: non-null fields are saved; an invite code binds the inviter. */
    private JsonElement modifyAccount(User user, JsonObject body) throws ApiError {
        String name = string(body, "name");
        if (name != null) {
            // A name that is present but blank is refused before anything is saved; a missing name
            // leaves the current one unchanged.
            if (name.isBlank()) throw new ApiError(CODE_BAD_PARAMETER, "name cannot be blank");
            user.name = name;
        }
        // has() is true for an explicit JSON null and string() returns null for it, so posting
        // null clears the field, while leaving the key out keeps it.
        if (body.has("avatar")) user.avatar = string(body, "avatar");
        if (body.has("phoneNumber")) user.phoneNumber = string(body, "phoneNumber");
        if (body.has("email")) user.email = string(body, "email");
        String code = string(body, "invitedLuckyCode");
        // Re-sending the stored code is a no-op; once an inviter is bound, any other code gets
        // CODE_INVITE_CODE.
        if (!isBlank(code) && !code.equals(user.invitedLuckyCode)) {
            if (user.invitedLuckyCode != null) {
                throw new ApiError(CODE_INVITE_CODE, "an inviter is already bound");
            }
            User inviter = null;
            for (User other : users.values()) {
                // Matching ignores case and surrounding spaces; invitedLuckyCode then stores the
                // inviter's own upper-case code, not the text that was typed.
                if (other.luckyCode.equalsIgnoreCase(code.trim())) inviter = other;
            }
            if (inviter == null) throw new ApiError(CODE_INVITE_CODE, "invite code not found");
            // Walks up the inviter's chain; finding this user on it means the bind would create a
            // cycle, and this also catches a user entering their own code. If A was invited by B,
            // B cannot bind A's code because A's chain leads to B. Since every bind passes this
            // check, chains never loop and the walk always ends.
            for (User up = inviter; up != null; up = up.inviterUid == null ? null : users.get(up.inviterUid)) {
                if (up == user) throw new ApiError(CODE_INVITE_CODE, "cannot bind your own invite code");
            }
            user.invitedLuckyCode = inviter.luckyCode;
            user.inviterUid = inviter.uid;
        }
        return loginInfo(user, true);
    }

    /** Answers without data: the app reads only the code (executeOrThrow, isCodeOk). */
    private JsonElement logout(User user, JsonObject body) {
        // Later calls with the old token get CODE_LOGIN_EXPIRED until the next login.
        user.accessToken = null;
        return null;
    }

    private JsonElement bindPushToken(User user, JsonObject body) throws ApiError {
        String pushToken = string(body, "pushToken");
        // Blank or missing tokens are refused, so a bound push token cannot be cleared this way.
        if (isBlank(pushToken)) throw new ApiError(CODE_BAD_PARAMETER, "pushToken is required");
        user.pushToken = pushToken;
        return new JsonObject();
    }

    private JsonElement bindAppsflyer(User user, JsonObject body) {
        // Stored as given; a request without the field clears the previous value.
        user.appsflyer = string(body, "appsflyer");
        return new JsonObject();
    }

    private JsonElement myInviter(User user, JsonObject body) throws ApiError {
        User inviter = user.inviterUid == null ? null : users.get(user.inviterUid);
        // Users are never removed, so a bound inviter always resolves and this fires only when no
        // inviter is bound.
        if (inviter == null) throw new ApiError(CODE_INVITE_CODE, "no inviter bound");
        JsonObject data = new JsonObject();
        JsonArray assets = new JsonArray();
        assets.add(asset(ASSET_LEVEL, "level", inviter.level));
        data.add("assets", assets);
        // Without own, loginInfo leaves out the inviter's session token, balances and contact
        // fields.
        data.add("baseUserData", loginInfo(inviter, false));
        return data;
    }

    // ---------------------------------------------------------------- home data

    private JsonElement baseData(User user, JsonObject body) {
        JsonObject data = new JsonObject();
        JsonObject ads = new JsonObject();
        // Every ad list is empty, so the app gets no ad entries from this server.
        for (String kind : new String[]{"all", "interstitial", "nativead", "banner", "offerWall", "fyber", "survey"}) {
            ads.add(kind, new JsonArray());
        }
        data.add("ads", ads);
        data.add("conf", conf());
        data.add("baseUserData", loginInfo(user, true));
        JsonObject abtest = new JsonObject();
        JsonArray abdata = new JsonArray();
        JsonObject group = new JsonObject();
        group.addProperty("name", "home");
        // Even uids get group "a" and odd ones "b"; the first account, 10001, is in "b".
        group.addProperty("group", user.uid % 2 == 0 ? "a" : "b");
        abdata.add(group);
        abtest.add("abdata", abdata);
        data.add("abtestStrategy", abtest);
        // Once v1/game/feedback has been posted this stays false.
        data.addProperty("showFiveStars", !user.feedbackGiven && user.level >= 3);
        // True only for an app strictly newer than the released version: with the default
        // "1.0.36", "1.0.37" counts as a dev version and "1.0.36" does not.
        data.addProperty("devVersion",
                compareVersions(appVersion(body), System.getProperty(RELEASE_VERSION_PROPERTY, "1.0.36")) > 0);
        data.add("assets", assets(user));
        data.add("baseTimeData", timeData());
        data.addProperty("shareUrl", baseUrl + "share?code=" + user.luckyCode);
        JsonObject adsSetting = new JsonObject();
        adsSetting.addProperty("showPopUpsBannerAds", true);
        data.add("adsSettingData", adsSetting);
        data.add("advancedGameData", gameData());
        return data;
    }

    /**
     * Durations are in milliseconds: 86,400,000 is one day and 300,000 is five minutes.
     */
    private JsonObject conf() {
        JsonObject conf = new JsonObject();
        conf.addProperty("doubleOkDelayMillionSeconds", 2_000L);
        conf.addProperty("cashViewMin", 0L);
        conf.addProperty("tokenViewMin", 0L);
        conf.addProperty("inviteFriendsDialogDelayMillionSeconds", 60_000L);
        conf.addProperty("inviteFriendsMinIntervalMillionSeconds", 86_400_000L);
        conf.addProperty("logoTipsMinIntervalMillionSeconds", 86_400_000L);
        conf.addProperty("inviteFriendsDialogMessage", "Invite friends and earn a share of their dividends");
        // DIRECT_SHARE of 0.10 rounds to "10%", so this text follows any change to the share.
        conf.addProperty("inviteFriendsRewardMessage", "You earn " + Math.round(DIRECT_SHARE * 100)
                + "% of your friends' dividends");
        conf.addProperty("cashStarThreshold", 10_000);
        conf.addProperty("tokenStarThreshold", 1_000_000);
        conf.addProperty("starShowMinIntervalMillionSeconds", 86_400_000L);
        JsonArray notifications = new JsonArray();
        for (int i = 0; i < NOTIFICATION_ACTIONS.length; i++) {
            JsonObject notification = new JsonObject();
            notification.addProperty("action", NOTIFICATION_ACTIONS[i]);
            // Absolute URLs built on each request from baseUrl, pointing at the pictures the
            // constructor stored under the same keys.
            notification.addProperty("image", baseUrl + "media/notification_" + i);
            notifications.add(notification);
        }
        conf.add("notifications", notifications);
        conf.addProperty("appLink", STORE_LINK);
        // Uses the same property and default as login's check, so the app is told the version
        // below which login answers CODE_UPDATE.
        conf.addProperty("appMinVersion", System.getProperty(MIN_VERSION_PROPERTY, "1.0.0"));
        conf.addProperty("appUpdateTitle", "A new version is out");
        conf.addProperty("appUpdateMessage", "This version is no longer served. Update the app to keep playing.");
        conf.addProperty("cardPlaqueIntervalMillis", 300_000L);
        conf.addProperty("tablePlaqueIntervalMillis", 300_000L);
        conf.addProperty("promoIntervalMillis", 600_000L);
        conf.addProperty("adFeedInterval", 4);
        conf.addProperty("userWorthCheckMillionSeconds", 900_000L);
        conf.addProperty("noThanksDelayMilliseconds", 2_000L);
        conf.addProperty("rewardReportIntervalMillis", 10_000L);
        return conf;
    }

    private JsonObject gameData() {
        JsonObject game = new JsonObject();
        game.addProperty("currencyUnit", "$");
        // Both URLs lead back to handleGet's materials routes on this server.
        game.addProperty("materialsUrl", baseUrl + "materials/store");
        game.addProperty("unlockMaterialsUrl", baseUrl + "materials/unlock");
        game.addProperty("todayRewardPool", TODAY_REWARD_POOL);
        game.addProperty("dividendPeriodFloor", 5);
        game.addProperty("dividendPeriodCeiling", 15);
        JsonObject giftConf = new JsonObject();
        giftConf.addProperty("adsDoubledNum", ADS_DOUBLED_NUM);
        game.add("giftConf", giftConf);
        game.addProperty("dailySpinTimes", DAILY_SPINS);
        game.addProperty("adsSpinTimesWorth", 1);
        JsonArray slotRewards = new JsonArray();
        // Sectors alternate between tokens and cash: sector 0 pays 10 tokens, sector 1 pays 200
        // cash, sector 2 pays 30 tokens, and so on up to sector 8, which pays 90 tokens.
        for (int i = 0; i < WHEEL_SECTORS; i++) slotRewards.add(wheelSector(i));
        game.add("slotRewards", slotRewards);
        game.addProperty("dailyLimitedDividendOffsetMillis", 7_200_000L);
        game.addProperty("priceCountLimit", 50);
        game.addProperty("minTokenReward", 100L);
        JsonArray bubbles = new JsonArray();
        for (long tokens : new long[]{200, 500, 1_000}) {
            JsonObject bubble = new JsonObject();
            bubble.addProperty("unit", "token");
            bubble.addProperty("number", tokens);
            bubbles.add(bubble);
        }
        game.add("bubbleRewards", bubbles);
        game.addProperty("balloonInterval", 180);
        game.addProperty("balloonSwitch", true);
        game.addProperty("autoCreateAnimalInterval", 180);
        game.addProperty("autoCreateAnimalSwitch", true);
        game.addProperty("earningsAccelerateDuration", 60);
        return game;
    }

    /** Wheel sector i: even sectors pay tokens (scaled by the app), odd ones cash. */
    private static JsonObject wheelSector(int i) {
        // Sector 4 gives 50 tokens and sector 5 gives 600 cash; an id of 0 leaves the asset
        // without an id.
        return i % 2 == 0 ? asset(0, "token", 10L * (i + 1)) : asset(0, "cash", 100L * (i + 1));
    }

    private static JsonObject timeData() {
        long now = System.currentTimeMillis();
        long dayMillis = 86_400_000L;
        JsonObject time = new JsonObject();
        time.addProperty("formatDate", format("yyyy-MM-dd HH:mm:ss", now));
        time.addProperty("timestamp", now);
        time.addProperty("today", format("yyyy-MM-dd", now));
        // Gives the milliseconds left until the next midnight in the server zone. In UTC at 18:00
        // this is 86,400,000 − 64,800,000 = 21,600,000, six hours; getOffset includes daylight
        // time for the given moment.
        time.addProperty("todayLeftTime", dayMillis - (now + serverZone().getOffset(now)) % dayMillis);
        return time;
    }

    /** The animal store list behind materialsUrl: each level costs 2.3 and earns 2.02 times the one below. */
    private static JsonObject animalStore() {
        JsonObject store = new JsonObject();
        // Kept equal to PRICE_RATE by hand; userDataReport charges purchases with PRICE_RATE, so
        // the two must change together.
        store.addProperty("priceRate", 1.17f);
        store.addProperty("priceCountLimit", 45);
        store.addProperty("shortcutRate", 0.6f);
        store.addProperty("shortcutInterval", 0);
        store.addProperty("speedRate", 2.02f);
        JsonArray list = new JsonArray();
        // Level 1 costs 100 and earns 2 tokens a second, level 2 costs 230 and earns 4 (4.04
        // rounded), and level 3 costs 529 and earns 8.
        for (int level = 1; level <= MAX_LEVEL; level++) {
            JsonObject animal = new JsonObject();
            animal.addProperty("nameRes", "dolphin_name_" + level);
            animal.addProperty("tokenSpeed", tokenSpeed(level));
            animal.addProperty("imgName", "dolphin_" + level);
            animal.addProperty("level", level);
            animal.addProperty("originPrice", originPrice(level));
            list.add(animal);
        }
        store.add("list", list);
        return store;
    }

    private static long tokenSpeed(long level) {
        return Math.round(2 * Math.pow(2.02, level - 1));
    }

    private static long originPrice(long level) {
        // Level 37 comes to about 1.05 × 10^15, well within a long.
        return Math.round(100 * Math.pow(2.3, level - 1));
    }

    /** The unlock list behind unlockMaterialsUrl, one row per player level. */
    private static JsonObject unlockList() {
        JsonObject unlock = new JsonObject();
        unlock.addProperty("unlockRate", 0.6f);
        unlock.addProperty("unlockInterval", 0);
        // This is 35, two levels below the top.
        unlock.addProperty("supremeUnlock", MAX_LEVEL - 2);
        unlock.addProperty("adInterval", 0);
        JsonArray list = new JsonArray();
        for (int level = 1; level <= MAX_LEVEL; level++) {
            JsonObject row = new JsonObject();
            // The unlocked level trails the current one by three and never drops below 1: level 4
            // unlocks level 1 without an ad, while level 5 unlocks level 2 and asks for an ad.
            int unlocked = Math.max(1, level - 3);
            row.addProperty("currentLevel", level);
            row.addProperty("unlockedLevel", unlocked);
            row.addProperty("watchAd", unlocked > 1);
            row.addProperty("shortcutLevel", Math.max(1, level - 4));
            list.add(row);
        }
        unlock.add("list", list);
        return unlock;
    }

    // ---------------------------------------------------------------- game

    private JsonElement updateLevel(User user, JsonObject body) throws ApiError {
        // A missing or non-integer level falls back to 0 and is refused. There is no upper bound,
        // so a level past MAX_LEVEL is stored as sent.
        long level = longOf(body, "level", 0);
        if (level < 1) throw new ApiError(CODE_BAD_PARAMETER, "level must be at least 1");
        user.level = level;
        JsonObject data = new JsonObject();
        data.add("assets", assets(user));
        return data;
    }

    private JsonElement userDataReport(User user, JsonObject body) throws ApiError {
        JsonObject data = object(body, "data");
        if (data == null) throw new ApiError(CODE_BAD_PARAMETER, "data is required");
        // The squares last reported earned at their token speed since then; each step a level's price
        // index went up is an animal bought at that step's price.
        JsonObject before = userGameData(user, body).getAsJsonObject();
        long now = System.currentTimeMillis();
        long speed = 0;
        // Speed is tokens per second summed over the squares; two level-3 squares give 8 + 8 = 16.
        for (JsonElement square : array(before, "squareLevelList")) speed += tokenSpeed(longOf(square.getAsJsonObject(), "level", 1));
        // Elapsed milliseconds are multiplied by speed before dividing by 1000, so short intervals
        // are not lost: 16 per second over 30,000 ms adds 480. A clock that went back counts as 0
        // elapsed.
        long token = user.token + speed * Math.max(0, now - user.earnedAt) / 1000;
        user.earnedAt = now;
        for (JsonElement element : array(data, "priceIdxList")) {
            long level = longOf(element.getAsJsonObject(), "level", 1);
            long from = 0;
            // A level missing from the saved list starts at price index 0.
            for (JsonElement old : array(before, "priceIdxList")) {
                if (longOf(old.getAsJsonObject(), "level", 0) == level) from = longOf(old.getAsJsonObject(), "priceIdx", 0);
            }
            // Each step from the saved index up to the new one is one purchase; a lower or equal
            // new index charges nothing and refunds nothing.
            for (long step = from; step < longOf(element.getAsJsonObject(), "priceIdx", 0); step++) {
                // A step's price is the level's origin price times 1.17 to the power of the step,
                // truncated. Raising level 2 from index 0 to 2 costs 230 + (long)(230 × 1.17f) =
                // 230 + 269 = 499.
                token -= (long) (originPrice(level) * (float) Math.pow(PRICE_RATE, step));
            }
        }
        // Spending more than the balance floors tokens at 0 rather than failing.
        user.token = Math.max(0, token);
        // Stored as a copy, and these squares are what the next report's earnings are counted on.
        user.gameData = data.deepCopy();
        return new JsonObject();
    }

    /** The saved PriceSquareModel, or a new user's: one level-1 animal on square 0. */
    private JsonElement userGameData(User user, JsonObject body) {
        // Returns a copy, so neither the caller nor userDataReport can change the stored model
        // through it.
        if (user.gameData != null) return user.gameData.deepCopy();
        JsonObject data = new JsonObject();
        JsonArray prices = new JsonArray();
        JsonObject price = new JsonObject();
        price.addProperty("level", 1);
        price.addProperty("priceIdx", 0);
        prices.add(price);
        data.add("priceIdxList", prices);
        JsonArray squares = new JsonArray();
        JsonObject square = new JsonObject();
        square.addProperty("squareIdx", 0);
        // The default square holds the user's current level rather than level 1, so a user whose
        // level was raised before any report starts with that animal.
        square.addProperty("level", user.level);
        squares.add(square);
        data.add("squareLevelList", squares);
        JsonObject dolphins = new JsonObject();
        for (String kind : new String[]{"normalDolphin", "redDolphin", "orangeDolphin", "yellowDolphin",
                "greenDolphin", "blueDolphin", "singleDolphin", "femaleDolphin", "maleDolphin", "dividendDolphin"}) {
            dolphins.addProperty(kind, 0);
        }
        data.add("dolphinNumList", dolphins);
        return data;
    }

    /**
     * Adds each reward (token or cash, negative numbers take away, never below 0). Cash from a
     * dividend is recorded; with referralReward the inviter and the inviter's inviter get their
     * share, scaled by their invitation stage.
     */
    private JsonElement reportReward(User user, JsonObject body) throws ApiError {
        String type = string(body, "type");
        if (isBlank(type)) throw new ApiError(CODE_BAD_PARAMETER, "type is required");
        // A missing referralReward means no shares are paid.
        boolean referral = body.has("referralReward") && body.get("referralReward").getAsBoolean();
        JsonArray rewards = array(body, "rewards");
        // The app pays the time it was away by this report: the squares' earnings start again from now.
        if ("offline".equals(type)) user.earnedAt = System.currentTimeMillis();
        for (JsonElement element : rewards) {
            // Entries that are not objects are skipped silently.
            if (!element.isJsonObject()) continue;
            JsonObject reward = element.getAsJsonObject();
            String unit = string(reward, "unit");
            long number = longOf(reward, "number", 0);
            if ("token".equals(unit)) {
                // Negative numbers lower the balance but never below 0: 100 tokens and a reward of
                // −300 leave 0.
                user.token = Math.max(0, user.token + number);
            } else if ("cash".equals(unit)) {
                user.cash = Math.max(0, user.cash + number);
                // Only positive dividend cash is counted, recorded and shared; other reward types
                // change the balance without leaving a record.
                if ("dividend".equals(type) && number > 0) {
                    user.dividendTotal += number;
                    user.cashRecords.add(0, record(user.uid, "dividend", "Dividend", number));
                    if (referral) shareWithInviters(user, number);
                }
            } else if ("level".equals(unit) && number >= 1) {
                // A level reward below 1 is ignored.
                user.level = number;
            }
        }
        JsonObject data = new JsonObject();
        data.add("assets", assets(user));
        data.addProperty("paid", true);
        return data;
    }

    /**
     * Shares go at most two levels up, and the earner's own cash is not reduced by them.
     */
    private void shareWithInviters(User earner, long number) {
        User direct = earner.inviterUid == null ? null : users.get(earner.inviterUid);
        if (direct == null) return;
        // magnification(direct) uses the receiver's stage before this share is added, so the
        // payment that lifts an inviter into the next stage is still paid at the old rate.
        payShare(direct, earner, "direct", Math.round(number * DIRECT_SHARE * magnification(direct)));
        User indirect = direct.inviterUid == null ? null : users.get(direct.inviterUid);
        // Keeps the earner from receiving a share of their own dividend.
        if (indirect != null && indirect != earner) {
            payShare(indirect, earner, "indirect", Math.round(number * INDIRECT_SHARE * magnification(indirect)));
        }
    }

    private void payShare(User receiver, User earner, String kind, long share) {
        // Rounding can give 0: a 4-cash dividend makes a direct share of round(0.4) = 0, which is
        // neither paid nor recorded.
        if (share <= 0) return;
        receiver.cash += share;
        // friendRevenueTotal feeds both the invite leaderboard and stage(), so shares received
        // raise the receiver's multiplier for later shares.
        receiver.friendRevenueTotal += share;
        // The record keeps the earner's uid and their name at this moment; friends later looks the
        // uid up to show the current name.
        JsonObject entry = record(earner.uid, kind, earner.name, share);
        // The day tag feeds the today totals in friends; records removes it before answering.
        entry.addProperty("day", today());
        receiver.friendRecords.add(0, entry);
    }

    private JsonElement playSlot(User user, JsonObject body) throws ApiError {
        JsonObject cost = object(body, "cost");
        // The cost must be {"unit":"spin","number":n} with n of at least 1; any other cost is
        // refused.
        if (cost == null || !"spin".equals(string(cost, "unit")) || longOf(cost, "number", 0) < 1) {
            throw new ApiError(CODE_BAD_PARAMETER, "a spin costs one spin");
        }
        // The index is uniform over the nine sectors. playSlot changes no balance; it only reports
        // what was won.
        int index = random.nextInt(WHEEL_SECTORS);
        JsonObject income = wheelSector(index);
        // special forces doubling; otherwise about one spin in three is doubled.
        boolean doubled = (body.has("special") && body.get("special").getAsBoolean()) || random.nextInt(3) == 0;
        JsonObject data = new JsonObject();
        data.add("income", income);
        data.addProperty("doubled", doubled);
        JsonArray indexes = new JsonArray();
        indexes.add(index);
        data.add("indexes", indexes);
        JsonArray addRewards = new JsonArray();
        if (doubled) {
            JsonObject extra = new JsonObject();
            extra.addProperty("unit", string(income, "unit"));
            // The extra is twice the sector's number: sector 3, worth 400 cash, adds an extra 800
            // cash titled "x2".
            extra.addProperty("number", longOf(income, "number", 0) * ADS_DOUBLED_NUM);
            extra.addProperty("title", "x" + ADS_DOUBLED_NUM);
            addRewards.add(extra);
        }
        data.add("addRewards", addRewards);
        return data;
    }

    /** Asks the app to report an event once for each worth level the user has reached. */
    private JsonElement userWorth(User user, JsonObject body) {
        int reached = 0;
        // Counts the thresholds at or below the level; level 12 reaches 5 and 10, giving 2.
        for (int threshold : WORTH_LEVELS) if (user.level >= threshold) reached++;
        JsonObject data = new JsonObject();
        data.addProperty("worth", reached);
        data.addProperty("needReport", reached > user.worthReported);
        // Passing several thresholds between checks yields one event, named for the highest: going
        // from 0 to 2 thresholds asks for "user_worth_level_10" and records 2.
        if (reached > user.worthReported) {
            data.addProperty("eventName", "user_worth_level_" + WORTH_LEVELS[reached - 1]);
            user.worthReported = reached;
        }
        return data;
    }

    private JsonElement feedback(User user, JsonObject body) throws ApiError {
        // A missing or non-integer score falls back to −1 and is refused.
        long score = longOf(body, "score", -1);
        if (score < 0 || score > 5) throw new ApiError(CODE_BAD_PARAMETER, "score must be 0..5");
        JsonObject entry = new JsonObject();
        entry.addProperty("uid", user.uid);
        entry.addProperty("score", score);
        entry.addProperty("data", string(body, "data"));
        feedback.add(entry);
        // From now on, baseData no longer asks for the five-stars prompt.
        user.feedbackGiven = true;
        return new JsonObject();
    }

    private JsonElement reportEvents(User user, JsonObject body) throws ApiError {
        if (!body.has("events") || !body.get("events").isJsonArray()) {
            throw new ApiError(CODE_BAD_PARAMETER, "events are required");
        }
        // On this open path, events without a session go to the anonymous list.
        List<JsonObject> target = user != null ? user.events : anonymousEvents;
        for (JsonElement event : body.getAsJsonArray("events")) {
            // Entries that are not objects are dropped.
            if (event.isJsonObject()) target.add(event.getAsJsonObject());
        }
        // Answers without data: the app reads only the code (executeBaseRes with allowNoData).
        return null;
    }

    // ---------------------------------------------------------------- rankings and friends

    private JsonElement leaderboard(User user, JsonObject body) throws ApiError {
        String type = string(body, "type");
        if (!"invite".equals(type) && !"dividend".equals(type) && !"token".equals(type)) {
            throw new ApiError(CODE_BAD_PARAMETER, "unknown leaderboard " + type);
        }
        List<User> ranked = new ArrayList<>(users.values());
        // Highest value first, with ties broken by the lower uid: two users with 900 tokens and
        // uids 10002 and 10001 rank 10001 first.
        ranked.sort(Comparator.comparingLong((User u) -> -rankValue(u, type)).thenComparingLong(u -> u.uid));
        JsonArray ranks = new JsonArray();
        JsonObject self = null;
        for (int i = 0; i < ranked.size(); i++) {
            User u = ranked.get(i);
            JsonObject row = new JsonObject();
            row.addProperty("avatar", u.avatar == null ? "" : u.avatar);
            row.addProperty("name", u.name);
            row.addProperty("uid", u.uid);
            // Ranks are 1-based and sent as strings.
            row.addProperty("rank", String.valueOf(i + 1));
            row.addProperty("asset", rankValue(u, type));
            // Only the top 50 are listed, but the caller's own row is found at any rank.
            if (i < 50) ranks.add(row);
            if (u == user) self = row;
        }
        JsonObject data = new JsonObject();
        data.add("selfRank", self);
        data.add("userRanks", ranks);
        return data;
    }

    private long rankValue(User user, String type) {
        // leaderboard accepts only these three types, so the default branch always means token.
        switch (type) {
            case "invite":
                return user.friendRevenueTotal;
            case "dividend":
                return user.dividendTotal;
            default:
                return user.token;
        }
    }

    private List<User> directFriends(User user) {
        List<User> friends = new ArrayList<>();
        for (User other : users.values()) {
            // inviterUid is a Long compared with the long uid by unboxing, so this compares
            // values.
            if (other.inviterUid != null && other.inviterUid == user.uid) friends.add(other);
        }
        return friends;
    }

    private int stage(User user) {
        // Climbs while the current stage's goal is met and a next stage exists: friendRevenueTotal
        // of 1,200 passes 500 but not 2,000, giving stage 2.
        int stage = 1;
        while (stage < STAGE_GOALS.length && user.friendRevenueTotal >= STAGE_GOALS[stage - 1]) stage++;
        return stage;
    }

    private double magnification(User user) {
        // Stage 2 gives 1.2.
        return STAGE_MAGNIFICATION[stage(user) - 1];
    }

    private JsonElement friends(User user, JsonObject body) {
        List<User> direct = directFriends(user);
        List<User> indirect = new ArrayList<>();
        // Indirect friends are the direct friends' own invitees, two levels down and no deeper.
        for (User friend : direct) indirect.addAll(directFriends(friend));
        String today = today();
        int active = 0;
        // Counts the direct friends who made an authenticated call today in the server zone.
        for (User friend : direct) if (today.equals(friend.lastActiveDay)) active++;
        long directToday = 0;
        long indirectToday = 0;
        JsonArray messages = new JsonArray();
        // Records are newest first, so the newest 20 become messages, while today's totals still
        // run over every record.
        for (JsonObject entry : user.friendRecords) {
            if (today.equals(string(entry, "day"))) {
                if ("direct".equals(string(entry, "type"))) {
                    directToday += entry.getAsJsonObject("income").get("number").getAsLong();
                } else {
                    indirectToday += entry.getAsJsonObject("income").get("number").getAsLong();
                }
            }
            if (messages.size() < 20) {
                // Users are never removed, so the earner stored in a record is always found.
                User friend = users.get(longOf(entry, "uid", -1));
                JsonObject message = friendMessage(friend);
                message.addProperty("message", friend.name + " brought you "
                        + entry.getAsJsonObject("income").get("number").getAsLong() + " cash");
                // The entry's time replaces the account creation time that friendMessage put
                // there.
                message.addProperty("createTime", string(entry, "createTime"));
                messages.add(message);
            }
        }
        int stage = stage(user);
        JsonObject data = new JsonObject();
        data.addProperty("activeFriendsNum", active);
        data.addProperty("currentStage", stage);
        // Progress toward the current stage's goal: at 1,200 in stage 2 it is 1,200 / 2,000 = 0.6,
        // and at stage 4 it is measured against 10,000 and capped at 1.
        data.addProperty("unlockedStagePercentage", Math.min(1f, user.friendRevenueTotal / (float) STAGE_GOALS[stage - 1]));
        data.add("friendMessageList", messages);
        data.addProperty("invitedFriendsNum", direct.size());
        data.addProperty("revenueDirectToday", directToday);
        data.addProperty("revenueIndirectToday", indirectToday);
        data.addProperty("revenueToday", directToday + indirectToday);
        data.addProperty("totalRevenue", user.friendRevenueTotal);
        JsonArray stages = new JsonArray();
        for (int i = 0; i < STAGE_GOALS.length; i++) {
            JsonObject row = new JsonObject();
            row.addProperty("stage", i + 1);
            row.addProperty("goals", STAGE_GOALS[i]);
            // The app's strings put the "x" before it.
            row.addProperty("magnification", String.valueOf(STAGE_MAGNIFICATION[i]));
            stages.add(row);
        }
        data.add("stages", stages);
        JsonArray directArray = new JsonArray();
        for (User friend : direct) directArray.add(friendMessage(friend));
        data.add("directFriends", directArray);
        JsonArray indirectArray = new JsonArray();
        for (User friend : indirect) indirectArray.add(friendMessage(friend));
        data.add("indirectFriends", indirectArray);
        return data;
    }

    private static JsonObject friendMessage(User friend) {
        JsonObject message = new JsonObject();
        message.addProperty("avatar", friend.avatar == null ? "" : friend.avatar);
        message.addProperty("name", friend.name);
        message.addProperty("uid", friend.uid);
        // Minute precision in the server zone.
        message.addProperty("createTime", format("yyyy-MM-dd HH:mm", friend.createTime));
        message.addProperty("level", friend.level);
        return message;
    }

    private static JsonElement records(List<JsonObject> records) {
        JsonObject data = new JsonObject();
        JsonArray rewards = new JsonArray();
        for (JsonObject entry : records) {
            // Works on copies, so removing the internal day field leaves the stored records intact
            // for friends.
            JsonObject copy = entry.deepCopy();
            copy.remove("day");
            rewards.add(copy);
        }
        data.add("rewards", rewards);
        return data;
    }

    // ---------------------------------------------------------------- redeem and withdrawal

    private JsonElement redeemGifts(User user, JsonObject body) {
        JsonObject data = new JsonObject();
        // A pending cash redemption holds back withdrawals until it is done.
        data.addProperty("canRedeem", user.activeRedeemCash == null);
        if (user.activeRedeemCash != null) data.addProperty("activeRedeemName", user.activeRedeemCash);
        JsonArray list = new JsonArray();
        for (JsonObject gift : gifts) {
            JsonObject copy = gift.deepCopy();
            // A gift is redeemable per gift while any stock remains, whatever the user's cash.
            copy.addProperty("canRedeem", gift.get("leftCount").getAsInt() > 0);
            list.add(copy);
        }
        data.add("gifts", list);
        return data;
    }

    private JsonElement withdrawal(User user, JsonObject body) throws ApiError {
        long giftId = longOf(body, "giftId", -1);
        JsonObject gift = null;
        // Unknown gift, missing account, sold out and short cash are checked in that order, and
        // nothing is taken until all four pass.
        for (JsonObject candidate : gifts) if (candidate.get("id").getAsLong() == giftId) gift = candidate;
        if (gift == null) throw new ApiError(CODE_BAD_PARAMETER, "unknown gift " + giftId);
        if (isBlank(string(body, "userEmail")) && isBlank(string(body, "userPaypal")))
            throw new ApiError(CODE_BAD_PARAMETER, "an account is required");
        if (gift.get("leftCount").getAsInt() <= 0) throw new ApiError(CODE_SOLD_OUT, "sold out");
        long price = gift.get("priceNumber").getAsLong();
        if (user.cash < price) throw new ApiError(CODE_NOT_ENOUGH, "not enough cash");
        // 12,000 cash and gift 1 (10,000) leave 2,000 cash and lower its shared stock from 100 to
        // 99.
        user.cash -= price;
        gift.addProperty("leftCount", gift.get("leftCount").getAsInt() - 1);
        JsonObject data = new JsonObject();
        data.add("assets", assets(user));
        data.addProperty("paid", true);
        return data;
    }

    private JsonElement payCash(User user, JsonObject body) {
        JsonObject data = new JsonObject();
        data.addProperty("id", 1);
        // The first gift's price, the same amount redeemCash takes for a cash redemption.
        data.addProperty("amount", gifts.get(0).get("priceNumber").getAsLong());
        data.addProperty("name", "cash");
        if (user.activeRedeemCash != null) data.addProperty("activeRedeemCash", user.activeRedeemCash);
        return data;
    }

    private JsonElement giftCards(User user, JsonObject body) {
        JsonObject data = new JsonObject();
        JsonArray list = new JsonArray();
        for (JsonObject card : giftCards) {
            JsonObject copy = card.deepCopy();
            // Made absolute on a copy: "media/gift_card_1" becomes baseUrl + "media/gift_card_1",
            // which handleGet serves.
            copy.addProperty("imageId", baseUrl + string(card, "imageId"));
            list.add(copy);
        }
        data.add("giftCardList", list);
        if (user.activeRedeemGiftCard != null) data.addProperty("activeRedeemGiftCard", user.activeRedeemGiftCard);
        return data;
    }

    /** Cash: takes the paycash amount and leaves a pending redemption. Gift card: takes its token price and leaves it pending. */
    private JsonElement redeemCash(User user, JsonObject body) throws ApiError {
        String type = string(body, "targetType");
        long targetId = longOf(body, "targetId", -1);
        // The email is checked before the target type, so a request without one fails with
        // CODE_BAD_PARAMETER whatever it targets.
        if (isBlank(string(body, "userEmail"))) throw new ApiError(CODE_BAD_PARAMETER, "an email is required");
        if ("cash".equals(type)) {
            // A user may have only one cash redemption pending at a time.
            if (user.activeRedeemCash != null) throw new ApiError(CODE_BAD_PARAMETER, "a redemption is pending");
            long amount = gifts.get(0).get("priceNumber").getAsLong();
            if (user.cash < amount) throw new ApiError(CODE_NOT_ENOUGH, "not enough cash");
            user.cash -= amount;
            user.activeRedeemCash = "R" + nextRedeemId++;
        } else if ("gift_card".equals(type)) {
            JsonObject card = null;
            for (JsonObject candidate : giftCards) if (candidate.get("id").getAsLong() == targetId) card = candidate;
            if (card == null) throw new ApiError(CODE_BAD_PARAMETER, "unknown gift card " + targetId);
            if (card.get("leftCount").getAsInt() <= 0) throw new ApiError(CODE_SOLD_OUT, "sold out");
            long price = card.get("priceToken").getAsLong();
            if (user.token < price) throw new ApiError(CODE_NOT_ENOUGH, "not enough tokens");
            user.token -= price;
            card.addProperty("leftCount", card.get("leftCount").getAsInt() - 1);
            // A gift card redemption does not wait for an earlier one; the newest card's name
            // replaces the previous one.
            user.activeRedeemGiftCard = string(card, "name");
        } else {
            throw new ApiError(CODE_BAD_PARAMETER, "unknown target type " + type);
        }
        // Answers with the user's own profile so the app sees the new cash and token balances.
        return loginInfo(user, true);
    }

    // ---------------------------------------------------------------- media

    /** v1/media/upload: a multipart form with file, userName, userToken, width, height and uid. */
    private JsonObject upload(String contentType, byte[] body) {
        Map<String, byte[]> fields = new HashMap<>();
        Map<String, String> types = new HashMap<>();
        // Without a boundary parameter no fields are parsed, which ends in the login-expired
        // answer below.
        String boundary = contentType == null ? null : parameter(contentType, "boundary");
        if (boundary != null) parseMultipart(body, boundary, fields, types);
        // The user comes from the form's uid field, not from commonParam; a missing or unparseable
        // uid finds no user.
        User user = fields.containsKey("uid") ? users.get(parseLong(text(fields.get("uid")), -1)) : null;
        if (user == null) return envelope(CODE_LOGIN_EXPIRED, "login expired, please log in again", null);
        byte[] file = fields.get("file");
        if (file == null || file.length == 0) return envelope(CODE_BAD_PARAMETER, "file is required", null);
        // Ids count up from 1 across all uploads.
        String id = String.valueOf(nextMediaId++);
        // Uses the file part's own Content-Type, or application/octet-stream when the part has
        // none.
        String type = types.getOrDefault("file", "application/octet-stream");
        media.put(id, new Media(file, type));
        JsonObject content = new JsonObject();
        content.addProperty("createTime", System.currentTimeMillis());
        // Non-numeric sizes fall back to 0.
        if (fields.containsKey("width")) content.addProperty("width", parseLong(text(fields.get("width")), 0));
        if (fields.containsKey("height")) content.addProperty("height", parseLong(text(fields.get("height")), 0));
        content.addProperty("imageId", id);
        content.addProperty("imageSize", file.length);
        content.addProperty("imageUrl", baseUrl + "media/" + id);
        content.addProperty("mediaId", id);
        content.addProperty("mediaSize", file.length);
        content.addProperty("mediaType", type);
        // The image and media fields carry the same id, size and URL.
        content.addProperty("mediaUrl", baseUrl + "media/" + id);
        content.addProperty("videoBitRate", 0);
        content.addProperty("videoDuration", 0);
        return envelope(CODE_OK, "success", content);
    }

    private static void parseMultipart(byte[] body, String boundary, Map<String, byte[]> fields,
                                       Map<String, String> types) {
        // ISO-8859-1 maps each character to one byte, so the delimiter matches the raw body bytes.
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int partStart = start + delimiter.length;
            // "--" right after a delimiter marks the closing delimiter, which ends the parse.
            if (partStart + 1 < body.length && body[partStart] == '-' && body[partStart + 1] == '-') break;
            partStart += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, partStart);
            if (next < 0) break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
            // A part whose blank line is missing, or lies past the next delimiter, stops the
            // parse; fields found so far are kept.
            if (headerEnd < 0 || headerEnd > next) break;
            String headers = new String(body, partStart, headerEnd - partStart, StandardCharsets.UTF_8);
            int contentEnd = next - 2; // CRLF before the next delimiter
            byte[] content = new byte[Math.max(0, contentEnd - (headerEnd + 4))];
            // The content runs from just after the 4-byte blank line to just before the CRLF;
            // Math.max gives an empty array when the part has no content.
            System.arraycopy(body, headerEnd + 4, content, 0, content.length);
            String name = null;
            String type = null;
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase(Locale.ROOT);
                // parameter(line, "name") takes "file" from form-data; name="file";
                // filename="a.png", because the filename part does not start with "name=".
                if (lower.startsWith("content-disposition:")) name = parameter(line, "name");
                if (lower.startsWith("content-type:")) type = line.substring(line.indexOf(':') + 1).trim();
            }
            if (name != null) {
                // When a field name repeats, its last part wins.
                fields.put(name, content);
                if (type != null) types.put(name, type);
            }
            start = next;
        }
    }

    private static byte[] solidPng(int rgb) {
        // The picture is 96 × 60 pixels.
        BufferedImage image = new BufferedImage(96, 60, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) image.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            // ImageIO declares IOException; it is rethrown unchecked, which would fail the
            // constructor.
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static int indexOf(byte[] haystack, byte[] needle, int from) {
        // A plain scan from index from (clamped at 0) that returns −1 when the needle does not fit
        // in what is left.
        outer:
        for (int i = Math.max(0, from); i <= haystack.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (haystack[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** The value of name=... (quoted or not) in a header value. */
    private static String parameter(String header, String name) {
        for (String part : header.split(";")) {
            String trimmed = part.trim();
            // Only the header part is lower-cased, so name must be passed in lower case; the value
            // keeps its case, and "boundary=AbC" gives "AbC".
            if (trimmed.toLowerCase(Locale.ROOT).startsWith(name + "=")) {
                String value = trimmed.substring(name.length() + 1);
                // Surrounding quotes are removed only when both are present.
                return value.startsWith("\"") && value.endsWith("\"") && value.length() >= 2
                        ? value.substring(1, value.length() - 1) : value;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- shapes and helpers

    private JsonObject loginInfo(User user, boolean own) {
        // Unset fields such as the avatar are added as JSON null, which this Gson, built without
        // serializeNulls, leaves out of the response.
        JsonObject info = new JsonObject();
        info.addProperty("avatar", user.avatar);
        info.addProperty("name", user.name);
        info.addProperty("uid", user.uid);
        info.addProperty("luckyCode", user.luckyCode);
        info.addProperty("invitedLuckyCode", user.invitedLuckyCode);
        // own is false only for another user's profile, as in myInviter, which hides the session
        // token, balances and contact fields.
        if (own) {
            info.addProperty("accessToken", user.accessToken);
            info.addProperty("cash", user.cash);
            info.addProperty("token", user.token);
            info.addProperty("phoneNumber", user.phoneNumber);
            info.addProperty("email", user.email);
        }
        return info;
    }

    private static JsonArray assets(User user) {
        JsonArray assets = new JsonArray();
        assets.add(asset(ASSET_TOKEN, "token", user.token));
        assets.add(asset(ASSET_CASH, "cash", user.cash));
        assets.add(asset(ASSET_LEVEL, "level", user.level));
        return assets;
    }

    private static JsonObject asset(long id, String unit, long number) {
        JsonObject asset = new JsonObject();
        if (id > 0) asset.addProperty("id", id);
        asset.addProperty("unit", unit);
        asset.addProperty("number", number);
        return asset;
    }

    private static JsonObject record(long uid, String type, String desc, long number) {
        JsonObject entry = new JsonObject();
        // Minute precision in the server zone, the same format the friend messages use.
        entry.addProperty("createTime", format("yyyy-MM-dd HH:mm", System.currentTimeMillis()));
        entry.addProperty("desc", desc);
        entry.add("income", asset(0, "cash", number));
        entry.addProperty("type", type);
        entry.addProperty("uid", uid);
        return entry;
    }

    private static String today() {
        // Compared as text with lastActiveDay and the record day tags, so every date uses the same
        // zone and pattern.
        return format("yyyy-MM-dd", System.currentTimeMillis());
    }

    private static String format(String pattern, long millis) {
        // A new formatter is made on each call and the zone is looked up each time, so a changed
        // time_zone property applies to the next date.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(serverZone());
        return format.format(new Date(millis));
    }

    /** The zone the server's day is counted in: the setting game.server.time_zone, UTC by default. */
    private static TimeZone serverZone() {
        // An unknown zone id gives GMT from TimeZone.getTimeZone rather than an error.
        return TimeZone.getTimeZone(System.getProperty(TIME_ZONE_PROPERTY, "UTC"));
    }

    private static JsonObject object(JsonObject body, String name) {
        JsonElement element = body.get(name);
        return element != null && element.isJsonObject() ? element.getAsJsonObject() : null;
    }

    private static JsonArray array(JsonObject body, String name) {
        JsonElement element = body.get(name);
        // A missing or non-array field gives a new empty array, so loops over it do nothing;
        // anything added to that array is not stored.
        return element != null && element.isJsonArray() ? element.getAsJsonArray() : new JsonArray();
    }

    /** The app version the request's commonParam carries, or "0" without one. */
    private static String appVersion(JsonObject body) {
        JsonObject common = object(body, "commonParam");
        String version = common == null ? null : string(common, "appVersion");
        return version == null ? "0" : version;
    }

    /** Compares dotted versions number by number: "1.0.9" is below "1.0.36". */
    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            // Missing parts count as 0, so "1.0" equals "1.0.0"; non-numeric parts such as "beta"
            // count as 0 too.
            int diff = Long.compare(i < x.length ? parseLong(x[i], 0) : 0, i < y.length ? parseLong(y[i], 0) : 0);
            if (diff != 0) return diff;
        }
        return 0;
    }

    private static String string(JsonObject body, String name) {
        JsonElement element = body.get(name);
        // Any primitive gives its text, so the number 5 yields "5"; JSON null, objects and arrays
        // yield null.
        return element != null && element.isJsonPrimitive() ? element.getAsString() : null;
    }

    private static long longOf(JsonObject body, String name, long fallback) {
        JsonElement element = body.get(name);
        if (element == null || !element.isJsonPrimitive()) return fallback;
        // Numbers and numeric strings both work, but a fraction such as 12.5 does not parse and
        // gives the fallback.
        return parseLong(element.getAsString(), fallback);
    }

    private static long parseLong(String text, long fallback) {
        try {
            // Null text throws inside the try and also gives the fallback.
            return Long.parseLong(text.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static String text(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    private static boolean isBlank(String text) {
        return text == null || text.isBlank();
    }

    // ---------------------------------------------------------------- what the app has posted

    /** The push token v1/push/tokenBind last bound to the account, or null. */
    public synchronized String pushTokenOf(long uid) {
        // Synchronized on the same lock as request handling, so it never sees a half-applied
        // request.
        User user = users.get(uid);
        return user == null ? null : user.pushToken;
    }

    /** The uid v1/account/login gave an account ("facebook:" or "google:" and its token), or null. */
    public synchronized Long uidOf(String account) {
        return accounts.get(account);
    }

    /** Whether the account still has a session (logged in and not logged out). */
    public synchronized boolean hasSession(long uid) {
        User user = users.get(uid);
        return user != null && user.accessToken != null;
    }

    /** The installs api/install/track has recorded, one per device, as posted (without commonParam). */
    public synchronized List<JsonObject> installs() {
        // A new list, but it holds the stored objects themselves, not copies.
        return new ArrayList<>(installs.values());
    }

    /** Every event v1/event/report has received, with or without a session, in arrival order per account. */
    public synchronized List<JsonObject> reportedEvents() {
        // Anonymous events come first, then each user's events in uid order, so across accounts
        // the order is not arrival order.
        List<JsonObject> all = new ArrayList<>(anonymousEvents);
        for (User user : users.values()) all.addAll(user.events);
        return all;
    }
}
