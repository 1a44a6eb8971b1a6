// Stand-in for the app's own backend (settings.php, getHashtags.php, checkPurchase.php, couponCode.php)
// and for the hashtag generator page that HashtagActivity posts a keyword to; tests and local runs
// point the app at it (127.0.0.1:8090). Its answers are computed from the data files next to it:
// backend-settings.json, hashtags.json, hashtag-words.txt, privacy.html, terms.html.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class BackendServer {
    public static final int PORT = 8090;
    /** The generator page's address, for PrefKeys.HASHTAG_URL. */
    public static final String GENERATOR_URL = "http://127.0.0.1:" + PORT + "/generator.php";

    private static HttpServer server;
    private static JsonObject settings;
    private static JsonObject hashtags;
    private static List<String> words;
    private static Map<String, String> pages;
    private static final Set<String> purchases = ConcurrentHashMap.newKeySet();

    private BackendServer() {
    }

    /** Binds 127.0.0.1:8090 and serves; a second call does nothing. */
    public static synchronized void start() {
        if (server == null) {
            load();
            try {
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            server.createContext("/settings.php", ex -> json(ex, settings()));
            server.createContext("/getHashtags.php", ex -> json(ex, hashtags(jsonBody(ex))));
            server.createContext("/checkPurchase.php", ex -> json(ex, checkPurchase(jsonBody(ex))));
            server.createContext("/couponCode.php", ex -> json(ex, couponCode()));
            server.createContext("/generator.php", BackendServer::generator);
            server.createContext("/privacy.html", ex -> page(ex, "privacy.html"));
            server.createContext("/terms.html", ex -> page(ex, "terms.html"));
            server.setExecutor(Executors.newCachedThreadPool(runnable -> {
                Thread thread = new Thread(runnable, "backend-standin");
                thread.setDaemon(true);
                return thread;
            }));
            server.start();
        }
    }

    /** Reloads the data files and forgets every registered purchase (starts the server if needed). */
    public static void reset() {
        start();
        load();
        purchases.clear();
    }

    /** Test hook: checkPurchase.php accepts this purchase token from now on (until reset()). */
    public static void registerPurchase(String token) {
        purchases.add(token);
    }

    private static Path dataDir() {
        return Paths.get(System.getProperty("user.dir"), "stubs", "standin");
    }

    private static String read(String name) {
        try {
            return new String(Files.readAllBytes(dataDir().resolve(name)), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static synchronized void load() {
        settings = JsonParser.parseString(read("backend-settings.json")).getAsJsonObject();
        hashtags = JsonParser.parseString(read("hashtags.json")).getAsJsonObject();
        List<String> list = new ArrayList<>();
        for (String line : read("hashtag-words.txt").split("\n")) {
            String word = line.trim();
            if (!word.isEmpty() && !word.startsWith("#")) {
                list.add(word);
            }
        }
        words = list;
        Map<String, String> html = new HashMap<>();
        html.put("privacy.html", read("privacy.html"));
        html.put("terms.html", read("terms.html"));
        pages = html;
    }

    // settings.php: the app settings of the data file.
    private static synchronized JsonObject settings() {
        JsonObject reply = reply(true, null);
        reply.add("settings", settings.deepCopy());
        return reply;
    }

    // getHashtags.php {"lang": ..}: the categories of that language, or of the data's default one.
    private static synchronized JsonObject hashtags(JsonObject body) {
        String lang = body != null && body.has("lang") ? body.get("lang").getAsString() : "";
        JsonObject languages = hashtags.getAsJsonObject("languages");
        JsonElement tags = languages.get(lang);
        if (tags == null) {
            tags = languages.get(hashtags.get("default").getAsString());
        }
        JsonObject reply = reply(true, null);
        reply.add("tags", tags.deepCopy());
        return reply;
    }

    // checkPurchase.php {token, product_id, isRestore}: only a token a test registered is valid.
    private static JsonObject checkPurchase(JsonObject body) {
        String token = body != null && body.has("token") && !body.get("token").isJsonNull()
                ? body.get("token").getAsString() : null;
        if (token != null && purchases.contains(token)) {
            return reply(true, "Purchase verified");
        }
        return reply(false, "Purchase not found");
    }

    // couponCode.php: every code is refused.
    private static JsonObject couponCode() {
        return reply(false, "Invalid code");
    }

    // generator.php (form fields keyword, filter): the copy-hashtags div holds "#keyword" then "#keyword"
    // + each word of the list, separated by spaces; filter "random" shuffles the derived tags.
    private static void generator(HttpExchange ex) throws IOException {
        Map<String, String> form = form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            form.putAll(form(query));
        }
        StringBuilder keyword = new StringBuilder();
        String raw = form.getOrDefault("keyword", "").toLowerCase(Locale.ROOT);
        for (int i = 0; i < raw.length(); ) {
            int cp = raw.codePointAt(i);
            if (Character.isLetterOrDigit(cp) || cp == '_') {
                keyword.appendCodePoint(cp);
            }
            i += Character.charCount(cp);
        }
        List<String> tags = new ArrayList<>();
        if (keyword.length() > 0) {
            List<String> derived = new ArrayList<>();
            for (String word : words) {
                derived.add("#" + keyword + word);
            }
            if ("random".equals(form.get("filter"))) {
                Collections.shuffle(derived);
            }
            tags.add("#" + keyword);
            tags.addAll(derived);
        }
        String html = "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>Hashtags</title></head><body>\n"
                + "<div id=\"copy-hashtags\" class=\"copy-hashtags\">" + String.join(" ", tags) + "</div>\n</body></html>\n";
        send(ex, 200, "text/html; charset=utf-8", html);
    }

    private static void page(HttpExchange ex, String name) throws IOException {
        String html;
        synchronized (BackendServer.class) {
            html = pages.get(name);
        }
        send(ex, 200, "text/html; charset=utf-8", html);
    }

    private static Map<String, String> form(String text) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return fields;
    }

    // The JSON object a request carries, or null when its body is not one.
    private static JsonObject jsonBody(HttpExchange ex) throws IOException {
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        try {
            JsonElement element = JsonParser.parseString(text);
            return element.isJsonObject() ? element.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static JsonObject reply(boolean success, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", success);
        if (message != null) {
            reply.addProperty("message", message);
        }
        return reply;
    }

    private static void json(HttpExchange ex, JsonObject reply) throws IOException {
        if (!"POST".equals(ex.getRequestMethod())) {
            send(ex, 405, "application/json; charset=utf-8", reply(false, "POST only").toString());
            return;
        }
        send(ex, 200, "application/json; charset=utf-8", reply.toString());
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
