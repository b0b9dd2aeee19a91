// Stand-in for the Storefront SDK's schema: query and mutation writers, response types read from the
// JSON answer, enums and inputs. Written from the app's calls; holds only what the app calls.
package app.view;

import app.graphql.Cart;
import app.graphql.EntityId;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import gql.ScalarTypeAdapters;
import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

public final class ApiModels {
    private ApiModels() {
    }

    // ---------------------------------------------------------------- operations

    /** Writes the fields of the query root. */
    public interface DataWriter {
        void writeQuery(RequestContext query);
    }

    /** Writes the fields of the mutation root. */
    public interface MutationWritable {
        void writeMutation(NetworkRequest mutation);
    }

    /** The query root's writer. */
    public static class RequestContext extends ScalarTypeAdapters {
        public RequestContext(StringBuilder builder) {
            super(builder);
        }
    }

    /** The mutation root's writer. */
    public static class NetworkRequest extends ScalarTypeAdapters {
        public NetworkRequest(StringBuilder builder) {
            super(builder);
        }
    }

    public static RequestContext query(List<?> directives, DataWriter definition) {
        StringBuilder builder = operation("query", directives);
        RequestContext query = new RequestContext(builder);
        definition.writeQuery(query);
        builder.append('}');
        return query;
    }

    public static NetworkRequest buildMutation(List<?> directives, MutationWritable definition) {
        StringBuilder builder = operation("mutation", directives);
        NetworkRequest mutation = new NetworkRequest(builder);
        definition.writeMutation(mutation);
        builder.append('}');
        return mutation;
    }

    private static StringBuilder operation(String kind, List<?> directives) {
        StringBuilder builder = new StringBuilder(kind);
        if (directives != null) {
            for (Object directive : directives) {
                builder.append(' ').append(directive);
            }
        }
        return builder.append('{');
    }

    // ---------------------------------------------------------------- enums

    public enum OrderSortKey {
        BEST_SELLING, COLLECTION_DEFAULT, CREATED, ID, MANUAL, PRICE, RELEVANCE, TITLE, UNKNOWN_VALUE;

        public static OrderSortKey fromGraphQl(String value) {
            for (OrderSortKey key : values()) {
                if (key.name().equals(value)) {
                    return key;
                }
            }
            return UNKNOWN_VALUE;
        }
    }

    // ---------------------------------------------------------------- responses

    /** QueryRoot. */
    public static class OrderWrapper extends Cart {
    }

    /** Mutation. */
    public static class MutationData extends Cart {
    }

    /** PageInfo. */
    public static class PageInfo extends Cart {
        public boolean hasNextPage() {
            return Boolean.TRUE.equals(get("hasNextPage"));
        }
    }

    // ---------------------------------------------------------------- reading the answer

    private static final Map<String, Supplier<Cart>> TYPES = new HashMap<>();
    /** "Type.field" to the field's type, for object and DateTime fields. */
    private static final Map<String, String> FIELDS = new HashMap<>();

    private static void type(String name, Supplier<Cart> make, String... fields) {
        TYPES.put(name, make);
        for (int i = 0; i + 1 < fields.length; i += 2) {
            FIELDS.put(name + "." + fields[i], fields[i + 1]);
        }
    }

    static {
        type("QueryRoot", OrderWrapper::new);
        type("Mutation", MutationData::new);
        type("PageInfo", PageInfo::new);
    }

    /** Reads a JSON answer as the given GraphQL type (an object's __typename wins where sent). */
    public static Object read(String type, JsonElement json) {
        if (json == null || json.isJsonNull()) {
            return null;
        }
        if (json.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement e : (JsonArray) json) {
                list.add(read(type, e));
            }
            return list;
        }
        if (json.isJsonPrimitive()) {
            JsonPrimitive p = json.getAsJsonPrimitive();
            if ("DateTime".equals(type)) {
                return new DateTime(p.getAsString());
            }
            if (p.isBoolean()) {
                return p.getAsBoolean();
            }
            if (p.isNumber()) {
                double d = p.getAsDouble();
                return d == Math.rint(d) && Math.abs(d) < Integer.MAX_VALUE ? (Object) p.getAsInt() : (Object) d;
            }
            return p.getAsString();
        }
        JsonObject object = json.getAsJsonObject();
        JsonElement typename = object.get("__typename");
        if (typename != null && TYPES.containsKey(typename.getAsString())) {
            type = typename.getAsString();
        }
        Supplier<Cart> make = type == null ? null : TYPES.get(type);
        Cart result = make == null ? new Cart() : make.get();
        for (Map.Entry<String, JsonElement> field : object.entrySet()) {
            String fieldType = type == null ? null : FIELDS.get(type + "." + field.getKey());
            result.responseData.put(field.getKey(), read(fieldType, field.getValue()));
        }
        return result;
    }
}
