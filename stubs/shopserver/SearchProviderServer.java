// Stand-in search provider on 127.0.0.1 (Searchanise's widget search, /getwidgets), answering from
// the products of its own small shop (ShopData, the Storefront stand-in's). The app's SearchApi
// sends to it when the system property belrito.search.endpoint names it. Start: main(), or start().
package shopserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

public final class SearchProviderServer {
    /** The API key the provider accepts (the "searchanise" integration's api_key). */
    public static final String API_KEY = "searchanise-key";

    private final HttpServer http;
    private final ShopData shop = new ShopData();

    private SearchProviderServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/getwidgets", this::handle);
    }

    public static SearchProviderServer start(int port) throws IOException {
        SearchProviderServer server = new SearchProviderServer(port);
        server.http.start();
        return server;
    }

    /** What belrito.search.endpoint is set to: the scheme and host that replace the provider's. */
    public String endpoint() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        SearchProviderServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Search provider stand-in at " + server.endpoint() + " (apiKey " + API_KEY + ")");
    }

    /**
     * The products whose title, vendor, type or tags hold every word of q (all without q), in the
     * collection of restrictBy[collections] (a handle) when given, from startIndex, maxResults of
     * them; with suggestions=true also the titles found, lower-cased.
     */
    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> args = new LinkedHashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            if (!kv[0].isEmpty()) {
                args.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        int status = 200;
        if (!API_KEY.equals(args.get("apiKey"))) {
            status = 403;
            answer.put("error", "NO_API_KEY");
        } else {
            List<Map<String, Object>> found = shop.products;
            String collection = args.get("restrictBy[collections]");
            if (collection != null) {
                found = shop.collections.stream().filter(c -> collection.equals(c.get("handle"))).findFirst()
                        .map(shop::productsOf).orElse(new ArrayList<>());
            }
            // Matching here is a plain substring search for every lower-cased word, and results
            // keep shop order, with none of the hosted search's relevance ranking, typo tolerance
            // or synonyms.
            String[] words = args.getOrDefault("q", "").toLowerCase(Locale.ROOT).trim().split("\\s+");
            found = found.stream().filter(p -> {
                String text = (p.get("title") + " " + p.get("vendor") + " " + p.get("productType") + " " + p.get("tags")).toLowerCase(Locale.ROOT);
                for (String word : words) {
                    if (!text.contains(word)) return false;
                }
                return true;
            }).collect(Collectors.toList());
            int start = Integer.parseInt(args.getOrDefault("startIndex", "0"));
            int max = Integer.parseInt(args.getOrDefault("maxResults", "10"));
            List<Map<String, Object>> page = found.subList(Math.min(start, found.size()), Math.min(start + max, found.size()));
            answer.put("totalItems", found.size());
            answer.put("startIndex", start);
            answer.put("itemsPerPage", max);
            answer.put("currentItemCount", page.size());
            answer.put("items", page.stream().map(SearchProviderServer::item).collect(Collectors.toList()));
            if ("true".equals(args.get("suggestions"))) {
                answer.put("suggestions", found.stream().map(p -> ((String) p.get("title")).toLowerCase(Locale.ROOT)).collect(Collectors.toList()));
            }
            // Facets are always empty in this stub, whatever the request asks, while the hosted
            // service returns facet values for its results.
            answer.put("facets", new ArrayList<>());
        }
        StorefrontServer.reply(exchange, status, answer);
    }

    /** A product as the provider lists it: its numeric id, title, vendor, price, first image, availability. */
    private static Map<String, Object> item(Map<String, Object> product) {
        Map<String, Object> item = new LinkedHashMap<>();
        String id = (String) product.get("id");
        item.put("product_id", id.substring(id.lastIndexOf('/') + 1));
        item.put("title", product.get("title"));
        item.put("vendor", product.get("vendor"));
        item.put("price", String.format(Locale.ROOT, "%.2f", ShopData.price(product)));
        List<Map<String, Object>> images = StorefrontServer.list(product.get("images"));
        if (!images.isEmpty()) {
            item.put("image_link", images.get(0).get("url"));
        }
        item.put("available", product.get("availableForSale"));
        return item;
    }
}
