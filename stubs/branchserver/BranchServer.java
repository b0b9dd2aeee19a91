// Stand-in for Branch's API service (the link lookup of a session's open or install), on 127.0.0.1
// over HTTPS, as the Branch SDK only takes an https API address (its key is branch-standin.p12 beside
// this file, a self-signed certificate for 127.0.0.1; trust() makes this JVM's HTTPS connections trust
// it). The app's BranchActivity points Branch at it when the system property belrito.branch.endpoint
// names it. Start: main(), or start().
//
// The link data comes from the link itself: a link with query parameters is read as a Branch long
// link, whose parameters are its data; any other link is a link that Branch doesn't know
// (+non_branch_link).
package branchserver;

import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public final class BranchServer {
    private static final char[] PASSWORD = "belrito".toCharArray();
    private static final String KEY_FILE = "stubs/branchserver/branch-standin.p12";

    private final HttpsServer https;

    private BranchServer(int port) throws IOException, GeneralSecurityException {
        https = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(context(true)));
        https.createContext("/v1/open", this::handle);
        https.createContext("/v1/install", this::handle);
    }

    public static BranchServer start(int port) throws IOException, GeneralSecurityException {
        BranchServer server = new BranchServer(port);
        server.https.start();
        return server;
    }

    /** What belrito.branch.endpoint is set to: Branch's API base address. */
    public String endpoint() {
        return "https://127.0.0.1:" + https.getAddress().getPort() + "/";
    }

    public void stop() {
        https.stop(0);
    }

    /** This JVM's HTTPS connections trust the stand-in's certificate. */
    public static void trust() throws IOException, GeneralSecurityException {
        HttpsURLConnection.setDefaultSSLSocketFactory(context(false).getSocketFactory());
    }

    public static void main(String[] args) throws Exception {
        BranchServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Branch API stand-in at " + server.endpoint());
    }

    private static SSLContext context(boolean serving) throws IOException, GeneralSecurityException {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(KEY_FILE)) {
            keys.load(in, PASSWORD);
        }
        SSLContext context = SSLContext.getInstance("TLS");
        if (serving) {
            KeyManagerFactory managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            managers.init(keys, PASSWORD);
            context.init(managers.getKeyManagers(), null, null);
        } else {
            TrustManagerFactory trusts = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trusts.init(keys);
            context.init(null, trusts.getTrustManagers(), null);
        }
        return context;
    }

    /** The session's answer: new ids, and the data of the link it was opened with (none without a link). */
    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonObject answer = new JsonObject();
        try {
            JsonObject request = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            if (!request.has("branch_key")) {
                status = 400;
                answer.addProperty("error", "No Branch key");
            } else {
                String identity = UUID.randomUUID().toString();
                answer.addProperty("session_id", UUID.randomUUID().toString());
                answer.addProperty("randomized_bundle_token", identity);
                answer.addProperty("link", endpoint() + "?%24randomized_bundle_token=" + identity);
                answer.addProperty("randomized_device_token", UUID.randomUUID().toString());
                String link = request.has("android_app_link_url") ? request.get("android_app_link_url").getAsString()
                        : request.has("external_intent_uri") ? request.get("external_intent_uri").getAsString() : "";
                answer.addProperty("data", linkData(link, exchange.getRequestURI().getPath().endsWith("install")).toString());
            }
        } catch (JsonParseException | IllegalStateException e) {
            status = 400;
        }
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    private static JsonObject linkData(String link, boolean firstSession) {
        JsonObject data = new JsonObject();
        data.addProperty("+is_first_session", firstSession);
        String query = link.isEmpty() ? null : URI.create(link).getRawQuery();
        data.addProperty("+clicked_branch_link", query != null);
        if (query == null) {
            if (!link.isEmpty()) {
                data.addProperty("+non_branch_link", link);
            }
            return data;
        }
        data.addProperty("~referring_link", link);
        for (String pair : query.split("&")) {
            String[] kv = pair.split("=", 2);
            data.addProperty(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return data;
    }
}
