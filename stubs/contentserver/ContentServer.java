package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's content server, which it replaces: a plain JDK HTTP server on 127.0.0.1
 * that answers the app's queries from the list file data/content.txt (one record a line: its kind,
 * then tab-separated key=value pairs) and serves the placeholder images of data/images.
 * Queries (any path, e.g. /api.php?...): info | catlist&cpage=N&ctype=P|M | catitem=ID&page=N
 * | latest=recent|shuffle&ctype=P|M[&vip]&page=N (vip includes the locked items)
 * | 4k&act=load&type=image|live | 4k&act=count_view|count_download|count_set|count_share&id=ID
 * (adds one and returns the counts). A path ending in .png is the image of data/images named by
 * its last segment. Run: java stubs/contentserver/ContentServer.java PORT DATA_DIR
 */
public final class ContentServer {
    public final HttpServer server;
    public final File dataDir;
    public final List<Map<String, String>> records = new ArrayList<>();

    public ContentServer(HttpServer server, File dataDir) throws IOException {
        this.server = server;
        this.dataDir = dataDir;
        for (String line : Files.readAllLines(new File(dataDir, "content.txt").toPath())) {
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] parts = line.split("\t");
            Map<String, String> record = new LinkedHashMap<>();
            record.put("kind", parts[0]);
            for (int i = 1; i < parts.length; i++) {
                int eq = parts[i].indexOf('=');
                record.put(parts[i].substring(0, eq), parts[i].substring(eq + 1));
            }
            records.add(record);
        }
    }

    /** Starts the server on 127.0.0.1:port (0 picks a free port, see port()). */
    public static ContentServer start(int port, File dataDir) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ContentServer contentServer = new ContentServer(http, dataDir);
        http.createContext("/", contentServer::handle);
        http.start();
        return contentServer;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        ContentServer contentServer = start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("Content server on http://127.0.0.1:" + contentServer.port());
    }

    public synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        String type = "application/json";
        if (path.endsWith(".png")) {
            File image = new File(new File(dataDir, "images"), new File(path).getName());
            body = image.isFile() ? Files.readAllBytes(image.toPath()) : null;
            type = "image/png";
        } else {
            String reply = answer(query(exchange.getRequestURI().getRawQuery()));
            body = reply == null ? null : reply.getBytes(StandardCharsets.UTF_8);
        }
        if (body == null) body = new byte[0];
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(body.length == 0 ? 404 : 200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The reply to one query, or null when the query asks for nothing the server holds. */
    public String answer(Map<String, String> q) {
        Map<String, String> info = select("info", null, null).get(0);
        int pageSize = Integer.parseInt(info.get("page_size"));
        if (q.containsKey("info")) {
            StringBuilder sb = new StringBuilder("{\"APP_INFO\":[{").append(fields(info));
            for (Map<String, String> home : select("home", null, null)) {
                List<Map<String, String>> items = select("item", "cat", home.get("cat"));
                sb.append(",\"").append(home.get("name")).append("\":")
                        .append(array(items.subList(0, Math.min(items.size(), Integer.parseInt(info.get("home_size"))))));
            }
            return sb.append("}]}").toString();
        }
        if (q.containsKey("catlist")) {
            return list("CATEGORIES", page(select("category", "ctype", q.get("ctype")), q.get("cpage"), pageSize));
        }
        if (q.containsKey("catitem")) {
            return list("CAT_ITEMS", page(select("item", "cat", q.get("catitem")), q.get("page"), pageSize));
        }
        if (q.containsKey("latest")) {
            List<Map<String, String>> latest = new ArrayList<>();
            for (Map<String, String> item : select("item", null, null)) {
                Map<String, String> category = select("category", "id", item.get("cat")).get(0);
                if (category.get("ctype").equals(q.get("ctype")) && (q.containsKey("vip") || item.get("vip").equals("0"))) {
                    latest.add(0, item);
                }
            }
            if (q.get("latest").equals("shuffle")) {
                Collections.shuffle(latest);
            }
            return list("LATEST", page(latest, q.get("page"), pageSize));
        }
        if (q.containsKey("4k") && "load".equals(q.get("act"))) {
            return list("4K_WALLPAPER", select("wall4k", "type", q.get("type")));
        }
        if (q.containsKey("4k") && q.getOrDefault("act", "").startsWith("count_")) {
            List<Map<String, String>> found = select("wall4k", "id", q.get("id"));
            String counter = q.get("act").substring(6) + "_count";
            if (found.isEmpty() || !found.get(0).containsKey(counter)) return null;
            Map<String, String> wallpaper = found.get(0);
            wallpaper.put(counter, String.valueOf(Integer.parseInt(wallpaper.get(counter)) + 1));
            Map<String, String> counts = new LinkedHashMap<>();
            for (String name : new String[]{"view_count", "download_count", "set_count", "share_count"}) {
                counts.put(name, wallpaper.get(name));
            }
            return list("4K_WALLPAPER", List.of(counts));
        }
        return null;
    }

    /** The records of one kind whose field equals value (all of that kind when field is null). */
    public List<Map<String, String>> select(String kind, String field, String value) {
        List<Map<String, String>> found = new ArrayList<>();
        for (Map<String, String> record : records) {
            if (record.get("kind").equals(kind) && (field == null || String.valueOf(value).equals(record.get(field)))) {
                found.add(record);
            }
        }
        return found;
    }

    /** Page number (1 when empty) of pageSize records. */
    public static List<Map<String, String>> page(List<Map<String, String>> all, String number, int pageSize) {
        int from = (number == null || number.isEmpty() ? 0 : Integer.parseInt(number) - 1) * pageSize;
        return from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + pageSize));
    }

    public static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            q.put(eq < 0 ? pair : pair.substring(0, eq),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    public static String list(String key, List<Map<String, String>> rows) {
        return "{\"" + key + "\":" + array(rows) + "}";
    }

    public static String array(List<Map<String, String>> rows) {
        StringBuilder sb = new StringBuilder("[");
        for (Map<String, String> row : rows) {
            sb.append(sb.length() > 1 ? "," : "").append('{').append(fields(row)).append('}');
        }
        return sb.append(']').toString();
    }

    /** The record's fields (all but its kind) as JSON members with string values. */
    public static String fields(Map<String, String> row) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : row.entrySet()) {
            if (e.getKey().equals("kind")) continue;
            sb.append(sb.length() > 0 ? "," : "").append('"').append(e.getKey()).append("\":\"")
                    .append(e.getValue().replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
        }
        return sb.toString();
    }
}
