/*
 * Stand-in for the IPTV panel server the app talks to, which cannot be had here.
 * It serves movie and series info (player_api.php get_vod_info / get_series_info)
 * from its JSON data file on a localhost port.
 */
package panel;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class PanelServer {
    private final JsonObject data;
    private final String username;
    private final String password;
    private HttpServer server;

    public PanelServer(Path dataFile, String username, String password) {
        try {
            String text = new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8);
            this.data = new Gson().fromJson(text, JsonObject.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        this.username = username;
        this.password = password;
    }

    public int start(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            if (!"GET".equals(ex.getRequestMethod()) || !"/player_api.php".equals(ex.getRequestURI().getPath())) {
                send(ex, 404, "{}");
                return;
            }
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            if (!username.equals(q.get("username")) || !password.equals(q.get("password"))) {
                send(ex, 401, "{\"user_info\":{\"auth\":0}}");
                return;
            }
            String action = q.getOrDefault("action", "");
            if (action.equals("get_vod_info")) {
                sendEntry(ex, "vod_info", q.get("vod_id"));
            } else if (action.equals("get_series_info")) {
                sendEntry(ex, "series_info", q.get("series_id"));
            } else {
                // Any other action gets 400 here. The panel's player_api.php also answers other
                // actions, such as get_live_streams.
                send(ex, 400, "{}");
            }
        } finally {
            ex.close();
        }
    }

    private void sendEntry(HttpExchange ex, String section, String id) throws IOException {
        JsonObject table = data.getAsJsonObject(section);
        JsonElement entry = (table == null || id == null) ? null : table.get(id);
        if (entry == null) {
            send(ex, 404, "{}");
        } else {
            send(ex, 200, entry.toString());
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> params = new HashMap<>();
        if (raw == null) {
            return params;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    private static void send(HttpExchange ex, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) {
        PanelServer panel = new PanelServer(Paths.get(args[0]), args[2], args[3]);
        int port = panel.start(Integer.parseInt(args[1]));
        System.out.println("panel on http://127.0.0.1:" + port);
    }
}
