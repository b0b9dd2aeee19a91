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

    public enum CountryCode {
        AT, AU, BE, CA, CH, DE, DK, ES, FR, GB, IE, IT, NL, NO, PL, PT, SE, TR, US, UNKNOWN_VALUE;

        public static CountryCode fromGraphQl(String value) {
            for (CountryCode code : values()) {
                if (code.name().equals(value)) {
                    return code;
                }
            }
            return UNKNOWN_VALUE;
        }
    }

    // ---------------------------------------------------------------- inputs

    /** Writes an input object literal: the fields that are set, in order. */
    abstract static class Input implements java.io.Serializable {
        abstract void fields(Map<String, Object> out);

        public void appendTo(StringBuilder builder) {
            Map<String, Object> fields = new java.util.LinkedHashMap<>();
            fields(fields);
            builder.append('{');
            String separator = "";
            for (Map.Entry<String, Object> field : fields.entrySet()) {
                builder.append(separator).append(field.getKey()).append(':');
                literal(builder, field.getValue());
                separator = ",";
            }
            builder.append('}');
        }

        static void literal(StringBuilder builder, Object value) {
            if (value instanceof app.graphql.InputValue) {
                value = ((app.graphql.InputValue<?>) value).value;
            }
            if (value == null) {
                builder.append("null");
            } else if (value instanceof String || value instanceof EntityId) {
                app.graphql.GraphQlUtil.appendQuotedString(builder, value.toString());
            } else if (value instanceof Input) {
                ((Input) value).appendTo(builder);
            } else if (value instanceof List) {
                builder.append('[');
                String separator = "";
                for (Object item : (List<?>) value) {
                    builder.append(separator);
                    literal(builder, item);
                    separator = ",";
                }
                builder.append(']');
            } else {
                builder.append(value);
            }
        }

        static void put(Map<String, Object> out, String key, app.graphql.InputValue<?> value) {
            if (value != null && value.defined) {
                out.put(key, value);
            }
        }
    }

    public static class CheckoutLineItemInput extends Input {
        public final int quantity;
        public final EntityId variantId;

        public CheckoutLineItemInput(int quantity, EntityId variantId) {
            this.quantity = quantity;
            this.variantId = variantId;
        }

        @Override void fields(Map<String, Object> out) {
            out.put("quantity", quantity);
            out.put("variantId", variantId);
        }
    }

    public static class CheckoutBuyerIdentityInput extends Input {
        public final CountryCode countryCode;

        public CheckoutBuyerIdentityInput(CountryCode countryCode) {
            this.countryCode = countryCode;
        }

        @Override void fields(Map<String, Object> out) {
            out.put("countryCode", countryCode);
        }
    }

    public static class CheckoutCreateInput extends Input {
        public app.graphql.InputValue<List<CheckoutLineItemInput>> lineItems;
        public app.graphql.InputValue<CheckoutBuyerIdentityInput> buyerIdentity;

        @Override void fields(Map<String, Object> out) {
            put(out, "lineItems", lineItems);
            put(out, "buyerIdentity", buyerIdentity);
        }
    }

    public static class CustomerAccessTokenCreateInput extends Input {
        public final String email;
        public final String password;

        public CustomerAccessTokenCreateInput(String email, String password) {
            this.email = email;
            this.password = password;
        }

        @Override void fields(Map<String, Object> out) {
            out.put("email", email);
            out.put("password", password);
        }
    }

    // ---------------------------------------------------------------- responses

    /** QueryRoot. */
    public static class OrderWrapper extends Cart {
    }

    /** Mutation. */
    public static class MutationData extends Cart {
        /** The payload of the mutation field sent (a mutation carries one). */
        public Cart getPayload() {
            return responseData.isEmpty() ? null : (Cart) responseData.values().iterator().next();
        }
    }

    /** Checkout. */
    public static class OrderNode extends Cart {
        public EntityId getId() {
            return id("id");
        }

        public String getNote() {
            return string("note");
        }
    }

    /** CheckoutUserError. */
    public static class CheckoutUserError extends Cart {
        public String getMessage() {
            return string("message");
        }
    }

    /** CustomerUserError. */
    public static class CustomerUserError extends Cart {
        public String getMessage() {
            return string("message");
        }
    }

    /** CustomerAccessTokenCreatePayload. */
    public static class CustomerCreatePayload extends Cart {
        @SuppressWarnings("unchecked")
        public List<CustomerUserError> getUserErrors() {
            return (List<CustomerUserError>) get("customerUserErrors");
        }
    }

    /** CustomerAccessToken. */
    public static class CustomerAccessToken extends Cart {
        public String getAccessToken() {
            return string("accessToken");
        }
    }

    /** Customer. */
    public static class Customer extends Cart {
        public EntityId getId() {
            return id("id");
        }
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
        type("Checkout", OrderNode::new, "createdAt", "DateTime", "updatedAt", "DateTime", "completedAt", "DateTime");
        type("CheckoutUserError", CheckoutUserError::new);
        type("CustomerUserError", CustomerUserError::new);
        type("CustomerAccessTokenCreatePayload", CustomerCreatePayload::new, "customerAccessToken", "CustomerAccessToken",
                "customerUserErrors", "CustomerUserError");
        type("CustomerAccessToken", CustomerAccessToken::new, "expiresAt", "DateTime");
        type("Customer", Customer::new, "createdAt", "DateTime", "updatedAt", "DateTime");
        for (String payload : new String[]{"checkoutCreate", "checkoutLineItemsReplace", "checkoutDiscountCodeApplyV2",
                "checkoutGiftCardsAppend", "checkoutEmailUpdateV2", "checkoutShippingAddressUpdateV2", "checkoutShippingLineUpdate",
                "checkoutAttributesUpdateV2", "checkoutCustomerAssociateV2", "checkoutCompleteFree", "checkoutDiscountCodeRemove",
                "checkoutGiftCardRemoveV2"}) {
            FIELDS.put("Mutation." + payload, "CheckoutPayload");
        }
        FIELDS.put("CheckoutPayload.checkout", "Checkout");
        FIELDS.put("CheckoutPayload.checkoutUserErrors", "CheckoutUserError");
        FIELDS.put("CheckoutPayload.userErrors", "CheckoutUserError");
        FIELDS.put("Mutation.customerAccessTokenCreate", "CustomerAccessTokenCreatePayload");
        FIELDS.put("QueryRoot.customer", "Customer");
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
