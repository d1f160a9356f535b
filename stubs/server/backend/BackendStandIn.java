package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

/**
 * STAND-IN for the app's backend (the server behind ServerApi, ApiConstants.baseUrl), which can't
 * be had. A small HTTP server on 127.0.0.1 keeping users, works, likes, follows, boards, messages,
 * points, orders and tasks in memory; every answer is computed from the requests it was given.
 * Its users are the AI service stand-in's accounts too ({@link #serving()}): their points and
 * VIP, and the works and answered questions that service files for them.
 * Answers have the backend's envelope {"success", "errorMessage", "data"}; pages have
 * {"total", "pages", "current", "records"}. SMS codes are not sent anywhere: they go to an inbox
 * that tests read ({@link #lastSmsCode}). A payment order is answered unpaid.
 * Start: {@code BackendStandIn.fresh()} in a test, or run main [port] by hand; point the app
 * at {@link #baseUrl()} with the system property "bose.baseUrl".
 */
public final class BackendStandIn {

    static final class User {
        String uid, tel, token, uname, photo, remark, birthday;
        int sex = 1, points;
        boolean vip, recharge;
        String endDate;
    }

    static final class Work {
        int id;
        String uid, imgMd5, url, request, model, tag, folderId, createdAt;
        boolean published, deleted;
        final List<String> likedBy = new ArrayList<>();
        int priority;
    }

    static final class Folder { String id, uid, name; }

    static final class Message {
        int id, type;
        String uid, title, content, photo, uname, createdAt, fromUid;
        int status;
    }

    private final HttpServer server;
    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final Map<String, String> smsInbox = new LinkedHashMap<>();
    private final Map<String, User> usersByToken = new LinkedHashMap<>();
    private final Map<String, User> usersByTel = new LinkedHashMap<>();
    private final List<Work> works = new ArrayList<>();
    private final List<Folder> folders = new ArrayList<>();
    private final List<String[]> follows = new ArrayList<>(); // {follower uid, followed uid}
    private final List<Message> messages = new ArrayList<>();
    private final List<JsonObject> orders = new ArrayList<>();
    private final List<JsonObject> pointsLog = new ArrayList<>();
    private final Map<String, String> tasksDone = new LinkedHashMap<>(); // uid|type|date -> date
    private final List<JsonObject> imageTasks = new ArrayList<>();
    private final List<JsonObject> chats = new ArrayList<>(); // questions the AI service answered, oldest first
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private final Map<String, JsonArray> adPlaces = new LinkedHashMap<>(); // place -> its BS slot sources
    private JsonObject lastAdsConfigAsk;
    private int nextId = 1;
    /** Milliseconds the answer to user/ac (the user's info) is held back, as a slow network would; a test sets it. */
    public volatile long userInfoDelayMillis;

