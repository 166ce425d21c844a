/*
 * Stand-in for the tourism board's web API (web.wzta.gov.cn) and mobile pages (wap.wzta.gov.cn),
 * which cannot be reached here. A JDK HTTP server on 127.0.0.1:80 answers from the JSON files in
 * stubs/data: each list endpoint filters its file by the request's parameters (q over title and
 * desc, any other parameter by the item's field of that name) and pages it, 10 a page, by pageNo
 * or page; detail.jspx finds an item of any file by id; /img/ paths get one placeholder PNG and
 * wap paths a plain HTML page. The JVM reaches it through stubs/hosts (-Djdk.net.hosts.file).
 */
package wzta;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public final class StubServer {
    private static final File DATA = new File("stubs/data");
    private static final int PAGE_SIZE = 10;
    private static final Map<String, String> LISTS = new HashMap<>();
    static {
        LISTS.put("/api/raiders/ad/list.jspx", "ad");
        LISTS.put("/api/tools/yp/hotel_list.jspx", "hotel");
        LISTS.put("/api/tools/yp/scenic_list.jspx", "scenic");
        LISTS.put("/api/home/search.jspx", "fs");
        LISTS.put("/api/raiders/fs/list.jspx", "fs");
        LISTS.put("/api/content/list.jspx", "content");
        LISTS.put("/api/raiders/humane_watch.jspx", "humane");
        LISTS.put("/api/info/list.jspx", "info");
        LISTS.put("/api/raiders/video/list.jspx", "video");
    }

    /** Starts the server once for this JVM; a test class loader of its own sees it started. */
    public static synchronized void start() throws IOException {
        if (System.getProperty("wzta.stub.started") != null) {
            return;
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/", StubServer::handle);
        server.start();
        System.setProperty("wzta.stub.started", "true");
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host"));
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        try {
            if (host.startsWith("wap.")) {
                send(exchange, 200, "text/html; charset=utf-8",
                        ("<html><body><h1>" + path + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/img/")) {
                send(exchange, 200, "image/png", Files.readAllBytes(new File(DATA, "placeholder.png").toPath()));
            } else if (path.equals("/api/raiders/fs/detail.jspx")) {
                JsonObject item = findById(query.get("id"));
                send(exchange, item == null ? 404 : 200, "application/json; charset=utf-8",
                        String.valueOf(item).getBytes(StandardCharsets.UTF_8));
            } else if (LISTS.containsKey(path)) {
                send(exchange, 200, "application/json; charset=utf-8",
                        list(LISTS.get(path), query).toString().getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 404, "text/plain", new byte[0]);
            }
        } finally {
            exchange.close();
        }
    }

    private static JsonObject list(String file, Map<String, String> query) throws IOException {
        JsonArray matches = new JsonArray();
        for (JsonElement element : read(file)) {
            JsonObject item = element.getAsJsonObject();
            boolean match = true;
            for (Map.Entry<String, String> entry : query.entrySet()) {
                String key = entry.getKey();
                if (key.equals("q")) {
                    match &= text(item, "title").contains(entry.getValue()) || text(item, "desc").contains(entry.getValue());
                } else if (!key.equals("pageNo") && !key.equals("page")) {
                    match &= entry.getValue().equals(text(item, key));
                }
            }
            if (match) {
                matches.add(item);
            }
        }
        String pageText = query.containsKey("pageNo") ? query.get("pageNo") : query.getOrDefault("page", "1");
        int from = (Integer.parseInt(pageText) - 1) * PAGE_SIZE;
        JsonArray page = new JsonArray();
        for (int i = Math.max(from, 0); i < Math.min(from + PAGE_SIZE, matches.size()); i++) {
            page.add(matches.get(i));
        }
        JsonObject result = new JsonObject();
        result.addProperty("totalCount", matches.size());
        result.add("list", page);
        return result;
    }

    private static JsonObject findById(String id) throws IOException {
        for (String file : new HashSet<>(LISTS.values())) {
            for (JsonElement element : read(file)) {
                if (text(element.getAsJsonObject(), "id").equals(id)) {
                    return element.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static JsonArray read(String file) throws IOException {
        String json = new String(Files.readAllBytes(new File(DATA, file + ".json").toPath()), StandardCharsets.UTF_8);
        return JsonParser.parseString(json).getAsJsonArray();
    }

    private static String text(JsonObject item, String key) {
        return item.has(key) ? item.get(key).getAsString() : "";
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                query.put(key, URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
