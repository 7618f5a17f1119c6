/*
 * Stands in for the news vendor's servers, which can't be reached here: the news API (channel list
 * 109-34, news pages 109-35), the config API (getParam), the statistics page, the picture site's list
 * and album pages, and the pictures themselves. Every answer is computed from the data file
 * stubs/newsserver/news-data.json; paths in it that start with "/" are served by this server and are
 * sent as absolute URLs. The library is pointed at it with the system property newsServer=baseUrl().
 */
package com.raldator.bfynewslibrary.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class NewsServer {

    /** Relative to the working directory, which is the project directory under Maven. */
    public static final String DATA_FILE = "stubs/newsserver/news-data.json";
    private static final Gson GSON = new Gson();

    private final HttpServer server;
    private final ExecutorService executor;
    private final JsonObject data;
    /**
     * Read by the pool's handler threads and set from whichever thread calls setFailing; volatile
     * makes a change visible to them.
     */
    private volatile boolean failing;

    private NewsServer(HttpServer server, ExecutorService executor, JsonObject data) {
        this.server = server;
        this.executor = executor;
        this.data = data;
    }

    public static NewsServer start() {
        return start(DATA_FILE);
    }

    /** Starts on 127.0.0.1 on a free port, serving the given data file. */
    public static NewsServer start(String dataFile) {
        try (Reader reader = Files.newBufferedReader(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            JsonObject data = GSON.fromJson(reader, JsonObject.class);
            // Port 0 lets the system pick a free port, and baseUrl() reads it back, so the URLs
            // are known only after start. The pool's threads are daemons, so a server that is
            // never stopped does not keep the JVM alive.
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            ExecutorService executor = Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "news-server");
                t.setDaemon(true);
                return t;
            });
            NewsServer newsServer = new NewsServer(http, executor, data);
            http.createContext("/", newsServer::handle);
            http.setExecutor(executor);
            http.start();
            return newsServer;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdown();
    }

    /** While true, every path but the pictures answers 500. */
    public void setFailing(boolean failing) {
        this.failing = failing;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            // Pictures are matched before the failing switch, so images still load while every
            // other path answers 500.
            if (path.startsWith("/img/") && path.endsWith(".png")) {
                send(exchange, 200, "image/png", png(path));
            } else if (failing) {
                send(exchange, 500, "text/plain; charset=utf-8", "server error".getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/109-34")) {
                sendJson(exchange, channelList());
            } else if (path.equals("/109-35")) {
                sendJson(exchange, newsPage(query));
            } else if (path.equals("/rest/comm/v1/getParam")) {
                sendJson(exchange, param(query.get("key")));
            } else if (data.getAsJsonObject("pages").has(path)) {
                JsonObject page = data.getAsJsonObject("pages").getAsJsonObject(path);
                sendHtml(exchange, "<html><head><meta charset=\"utf-8\"><title>" + page.get("title").getAsString()
                        + "</title></head><body><p>" + page.get("text").getAsString() + "</p></body></html>");
            } else if (path.matches("/meinvtupian/p-\\d+\\.html")) {
                // The page number is the path with every non-digit removed:
                // "/meinvtupian/p-3.html" gives 3.
                sendHtml(exchange, statePage(albumListPage(Integer.parseInt(path.replaceAll("\\D", "")))));
            } else if (path.startsWith("/meinvtupian/") && path.endsWith(".html") && albumIndex(albumId(path)) >= 0) {
                sendHtml(exchange, statePage(albumDetail(albumIndex(albumId(path)))));
            } else {
                send(exchange, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            exchange.close();
        }
    }

    /** 109-34: the channels of the data file. */
    private JsonObject channelList() {
        JsonArray list = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("channels")) {
            JsonObject channel = new JsonObject();
            channel.add("channelId", element.getAsJsonObject().get("channelId"));
            channel.add("name", element.getAsJsonObject().get("name"));
            list.add(channel);
        }
        JsonObject body = new JsonObject();
        body.add("channelList", list);
        return wrap("showapi_res_body", body);
    }

    /** 109-35: page (1-based) of maxResult news of channelId; a page past the end is empty. */
    private JsonObject newsPage(Map<String, String> query) {
        String channelId = query.get("channelId");
        int page = intParam(query, "page", 1);
        int maxResult = intParam(query, "maxResult", 20);
        boolean needHtml = "1".equals(query.get("needHtml"));
        JsonArray contentlist = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("channels")) {
            JsonObject channel = element.getAsJsonObject();
            if (!channel.get("channelId").getAsString().equals(channelId)) continue;
            JsonArray news = channel.getAsJsonArray("news");
            // Page 2 with maxResult 20 covers indexes 20 to 39. Page 0 clamps the start to 0 and
            // then acts like page 1.
            int from = Math.max(0, (page - 1) * maxResult);
            for (int i = from; i < Math.min(news.size(), from + maxResult); i++) {
                JsonObject item = news.get(i).getAsJsonObject();
                JsonObject row = new JsonObject();
                row.add("title", item.get("title"));
                row.add("source", item.get("source"));
                row.add("pubDate", item.get("pubDate"));
                row.addProperty("channelId", channelId);
                JsonArray imageurls = new JsonArray();
                for (JsonElement image : item.getAsJsonArray("images")) {
                    imageurls.add(wrap("url", new JsonPrimitive(absolute(image.getAsString()))));
                }
                row.addProperty("havePic", imageurls.size() > 0);
                if (needHtml) row.add("html", item.get("html"));
                row.add("imageurls", imageurls);
                contentlist.add(row);
            }
        }
        return wrap("showapi_res_body", wrap("pagebean", wrap("contentlist", contentlist)));
    }

    /** getParam: the value of key as a string (an object value as its JSON text); unknown key → "". */
    private JsonObject param(String key) {
        JsonElement value = key == null ? null : data.getAsJsonObject("params").get(key);
        String text = "";
        if (value != null && value.isJsonObject()) {
            JsonObject resolved = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : value.getAsJsonObject().entrySet()) {
                resolved.addProperty(entry.getKey(), absolute(entry.getValue().getAsString()));
            }
            text = GSON.toJson(resolved);
        } else if (value != null) {
            text = value.getAsString();
        }
        JsonObject result = new JsonObject();
        result.addProperty("code", 200);
        result.addProperty("data", text);
        return result;
    }

    /** List page: albumsPerPage albums per page, in data order; a page past the end is empty. */
    private JsonObject albumListPage(int page) {
        JsonArray albums = data.getAsJsonArray("albums");
        int perPage = data.get("albumsPerPage").getAsInt();
        JsonArray list = new JsonArray();
        // The end is page * perPage, so page 0 here is empty, unlike in newsPage.
        for (int i = Math.max(0, (page - 1) * perPage); i < Math.min(albums.size(), page * perPage); i++) {
            JsonObject source = albums.get(i).getAsJsonObject();
            JsonObject album = new JsonObject();
            album.add("contentId", source.get("id"));
            album.add("title", source.get("title"));
            album.add("cover314", wrap("url", new JsonPrimitive(absolute(source.get("cover").getAsString()))));
            list.add(wrap("album", album));
        }
        return wrap("photoData", wrap("list", list));
    }

    /** Album page: its photos, and the next album of the data (the last one leads to the first). */
    private JsonObject albumDetail(int index) {
        JsonArray albums = data.getAsJsonArray("albums");
        JsonArray photos = new JsonArray();
        for (JsonElement photo : albums.get(index).getAsJsonObject().getAsJsonArray("photos")) {
            photos.add(wrap("url", new JsonPrimitive(absolute(photo.getAsString()))));
        }
        JsonObject detail = new JsonObject();
        // With 3 albums, index 2 wraps to index 0.
        detail.add("nextId", albums.get((index + 1) % albums.size()).getAsJsonObject().get("id"));
        detail.add("album", wrap("photos", photos));
        return wrap("photoDetail", wrap("detail", detail));
    }

    private int albumIndex(String id) {
        JsonArray albums = data.getAsJsonArray("albums");
        for (int i = 0; i < albums.size(); i++) {
            if (albums.get(i).getAsJsonObject().get("id").getAsString().equals(id)) return i;
        }
        return -1;
    }

    private static String albumId(String path) {
        return path.substring("/meinvtupian/".length(), path.length() - ".html".length());
    }

    /** The picture site's page shape: the state JSON between the marker and the closing script tag. */
    private static String statePage(JsonObject state) {
        return "<html><head><meta charset=\"utf-8\"></head><body><script>window.__INITIAL_STATE__="
                + GSON.toJson(state) + "</script></body></html>";
    }

    private String absolute(String url) {
        return url.startsWith("/") ? baseUrl() + url : url;
    }

    private static JsonObject wrap(String name, JsonElement value) {
        JsonObject object = new JsonObject();
        object.add(name, value);
        return object;
    }

    private static int intParam(Map<String, String> query, String name, int fallback) {
        try {
            // A missing parameter makes parseInt(null) throw NumberFormatException, so it also
            // gets the fallback.
            return Integer.parseInt(query.get(name));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null) return query;
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            // Pairs with no '=' or with an empty name are dropped.
            if (eq > 0) {
                query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    /** A 160x120 PNG of one colour, derived from the picture's name. */
    private static byte[] png(String name) throws IOException {
        int hash = name.hashCode();
        // Each channel is 60 + (0..159), so it falls in 60..219. The same name always gives the
        // same colour.
        byte[] rgb = {(byte) (60 + (hash & 0xff) % 160), (byte) (60 + ((hash >> 8) & 0xff) % 160),
                (byte) (60 + ((hash >> 16) & 0xff) % 160)};
        int width = 160, height = 120;
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflater = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < height; y++) {
                // Every PNG scanline starts with its filter type; 0 is None, so the raw RGB bytes
                // follow.
                deflater.write(0);
                for (int x = 0; x < width; x++) deflater.write(rgb);
            }
        }
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        writeInt(header, width);
        writeInt(header, height);
        // Bit depth 8, colour type 2 (RGB), then default compression, filter and no interlace.
        header.write(new byte[]{8, 2, 0, 0, 0});
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", header.toByteArray());
        chunk(out, "IDAT", pixels.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] body) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(body);
        writeInt(out, body.length);
        out.write(typeBytes);
        out.write(body);
        // The PNG chunk CRC covers the type and the body, not the length.
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int value) {
        out.write(value >>> 24);
        out.write(value >>> 16);
        out.write(value >>> 8);
        out.write(value);
    }

    private static void sendJson(HttpExchange exchange, JsonObject json) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private static void sendHtml(HttpExchange exchange, String html) throws IOException {
        send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
