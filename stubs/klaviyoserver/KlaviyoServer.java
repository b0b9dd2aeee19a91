// Stand-in for Klaviyo's track and identify API (GET /api/track and /api/identify, the event or
// profile as base64 JSON in the data parameter), on 127.0.0.1. The app's KlaviyoTracker sends to it
// when the system property belrito.klaviyo.endpoint names it. It answers 1 for a request with the
// account's public key (PUBLIC_KEY, the klaviyoApp integration's publicApiKey) and, for an event, its
// name, keeping it (received()); else 0, as Klaviyo does. Start: main(), or start().
package klaviyoserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

public final class KlaviyoServer {
    /** The account's public API key that the stand-in accepts. */
    public static final String PUBLIC_KEY = "KlaviyoPublicKey1";

    private final HttpServer http;
    private final List<JsonObject> received = Collections.synchronizedList(new ArrayList<>());

    private KlaviyoServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/api/track", this::handle);
        http.createContext("/api/identify", this::handle);
    }

    public static KlaviyoServer start(int port) throws IOException {
        KlaviyoServer server = new KlaviyoServer(port);
        server.http.start();
        return server;
    }

    /** What belrito.klaviyo.endpoint is set to: the scheme and host that replace Klaviyo's. */
    public String endpoint() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** The events and profiles accepted so far, in the order they came. */
    public List<JsonObject> received() {
        return received;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        KlaviyoServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Klaviyo stand-in at " + server.endpoint() + " (public key " + PUBLIC_KEY + ")");
    }

    private void handle(HttpExchange exchange) throws IOException {
        String accepted = "0";
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (!pair.startsWith("data=")) {
                continue;
            }
            try {
                // the app sends its base64 unescaped: a '+' is part of it, not a space
                String data = URLDecoder.decode(pair.substring(5).replace("+", "%2B"), StandardCharsets.UTF_8);
                JsonObject json = JsonParser.parseString(new String(Base64.getDecoder().decode(data), StandardCharsets.UTF_8)).getAsJsonObject();
                boolean event = exchange.getRequestURI().getPath().endsWith("track");
                // Only two things are checked: the token must equal PUBLIC_KEY, and a track call
                // must name an event. No other field of the payload is looked at before it is
                // kept.
                if (json.has("token") && PUBLIC_KEY.equals(json.get("token").getAsString()) && (!event || json.has("event"))) {
                    received.add(json);
                    accepted = "1";
                }
            } catch (RuntimeException ignored) {
                // not base64 JSON: refused
            }
        }
        byte[] out = accepted.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }
}
