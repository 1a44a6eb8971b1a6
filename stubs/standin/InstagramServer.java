/*
 * STAND-IN: a small local stand-in for the Instagram API that the app's own client
 * (com.app.demirel.api.requests.InstagramClient) talks to. It serves 127.0.0.1:8091 and computes every
 * reply from stubs/standin/instagram.json (accounts with passwords, who follows whom, who blocks whom,
 * deactivated accounts, posts with their likers, stories). Logins, follows and unfollows change the
 * loaded data; fail() makes matching requests fail; reset() reloads the file and ends fail().
 *
 * Pictures: /static/<path> serves the files under stubs/standin/static.
 *
 * Replies: 200 {"status":"ok",...}; 400 {"status":"fail","message":..} for a refused login or a bad
 * request; 401 without a valid session cookie; 404 when the user (or page) cannot be seen: unknown,
 * deactivated, or blocking the logged-in account.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class InstagramServer {
    public static final int PORT = 8091;
    static final int BLOCK_TYPE_DEACTIVATED = 8005;

    private static final Pattern USERNAME_INFO = Pattern.compile("/users/([^/]+)/usernameinfo/?");
    private static final Pattern USER_INFO = Pattern.compile("/users/(\\d+)/info/?");
    private static final Pattern USER_PROFILE = Pattern.compile("/users/(\\d+)/profile/?");
    private static final Pattern FRIENDSHIPS = Pattern.compile("/friendships/(\\d+)/(followers|following)/?");
    private static final Pattern FRIENDSHIP_CHANGE = Pattern.compile("/friendships/(create|destroy)/(\\d+)/?");
    private static final Pattern USER_FEED = Pattern.compile("/feed/user/(\\d+)/?");
    private static final Pattern USER_STORY = Pattern.compile("/feed/user/(\\d+)/story/?");
    private static final Pattern MEDIA_LIKERS = Pattern.compile("/media/(\\d+)/likers/?");

    private static final Gson GSON = new Gson();
    /** The folder of the data file and of the static/ pictures. */
    private static final Path DIR = Paths.get(System.getProperty("user.dir"), "stubs", "standin");
    private static HttpServer server;
    private static Data data;
    /** session id -> username; kept over reset() as long as the username still exists. */
    private static final Map<String, String> sessions = new HashMap<>();
    /** Requests matching this pattern get a failure reply with failingCode; null: none. */
    private static Pattern failing;
    private static int failingCode;

    private InstagramServer() {
    }

    // ---- data file ----

    static class Data {
        String main_account;
        int page_size;
        int feed_page_size;
        int reels_tray_preloaded;
        List<Account> accounts;
        List<Media> posts;
        List<Story> stories;
    }

    static class Account {
        long pk;
        String username;
        String password;
        String full_name;
        String profile_pic_url;
        String hd_profile_pic_url;
        List<String> follows = new ArrayList<>();
        List<String> blocks = new ArrayList<>();
        boolean deactivated;
    }

    static class Media {
        long pk;
        String owner;
        long taken_at;
        int media_type;
        int comment_count;
        List<String> images = new ArrayList<>();
        String video;
        List<String> likers = new ArrayList<>();
    }

    static class Story {
        String owner;
        List<Media> items = new ArrayList<>();
    }

    private static Data load() {
        Path file = DIR.resolve("instagram.json");
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return GSON.fromJson(reader, Data.class);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + file, e);
        }
    }

    // ---- lifecycle and test hooks ----

    public static synchronized void start() {
        if (server != null) {
            return;
        }
        data = load();
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind 127.0.0.1:" + PORT, e);
        }
        server.createContext("/", InstagramServer::handle);
        server.createContext("/static/", InstagramServer::file);
        server.start();
    }

    /** Reloads the data file, dropping every change made since. */
    public static synchronized void reset() {
        data = load();
        sessions.values().removeIf(username -> account(username) == null);
        failing = null;
    }

    /**
     * From now until reset(), a request whose path (with "?" and its query, when it has one) matches
     * the pattern gets a failure reply with the given code: 400 is a "fail" status, 503 a server error.
     */
    public static synchronized void fail(String pattern, int code) {
        failing = Pattern.compile(pattern);
        failingCode = code;
    }

    /** The given user starts following the main account. */
    public static synchronized void addFollower(String username) {
        List<String> follows = account(username).follows;
        if (!follows.contains(data.main_account)) {
            follows.add(data.main_account);
        }
    }

    /** The given user stops following the main account. */
    public static synchronized void removeFollower(String username) {
        account(username).follows.remove(data.main_account);
    }

    /** Usernames the given user follows, most recent first. */
    public static synchronized List<String> following(String username) {
        return new ArrayList<>(account(username).follows);
    }

    // ---- lookups ----

    private static Account account(String username) {
        for (Account account : data.accounts) {
            if (account.username.equals(username)) {
                return account;
            }
        }
        return null;
    }

    private static Account account(long pk) {
        for (Account account : data.accounts) {
            if (account.pk == pk) {
                return account;
            }
        }
        return null;
    }

    /** What the viewer may see of an account: not when it is deactivated or blocks the viewer. */
    private static boolean visible(Account target, Account viewer) {
        return target != null && !target.deactivated && !target.blocks.contains(viewer.username);
    }

    private static List<Media> postsOf(Account owner) {
        List<Media> posts = new ArrayList<>();
        for (Media post : data.posts) {
            if (post.owner.equals(owner.username)) {
                posts.add(post);
            }
        }
        posts.sort((a, b) -> Long.compare(b.taken_at, a.taken_at));
        return posts;
    }

    private static Story storyOf(Account owner) {
        for (Story story : data.stories) {
            if (story.owner.equals(owner.username) && !story.items.isEmpty()) {
                return story;
            }
        }
        return null;
    }

    // ---- JSON shapes ----

    private static JsonObject summary(Account account) {
        JsonObject json = new JsonObject();
        json.addProperty("pk", account.pk);
        json.addProperty("username", account.username);
        json.addProperty("full_name", account.full_name);
        json.addProperty("profile_pic_url", account.profile_pic_url);
        return json;
    }

    private static JsonObject user(Account account) {
        JsonObject json = summary(account);
        JsonObject hd = new JsonObject();
        hd.addProperty("url", account.hd_profile_pic_url);
        json.add("hd_profile_pic_url_info", hd);
        json.addProperty("media_count", postsOf(account).size());
        json.addProperty("block_type", account.deactivated ? BLOCK_TYPE_DEACTIVATED : 0);
        return json;
    }

    private static JsonArray summaries(List<Account> accounts) {
        JsonArray array = new JsonArray();
        for (Account account : accounts) {
            array.add(summary(account));
        }
        return array;
    }

    private static JsonObject candidates(String url) {
        JsonObject candidate = new JsonObject();
        candidate.addProperty("url", url);
        JsonArray list = new JsonArray();
        list.add(candidate);
        JsonObject versions = new JsonObject();
        versions.add("candidates", list);
        return versions;
    }

    private static JsonObject item(Media media, Account owner, boolean withLikes) {
        JsonObject json = new JsonObject();
        json.addProperty("pk", media.pk);
        json.addProperty("taken_at", media.taken_at);
        json.addProperty("media_type", media.media_type);
        if (media.media_type == 8) {
            JsonArray carousel = new JsonArray();
            for (String image : media.images) {
                JsonObject part = new JsonObject();
                part.add("image_versions2", candidates(image));
                carousel.add(part);
            }
            json.add("carousel_media", carousel);
        } else {
            json.add("image_versions2", candidates(media.images.get(0)));
        }
        if (media.video != null) {
            JsonObject video = new JsonObject();
            video.addProperty("url", media.video);
            JsonArray videos = new JsonArray();
            videos.add(video);
            json.add("video_versions", videos);
        }
        if (withLikes) {
            json.addProperty("like_count", media.likers.size());
            json.addProperty("comment_count", media.comment_count);
        }
        json.add("user", summary(owner));
        return json;
    }

    private static JsonObject reel(Account owner, Story story) {
        JsonObject json = new JsonObject();
        json.add("user", summary(owner));
        JsonArray items = new JsonArray();
        for (Media media : story.items) {
            items.add(item(media, owner, false));
        }
        json.add("items", items);
        return json;
    }

    // ---- HTTP ----

    private static final class Reply extends Exception {
        final int code;

        Reply(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static JsonObject ok() {
        JsonObject json = new JsonObject();
        json.addProperty("status", "ok");
        return json;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        JsonObject body;
        String cookie = null;
        synchronized (InstagramServer.class) {
            try {
                String path = exchange.getRequestURI().getPath();
                Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
                String method = exchange.getRequestMethod();
                String rawQuery = exchange.getRequestURI().getRawQuery();
                if (failing != null && failing.matcher(rawQuery == null ? path : path + "?" + rawQuery).matches()) {
                    throw new Reply(failingCode, "Please wait a few minutes before you try again.");
                }
                if (path.matches("/accounts/login/?")) {
                    expect(method, "POST");
                    Map<String, String> fields = form(readBody(exchange.getRequestBody()));
                    Account account = account(fields.get("username"));
                    if (account == null) {
                        throw new Reply(400, "The username you entered doesn't belong to an account. Please check your username and try again.");
                    }
                    if (!account.password.equals(fields.get("password"))) {
                        throw new Reply(400, "The password you entered is incorrect. Please try again.");
                    }
                    cookie = UUID.randomUUID().toString();
                    sessions.put(cookie, account.username);
                    body = ok();
                    body.add("logged_in_user", user(account));
                } else {
                    body = route(method, path, query, viewer(exchange));
                }
            } catch (Reply reply) {
                code = reply.code;
                body = new JsonObject();
                body.addProperty("status", "fail");
                body.addProperty("message", reply.getMessage());
            } catch (RuntimeException e) {
                code = 500;
                body = new JsonObject();
                body.addProperty("status", "fail");
                body.addProperty("message", String.valueOf(e));
            }
        }
        if (cookie != null) {
            // Only sessionid is set here. Instagram's login also sets other cookies, such as
            // csrftoken and ds_user_id.
            exchange.getResponseHeaders().add("Set-Cookie", "sessionid=" + cookie + "; Path=/; HttpOnly");
        }
        send(exchange, code, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** /static/<path>: the file of that path under stubs/standin/static, or 404. */
    private static void file(HttpExchange exchange) throws IOException {
        Path dir = DIR.resolve("static");
        Path file = dir.resolve(exchange.getRequestURI().getPath().substring("/static/".length())).normalize();
        if (!file.startsWith(dir) || !Files.isRegularFile(file)) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        send(exchange, 200, URLConnection.guessContentTypeFromName(file.toString()), Files.readAllBytes(file));
    }

    private static Account viewer(HttpExchange exchange) throws Reply {
        String header = exchange.getRequestHeaders().getFirst("Cookie");
        if (header != null) {
            for (String part : header.split(";")) {
                String[] pair = part.trim().split("=", 2);
                if (pair.length == 2 && pair[0].equals("sessionid") && sessions.containsKey(pair[1])) {
                    return account(sessions.get(pair[1]));
                }
            }
        }
        throw new Reply(401, "login_required");
    }

    private static void expect(String method, String wanted) throws Reply {
        if (!method.equals(wanted)) {
            throw new Reply(405, "Method not allowed");
        }
    }

    private static Account visibleTarget(long pk, Account viewer) throws Reply {
        Account target = account(pk);
        if (!visible(target, viewer)) {
            throw new Reply(404, "User not found");
        }
        return target;
    }

    private static JsonObject route(String method, String path, Map<String, String> query, Account viewer) throws Reply {
        Matcher m;
        if ((m = USERNAME_INFO.matcher(path)).matches()) {
            expect(method, "GET");
            Account target = account(m.group(1));
            if (!visible(target, viewer)) {
                throw new Reply(404, "User not found");
            }
            JsonObject body = ok();
            body.add("user", user(target));
            return body;
        }
        if ((m = USER_INFO.matcher(path)).matches()) {
            expect(method, "GET");
            Account target = account(Long.parseLong(m.group(1)));
            if (target == null) {
                throw new Reply(404, "User not found");
            }
            JsonObject body = ok();
            body.add("user", user(target));
            return body;
        }
        if ((m = USER_PROFILE.matcher(path)).matches()) {
            expect(method, "GET");
            JsonObject body = ok();
            body.add("user", user(visibleTarget(Long.parseLong(m.group(1)), viewer)));
            return body;
        }
        if ((m = FRIENDSHIPS.matcher(path)).matches()) {
            expect(method, "GET");
            Account target = visibleTarget(Long.parseLong(m.group(1)), viewer);
            List<Account> users = new ArrayList<>();
            if (m.group(2).equals("following")) {
                for (String username : target.follows) {
                    users.add(account(username));
                }
            } else {
                for (Account account : data.accounts) {
                    if (account.follows.contains(target.username)) {
                        users.add(account);
                    }
                }
            }
            return page(users, query.get("max_id"), data.page_size, "users", InstagramServer::summary);
        }
        if ((m = FRIENDSHIP_CHANGE.matcher(path)).matches()) {
            expect(method, "POST");
            long pk = Long.parseLong(m.group(2));
            boolean follow = m.group(1).equals("create");
            Account target = follow ? visibleTarget(pk, viewer) : account(pk);
            if (target == null) {
                throw new Reply(404, "User not found");
            }
            if (target == viewer) {
                throw new Reply(400, "You cannot follow yourself");
            }
            viewer.follows.remove(target.username);
            if (follow) {
                viewer.follows.add(0, target.username);
            }
            // This status holds only following. Instagram's friendship_status also has fields such
            // as followed_by, blocking and outgoing_request.
            JsonObject status = new JsonObject();
            status.addProperty("following", follow);
            JsonObject body = ok();
            body.add("friendship_status", status);
            return body;
        }
        if ((m = USER_STORY.matcher(path)).matches()) {
            expect(method, "GET");
            Account target = visibleTarget(Long.parseLong(m.group(1)), viewer);
            Story story = storyOf(target);
            JsonObject body = ok();
            body.add("reel", story == null ? null : reel(target, story));
            return body;
        }
        if ((m = USER_FEED.matcher(path)).matches()) {
            expect(method, "GET");
            Account target = visibleTarget(Long.parseLong(m.group(1)), viewer);
            long minTimestamp = query.containsKey("min_timestamp") ? number(query.get("min_timestamp")) : 0;
            List<Media> posts = new ArrayList<>();
            for (Media post : postsOf(target)) {
                if (post.taken_at >= minTimestamp) {
                    posts.add(post);
                }
            }
            return page(posts, query.get("max_id"), data.feed_page_size, "items", post -> item(post, target, true));
        }
        if ((m = MEDIA_LIKERS.matcher(path)).matches()) {
            expect(method, "GET");
            long pk = Long.parseLong(m.group(1));
            for (Media post : data.posts) {
                if (post.pk == pk && visible(account(post.owner), viewer)) {
                    List<Account> likers = new ArrayList<>();
                    for (String username : post.likers) {
                        likers.add(account(username));
                    }
                    JsonObject body = ok();
                    body.add("users", summaries(likers));
                    return body;
                }
            }
            throw new Reply(400, "Media not found or unavailable");
        }
        if (path.matches("/feed/reels_tray/?")) {
            expect(method, "GET");
            JsonArray tray = new JsonArray();
            for (Story story : data.stories) {
                Account owner = account(story.owner);
                if (viewer.follows.contains(owner.username) && visible(owner, viewer) && !story.items.isEmpty()) {
                    JsonObject reel = reel(owner, story);
                    if (tray.size() >= data.reels_tray_preloaded) {
                        reel.remove("items");
                    }
                    tray.add(reel);
                }
            }
            JsonObject body = ok();
            body.add("tray", tray);
            return body;
        }
        throw new Reply(404, "Page not found");
    }

    private interface Shape<T> {
        JsonElement of(T value);
    }

    /** One page from offset max_id (empty: 0); next_max_id is the offset of the next page, or absent. */
    private static <T> JsonObject page(List<T> list, String maxId, int size, String key, Shape<T> shape) throws Reply {
        int from = maxId == null || maxId.isEmpty() ? 0 : (int) number(maxId);
        if (from < 0 || from > list.size()) {
            throw new Reply(400, "Invalid max_id");
        }
        int to = Math.min(from + size, list.size());
        JsonArray array = new JsonArray();
        for (T value : list.subList(from, to)) {
            array.add(shape.of(value));
        }
        JsonObject body = ok();
        body.add(key, array);
        if (to < list.size()) {
            body.addProperty("next_max_id", String.valueOf(to));
        }
        return body;
    }

    private static long number(String value) throws Reply {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            throw new Reply(400, "Invalid number: " + value);
        }
    }

    private static String readBody(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> fields = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return fields;
        }
        for (String pair : encoded.split("&")) {
            String[] kv = pair.split("=", 2);
            fields.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return fields;
    }
}