    public BackendStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.createContext("/", ex -> (current != null ? current : this).handle(ex));
    }

    private static BackendStandIn shared;
    private volatile BackendStandIn current;

    /**
     * The app reads "bose.baseUrl" once per run, so test classes share one server, pointed at by
     * that setting; each call gives it fresh, empty state and returns that state.
     */
    public static synchronized BackendStandIn fresh() throws IOException {
        // Each Robolectric sandbox has its own copy of this class, so the setting is pointed back
        // at this sandbox's server on every call.
        if (shared == null) shared = new BackendStandIn(0).start();
        System.setProperty("bose.baseUrl", shared.baseUrl());
        System.setProperty("bose.configBaseUrl", shared.baseUrl());
        shared.current = new BackendStandIn(0);
        return shared.current;
    }

    /** The state the shared server serves now, or null: the AI service stand-in's accounts, works and chats are kept there. */
    public static synchronized BackendStandIn serving() { return shared == null ? null : shared.current; }

    public BackendStandIn start() { server.start(); return this; }

    public void stop() { server.stop(0); }

    /** The address that serves: a state made by {@link #fresh()} is served by the shared server. */
    public String baseUrl() {
        return "http://127.0.0.1:" + (shared != null && shared.current == this ? shared : this).server.getAddress().getPort() + "/";
    }

    /** The last SMS code "sent" to this phone number, as the user would read it on the phone. */
    public synchronized String lastSmsCode(String tel) { return smsInbox.get(tel); }

    /** Points of the user logged in with this token, or null when no user has it. */
    public synchronized Integer points(String token) {
        User u = usersByToken.get(token);
        return u == null ? null : u.points;
    }

    public synchronized boolean vip(String token) { return usersByToken.get(token).vip; }

    /** Points the AI service spent for the user with this token (category as the points records read it: 2 chat). */
    public synchronized void spend(String token, int points, String desc, int category) {
        addPoints(usersByToken.get(token), -points, desc, category);
    }

    /** A question the AI service answered in conversation gid (with a template, or 0), listed by chat/page and te/page. */
    public synchronized void addChat(String token, long gid, int templateId, String question, String answer) {
        JsonObject c = new JsonObject();
        c.addProperty("id", nextId++);
        c.addProperty("uid", usersByToken.get(token).uid);
        c.addProperty("groupId", gid);
        c.addProperty("templateId", templateId);
        c.addProperty("request", question);
        c.addProperty("response", answer);
        c.addProperty("createdAt", LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        c.addProperty("reqTime", c.get("createdAt").getAsString());
        chats.add(c);
    }

    /**
     * A finished drawing of the user with this token, as the AI service leaves it in the user's
     * album (published when its request has is_public 1). Returns its imgMd5.
     */
    public synchronized String addWork(String token, String url, String request, String model) {
        User u = usersByToken.get(token);
        Work w = new Work();
        w.id = nextId++;
        w.uid = u.uid;
        w.url = url;
        w.request = request;
        w.model = model;
        JsonElement asked = JsonParser.parseString(request); // the prompt is the tag the detail shows and copies
        w.tag = asked.isJsonObject() ? str(asked.getAsJsonObject(), "prompt") : null;
        w.published = asked.isJsonObject() && "1".equals(str(asked.getAsJsonObject(), "is_public"));
        w.imgMd5 = md5((u.uid + url + w.id).getBytes(StandardCharsets.UTF_8));
        w.createdAt = LocalDateTime.now().withNano(0).toString().replace('T', ' ');
        works.add(w);
        return w.imgMd5;
    }

    /** Phone numbers of the users who like the work with this imgMd5, for tests to read back. */
    public synchronized List<String> likersOf(String imgMd5) {
        return works.stream().filter(w -> w.imgMd5.equals(imgMd5)).flatMap(w -> w.likedBy.stream())
                .map(uid -> userByUid(uid).tel).collect(Collectors.toList());
    }

    /** Whether the user with this phone number has done the growth task of this type today. */
    public synchronized boolean taskDone(String tel, int type) {
        return LocalDate.now().toString().equals(tasksDone.get(usersByTel.get(tel).uid + "|" + type));
    }

    /** Whether the user with phone number followerTel follows the one with followedTel. */
    public synchronized boolean follows(String followerTel, String followedTel) {
        return follows.stream().anyMatch(f -> f[0].equals(usersByTel.get(followerTel).uid)
                && f[1].equals(usersByTel.get(followedTel).uid));
    }

    /** "deleted", "published" or "private": the state of the work with this imgMd5, for tests to read back. */
    public synchronized String stateOf(String imgMd5) {
        Work w = works.stream().filter(x -> x.imgMd5.equals(imgMd5)).findFirst().orElseThrow();
        return w.deleted ? "deleted" : w.published ? "published" : "private";
    }

    /** Name of the board that holds the work with this imgMd5, or null. */
    public synchronized String boardOf(String imgMd5) {
        String folderId = works.stream().filter(w -> w.imgMd5.equals(imgMd5)).findFirst().map(w -> w.folderId).orElse(null);
        return folders.stream().filter(f -> f.id.equals(folderId)).map(f -> f.name).findFirst().orElse(null);
    }

    /** Adds a BS slot (its id and price; price type 0: the price counts as its eCPM) to the ads config of a place ("splash"...). */
    public synchronized void addAdSource(String place, String slotId, int price) {
        JsonObject src = new JsonObject();
        src.addProperty("id", slotId);
        src.addProperty("price", price);
        src.addProperty("type", 0);
        adPlaces.computeIfAbsent(place, k -> new JsonArray()).add(src);
    }

    /** The device parameters the app sent with its last ads config request. */
    public synchronized JsonObject lastAdsConfigAsk() { return lastAdsConfigAsk; }

    public static void main(String[] args) throws IOException {
        BackendStandIn s = new BackendStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 9999).start();
        System.out.println("backend stand-in at " + s.baseUrl());
    }

    // ---------------------------------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        JsonElement answer;
        int code = 200;
        try {
            synchronized (this) {
                answer = route(ex);
            }
            if (answer == null) { code = 404; answer = fail("no such endpoint"); }
        } catch (RuntimeException e) {
            code = 500;
            answer = fail(String.valueOf(e));
        }
        if (ex.getRequestURI().getPath().endsWith("/user/ac")) java.util.concurrent.locks.LockSupport.parkNanos(userInfoDelayMillis * 1_000_000);
        byte[] out = answer instanceof JsonObject && ((JsonObject) answer).has("__raw")
                ? files.get(((JsonObject) answer).get("__raw").getAsString())
                : gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", answer instanceof JsonObject && ((JsonObject) answer).has("__raw")
                ? "image/jpeg" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    private JsonElement route(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        byte[] raw = ex.getRequestBody().readAllBytes();
        User me = usersByToken.get(ex.getRequestHeaders().getFirst("x-token"));
        JsonObject body = null;
        String ctype = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (raw.length > 0 && !ctype.startsWith("multipart/")) {
            JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
            body = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }
        if (path.startsWith("files/")) {
            if (!files.containsKey(path)) return null;
            JsonObject r = new JsonObject();
            r.addProperty("__raw", path);
            return r;
        }
        switch (path) {
            case "common/sms": return sms(q.get("tel"));
            case "common/login": return login(body);
            case "md/list": return catalogue("model");
            case "ads/v1/config": return adsConfig(body);
            default: break;
        }
        if (me == null) return fail("请先登录");
        switch (path) {
            case "user/ac": return ok(userJson(me));
            case "user/setting": return setting(me, body);
            case "user/photo": return photo(me, filePart(raw, ctype));
            case "square/clientPage": return gallery(me, body);
            case "painting/page": return paintingPage(me, body);
            case "painting/home": return paintingHome(me, q.get("uid"));
            case "painting/history": return history(me, body);
            case "painting/publish": return setPublished(me, q.get("imgMd5"), true);
            case "painting/cancel": return setPublished(me, q.get("imgMd5"), false);
            case "painting/remove": return remove(me, q.get("imgMd5"));
            case "painting/move": return move(me, q.get("folderId"), q.get("id"));
            case "like/edit": return like(me, body);
            case "interest/edit": return follow(me, body);
            case "interest/gzPage": return followPage(me, body, true);
            case "interest/fsPage": return followPage(me, body, false);
            case "folder/page": return folderPage(me, body);
            case "folder/edit": return folderEdit(me, body);
            case "folder/remove": return folderRemove(me, q.get("id"), Boolean.parseBoolean(q.get("incloudChildren")));
            case "msg/home": return msgHome(me);
            case "msg/typeCount": return msgTypeCount(me);
            case "msg/page": return msgPage(me, body);
            case "msg/read": return msgRead(me, raw.length == 0 ? null : JsonParser.parseString(new String(raw, StandardCharsets.UTF_8)));
            case "growth/level": return growthLevel(me);
            case "growth/tasks": return growthTasks(me, q.get("type"));
            case "growth/publish": return growthPublish(me, Integer.parseInt(q.get("type")));
            case "task/imgrepair": return imageTask(me, body, "repair");
            case "task/imgupscaler": return imageTask(me, body, "upscale");
            case "chat/page": return ok(page(conversations(me, str(body, "templateId")), body));
            case "te/page": return ok(page(conversation(me, str(body, "gid")), body));
            case "feature/names": return catalogue("feature");
            case "st/list": return styles(q.get("pcode"));
            case "price/list": return ok(prices());
            case "recharge/order": return order(me, body);
            case "recharge/record": return ok(page(ownRecords(orders, me), body));
            case "consume/record": return ok(page(spent(ownRecords(pointsLog, me)), body));
            default: break;
        }
        if (path.startsWith("square/detail/")) return detail(me, path.substring("square/detail/".length()), true);
        if (path.startsWith("painting/detail/")) return detail(me, path.substring("painting/detail/".length()), false);
        if (path.startsWith("msg/read/")) return msgReadOne(me, Integer.parseInt(path.substring("msg/read/".length())));
        return null;
    }

    // --- login and user -------------------------------------------------------------------------

    private JsonObject sms(String tel) {
        if (tel == null || !tel.matches("1\\d{10}")) return fail("手机号格式不正确");
        smsInbox.put(tel, String.format("%06d", random.nextInt(1_000_000)));
        return ok(new com.google.gson.JsonPrimitive(true));
    }

    private JsonObject login(JsonObject body) {
        String tel = str(body, "tel"), code = str(body, "code");
        if (tel == null || code == null || !code.equals(smsInbox.get(tel))) return fail("验证码错误");
        smsInbox.remove(tel);
        User u = usersByTel.get(tel);
        if (u == null) {
            u = new User();
            u.tel = tel;
            u.uid = String.valueOf(100000 + usersByTel.size() + 1);
            u.uname = "用户" + tel.substring(tel.length() - 4);
            usersByTel.put(tel, u);
        } else {
            usersByToken.remove(u.token);
        }
        u.token = UUID.randomUUID().toString().replace("-", "");
        usersByToken.put(u.token, u);
        return ok(new com.google.gson.JsonPrimitive(u.token));
    }

    private JsonObject userJson(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("uid", u.uid);
        o.addProperty("uname", u.uname);
        o.addProperty("photo", u.photo);
        o.addProperty("vip", u.vip);
        o.addProperty("recharge", u.recharge);
        o.addProperty("endDate", u.endDate);
        o.addProperty("points", u.points);
        o.addProperty("remark", u.remark);
        o.addProperty("sex", u.sex);
        o.addProperty("birthday", u.birthday);
        return o;
    }

    private JsonObject setting(User me, JsonObject body) {
        if (body == null) return fail("参数错误");
        String uid = str(body, "uid");
        if (uid != null && !uid.equals(me.uid)) return fail("不能修改他人信息");
        String uname = str(body, "uname");
        if (uname != null) {
            if (uname.trim().isEmpty()) return fail("昵称不能为空");
            me.uname = uname;
        }
        if (str(body, "remark") != null) me.remark = str(body, "remark");
        if (str(body, "sex") != null) me.sex = Integer.parseInt(str(body, "sex"));
        if (str(body, "birthday") != null) me.birthday = str(body, "birthday");
        return ok(new com.google.gson.JsonPrimitive(true));
    }

    /** The content of the first part of a multipart/form-data body (after its headers). */
    private static byte[] filePart(byte[] body, String contentType) {
        int b = contentType.indexOf("boundary=");
        if (b < 0) return new byte[0];
        String all = new String(body, StandardCharsets.ISO_8859_1);
        int start = all.indexOf("\r\n\r\n");
        int end = all.indexOf("\r\n--" + contentType.substring(b + 9), start);
        return start < 0 || end < 0 ? new byte[0] : all.substring(start + 4, end).getBytes(StandardCharsets.ISO_8859_1);
    }

    private JsonObject photo(User me, byte[] image) {
        if (image.length == 0) return fail("没有图片");
        String name = "files/" + md5(image) + ".jpg";
        files.put(name, image);
        me.photo = baseUrl() + name;
        return ok(new com.google.gson.JsonPrimitive(me.photo));
    }

    // --- works and gallery ----------------------------------------------------------------------

    private JsonObject workJson(Work w, User viewer) {
        User owner = userByUid(w.uid);
        JsonObject o = new JsonObject();
        o.addProperty("id", w.id);
        o.addProperty("uid", w.uid);
        o.addProperty("imgMd5", w.imgMd5);
        o.addProperty("url", w.url);
        o.addProperty("cover", w.url);
        o.addProperty("like", viewer != null && w.likedBy.contains(viewer.uid));
        o.addProperty("likeNums", w.likedBy.size());
        o.addProperty("published", w.published);
        o.addProperty("tag", w.tag);
        o.addProperty("uname", owner == null ? null : owner.uname);
        o.addProperty("ownerPhoto", owner == null ? null : owner.photo);
        o.addProperty("ownerIsVip", owner != null && owner.vip);
        o.addProperty("priority", w.priority);
        o.addProperty("folderId", w.folderId);
        o.addProperty("request", w.request);
        o.addProperty("createdAt", w.createdAt);
        o.addProperty("model", w.model);
        return o;
    }

    /** type 1: newest first; any other type: most liked first. An optional model filters. */
    private JsonObject gallery(User me, JsonObject body) {
        String model = str(body, "model");
        String type = str(body, "type");
        List<Work> list = works.stream()
                .filter(w -> w.published && !w.deleted && (model == null || model.equals(w.model)))
                .sorted("1".equals(type) ? Comparator.comparingInt((Work w) -> -w.id)
                        : Comparator.comparingInt((Work w) -> -w.likedBy.size()).thenComparingInt(w -> -w.id))
                .collect(Collectors.toList());
        return ok(page(list.stream().map(w -> workJson(w, me)).collect(Collectors.toList()), body));
    }

    private JsonObject paintingPage(User me, JsonObject body) {
        String folderId = str(body, "folderId");
        String uid = str(body, "uid") == null ? me.uid : str(body, "uid");
        List<JsonObject> list = works.stream()
                .filter(w -> !w.deleted && w.uid.equals(uid) && (uid.equals(me.uid) || w.published)
                        && (folderId == null || folderId.equals(w.folderId)))
                .sorted(Comparator.comparingInt((Work w) -> -w.id))
                .map(w -> workJson(w, me)).collect(Collectors.toList());
        return ok(page(list, body));
    }

    /** The user's works, newest first, one record each: its day and the work as the record's list. */
    private JsonObject history(User me, JsonObject body) {
        List<JsonObject> records = new ArrayList<>();
        works.stream().filter(w -> !w.deleted && w.uid.equals(me.uid))
                .sorted(Comparator.comparingInt((Work w) -> -w.id)).forEach(w -> {
                    JsonObject item = new JsonObject();
                    item.addProperty("id", w.id);
                    item.addProperty("image", w.url);
                    JsonObject r = new JsonObject();
                    r.addProperty("date", w.createdAt.substring(0, 10));
                    JsonArray list = new JsonArray();
                    list.add(item);
                    r.add("list", list);
                    records.add(r);
                });
        return ok(page(records, body));
    }

    private JsonObject detail(User me, String id, boolean squareOnly) {
        Work w = works.stream().filter(x -> String.valueOf(x.id).equals(id) && !x.deleted).findFirst().orElse(null);
        if (w == null || (squareOnly || !w.uid.equals(me.uid)) && !w.published) return fail("作品不存在");
        return ok(workJson(w, me));
    }

    private Work ownWork(User me, String imgMd5) {
        return works.stream().filter(w -> w.imgMd5.equals(imgMd5) && w.uid.equals(me.uid) && !w.deleted)
                .findFirst().orElse(null);
    }

    private JsonObject setPublished(User me, String imgMd5, boolean published) {
        Work w = ownWork(me, imgMd5);
        if (w == null) return fail("作品不存在");
        w.published = published;
        return ok(new com.google.gson.JsonPrimitive(true));
    }

    private JsonObject remove(User me, String imgMd5) {
        Work w = ownWork(me, imgMd5);
        if (w == null) return fail("作品不存在");
        w.deleted = true;
        return ok(new com.google.gson.JsonPrimitive(true));
    }

    private JsonObject move(User me, String folderId, String id) {
        Work w = works.stream().filter(x -> String.valueOf(x.id).equals(id) && x.uid.equals(me.uid) && !x.deleted)
                .findFirst().orElse(null);
        boolean folderOk = folderId == null || folders.stream().anyMatch(f -> f.id.equals(folderId) && f.uid.equals(me.uid));
        if (w == null || !folderOk) return fail("作品或画板不存在");
        w.folderId = folderId;
        return ok(new com.google.gson.JsonPrimitive(true));
    }

    /** status "0" likes, anything else takes the like back (as the work detail sends them); the owner gets a like message. */
    private JsonObject like(User me, JsonObject body) {
        String imgId = str(body, "imgId");
        Work w = works.stream().filter(x -> String.valueOf(x.id).equals(imgId) && x.published && !x.deleted)
                .findFirst().orElse(null);
        if (w == null) return fail("作品不存在");
        boolean like = "0".equals(str(body, "status"));
        if (like && !w.likedBy.contains(me.uid)) {
            w.likedBy.add(me.uid);
            if (!w.uid.equals(me.uid)) message(w.uid, 2, "收到点赞", gson.toJson(Map.of("imgUrl", w.url)), me); // the liked work, as the likes page reads it
        } else if (!like) {
            w.likedBy.remove(me.uid);
        }
        JsonObject d = new JsonObject();
        d.addProperty("like", w.likedBy.contains(me.uid));
        d.addProperty("likeNums", w.likedBy.size());
        return ok(d);
    }

    private JsonObject paintingHome(User me, String uid) {
        User u = userByUid(uid == null ? me.uid : uid);
        if (u == null) return fail("用户不存在");
        List<Work> own = works.stream().filter(w -> w.uid.equals(u.uid) && !w.deleted).collect(Collectors.toList());
        JsonObject d = new JsonObject();
        d.addProperty("beUsedNum", 0);
        d.addProperty("fsNum", count(f -> f[1].equals(u.uid)));
        d.addProperty("gz", follows.stream().anyMatch(f -> f[0].equals(me.uid) && f[1].equals(u.uid)));
        d.addProperty("gzNum", count(f -> f[0].equals(u.uid)));
        d.addProperty("obtainLikeNum", own.stream().mapToInt(w -> w.likedBy.size()).sum());
        d.addProperty("publishNum", (int) own.stream().filter(w -> w.published).count());
        d.add("accountModel", account(u));
        return ok(d);
    }

    // --- follows --------------------------------------------------------------------------------

    private JsonObject follow(User me, JsonObject body) {
        String fid = str(body, "fid");
        if (userByUid(fid) == null || fid.equals(me.uid)) return fail("用户不存在");
        boolean on = "1".equals(str(body, "status"));
        follows.removeIf(f -> f[0].equals(me.uid) && f[1].equals(fid));
        if (on) {
            follows.add(new String[]{me.uid, fid});
            message(fid, 3, "新的关注", me.uname + " 关注了你", me);
        }
        return ok(new com.google.gson.JsonPrimitive(true)); // done, as the work detail reads it (it flips its state)
    }

    private JsonObject followPage(User me, JsonObject body, boolean following) {
        String uid = str(body, "uid") == null ? me.uid : str(body, "uid");
        List<JsonObject> list = new ArrayList<>();
        for (String[] f : follows) {
            if (!(following ? f[0] : f[1]).equals(uid)) continue;
            User other = userByUid(following ? f[1] : f[0]);
            JsonObject r = new JsonObject();
            r.add("accountModel", account(other));
            r.addProperty("fsCount", count(x -> x[1].equals(other.uid)));
            // As the follow lists read them: isFollow = I follow this user, gz = we follow each other.
            boolean mine = follows.stream().anyMatch(x -> x[0].equals(me.uid) && x[1].equals(other.uid));
            r.addProperty("isFollow", mine);
            r.addProperty("gz", mine && follows.stream().anyMatch(x -> x[0].equals(other.uid) && x[1].equals(me.uid)));
            r.addProperty("paintingCount", (int) works.stream().filter(w -> w.uid.equals(other.uid) && w.published && !w.deleted).count());
            list.add(r);
        }
        return ok(page(list, body));
    }

    // --- boards ---------------------------------------------------------------------------------

    private JsonObject folderPage(User me, JsonObject body) {
        List<JsonObject> list = new ArrayList<>();
        for (Folder f : folders) {
            if (!f.uid.equals(me.uid)) continue;
            List<Work> in = works.stream().filter(w -> f.id.equals(w.folderId) && !w.deleted).collect(Collectors.toList());
            JsonObject r = new JsonObject();
            r.addProperty("id", f.id);
            r.addProperty("name", f.name);
            r.addProperty("cover", in.isEmpty() ? null : in.get(in.size() - 1).url);
            r.addProperty("paintingNums", in.size());
            list.add(r);
        }
        return ok(page(list, body));
    }

    /** No (or an empty) id creates a board; an id of the user's renames it. */
    private JsonObject folderEdit(User me, JsonObject body) {
        String name = str(body, "name");
        if (name == null || name.trim().isEmpty()) return fail("画板名称不能为空");
        String id = str(body, "id");
        if (id == null || id.isEmpty()) {
            Folder f = new Folder();
            f.id = String.valueOf(nextId++);
            f.uid = me.uid;
            f.name = name;
            folders.add(f);
            return ok(new com.google.gson.JsonPrimitive(true));
        }
        Folder f = folders.stream().filter(x -> x.id.equals(id) && x.uid.equals(me.uid)).findFirst().orElse(null);
        if (f == null) return fail("画板不存在");
        f.name = name;
        return ok(new com.google.gson.JsonPrimitive(true));
    }

    /** Removing a board removes its works too when incloudChildren, else they leave the board. */
    private JsonObject folderRemove(User me, String id, boolean children) {
        if (!folders.removeIf(f -> f.id.equals(id) && f.uid.equals(me.uid))) return fail("画板不存在");
        for (Work w : works) {
            if (id.equals(w.folderId)) {
                if (children) w.deleted = true; else w.folderId = null;
            }
        }
        return ok(new com.google.gson.JsonPrimitive(true));
    }

    // --- messages -------------------------------------------------------------------------------

    private void message(String uid, int type, String title, String content, User from) {
        Message m = new Message();
        m.id = nextId++;
        m.uid = uid;
        m.type = type;
        m.title = title;
        m.content = content;
        m.photo = from == null ? null : from.photo;
        m.uname = from == null ? null : from.uname;
        m.fromUid = from == null ? null : from.uid;
        m.createdAt = LocalDateTime.now().withNano(0).toString().replace('T', ' ');
        m.status = 1; // unread, as OfficialInfoAdapter reads it
        messages.add(m);
    }

    private JsonObject msgJson(Message m, User me) {
        JsonObject o = gson.toJsonTree(m).getAsJsonObject();
        o.add("uid", o.remove("fromUid")); // the sender's, as the follow messages read it
        o.addProperty("isGz", m.uname != null && follows.stream().anyMatch(f -> f[0].equals(me.uid)
                && userByUid(f[1]) != null && m.uname.equals(userByUid(f[1]).uname)));
        return o;
    }

    private JsonObject msgHome(User me) {
        List<JsonObject> sys = messages.stream().filter(m -> m.uid.equals(me.uid) && m.type == 1)
                .sorted(Comparator.comparingInt((Message m) -> -m.id))
                .map(m -> msgJson(m, me)).collect(Collectors.toList());
        JsonObject s = new JsonObject();
        s.addProperty("total", sys.size());
        s.add("records", gson.toJsonTree(sys));
        JsonObject d = new JsonObject();
        d.add("sys", s);
        return ok(d);
    }

    private JsonObject msgTypeCount(User me) {
        Map<Integer, Integer> unread = new LinkedHashMap<>();
        messages.stream().filter(m -> m.uid.equals(me.uid) && m.status == 1).forEach(m -> unread.merge(m.type, 1, Integer::sum));
        JsonArray a = new JsonArray();
        unread.forEach((t, c) -> {
            JsonObject r = new JsonObject();
            r.addProperty("type", t);
            r.addProperty("count", c);
            a.add(r);
        });
        return ok(a);
    }

    private JsonObject msgPage(User me, JsonObject body) {
        String type = str(body, "type");
        List<JsonObject> list = messages.stream()
                .filter(m -> m.uid.equals(me.uid) && (type == null || type.equals(String.valueOf(m.type))))
                .sorted(Comparator.comparingInt((Message m) -> -m.id))
                .map(m -> msgJson(m, me)).collect(Collectors.toList());
        return ok(page(list, body));
    }

    private JsonObject msgReadOne(User me, int id) {
        boolean found = false;
        for (Message m : messages) {
            if (m.uid.equals(me.uid) && m.id == id) { m.status = 0; found = true; }
        }
        return found ? ok(new com.google.gson.JsonPrimitive(true)) : fail("消息不存在");
    }

    /** The body names message types (a bare array as the app sends it, or "types": [..]) whose messages become read. */
    private JsonObject msgRead(User me, JsonElement body) {
        JsonArray types = body != null && body.isJsonArray() ? body.getAsJsonArray()
                : body != null && body.isJsonObject() && body.getAsJsonObject().has("types") ? body.getAsJsonObject().getAsJsonArray("types") : new JsonArray();
        List<String> t = new ArrayList<>();
        types.forEach(e -> t.add(e.getAsString()));
        for (Message m : messages) {
            if (m.uid.equals(me.uid) && t.contains(String.valueOf(m.type))) m.status = 0;
        }
        return ok(new com.google.gson.JsonPrimitive(true));
    }

    // --- growth, points, tasks ------------------------------------------------------------------

    /**
     * Task types, as the app posts them: 1 daily sign-in (10 points), 2 publish a work, 3 like one,
     * 4 share one, 6 set the birthday (5 each); once a day each.
     */
    private static final int[][] TASKS = {{1, 10}, {2, 5}, {3, 5}, {4, 5}, {6, 5}};

    private JsonObject growthLevel(User me) {
        int earned = pointsLog.stream().filter(p -> me.uid.equals(p.get("uid").getAsString()) && p.get("points").getAsInt() > 0)
                .mapToInt(p -> p.get("points").getAsInt()).sum();
        JsonObject d = new JsonObject();
        d.addProperty("level", 1 + earned / 100);
        d.addProperty("exp", earned % 100);
        d.addProperty("nextExp", 100);
        return ok(d);
    }

    private JsonObject growthTasks(User me, String type) {
        JsonArray a = new JsonArray();
        String today = LocalDate.now().toString();
        for (int[] t : TASKS) {
            if (type != null && !type.equals(String.valueOf(t[0]))) continue;
            boolean done = today.equals(tasksDone.get(me.uid + "|" + t[0]));
            JsonObject o = new JsonObject();
            o.addProperty("id", t[0]);
            o.addProperty("uid", me.uid);
            o.addProperty("endDate", today);
            o.addProperty("type", t[0]);
            o.addProperty("point", t[1]);
            o.addProperty("status", done ? 1 : 0);
            o.addProperty("total", 1);
            o.addProperty("count", done ? 1 : 0);
            a.add(o);
        }
        return ok(a);
    }

    private JsonObject growthPublish(User me, int type) {
        int[] task = null;
        for (int[] t : TASKS) if (t[0] == type) task = t;
        if (task == null) return fail("任务不存在");
        String today = LocalDate.now().toString();
        if (today.equals(tasksDone.get(me.uid + "|" + type))) return fail("今日已完成");
        tasksDone.put(me.uid + "|" + type, today);
        addPoints(me, task[1], "任务奖励", -1);
        return ok(new com.google.gson.JsonPrimitive(true));
    }

    /** category: what the points were spent on (6 upscale, 7 repair); -1 for points earned. */
    private void addPoints(User me, int point, String desc, int category) {
        me.points += point;
        JsonObject p = new JsonObject();
        p.addProperty("uid", me.uid);
        p.addProperty("points", point);
        p.addProperty("category", category);
        p.addProperty("desc", desc);
        p.addProperty("createdAt", LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        pointsLog.add(p);
    }

    /**
     * A repair or upscale task costs 2 points and is done at once: the picture (init_images, its path on
     * the phone, which is this machine here)
     * scaled by scale_factor for an upscale, the same size for a repair, kept in the files served
     * here; the answer is its address.
     */
    private JsonObject imageTask(User me, JsonObject body, String kind) throws IOException {
        if (body == null || !body.has("init_images")) return fail("参数错误");
        if (me.points < 2) return fail("积分不足");
        // init_images names the picture's path on the phone, which is this machine here
        java.io.File path = new java.io.File(body.getAsJsonArray("init_images").get(0).getAsString());
        BufferedImage picked = path.isFile() ? ImageIO.read(path) : null;
        if (picked == null) return fail("图片无效");
        double scale = "upscale".equals(kind) ? body.get("scale_factor").getAsDouble() : 1;
        BufferedImage made = new BufferedImage((int) Math.round(picked.getWidth() * scale),
                (int) Math.round(picked.getHeight() * scale), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = made.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(picked, 0, 0, made.getWidth(), made.getHeight(), null);
        g.dispose();
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(made, "jpg", jpeg);
        addPoints(me, -2, "upscale".equals(kind) ? "高清放大" : "图片修复", "upscale".equals(kind) ? 6 : 7);
        String name = "files/" + md5(jpeg.toByteArray()) + ".jpg";
        files.put(name, jpeg.toByteArray());
        JsonObject t = body.deepCopy();
        t.addProperty("result", baseUrl() + name);
        t.addProperty("uid", me.uid);
        t.addProperty("kind", kind);
        imageTasks.add(t);
        return ok(new com.google.gson.JsonPrimitive(baseUrl() + name));
    }

    /** The user's conversations (of a template, when given), newest first, each as its first question. */
    private List<JsonObject> conversations(User me, String templateId) {
        Map<String, JsonObject> byGroup = new LinkedHashMap<>();
        for (JsonObject c : chats) {
            if (!me.uid.equals(c.get("uid").getAsString()) || templateId != null && !templateId.equals(c.get("templateId").getAsString())) continue;
            JsonObject r = new JsonObject();
            r.add("id", c.get("groupId"));
            r.add("templateId", c.get("templateId"));
            r.add("title", c.get("request"));
            r.add("createdAt", c.get("createdAt"));
            byGroup.putIfAbsent(c.get("groupId").getAsString(), r);
        }
        List<JsonObject> list = new ArrayList<>(byGroup.values());
        java.util.Collections.reverse(list);
        return list;
    }

    /** The questions and answers of one of the user's conversations, newest first. */
    private List<JsonObject> conversation(User me, String gid) {
        return ownRecords(chats, me).stream().filter(c -> c.get("groupId").getAsString().equals(gid)).collect(Collectors.toList());
    }

    // --- catalogues, prices, orders -------------------------------------------------------------

    private static final String[][] MODELS = {{"1", "通用", "general"}, {"2", "动漫", "anime"}, {"3", "写实", "real"}};
    private static final String[][] STYLES = {{"general", "s-oil", "油画"}, {"general", "s-ink", "水墨"},
            {"anime", "s-cel", "赛璐璐"}, {"real", "s-photo", "摄影"}};

    private JsonObject catalogue(String kind) {
        JsonArray a = new JsonArray();
        for (int i = 0; i < MODELS.length; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Integer.parseInt(MODELS[i][0]));
            o.addProperty("type", 1);
            o.addProperty("name", MODELS[i][1]);
            o.addProperty("code", ("feature".equals(kind) ? "f-" : "") + MODELS[i][2]);
            o.addProperty("hashCode", md5((kind + MODELS[i][2]).getBytes(StandardCharsets.UTF_8)));
            o.addProperty("isDeleted", 0);
            if ("model".equals(kind)) o.addProperty("sortBy", String.valueOf(i)); else o.addProperty("category", 1);
            a.add(o);
        }
        return ok(a);
    }

    private JsonObject styles(String pcode) {
        JsonArray a = new JsonArray();
        for (String[] s : STYLES) {
            if (pcode != null && !pcode.equals(s[0])) continue;
            JsonObject o = new JsonObject();
            o.addProperty("code", s[1]);
            o.addProperty("name", s[2]);
            a.add(o);
        }
        return ok(a);
    }

    private static final Object[][] PRICES = {{1, "月卡", "30.00", "45.00", 300, 30}, {2, "年卡", "198.00", "360.00", 4000, 365}};

    private JsonArray prices() {
        JsonArray a = new JsonArray();
        for (Object[] p : PRICES) {
            JsonObject o = new JsonObject();
            o.addProperty("id", (Integer) p[0]);
            o.addProperty("name", (String) p[1]);
            o.addProperty("price", (String) p[2]);
            o.addProperty("originalPrice", (String) p[3]);
            o.addProperty("points", (Integer) p[4]);
            o.addProperty("days", (Integer) p[5]);
            a.add(o);
        }
        return a;
    }

    /** A test's own call, the only way an order gets paid: its user becomes a paying VIP. */
    public synchronized void markPaid(String rechargeNo) {
        for (JsonObject o : orders) {
            if (!o.get("rechargeNo").getAsString().equals(rechargeNo)) continue;
            o.addProperty("status", 1);
            for (User u : usersByTel.values()) {
                if (u.uid.equals(o.get("uid").getAsString())) u.vip = u.recharge = true;
            }
        }
    }

    /** The order stays unpaid (status 0) until a test calls markPaid: nothing here takes a payment. */
    private JsonObject order(User me, JsonObject body) {
        String priceId = str(body, "id") != null ? str(body, "id") : str(body, "priceId");
        Object[] price = null;
        for (Object[] p : PRICES) if (String.valueOf(p[0]).equals(priceId)) price = p;
        if (price == null) return fail("套餐不存在");
        String no = "R" + System.currentTimeMillis() + (nextId++);
        JsonObject o = new JsonObject();
        o.addProperty("uid", me.uid);
        o.addProperty("rechargeNo", no);
        o.addProperty("amount", (String) price[2]);
        o.addProperty("desc", (String) price[1]);
        o.addProperty("rechargeAt", LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        o.addProperty("status", 0);
        orders.add(o);
        JsonObject d = new JsonObject();
        d.addProperty("payUrl", baseUrl() + "pay/" + no);
        d.addProperty("rechargeNo", no);
        return ok(d);
    }

    /** Consumption records: the spends only, each with the points it cost. */
    private static List<JsonObject> spent(List<JsonObject> own) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : own) {
            if (p.get("category").getAsInt() < 0) continue;
            JsonObject c = p.deepCopy();
            c.addProperty("points", -p.get("points").getAsInt());
            list.add(c);
        }
        return list;
    }

    private List<JsonObject> ownRecords(List<JsonObject> all, User me) {
        List<JsonObject> list = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (me.uid.equals(all.get(i).get("uid").getAsString())) list.add(all.get(i));
        }
        return list;
    }

    // --- helpers --------------------------------------------------------------------------------

    private JsonObject account(User u) {
        JsonObject a = new JsonObject();
        a.addProperty("uid", u.uid);
        a.addProperty("uname", u.uname);
        a.addProperty("photo", u.photo);
        a.addProperty("vip", u.vip);
        a.addProperty("remark", u.remark);
        return a;
    }

    private int count(Predicate<String[]> p) { return (int) follows.stream().filter(p).count(); }

    private User userByUid(String uid) {
        return usersByTel.values().stream().filter(u -> u.uid.equals(uid)).findFirst().orElse(null);
    }

    /** pageNum from 1, pageSize 20 unless the body says otherwise. */
    private JsonObject page(List<? extends JsonElement> all, JsonObject body) {
        int num = Math.max(1, parse(str(body, "pageNum"), 1));
        int size = Math.max(1, parse(str(body, "pageSize"), 20));
        JsonArray records = new JsonArray();
        for (int i = (num - 1) * size; i < Math.min(all.size(), num * size); i++) records.add(all.get(i));
        JsonObject p = new JsonObject();
        p.addProperty("total", all.size());
        p.addProperty("pages", (all.size() + size - 1) / size);
        p.addProperty("current", num);
        p.add("records", records);
        return p;
    }

    private static int parse(String s, int dflt) {
        try { return s == null ? dflt : Integer.parseInt(s); } catch (NumberFormatException e) { return dflt; }
    }

    private static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? null : o.get(key).getAsString();
    }

    private JsonElement adsConfig(JsonObject deviceParams) {
        lastAdsConfigAsk = deviceParams;
        JsonObject data = new JsonObject();
        adPlaces.forEach((place, sources) -> {
            JsonObject config = new JsonObject();
            config.add("source", sources);
            data.add(place, config);
        });
        return ok(data);
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.add("data", data);
        return o;
    }

    private static JsonObject fail(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("errorMessage", msg);
        return o;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null) return m;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    private static String md5(byte[] b) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(b)) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
