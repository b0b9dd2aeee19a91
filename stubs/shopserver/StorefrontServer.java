// Stand-in Storefront GraphQL server on 127.0.0.1: parses the GraphQL the app sends (graphql-java)
// and computes each answer from its own small shop (ShopData); it also answers the shop domain's REST
// delivery options of a checkout (its pick-up stores). Start: main(), or start() in tests.
package shopserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import graphql.ExecutionInput;
import graphql.ExecutionResult;
import graphql.GraphQL;
import graphql.schema.Coercing;
import graphql.schema.DataFetcher;
import graphql.schema.GraphQLScalarType;
import graphql.schema.GraphQLSchema;
import graphql.schema.idl.RuntimeWiring;
import graphql.schema.idl.SchemaGenerator;
import graphql.schema.idl.SchemaParser;
import graphql.schema.idl.TypeRuntimeWiring;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Serves a Storefront-style GraphQL API and one REST route over the JDK HttpServer. Each request
 * is checked against TOKEN and then run by graphql-java on a schema parsed from ShopData.SCHEMA.
 * The resolvers read and change the single ShopData held in shop, and every execution and delivery
 * lookup locks on it, so requests reach it one at a time. Lists are searched, filtered and sorted,
 * then cut into cursor connections by page.
 */
public final class StorefrontServer {
    public static final String TOKEN = "storefront-token";

    private final HttpServer http;
    public final ShopData shop = new ShopData();
    private final GraphQL graphQL;

    private StorefrontServer(int port) throws IOException {
        graphQL = GraphQL.newGraphQL(schema()).build();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        http.createContext("/api/checkouts/", this::deliveryOptions);
    }

    /** Starts on a free port of 127.0.0.1. */
    public static StorefrontServer start() throws IOException {
        return start(0);
    }

    public static StorefrontServer start(int port) throws IOException {
        StorefrontServer server = new StorefrontServer(port);
        server.http.start();
        return server;
    }

