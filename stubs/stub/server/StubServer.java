/*
 * Stands in for the app's own backend (BaseUrlUtils.getBaseUrl(), the endpoints of APi.kt), which can't be
 * had here: an in-memory server on 127.0.0.1 answering ApiResult JSON {data, status_code, message}.
 * Games, option steps, texts and the version come from games.json (system property stub.games, default
 * stubs/stub/server/games.json from the repo root); SMS codes go to System.out in the SMS gateway's place.
 * Start: java -cp <gson jar>:<classes> stub.server.StubServer [port]   (no port or 0: a free one)
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Serves the app's API from memory. handle serves image and APK downloads itself and passes each
 * POST under /api/ to api, which picks a reply by endpoint name. For the endpoints in NEED_USER,
 * api first resolves the caller from the token in the authority header. Logins, codes, tokens,
 * evaluations, messages and activated devices live in fields of the one instance. Every read or
 * write of them in api runs inside synchronized(this), because the HTTP server hands exchanges to
 * a cached thread pool. submit prices evaluations from the steps and base_price of the loaded
 * JSON, whose stored copy is never changed; only per-request copies get URLs added and fields
 * removed.
 */
public final class StubServer {

    /**
     * serializeNulls keeps a null data field in every reply, and with HTML escaping off,
     * characters such as = and & in URLs are written as they are.
     */
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    /**
     * These endpoints answer 401 unless the token resolves to a user, so the switch can use user
     * on them without a null check.
     */
    private static final Set<String> NEED_USER = Set.of("getUserInfoByToken", "vest/submitEvaluate",
            "vest/evaluateDetail", "vest/userEvaluate", "vest/evaluateJudgment", "userMessage", "userLogout", "userOff");
    /**
     * Scheme of the in-app link put on each evaluation message.
     */
    private static final String SCHEMA = "maigehao://";

    /**
     * Gson serializes this as the reply of login and user-info calls; messages is transient, so it
     * never goes out with it.
     */
    static final class User {
        int id, is_certified;
        String nickname, avatar, current_token, rongcloud_token = "", mobile;
        transient final List<Message> messages = new ArrayList<>();
    }

    static final class Message {
        String title, content, created_at, skip_type = "0", url;
    }

    static final class Item {
        String item_name;
        final List<String> itemList = new ArrayList<>();
    }

    /**
     * Only the non-transient fields reach the client in the userEvaluate list; items go out
     * separately in evaluateDetail, and judgment is only stored.
     */
    static final class Evaluation {
        int id;
        String game_name, game_icon, evaluate_price, created_at;
        transient User user;
        transient String judgment;
        transient final List<Item> items = new ArrayList<>();
    }

    public final String url;
    private final HttpServer http;
    private final JsonObject data;
    /**
     * Filled with random bytes once in the constructor, so every download in one run gets the same
     * 256 KiB.
     */
    private final byte[] apk = new byte[256 * 1024];
    private final Random random = new Random();
    private final Map<String, String> codes = new HashMap<>();
    /**
     * users is keyed by mobile number and tokens by token; one user can hold many tokens, since
     * each login adds one and none is replaced.
     */
    private final Map<String, User> users = new HashMap<>(), tokens = new HashMap<>();
    private final List<Evaluation> evaluations = new ArrayList<>();
    private final Set<String> devices = new HashSet<>();
    /**
     * Ids count up from these values for the server's lifetime, so a user deleted by userOff gets
     * a new id on the next login.
     */
    private int nextUserId = 10001, nextEvaluationId = 1;

