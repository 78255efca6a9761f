// Stand-in for the app's own HTTP API server (ApiService at ApiConstant.HOST_URL, every path of ApiPath).
package apiserver;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's HTTP API server: a JDK HttpServer on loopback that answers each path of
 * ApiPath (POST, JSON body) with {code, msg, data}, keeps the state of each user in memory, and
 * serves the images and files its answers name. The app is pointed at it by the setting
 * -Dcloudpin.api.host=http://127.0.0.1:PORT/ (read where ApiConstant.HOST_URL is set).
 * Run alone: java -cp target/classes:JACKSON_JARS apiserver.ApiServer [PORT]
 *
 * Its rules:
 * - identityId and iotToken must be non-empty (any token is taken for an identityId), else 10011;
 *   a malformed body or parameter gives 10000.
 * - api/user gives 10012 until api/user/setting has stored a profile with a first name.
 * - api/device/bind makes the device "binding" (2) for the user, and gives the user a pin id
 *   (deviceId, what the pin stores and exchanges with other pins) at the first bind;
 *   api/device/bind/report makes it bound (1), api/device/unbind frees it (0). A device bound to
 *   another user gives 10020, one another user is binding 10025; a user bound to another device
 *   10021; report, unbind or configs of a device the user does not hold 10022.
 * - Unlocking: pin faces 1-3 from the start, then the next one by id for every 5 friends, so all 33
 *   at 150 friends. Levels follow the friend count as the app computes them (Rookie, Bronze from
 *   51, Silver from 101, Gold from 151). Each new pin face and each new level adds a notification.
 * - Friends are the pin ids the user's pin exchanged with (api/data/friends); a friend's profile is
 *   that of the user holding the pin id, if any.
 * - Home page steps: the larger of the last total the pin reported and the sum of the daily history.
 * - Image and file URLs carry Expires (epoch seconds, URL_TTL ahead); an expired one gives HTTP 403.
 */
public class ApiServer {
    public static final String HOST_PROPERTY = "cloudpin.api.host";
    static final int PINFACES = 33;
    static final int FREE_PINFACES = 3;
    static final int FRIENDS_PER_PINFACE = 5;
    static final long URL_TTL = 3600;
    static final String[] LEVELS = {"Rookie", "Bronze", "Silver", "Gold"};

    private static final ObjectMapper JSON = new ObjectMapper().setDefaultPropertyInclusion(
            JsonInclude.Value.construct(JsonInclude.Include.NON_NULL, JsonInclude.Include.NON_NULL));
    private static ApiServer running;

    private final HttpServer server;
    private final String base;
    private final Map<String, User> users = new HashMap<>();
    /** deviceName -> identityId of the user binding or bound to it. */
    private final Map<String, String> devices = new HashMap<>();
    /** pin id -> identityId. */
    private final Map<Integer, String> pinOwners = new HashMap<>();
    private final Random random = new Random();
    private int nextPinId = 1;

    private static class User {
        final String identityId;
        String firstname, lastname, nationality, twitter, instagram, facebook;
        int enableOverlap;
        int deviceId, bindStatus;
        String deviceName, previousDeviceName;
        int autoBacklight = 1, brightness, displayMode;
        int pinfaceId;
        int stepTotal;
        final TreeMap<String, Integer> stepsByDate = new TreeMap<>();
        /** pin id -> day of the exchange (days since 2020-01-01, as the pin counts). */
        final Map<Integer, Long> friends = new LinkedHashMap<>();
        /** Oldest first: {type, pinfaceId or level, date ms}. */
        final List<long[]> notifications = new ArrayList<>();

        User(String identityId) {
            this.identityId = identityId;
        }
    }

    private static class ApiError extends Exception {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private ApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /**
     * Starts (once) on the loopback port that the setting names (http://127.0.0.1:PORT/), else on
     * a free port; returns the base URL.
     */
    public static String start() throws IOException {
        Matcher m = Pattern.compile("http://(127\\.0\\.0\\.1|localhost):(\\d+)/?")
                .matcher(System.getProperty(HOST_PROPERTY, ""));
        return start(m.matches() ? Integer.parseInt(m.group(2)) : 0);
    }

    public static synchronized String start(int port) throws IOException {
        if (running == null) {
            try {
                running = new ApiServer(port);
            } catch (java.net.BindException e) {
                // the port is already served by this server loaded in another class loader (Robolectric sandboxes)
                return "http://127.0.0.1:" + port + "/";
            }
        }
        return running.base;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            running = null;
        }
    }