    /** The GraphQL endpoint, as a shop's https://domain/api/version/graphql would be. */
    public String endpoint() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/api/2024-04/graphql";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StorefrontServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Storefront stand-in at " + server.endpoint() + " (token " + TOKEN + ")");
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        Map<String, Object> answer;
        if (!TOKEN.equals(exchange.getRequestHeaders().getFirst("X-Shopify-Storefront-Access-Token"))) {
            status = 401;
            answer = Map.of("errors", List.of(Map.of("message", "[API] Invalid API key or access token (unrecognized login or wrong password)")));
        } else {
            String body = read(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            String query = body;
            Map<String, Object> variables = Map.of();
            if (type == null || !type.startsWith("application/graphql")) {
                JsonObject json = JsonParser.parseString(body).getAsJsonObject();
                query = json.get("query").getAsString();
                if (json.has("variables") && json.get("variables").isJsonObject()) {
                    variables = new Gson().fromJson(json.get("variables"), Map.class);
                }
            }
            ExecutionResult result;
            synchronized (shop) {
                result = graphQL.execute(ExecutionInput.newExecutionInput(query).variables(variables));
            }
            answer = result.toSpecification();
        }
        reply(exchange, status, answer);
    }

    /** GET /api/checkouts/{token}/delivery_options.json: the checkout's delivery options (its pick-up stores). */
    private void deliveryOptions(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().split("/");
        Object answer = null;
        int status = 404;
        if (!TOKEN.equals(exchange.getRequestHeaders().getFirst("X-Shopify-Storefront-Access-Token"))) {
            status = 401;
        } else if (parts.length == 5 && "delivery_options.json".equals(parts[4])) {
            synchronized (shop) {
                answer = shop.deliveryOptions(parts[3]);
            }
            status = answer == null ? 404 : 200;
        }
        reply(exchange, status, answer != null ? answer : Map.of("errors", status == 401 ? "Unauthorized" : "Not Found"));
    }

    /** Sends the answer as JSON with the status (the search provider stand-in's answers too). */
    static void reply(HttpExchange exchange, int status, Object answer) throws IOException {
        byte[] out = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }

    // ------------------------------------------------------------------ schema and resolvers

    private GraphQLSchema schema() {
        RuntimeWiring.Builder wiring = RuntimeWiring.newRuntimeWiring();
        for (String name : new String[]{"Decimal", "DateTime", "URL", "HTML"}) {
            wiring.scalar(stringScalar(name));
        }
        wiring.type("Node", t -> t.typeResolver(env -> env.getSchema().getObjectType((String) ((Map<?, ?>) env.getObject()).get("__type"))));
        wiring.type("SearchResultItem", t -> t.typeResolver(env -> env.getSchema().getObjectType((String) ((Map<?, ?>) env.getObject()).get("__type"))));
        // Every discount application resolves as DiscountCodeApplication, whereas Shopify also
        // returns automatic, manual and script discount applications.
        wiring.type("DiscountApplication", t -> t.typeResolver(env -> env.getSchema().getObjectType("DiscountCodeApplication")));
        wiring.type("PricingValue", t -> t.typeResolver(env -> env.getSchema().getObjectType(
                ((Map<?, ?>) env.getObject()).containsKey("percentage") ? "PricingPercentageValue" : "MoneyV2")));
        wiring.type("Media", t -> t.typeResolver(env -> env.getSchema().getObjectType(
                (String) ((Map<String, Object>) env.getObject()).getOrDefault("__type", "MediaImage"))));
        wiring.type("QueryRoot", this::queries);
        wiring.type("Mutation", this::mutations);
        wiring.type("Collection", t -> t.dataFetcher("products", env -> {
            Map<String, Object> collection = env.getSource();
            List<Map<String, Object>> products = shop.productsOf(collection);
            Map<String, Object> connection = page(sorted(filtered(products, env.getArgument("filters")), env.getArgument("sortKey"), env.getArgument("reverse")), env.getArguments());
            connection.put("filters", shop.filtersFor(products));
            return connection;
        }));
        // Product and variant metafields always come back as an empty list, whatever identifiers
        // are asked for, unlike Shopify, which returns the stored metafields that were requested.
        wiring.type("Product", t -> t
                .dataFetcher("variants", env -> page(list(env.<Map<String, Object>>getSource().get("variants")), env.getArguments()))
                .dataFetcher("images", env -> page(list(env.<Map<String, Object>>getSource().get("images")), env.getArguments()))
                .dataFetcher("collections", env -> page(shop.collectionsOf(env.getSource()), env.getArguments()))
                .dataFetcher("featuredImage", env -> first(list(env.<Map<String, Object>>getSource().get("images"))))
                .dataFetcher("metafields", env -> new ArrayList<>())
                .dataFetcher("media", env -> page(list(env.<Map<String, Object>>getSource().get("images")).stream().map(i -> {
                    Map<String, Object> media = new LinkedHashMap<>();
                    media.put("id", String.valueOf(i.get("id")).replace("ProductImage", "MediaImage"));
                    media.put("alt", i.get("altText"));
                    media.put("mediaContentType", "IMAGE");
                    media.put("previewImage", i);
                    media.put("image", i);
                    return media;
                }).collect(Collectors.collectingAndThen(Collectors.toList(), images -> {
                    images.addAll(list(env.<Map<String, Object>>getSource().get("videos")));
                    return images;
                })), env.getArguments())));
        wiring.type("ProductVariant", t -> t
                .dataFetcher("product", env -> shop.byId(env.<Map<String, Object>>getSource().get("productId")))
                .dataFetcher("metafields", env -> new ArrayList<>()));
        wiring.type("Order", t -> t
                .dataFetcher("lineItems", env -> page(list(env.<Map<String, Object>>getSource().get("lineItems")), env.getArguments()))
                .dataFetcher("successfulFulfillments", env -> list(env.<Map<String, Object>>getSource().get("fulfillments"))));
        wiring.type("Customer", t -> t
                .dataFetcher("addresses", env -> page(list(env.<Map<String, Object>>getSource().get("addresses")), env.getArguments()))
                .dataFetcher("orders", env -> page(list(env.<Map<String, Object>>getSource().get("orders")), env.getArguments()))
                .dataFetcher("defaultAddress", env -> shop.defaultAddress(env.getSource())));
        wiring.type("Checkout", t -> t
                .dataFetcher("lineItems", env -> page(list(env.<Map<String, Object>>getSource().get("lineItems")), env.getArguments()))
                .dataFetcher("discountApplications", env -> page(list(env.<Map<String, Object>>getSource().get("discountApplications")), env.getArguments())));
        wiring.type("Blog", t -> t
                .dataFetcher("articles", env -> page(sorted(shop.articlesOf(env.getSource()), env.getArgument("sortKey"), env.getArgument("reverse")), env.getArguments()))
                .dataFetcher("articleByHandle", env -> find(shop.articlesOf(env.getSource()), "handle", env.getArgument("handle"))));
        GraphQLSchema schema = new SchemaGenerator().makeExecutableSchema(new SchemaParser().parse(ShopData.SCHEMA), wiring.build());
        return schema;
    }

    private TypeRuntimeWiring.Builder queries(TypeRuntimeWiring.Builder t) {
        return t
                .dataFetcher("node", env -> shop.byId(env.getArgument("id")))
                .dataFetcher("nodes", env -> env.<List<String>>getArgument("ids").stream().map(shop::byId).collect(Collectors.toList()))
                .dataFetcher("collections", env -> page(sorted(search(shop.collections, env.getArgument("query")), env.getArgument("sortKey"), env.getArgument("reverse")), env.getArguments()))
                .dataFetcher("collection", env -> env.getArgument("id") != null ? shop.byId(env.getArgument("id")) : find(shop.collections, "handle", env.getArgument("handle")))
                .dataFetcher("collectionByHandle", env -> find(shop.collections, "handle", env.getArgument("handle")))
                .dataFetcher("products", env -> page(sorted(search(shop.products, env.getArgument("query")), env.getArgument("sortKey"), env.getArgument("reverse")), env.getArguments()))
                .dataFetcher("product", env -> env.getArgument("id") != null ? shop.byId(env.getArgument("id")) : find(shop.products, "handle", env.getArgument("handle")))
                .dataFetcher("productByHandle", env -> find(shop.products, "handle", env.getArgument("handle")))
                .dataFetcher("productRecommendations", env -> shop.recommendations(env.getArgument("productId")))
                .dataFetcher("search", env -> {
                    List<Map<String, Object>> items = new ArrayList<>();
                    List<String> types = env.getArgument("types");
                    if (types == null || types.contains("PRODUCT")) {
                        items.addAll(filtered(search(shop.products, env.getArgument("query")), env.getArgument("productFilters")));
                    }
                    if (types == null || types.contains("ARTICLE")) {
                        items.addAll(search(shop.articles, env.getArgument("query")));
                    }
                    if (types == null || types.contains("PAGE")) {
                        items.addAll(search(shop.pages, env.getArgument("query")));
                    }
                    // Only HIDE (and UNAVAILABLE) drop unavailable items. Shopify's LAST, which
                    // moves them to the end, is ignored here, so they keep their place.
                    if ("UNAVAILABLE".equals(env.getArgument("unavailableProducts")) || "HIDE".equals(env.getArgument("unavailableProducts"))) {
                        items.removeIf(i -> Boolean.FALSE.equals(i.get("availableForSale")));
                    }
                    Map<String, Object> connection = page(sorted(items, env.getArgument("sortKey"), env.getArgument("reverse")), env.getArguments());
                    connection.put("totalCount", items.size());
                    connection.put("productFilters", shop.filtersFor(items));
                    return connection;
                })
                .dataFetcher("predictiveSearch", env -> {
                    String q = env.getArgument("query");
                    Map<String, Object> result = new LinkedHashMap<>();
                    result.put("products", limit(search(shop.products, q), env.getArgument("limit")));
                    result.put("collections", limit(search(shop.collections, q), env.getArgument("limit")));
                    result.put("articles", limit(search(shop.articles, q), env.getArgument("limit")));
                    result.put("pages", limit(search(shop.pages, q), env.getArgument("limit")));
                    result.put("queries", search(shop.products, q).stream().map(p -> Map.of("text", ((String) p.get("title")).toLowerCase(Locale.ROOT))).collect(Collectors.toList()));
                    return result;
                })
                .dataFetcher("customer", env -> shop.customerByToken(env.getArgument("customerAccessToken")))
                .dataFetcher("blogs", env -> page(shop.blogs, env.getArguments()))
                .dataFetcher("blog", env -> env.getArgument("id") != null ? shop.byId(env.getArgument("id")) : find(shop.blogs, "handle", env.getArgument("handle")))
                .dataFetcher("blogByHandle", env -> find(shop.blogs, "handle", env.getArgument("handle")))
                .dataFetcher("articles", env -> page(sorted(search(shop.articles, env.getArgument("query")), env.getArgument("sortKey"), env.getArgument("reverse")), env.getArguments()))
                .dataFetcher("pages", env -> page(search(shop.pages, env.getArgument("query")), env.getArguments()))
                .dataFetcher("page", env -> env.getArgument("id") != null ? shop.byId(env.getArgument("id")) : find(shop.pages, "handle", env.getArgument("handle")))
                .dataFetcher("pageByHandle", env -> find(shop.pages, "handle", env.getArgument("handle")))
                .dataFetcher("shop", env -> shop.shop)
                .dataFetcher("localization", env -> shop.localization);
    }

    private TypeRuntimeWiring.Builder mutations(TypeRuntimeWiring.Builder t) {
        for (String name : ShopData.MUTATIONS) {
            t.dataFetcher(name, (DataFetcher<Object>) env -> shop.mutate(name, env.getArguments()));
        }
        return t;
    }

    // ------------------------------------------------------------------ lists, pages and search

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(Object value) {
        return value == null ? new ArrayList<>() : (List<Map<String, Object>>) value;
    }

    private static Object first(List<Map<String, Object>> list) {
        return list.isEmpty() ? null : list.get(0);
    }

    private static Map<String, Object> find(Collection<Map<String, Object>> items, String key, Object value) {
        return items.stream().filter(i -> value != null && value.equals(i.get(key))).findFirst().orElse(null);
    }

    private static List<Map<String, Object>> limit(List<Map<String, Object>> items, Integer limit) {
        return items.subList(0, Math.min(items.size(), limit == null ? 10 : limit));
    }

    static String cursor(int index) {
        return Base64.getEncoder().encodeToString(("cursor:" + index).getBytes(StandardCharsets.UTF_8));
    }

    private static int index(String cursor) {
        return Integer.parseInt(new String(Base64.getDecoder().decode(cursor), StandardCharsets.UTF_8).substring(7));
    }

    /** Most items a page gives (Shopify's own cap is 250); tests lower it to page through the small shop. */
    public static int maxPageSize = 250;

    /** A connection over items, paged by first/after or last/before. */
    static Map<String, Object> page(List<Map<String, Object>> items, Map<String, Object> args) {
        int from = args.get("after") != null ? index((String) args.get("after")) + 1 : 0;
        int to = args.get("before") != null ? index((String) args.get("before")) : items.size();
        // With neither first nor last, every item between the cursors comes back, where Shopify
        // rejects a connection that has neither. Only first is held to maxPageSize.
        if (args.get("first") != null) {
            to = Math.min(to, from + Math.min(maxPageSize, (Integer) args.get("first")));
        } else if (args.get("last") != null) {
            from = Math.max(from, to - (Integer) args.get("last"));
        }
        List<Map<String, Object>> edges = new ArrayList<>();
        List<Map<String, Object>> nodes = new ArrayList<>();
        for (int i = from; i < to && i < items.size(); i++) {
            Map<String, Object> edge = new LinkedHashMap<>();
            edge.put("cursor", cursor(i));
            edge.put("node", items.get(i));
            edges.add(edge);
            nodes.add(items.get(i));
        }
        Map<String, Object> pageInfo = new LinkedHashMap<>();
        pageInfo.put("hasNextPage", to < items.size());
        pageInfo.put("hasPreviousPage", from > 0);
        pageInfo.put("startCursor", edges.isEmpty() ? null : edges.get(0).get("cursor"));
        pageInfo.put("endCursor", edges.isEmpty() ? null : edges.get(edges.size() - 1).get("cursor"));
        Map<String, Object> connection = new LinkedHashMap<>();
        connection.put("edges", edges);
        connection.put("nodes", nodes);
        connection.put("pageInfo", pageInfo);
        return connection;
    }

    /** Items whose title, handle, tags, type or vendor hold the query's words ("tag:x" and "title:x" too). */
    private static List<Map<String, Object>> search(List<Map<String, Object>> items, String query) {
        if (query == null || query.isBlank()) {
            return items;
        }
        List<Predicate<Map<String, Object>>> terms = new ArrayList<>();
        // Words combine only by AND, each as a case-insensitive substring test. Shopify's OR, NOT,
        // minus prefix and range comparisons are not understood and are searched for as plain
        // text.
        for (String word : query.toLowerCase(Locale.ROOT).split("\\s+(and\\s+)?")) {
            String[] kv = word.split(":", 2);
            String value = (kv.length == 2 ? kv[1] : kv[0]).replace("\"", "").replace("'", "").replace("*", "");
            String key = kv.length == 2 ? kv[0] : null;
            terms.add(item -> {
                String text = key == null ? String.join(" ", String.valueOf(item.get("title")), String.valueOf(item.get("handle")),
                        String.valueOf(item.get("tags")), String.valueOf(item.get("productType")), String.valueOf(item.get("vendor")))
                        : String.valueOf(item.get("tag".equals(key) ? "tags" : "product_type".equals(key) ? "productType" : key));
                return text.toLowerCase(Locale.ROOT).contains(value);
            });
        }
        return items.stream().filter(i -> terms.stream().allMatch(p -> p.test(i))).collect(Collectors.toList());
    }

    /** Products kept by the product filters (availability, price range, vendor, type, tag, variant option). */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> filtered(List<Map<String, Object>> items, List<Map<String, Object>> filters) {
        if (filters == null || filters.isEmpty()) {
            return items;
        }
        return items.stream().filter(item -> filters.stream().allMatch(f -> {
            if (f.get("available") != null && !f.get("available").equals(item.get("availableForSale"))) {
                return false;
            }
            if (f.get("productVendor") != null && !f.get("productVendor").equals(item.get("vendor"))) {
                return false;
            }
            if (f.get("productType") != null && !f.get("productType").equals(item.get("productType"))) {
                return false;
            }
            if (f.get("tag") != null && !((List<String>) item.get("tags")).contains(f.get("tag"))) {
                return false;
            }
            Map<String, Object> price = (Map<String, Object>) f.get("price");
            double p = ShopData.price(item);
            if (price != null && (price.get("min") != null && p < ((Number) price.get("min")).doubleValue()
                    || price.get("max") != null && p > ((Number) price.get("max")).doubleValue())) {
                return false;
            }
            Map<String, Object> option = (Map<String, Object>) f.get("variantOption");
            return option == null || list(item.get("variants")).stream().anyMatch(v -> list(v.get("selectedOptions")).stream()
                    .anyMatch(o -> o.get("name").equals(option.get("name")) && o.get("value").equals(option.get("value"))));
        })).collect(Collectors.toList());
    }

    private static List<Map<String, Object>> sorted(List<Map<String, Object>> items, Object sortKey, Object reverse) {
        List<Map<String, Object>> result = new ArrayList<>(items);
        String key = sortKey == null ? "" : sortKey.toString();
        Comparator<Map<String, Object>> order = null;
        switch (key) {
            case "TITLE": order = Comparator.comparing(i -> String.valueOf(i.get("title"))); break;
            case "PRICE": order = Comparator.comparingDouble(ShopData::price); break;
            case "CREATED": case "CREATED_AT": case "PUBLISHED_AT": order = Comparator.comparing(i -> String.valueOf(i.get("createdAt"))); break;
            case "BEST_SELLING": order = Comparator.comparingInt(i -> -((Number) i.getOrDefault("sold", 0)).intValue()); break;
            case "ID": order = Comparator.comparing(i -> String.valueOf(i.get("id"))); break;
            // RELEVANCE and any other key keep the shop's own order, where Shopify would rank
            // results by relevance.
            default: break;
        }
        if (order != null) {
            result.sort(order);
        }
        if (Boolean.TRUE.equals(reverse)) {
            java.util.Collections.reverse(result);
        }
        return result;
    }

    private static GraphQLScalarType stringScalar(String name) {
        return GraphQLScalarType.newScalar().name(name).coercing(new Coercing<Object, Object>() {
            @Override public Object serialize(Object value) {
                return value.toString();
            }

            @Override public Object parseValue(Object input) {
                return input.toString();
            }

            @Override public Object parseLiteral(Object input) {
                if (input instanceof graphql.language.StringValue) {
                    return ((graphql.language.StringValue) input).getValue();
                }
                if (input instanceof graphql.language.FloatValue) {
                    return ((graphql.language.FloatValue) input).getValue().toPlainString();
                }
                if (input instanceof graphql.language.IntValue) {
                    return ((graphql.language.IntValue) input).getValue().toString();
                }
                throw new graphql.schema.CoercingParseLiteralException("Expected a string for " + name);
            }
        }).build();
    }
}