    private StubServer(int port) throws IOException {
        // The path is resolved against the working directory; a missing or malformed file makes
        // start throw.
        String file = System.getProperty("stub.games", "stubs/stub/server/games.json");
        data = JsonParser.parseString(Files.readString(Paths.get(file))).getAsJsonObject();
        random.nextBytes(apk);
        // Binds to loopback only; with port 0 the system picks a free port, which the url field
        // reads back after start.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        // Handlers run on many threads, which is why handle locks around api.
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        url = "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public void stop() {
        // Stops at once without waiting for open exchanges; the cast holds because the constructor
        // installed this executor.
        http.stop(0);
        ((ExecutorService) http.getExecutor()).shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0).url);
    }

    private void handle(HttpExchange ex) throws IOException {
        // Closing the exchange here ends every response, also when send or png throws.
        try (ex) {
            String path = ex.getRequestURI().getPath();
            System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI());
            if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", png(path));
            } else if (path.equals("/download/app.apk")) {
                send(ex, 200, "application/vnd.android.package-archive", apk);
            } else if (!path.startsWith("/api/") || !ex.getRequestMethod().equals("POST")) {
                send(ex, 404, "application/json; charset=utf-8", GSON.toJson(result("404", "接口不存在", null)).getBytes(UTF_8));
            } else {
                Map<String, Object> answer;
                try {
                    Map<String, String> p = params(ex);
                    // The Host the client used becomes the base of every URL in the reply, so
                    // links go back through the address that reached the server; without that
                    // header, url is used.
                    String host = ex.getRequestHeaders().getFirst("Host");
                    // params is read outside the lock; only the shared state that api touches is
                    // serialized.
                    synchronized (this) {
                        answer = api(path.substring(5), p, ex.getRequestHeaders().getFirst("authority"),
                                host == null ? url : "http://" + host);
                    }
                } catch (RuntimeException e) {
                    // Any RuntimeException from parsing or from api, such as malformed JSON in the
                    // body or in valueList, becomes a 400 reply instead of a failed exchange.
                    answer = result("400", "请求格式错误", null);
                }
                // A null answer means an unknown endpoint name and becomes a 404 in the same JSON
                // shape.
                send(ex, answer == null ? 404 : 200, "application/json; charset=utf-8",
                        GSON.toJson(answer == null ? result("404", "接口不存在", null) : answer).getBytes(UTF_8));
            }
        }
    }

    /** Returns null for an unknown endpoint. */
    private Map<String, Object> api(String name, Map<String, String> p, String token, String base) {
        // A token removed by logout or userOff resolves to null here.
        User user = token == null ? null : tokens.get(token);
        if (NEED_USER.contains(name) && user == null) return result("401", "登录已失效，请重新登录", null);
        switch (name) {
            case "getConfig":
            case "getCopyWriting": {
                // Each endpoint looks up the key parameter in its own section; a key that is not
                // there gives a 404.
                JsonObject text = data.getAsJsonObject(name.equals("getConfig") ? "config" : "copyWriting")
                        .getAsJsonObject(p.getOrDefault("key", ""));
                if (text == null) return result("404", "配置不存在", null);
                // getConfig replies with name and content, getCopyWriting with title and content.
                String label = name.equals("getConfig") ? "name" : "title";
                Map<String, Object> m = new LinkedHashMap<>();
                m.put(label, text.get(label).getAsString());
                m.put("content", text.get("content").getAsString());
                return ok(m);
            }
            case "indexData": {
                // Copied so the download_url for this request's host is not written into the
                // loaded data.
                JsonObject version = data.getAsJsonObject("versionInfo").deepCopy();
                version.addProperty("download_url", base + "/download/app.apk");
                return ok(Map.of("versionInfo", version));
            }
            case "gameList": {
                List<Map<String, Object>> games = new ArrayList<>();
                for (JsonElement g : data.getAsJsonArray("games")) {
                    JsonObject game = g.getAsJsonObject();
                    // type is compared as text and defaults to 1; icons point at this server's
                    // /img/ handler.
                    if (!game.get("type").getAsString().equals(p.getOrDefault("type", "1"))) continue;
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", game.get("id").getAsInt());
                    m.put("name", game.get("name").getAsString());
                    m.put("icon", base + "/img/game_" + game.get("id").getAsInt() + ".png");
                    games.add(m);
                }
                return ok(page(games, p.get("page"), 20));
            }
            case "vest/getGuhaoItemInfo": {
                if (game(p.get("game_id")) == null) return result("404", "游戏不存在", null);
                // Works on a copy, so factor and worth are stripped and relative image paths made
                // absolute only in the reply, while submit still reads them from the loaded data.
                JsonArray steps = data.getAsJsonArray("steps").deepCopy();
                for (JsonElement s : steps) {
                    JsonObject step = s.getAsJsonObject();
                    step.remove("factor");
                    if (step.get("img").getAsString().startsWith("/")) step.addProperty("img", base + step.get("img").getAsString());
                    for (JsonElement o : step.getAsJsonArray("itemValueList")) {
                        o.getAsJsonObject().remove("worth");
                        o.getAsJsonObject().addProperty("selected", 0);
                    }
                }
                JsonObject info = new JsonObject();
                info.add("stepOne", steps);
                return ok(info);
            }
            case "sendCode": {
                String mobile = p.getOrDefault("mobile", "");
                // Only 11-digit numbers starting with 1 get a code, so every stored mobile has the
                // length that login and evaluateNotice cut positions from.
                if (!mobile.matches("1\\d{10}")) return result("400", "请输入正确的手机号", null);
                // Zero-padded to six digits, e.g. 4821 becomes 004821; a new request replaces any
                // earlier code for that number.
                String code = String.format("%06d", random.nextInt(1_000_000));
                codes.put(mobile, code);
                System.out.println("[sms] " + mobile + " 验证码 " + code);
                return result("200", "验证码已发送", null);
            }
            case "userLogin": {
                String mobile = p.getOrDefault("mobile", ""), code = p.get("code");
                // A missing code, a wrong one or a number with no code sent fails; a wrong try
                // leaves the stored code in place.
                if (code == null || !code.equals(codes.get(mobile))) return result("400", "验证码错误", null);
                // The code is removed once matched, so it serves one login only.
                codes.remove(mobile);
                return result("200", "登录成功", login(mobile, base));
            }
            case "aliAutoLogin": {
                String accessToken = p.getOrDefault("accessToken", "");
                if (accessToken.isEmpty()) return result("400", "一键登录失败，请使用验证码登录", null);
                // Derives a stable 11-digit number from the access token. floorMod keeps even a
                // negative hash in 0 to 999,999,999, e.g. hash -5 gives 999999995 and mobile
                // 13999999995, so the same token always reaches the same user.
                return result("200", "登录成功", login("13" + String.format("%09d", Math.floorMod(accessToken.hashCode(), 1_000_000_000)), base));
            }
            case "getUserInfoByToken":
                // current_token holds the token of the latest login; setting it to the caller's
                // token makes the reply show the one in use.
                user.current_token = token;
                return ok(user);
            case "userLogout":
                // Removes only this token; the user's other sessions stay valid.
                tokens.remove(token);
                return result("200", "已退出登录", null);
            case "userOff":
                // Drops the user, all of its tokens and its evaluations; a later login with the
                // same mobile makes a fresh user with a new id.
                users.remove(user.mobile);
                tokens.values().removeIf(u -> u == user);
                evaluations.removeIf(e -> e.user == user);
                return result("200", "账号已注销", null);
            case "vest/submitEvaluate":
                return submit(user, p, base);
            case "vest/evaluateDetail": {
                Evaluation e = evaluation(user, p.get("evaluate_id"));
                return e == null ? result("404", "估价记录不存在", null) : ok(Map.of("itemList", e.items));
            }
            case "vest/userEvaluate": {
                List<Evaluation> mine = new ArrayList<>();
                // Inserting at the front turns creation order into newest first.
                for (Evaluation e : evaluations) if (e.user == user) mine.add(0, e);
                return ok(page(mine, p.get("page"), 20));
            }
            case "vest/evaluateJudgment": {
                Evaluation e = evaluation(user, p.get("evaluate_id"));
                if (e == null) return result("404", "估价记录不存在", null);
                if (p.getOrDefault("judgment", "").isEmpty()) return result("400", "请选择评价", null);
                e.judgment = p.get("judgment");
                return result("200", "感谢您的反馈", null);
            }
            case "vest/evaluateNotice": {
                List<String> notices = new ArrayList<>();
                // Takes up to the ten newest evaluations of all users, newest first.
                for (int i = evaluations.size() - 1; i >= 0 && notices.size() < 10; i--) {
                    Evaluation e = evaluations.get(i);
                    // Masks the 11-digit mobile, e.g. 13812345678 becomes 1381****678.
                    notices.add("用户" + e.user.mobile.substring(0, 4) + "****" + e.user.mobile.substring(8)
                            + " 估价 " + e.game_name + " 账号 ￥" + e.evaluate_price);
                }
                return ok(notices);
            }
            case "userMessage":
                // submit puts each message at the front, so pages run newest first, 10 per page.
                return ok(page(user.messages, p.get("page"), 10));
            case "getActivation": {
                // Missing parameters join as the text null; the same triple a second time gets the
                // other message, since the set already holds it.
                boolean added = devices.add(p.get("imei") + "/" + p.get("oaid") + "/" + p.get("device_id"));
                return result("200", added ? "激活成功" : "设备已激活", null);
            }
            case "im/reportError":
                System.out.println("[reportError] " + p.get("code") + " " + p.get("msg"));
                return result("200", "已收到", null);
            default:
                return null;
        }
    }

    /**
     * Prices an evaluation and stores it with a message for the user. Each option of a step is
     * looked up in valueList by its item_value_id, and blank or non-primitive values are skipped.
     * Mode 2 steps count only options whose value is 1 and add their worth. Other steps keep the
     * trimmed text, and number steps add it times factor. Example: base_price 100, a chosen option
     * worth 50 and 30 in a step with factor 2 give 100 + 50 + 60 = 210.00.
     */
    private Map<String, Object> submit(User user, Map<String, String> p, String base) {
        JsonObject game = game(p.get("game_id"));
        if (game == null) return result("404", "游戏不存在", null);
        // A valueList that is not a JSON object throws, which handle turns into a 400.
        JsonObject values = JsonParser.parseString(p.getOrDefault("valueList", "{}")).getAsJsonObject();
        Evaluation e = new Evaluation();
        double price = data.get("base_price").getAsDouble();
        for (JsonElement s : data.getAsJsonArray("steps")) {
            JsonObject step = s.getAsJsonObject();
            Item item = new Item();
            item.item_name = step.get("name").getAsString();
            for (JsonElement o : step.getAsJsonArray("itemValueList")) {
                JsonObject option = o.getAsJsonObject();
                JsonElement v = values.get(option.get("item_value_id").getAsString());
                if (v == null || !v.isJsonPrimitive() || v.getAsString().trim().isEmpty()) continue;
                if (step.get("mode").getAsInt() == 2) {
                    if (!v.getAsString().equals("1")) continue;
                    item.itemList.add(option.get("value").getAsString());
                    price += option.get("worth").getAsDouble();
                } else {
                    String text = v.getAsString().trim();
                    item.itemList.add(text);
                    if (step.get("is_number").getAsInt() == 1) {
                        double number;
                        try {
                            number = Double.parseDouble(text);
                        } catch (NumberFormatException x) {
                            number = -1;
                        }
                        // Rejects text that is not a number, values outside 0 to 1e6, and NaN,
                        // since every comparison with NaN is false.
                        if (!(number >= 0 && number <= 1e6)) return result("400", item.item_name + "请输入正确的数字", null);
                        price += number * step.get("factor").getAsDouble();
                    }
                }
            }
            // Steps with no answer are left out of the report; an unanswered required step stops
            // the submit before anything is stored or an id is used.
            if (!item.itemList.isEmpty()) e.items.add(item);
            else if (step.get("is_required").getAsInt() == 1) return result("400", "请填写" + item.item_name, null);
        }
        e.id = nextEvaluationId++;
        e.user = user;
        e.game_name = game.get("name").getAsString();
        e.game_icon = base + "/img/game_" + game.get("id").getAsInt() + ".png";
        // Always two decimals with a dot, whatever the default locale.
        e.evaluate_price = String.format(Locale.ROOT, "%.2f", price);
        e.created_at = now();
        evaluations.add(e);
        Message m = new Message();
        m.title = "估价完成";
        m.content = "您的" + e.game_name + "账号估价为 ￥" + e.evaluate_price + "，可在“我的”查看估号报告";
        m.created_at = e.created_at;
        m.url = SCHEMA + "mineMain";
        user.messages.add(0, m);
        Map<String, Object> answer = new LinkedHashMap<>();
        // The id goes out as text, and evaluateDetail and evaluateJudgment match it as text.
        answer.put("evaluate_id", String.valueOf(e.id));
        answer.put("valuation_price", e.evaluate_price);
        return ok(answer);
    }

    /**
     * Finds or creates the user for a mobile, then mints a new 32-character hex token and
     * registers it alongside any earlier ones.
     */
    private User login(String mobile, String base) {
        User user = users.computeIfAbsent(mobile, k -> {
            User u = new User();
            u.id = nextUserId++;
            u.mobile = mobile;
            // Uses the last four digits of the 11-digit mobile, e.g. 13812345678 gives a name
            // ending in 5678.
            u.nickname = "用户" + mobile.substring(7);
            // The avatar URL is fixed at creation, with the base of the request that created the
            // user.
            u.avatar = base + "/img/avatar_" + u.id + ".png";
            return u;
        });
        user.current_token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(user.current_token, user);
        return user;
    }

    private JsonObject game(String id) {
        for (JsonElement g : data.getAsJsonArray("games"))
            if (g.getAsJsonObject().get("id").getAsString().equals(id)) return g.getAsJsonObject();
        return null;
    }

    private Evaluation evaluation(User user, String id) {
        // Only the caller's own evaluations match, so another user's id gives 404.
        for (Evaluation e : evaluations) if (e.user == user && String.valueOf(e.id).equals(id)) return e;
        return null;
    }

    /**
     * Pages are 1-based; a missing, non-numeric or below-1 page reads as 1. Example: 45 items,
     * size 20, page 3 gives items 40 to 44, and page 5 an empty list. The long product keeps a
     * huge page number from overflowing before the clamp.
     */
    private static <T> List<T> page(List<T> all, String page, int size) {
        int n;
        try {
            n = Math.max(1, Integer.parseInt(page));
        } catch (NumberFormatException e) {
            n = 1;
        }
        int from = (int) Math.min(all.size(), (long) (n - 1) * size);
        // Copied because the reply is serialized in handle after the lock is released, and a
        // subList view would still read the live list.
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static Map<String, Object> ok(Object data) {
        return result("200", "success", data);
    }

    /**
     * LinkedHashMap keeps the JSON keys in the order data, status_code, message.
     */
    private static Map<String, Object> result(String code, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("data", data);
        m.put("status_code", code);
        m.put("message", message);
        return m;
    }

    private static String now() {
        // Formatted in the server's default time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    /** Query parameters, then the form fields or the JSON body's fields. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        // Body fields are put after the query ones, so on a duplicate name the body wins.
        Map<String, String> p = new HashMap<>();
        form(ex.getRequestURI().getRawQuery(), p);
        String body = new String(ex.getRequestBody().readAllBytes(), UTF_8);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.contains("json")) {
            // A blank JSON body leaves only the query parameters.
            if (body.isBlank()) return p;
            // JSON null fields are skipped, and nested objects or arrays are kept as their JSON
            // text, which submit then parses for valueList.
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet())
                if (!e.getValue().isJsonNull())
                    p.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
        } else {
            // Any other content type, including none, is read as URL-encoded form fields.
            form(body, p);
        }
        return p;
    }

    private static void form(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            // Pairs with no = or an empty name are skipped; later pairs overwrite earlier ones.
            if (i > 0) p.put(URLDecoder.decode(pair.substring(0, i), UTF_8), URLDecoder.decode(pair.substring(i + 1), UTF_8));
        }
    }

    private static byte[] png(String path) throws IOException {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        // The colour comes from the path hash, so the same path always gets the same square; ORing
        // with 0x404040 sets bit 6 of each channel, keeping every channel at 64 or more.
        g.setColor(new Color(path.hashCode() | 0x404040));
        g.fillRect(0, 0, 96, 96);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        // The length declared here must match the bytes written next.
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
    }
}