    public static void main(String[] args) throws IOException {
        String base = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("CloudPin API stand-in at " + base + "  (app setting: -D" + HOST_PROPERTY + "=" + base + ")");
    }

    // Requests are handled one at a time on the server's own thread, so the state needs no lock.
    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            Matcher file = Pattern.compile("/(img/pinface|file/pinface|file/cfg)/(\\d{1,6})\\.(png|bin)").matcher(path);
            Matcher info = Pattern.compile("/info/pinface/(\\d{1,6})\\.html").matcher(path);
            if (path.startsWith("/api/") && "POST".equals(exchange.getRequestMethod())) {
                send(exchange, 200, "application/json", JSON.writeValueAsBytes(
                        answer(path.substring(1), exchange.getRequestBody().readAllBytes())));
            } else if (path.equals("/olympic_new.conf")) {
                // Version fields of the app's update prompt only.
                send(exchange, 200, "application/json", JSON.writeValueAsBytes(map("code", 200, "msg", "success",
                        "data", map("versionCode", "1", "versionName", "1.0",
                                "releaseNote", map("ENG", "First release", "CHN", "", "JPN", "")))));
            } else if (file.matches() && file.group(1).startsWith("img") == file.group(3).equals("png")) {
                byte[] bytes = file(file.group(1), Integer.parseInt(file.group(2)), query.get("name"));
                if (bytes == null) {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else if (!query.getOrDefault("Expires", "").matches("\\d+")
                        || Long.parseLong(query.get("Expires")) < System.currentTimeMillis() / 1000) {
                    send(exchange, 403, "text/plain", "expired".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, file.group(3).equals("png") ? "image/png" : "application/octet-stream", bytes);
                }
            } else if (info.matches() && pinfaceExists(Integer.parseInt(info.group(1)))) {
                int id = Integer.parseInt(info.group(1));
                send(exchange, 200, "text/html", ("<html><body><h1>Pin face " + id + "</h1><img src=\""
                        + imageUrl(id, null) + "\"></body></html>").getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Map<String, Object> answer(String path, byte[] body) {
        try {
            JsonNode params;
            try {
                params = JSON.readTree(body);
            } catch (IOException e) {
                throw new ApiError(10000, "malformed body");
            }
            if (params == null || !params.isObject()) {
                throw new ApiError(10000, "malformed body");
            }
            String identityId = params.path("identityId").asText("");
            if (identityId.isEmpty() || params.path("iotToken").asText("").isEmpty()) {
                throw new ApiError(10011, "invalid token");
            }
            return map("code", 200, "msg", "success", "data", api(path, params, identityId));
        } catch (ApiError e) {
            return map("code", e.code, "msg", e.getMessage());
        }
    }

    private Object api(String path, JsonNode params, String identityId) throws ApiError {
        User u = users.computeIfAbsent(identityId, User::new);
        switch (path) {
            case "api/user":
                if (u.firstname == null) {
                    throw new ApiError(10012, "no profile");
                }
                return userInfo(u);
            case "api/user/setting": {
                JsonNode info = params.path("userInfo");
                if (!info.isObject() || info.path("firstname").asText("").isEmpty()) {
                    throw new ApiError(10000, "userInfo with a firstname expected");
                }
                u.firstname = info.path("firstname").asText();
                u.lastname = info.path("lastname").textValue();
                u.nationality = info.path("nationality").textValue();
                u.enableOverlap = info.path("enableOverlap").asInt(u.enableOverlap);
                return null;
            }
            case "api/user/social/setting": {
                JsonNode info = params.path("userInfo");
                if (!info.isObject()) {
                    throw new ApiError(10000, "userInfo expected");
                }
                u.twitter = info.path("twitter").textValue();
                u.instagram = info.path("instagram").textValue();
                u.facebook = info.path("facebook").textValue();
                return null;
            }
            case "api/user/delete":
                if (u.bindStatus != 0) {
                    devices.remove(u.deviceName);
                }
                pinOwners.remove(u.deviceId);
                users.remove(identityId);
                return null;
            case "api/device/bind":
                return bind(u, text(params, "deviceName"));
            case "api/device/bind/report":
                holding(u, text(params, "deviceName"));
                u.bindStatus = 1;
                u.previousDeviceName = u.deviceName;
                return null;
            case "api/device/unbind":
                holding(u, text(params, "deviceName"));
                if (params.has("deviceId") && number(params, "deviceId") != u.deviceId) {
                    throw new ApiError(10022, "not this user's device");
                }
                devices.remove(u.deviceName);
                u.deviceName = null;
                u.bindStatus = 0;
                return userInfo(u);
            case "api/device/configs/update":
                holding(u, u.deviceName);
                if (!params.has("autoBacklight") && !params.has("brightness") && !params.has("displayMode")) {
                    throw new ApiError(10000, "no config");
                }
                u.autoBacklight = params.has("autoBacklight") ? number(params, "autoBacklight") : u.autoBacklight;
                u.brightness = params.has("brightness") ? number(params, "brightness") : u.brightness;
                u.displayMode = params.has("displayMode") ? number(params, "displayMode") : u.displayMode;
                return null;
            case "api/pinface/locked": {
                List<Object> all = new ArrayList<>();
                for (int id = 1; id <= PINFACES; id++) {
                    all.add(map("pinfaceid", id, "pinfaceUrl", imageUrl(id, null), "infourl", infoUrl(id)));
                }
                return map("identityId", identityId, "lockedpinfaces", all);
            }
            case "api/pinface/unlocked/id": {
                List<Integer> ids = new ArrayList<>();
                for (int id = 1; id <= unlocked(u); id++) {
                    ids.add(id);
                }
                return map("identityId", identityId, "unlockedpinfacesids", ids);
            }
            case "api/pinface/unlocked/url": {
                List<Object> list = new ArrayList<>();
                for (JsonNode id : array(params, "unlockedpinfaceids")) {
                    if (!id.canConvertToInt()) {
                        throw new ApiError(10000, "unlockedpinfaceids: numbers expected");
                    }
                    if (id.asInt() >= 1 && id.asInt() <= unlocked(u)) {
                        list.add(map("pinfaceid", id.asInt(), "pinfaceUrl", imageUrl(id.asInt(), null),
                                "encodedUrl", encodedUrl(id.asInt())));
                    }
                }
                return map("identityId", identityId, "unlockedpinfaces", list);
            }
            case "api/user/pinface": {
                int shown = u.pinfaceId != 0 ? u.pinfaceId : 1 + random.nextInt(unlocked(u));
                String text = u.enableOverlap == 1 && u.firstname != null ? name(u) : null;
                return map("identityId", identityId, "pinfaceId", u.pinfaceId, "pinfaceText", text,
                        "pinfaceUrl", imageUrl(shown, text), "noTextPinfaceUrl", imageUrl(shown, null),
                        "defaultPinfaceUrl", u.pinfaceId == 0 ? imageUrl(shown, text) : null);
            }
            case "api/user/pinface/setting": {
                int id = number(params, "pinfaceId");
                if (!pinfaceExists(id)) {
                    throw new ApiError(10000, "no such pin face");
                } else if (id > unlocked(u)) {
                    throw new ApiError(10041, "pin face locked");
                }
                u.pinfaceId = id;
                return null;
            }
            case "api/data/steps":
                if (!params.has("steps") && !params.has("stepsHistory")) {
                    throw new ApiError(10000, "steps or stepsHistory expected");
                }
                if (params.has("steps")) {
                    u.stepTotal = number(params, "steps");
                }
                if (params.has("stepsHistory")) {
                    Map<String, Integer> days = new HashMap<>();
                    for (JsonNode day : array(params, "stepsHistory")) {
                        days.put(date(day.path("date").asText("")), number(day, "steps"));
                    }
                    u.stepsByDate.putAll(days);
                }
                return null;
            case "api/steps/history": {
                List<Object> days = new ArrayList<>();
                for (Map.Entry<String, Integer> day : u.stepsByDate.descendingMap().entrySet()) {
                    days.add(map("date", day.getKey(), "steps", day.getValue()));
                }
                return paged(map("identityId", identityId), "stepsHistory", days, params);
            }
            case "api/data/friends": {
                Map<Integer, Long> met = new LinkedHashMap<>();
                for (JsonNode friend : array(params, "friendsArray")) {
                    met.put(number(friend, "deviceId"), (long) number(friend, "timestamp"));
                }
                int friendsBefore = u.friends.size();
                for (Map.Entry<Integer, Long> friend : met.entrySet()) {
                    if (friend.getKey() != 0 && friend.getKey() != u.deviceId) {
                        u.friends.putIfAbsent(friend.getKey(), friend.getValue());
                    }
                }
                notifyProgress(u, friendsBefore);
                return map("identityId", identityId, "count", u.friends.size());
            }
            case "api/friends": {
                int order = number(params, "order");
                if (order < 0 || order > 2) {
                    throw new ApiError(10000, "order 0, 1 or 2 expected");
                }
                List<Map<String, Object>> friends = new ArrayList<>();
                for (Map.Entry<Integer, Long> friend : u.friends.entrySet()) {
                    friends.add(friendInfo(friend.getKey(), friend.getValue()));
                }
                String key = order == 0 ? "timestamp" : order == 1 ? "friends" : "steps";
                friends.sort(Comparator.comparing(f -> -((Number) f.get(key)).longValue()));
                return paged(map("identityId", identityId, "order", order), "friendsArray", friends, params);
            }
            case "api/homepage":
                return map("identityId", identityId, "deviceId", u.deviceId, "friends", u.friends.size(),
                        "achievement", LEVELS[level(u.friends.size()) - 1], "steps", steps(u),
                        "unlockedpinfaces", unlocked(u));
            case "api/notification": {
                List<Object> notes = new ArrayList<>();
                for (int i = u.notifications.size() - 1; i >= 0; i--) {
                    notes.add(notification(u.notifications.get(i)));
                }
                return paged(map("identityId", identityId), "notifications", notes, params);
            }
            case "api/promotion/content":
                return map("identityId", identityId, "content", "I have met " + u.friends.size()
                        + " friends, walked " + steps(u) + " steps and unlocked " + unlocked(u) + " pins with CloudPin!");
            default:
                throw new ApiError(10000, "unknown path " + path);
        }
    }

    private Map<String, Object> bind(User u, String deviceName) throws ApiError {
        String holder = devices.get(deviceName);
        if (holder != null && !holder.equals(u.identityId)) {
            throw users.get(holder).bindStatus == 1 ? new ApiError(10020, "device bound to another user")
                    : new ApiError(10025, "device being bound by another user");
        }
        if (!deviceName.equals(u.deviceName) && u.bindStatus == 1) {
            throw new ApiError(10021, "user bound to another device");
        }
        if (u.bindStatus == 2) {
            devices.remove(u.deviceName);
        }
        if (u.deviceId == 0) {
            u.deviceId = nextPinId++;
            pinOwners.put(u.deviceId, u.identityId);
        }
        u.deviceName = deviceName;
        u.bindStatus = 2;
        devices.put(deviceName, u.identityId);
        return map("deviceId", u.deviceId, "identityId", u.identityId,
                "binaryUrl", signed("file/cfg/" + u.deviceId + ".bin"),
                "encodedUrl", u.pinfaceId != 0 ? encodedUrl(u.pinfaceId) : null,
                "newUser", u.previousDeviceName == null, "previousDeviceName", u.previousDeviceName,
                "pinfaceId", u.pinfaceId);
    }

    /** The user must be binding or bound to this device. */
    private static void holding(User u, String deviceName) throws ApiError {
        if (u.bindStatus == 0 || !deviceName.equals(u.deviceName)) {
            throw new ApiError(10022, "device not bound");
        }
    }

    /** New pin faces and a new level since the friend count was friendsBefore become notifications. */
    private static void notifyProgress(User u, int friendsBefore) {
        long now = System.currentTimeMillis();
        int friends = u.friends.size();
        for (int id = unlocked(friendsBefore) + 1; id <= unlocked(friends); id++) {
            u.notifications.add(new long[]{1, id, now});
        }
        if (level(friends) > level(friendsBefore)) {
            u.notifications.add(new long[]{2, level(friends), now});
        }
    }

    private Map<String, Object> notification(long[] note) {
        int type = (int) note[0];
        int id = (int) note[1];
        if (type == 1) {
            return map("type", 1, "title", "Pin face " + id + " unlocked", "pinfaceId", id, "date", note[2],
                    "url", infoUrl(id), "pinfaceUrl", imageUrl(id, null), "encodedUrl", encodedUrl(id));
        }
        return map("type", 2, "title", LEVELS[id - 1] + " level reached", "date", note[2]);
    }

    private Map<String, Object> friendInfo(int pinId, long day) {
        Map<String, Object> info = map("deviceId", pinId, "timestamp", day, "friends", 0, "steps", 0);
        User f = users.get(pinOwners.get(pinId));
        if (f != null) {
            int shown = f.pinfaceId != 0 ? f.pinfaceId : 1;
            info.putAll(map("firstname", f.firstname, "lastname", f.lastname, "nickname", f.firstname,
                    "nationality", f.nationality, "twitter", f.twitter, "instagram", f.instagram,
                    "facebook", f.facebook, "steps", steps(f), "friends", f.friends.size(),
                    "achievement", LEVELS[level(f.friends.size()) - 1], "pinfaceId", f.pinfaceId,
                    "pinfaceurl", imageUrl(shown, null)));
        }
        return info;
    }

    private static Map<String, Object> userInfo(User u) {
        return map("firstname", u.firstname, "lastname", u.lastname, "nickname", u.firstname,
                "nationality", u.nationality, "twitter", u.twitter, "instagram", u.instagram,
                "facebook", u.facebook, "deviceId", u.deviceId, "deviceName", u.deviceName,
                "enableOverlap", u.enableOverlap, "bindStatus", u.bindStatus);
    }

    /**
     * A file the answers name: a pin face image (with the name band if named), which is also the
     * pin face file sent to the pin, or the CFG file of a pin id.
     */
    private byte[] file(String kind, int id, String name) throws IOException {
        if (!kind.equals("file/cfg")) {
            return pinfaceExists(id) ? png(id, name != null) : null;
        }
        User u = users.get(pinOwners.get(id));
        if (u == null) {
            return null;
        }
        return JSON.writeValueAsBytes(map("deviceId", u.deviceId, "name", u.enableOverlap == 1 ? name(u) : null,
                "pinfaceId", u.pinfaceId, "autoBacklight", u.autoBacklight, "brightness", u.brightness,
                "displayMode", u.displayMode));
    }

    /** One solid colour per pin face; with a name, a white band at the bottom where it goes. */
    private static byte[] png(int id, boolean named) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int colour = java.awt.Color.HSBtoRGB((id - 1) / (float) PINFACES, 0.6f, 0.9f);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                image.setRGB(x, y, named && y >= 52 ? 0xFFFFFF : colour);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private String imageUrl(int id, String name) {
        return signed("img/pinface/" + id + ".png")
                + (name == null ? "" : "&name=" + URLEncoder.encode(name, StandardCharsets.UTF_8));
    }

    private String encodedUrl(int id) {
        return signed("file/pinface/" + id + ".bin");
    }

    private String infoUrl(int id) {
        return base + "info/pinface/" + id + ".html";
    }

    private String signed(String path) {
        return base + path + "?Expires=" + (System.currentTimeMillis() / 1000 + URL_TTL);
    }

    private static boolean pinfaceExists(int id) {
        return id >= 1 && id <= PINFACES;
    }

    private static int unlocked(User u) {
        return unlocked(u.friends.size());
    }

    private static int unlocked(int friends) {
        return Math.min(PINFACES, FREE_PINFACES + friends / FRIENDS_PER_PINFACE);
    }

    private static int level(int friends) {
        return friends >= 151 ? 4 : friends >= 101 ? 3 : friends >= 51 ? 2 : 1;
    }

    private static int steps(User u) {
        int sum = 0;
        for (int steps : u.stepsByDate.values()) {
            sum += steps;
        }
        return Math.max(u.stepTotal, sum);
    }

    private static String name(User u) {
        return (u.firstname + " " + (u.lastname == null ? "" : u.lastname)).trim();
    }

    private static Map<String, Object> paged(Map<String, Object> data, String key, List<?> all, JsonNode params)
            throws ApiError {
        int pageNo = number(params, "pageNo");
        int pageSize = number(params, "pageSize");
        if (pageNo < 1 || pageSize < 1) {
            throw new ApiError(10000, "pageNo and pageSize from 1");
        }
        int from = (int) Math.min(all.size(), (pageNo - 1L) * pageSize);
        data.putAll(map("pageNo", pageNo, "pageSize", pageSize, "totalNum", all.size(),
                key, new ArrayList<>(all.subList(from, (int) Math.min(all.size(), (long) from + pageSize)))));
        return data;
    }

    private static String text(JsonNode params, String name) throws ApiError {
        String value = params.path(name).asText("");
        if (!params.path(name).isValueNode() || value.isEmpty()) {
            throw new ApiError(10000, name + " expected");
        }
        return value;
    }

    private static int number(JsonNode params, String name) throws ApiError {
        JsonNode value = params.path(name);
        if (!value.canConvertToInt() || value.asInt() < 0) {
            throw new ApiError(10000, name + ": a number from 0 expected");
        }
        return value.asInt();
    }

    private static JsonNode array(JsonNode params, String name) throws ApiError {
        JsonNode value = params.path(name);
        if (!value.isArray()) {
            throw new ApiError(10000, name + ": a list expected");
        }
        return value;
    }

    private static String date(String text) throws ApiError {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        format.setLenient(false);
        try {
            if (text.matches("\\d{4}-\\d{2}-\\d{2}")) {
                format.parse(text);
                return text;
            }
        } catch (ParseException e) {
            // falls through
        }
        throw new ApiError(10000, "date yyyy-MM-dd expected");
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }
}
