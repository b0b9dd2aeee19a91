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

    /**
     * Writes the fields of the query root. The app's writers implement it as writeQuery() or under one
     * of its other names (write, defineQuery, writeNodesQuery): each default calls the next name round
     * the ring, so a writer overrides exactly one of them and every name reaches it.
     */
    public interface DataWriter {
        default void writeQuery(RequestContext query) {
            write(query);
        }

        default void write(RequestContext query) {
            defineQuery(query);
        }

        default void defineQuery(RequestContext query) {
            writeNodesQuery(query);
        }

        default void writeNodesQuery(RequestContext query) {
            writeQuery(query);
        }
    }

    /** A query root writer under its other name: define() is writeQuery(). */
    public interface QueryRootDefinition extends DataWriter {
        void define(RequestContext query);

        @Override default void writeQuery(RequestContext query) {
            define(query);
        }
    }

    /**
     * Writes the fields of the mutation root. A writer implements writeMutation() or the name one
     * writer gives it (writeCheckoutDiscountCodeRemove): each default calls the other, so a writer
     * overrides exactly one of them.
     */
    public interface MutationWritable {
        default void writeMutation(NetworkRequest mutation) {
            writeCheckoutDiscountCodeRemove(mutation);
        }

        default void writeCheckoutDiscountCodeRemove(NetworkRequest mutation) {
            writeMutation(mutation);
        }
    }

    /** A mutation root writer under its other name: write() is writeMutation(). */
    public interface MutationWriter extends MutationWritable {
        void write(NetworkRequest mutation);

        @Override default void writeMutation(NetworkRequest mutation) {
            write(mutation);
        }
    }

    /**
     * A mutation root writer under its other name: define() or defineMutation() is writeMutation().
     * Each of the two defaults calls the other, so a writer overrides exactly one of them.
     */
    public interface MutationDefinition extends MutationWritable {
        default void define(NetworkRequest mutation) {
            defineMutation(mutation);
        }

        default void defineMutation(NetworkRequest mutation) {
            define(mutation);
        }

        @Override default void writeMutation(NetworkRequest mutation) {
            define(mutation);
        }
    }

    /** A mutation root writer under its other name: writeTo() is writeMutation(). */
    public interface Mutation extends MutationWritable {
        void writeTo(MutationBuilder mutation);

        @Override default void writeMutation(NetworkRequest mutation) {
            writeTo(mutation);
        }
    }

    /** The mutation root's writer under its other name (NetworkRequest is one). */
    public static class MutationBuilder extends ScalarTypeAdapters {
        public MutationBuilder(StringBuilder builder) {
            super(builder);
        }
    }

    /** The query root's writer. */
    public static class RequestContext extends aa.o_2.fa_2 {
        public RequestContext(StringBuilder builder) {
            super(builder);
        }

        /** Starts a root field of the query: startField under its other name. */
        public void beginField(String name) {
            startField(name);
        }

        /** node(id:"..."){id,__typename,...}: the definition writes the type conditions. */
        public RequestContext node(EntityId id, NodeDefinition definition) {
            startField("node");
            builder.append("(id:");
            app.graphql.GraphQlUtil.appendQuotedString(builder, String.valueOf(id));
            builder.append("){");
            definition.define(new NodeQuery(builder));
            builder.append('}');
            return this;
        }

        /** customer(customerAccessToken:"..."){...}: the customer a token belongs to. */
        public RequestContext customer(String customerAccessToken, FragmentSpec definition) {
            startField("customer");
            builder.append("(customerAccessToken:");
            app.graphql.GraphQlUtil.appendQuotedString(builder, customerAccessToken);
            builder.append("){");
            definition.writeFragment(new FragmentWriter(builder));
            builder.append('}');
            return this;
        }

        /** customer(customerAccessToken:"..."){...} under its other name. */
        public RequestContext writeField(String customerAccessToken, FragmentSpec definition) {
            return customer(customerAccessToken, definition);
        }

        /** Writes further arguments of a field whose argument list is already open: ",name:". */
        public class ArgumentWriter {
            public final StringBuilder builder;
            private final java.util.Set<String> names = new java.util.HashSet<>();

            public ArgumentWriter(StringBuilder builder) {
                this.builder = builder;
            }

            public void writeArg(String name) {
                if (!names.add(name)) {
                    throw new RuntimeException("Already specified argument " + name);
                }
                builder.append(',').append(name).append(':');
            }

            public void writeArgument(String name) {
                writeArg(name);
            }

            /** True until an argument is written by addArgument. */
            public boolean first = true;

            /** Writes "(name:" for the first argument, ",name:" for the next; the caller closes with ')'. */
            public void addArgument(String name) {
                if (!names.add(name)) {
                    throw new RuntimeException("Already specified argument " + name);
                }
                builder.append(first ? '(' : ',').append(name).append(':');
                first = false;
            }
        }

        /** productByHandle(handle:"..."){...}. */
        public RequestContext byHandle(String handle, ProductFieldsSelection definition) {
            startField("productByHandle");
            builder.append("(handle:");
            app.graphql.GraphQlUtil.appendQuotedString(builder, handle);
            builder.append("){");
            definition.write(new ProductSelection(builder));
            builder.append('}');
            return this;
        }

        /** nodes(ids:["...",...]){id,__typename,...}; the ids may be EntityIds or strings. */
        public RequestContext nodes(List<?> ids, NodeDefinition definition) {
            startField("nodes");
            builder.append("(ids:[");
            String separator = "";
            for (Object id : ids) {
                builder.append(separator);
                app.graphql.GraphQlUtil.appendQuotedString(builder, String.valueOf(id));
                separator = ",";
            }
            builder.append("]){");
            definition.define(new NodeQuery(builder));
            builder.append('}');
            return this;
        }
    }

    /** Writes the selection of a Node: type conditions ("... on Type{...}"). */
    public interface NodeDefinition {
        void define(NodeQuery node);
    }

    /** The selection of a Node under its other name; it always asks for id and __typename. */
    public static class SelectionBuilder<T extends SelectionBuilder<T>> extends app.graphql.Query<T> {
        public SelectionBuilder(StringBuilder builder) {
            super(builder);
            startField("id");
            startField("__typename");
        }

        /** ... on Product{...}. */
        @SuppressWarnings("unchecked")
        public T addProductFields(ProductFieldsSelection definition) {
            startInlineFragment("Product");
            definition.write(new ProductSelection(builder));
            builder.append('}');
            return (T) this;
        }

        /** ... on Checkout{...}. */
        @SuppressWarnings("unchecked")
        public T addCheckoutFields(CheckoutFragment definition) {
            startInlineFragment("Checkout");
            definition.buildCheckoutQuery(new CheckoutQuery(builder));
            builder.append('}');
            return (T) this;
        }
    }

    /** Writes the selection of a Node: NodeDefinition under its other name. */
    public interface SelectionDefinition {
        void define(SelectionBuilder<?> node);
    }

    /** The selection of a Node; it always asks for id and __typename. */
    public static class NodeQuery extends SelectionBuilder<NodeQuery> {
        public NodeQuery(StringBuilder builder) {
            super(builder);
        }

        /** ... on Product{...}. */
        public NodeQuery onProduct(ProductFieldsSelection definition) {
            return addProductFields(definition);
        }
    }

    /** The mutation root's writer. */
    public static class NetworkRequest extends MutationBuilder implements aa.o_2.v7_2 {
        /** The text written so far, under the name some writers use. */
        public final StringBuilder query;

        public NetworkRequest(StringBuilder builder) {
            super(builder);
            this.query = builder;
        }

        /** Starts a root field of the mutation: startField under its other name. */
        public void beginOperation(String name) {
            startField(name);
        }
    }

    public static RequestContext query(List<?> directives, DataWriter definition) {
        StringBuilder builder = operation("query", directives);
        RequestContext query = new RequestContext(builder);
        definition.writeQuery(query);
        builder.append('}');
        return query;
    }

    public static RequestContext query(DataWriter definition) {
        return query(null, definition);
    }

    /** A query root writer given as a lambda (DataWriter has two default names, so it takes none). */
    public interface QueryLambda {
        void writeQuery(RequestContext query);
    }

    public static RequestContext query(List<?> directives, QueryLambda definition) {
        return query(directives, new DataWriter() {
            @Override public void writeQuery(RequestContext query) {
                definition.writeQuery(query);
            }
        });
    }

    /** buildMutation under another name. */
    public static NetworkRequest buildRequest(List<?> directives, MutationWritable definition) {
        return buildMutation(directives, definition);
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

    /** A sort key of a product list (ProductCollectionSortKeys, ProductSortKeys, SearchSortKeys). */
    public interface SortKey {
    }

    /** ProductCollectionSortKeys. */
    public enum OrderSortKey implements SortKey {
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
        /**
         * Storefront's CountryCode lists every ISO country, but only these are kept here, so any
         * other code in an answer becomes UNKNOWN_VALUE (for example "JP" read through enumValue
         * or fromGraphQl gives UNKNOWN_VALUE here, where the SDK gives JP).
         */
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

    /**
     * Storefront's CurrencyCode covers far more currencies than these, so an answer's currency
     * outside this list is read by enumValue as UNKNOWN_VALUE here, where the SDK keeps the real
     * code.
     */
    public enum CurrencyCode { AUD, CAD, EUR, GBP, TRY, USD, UNKNOWN_VALUE }

    /**
     * Storefront's LanguageCode has many more values, so any language outside these seven reads
     * back as UNKNOWN_VALUE here.
     */
    public enum LanguageCode { DE, EN, ES, FR, IT, NL, TR, UNKNOWN_VALUE }

    public enum UnitSystem { IMPERIAL_SYSTEM, METRIC_SYSTEM, UNKNOWN_VALUE }

    public enum FilterType { BOOLEAN, LIST, PRICE_RANGE, UNKNOWN_VALUE }

    public enum MediaContentType { EXTERNAL_VIDEO, IMAGE, MODEL_3D, VIDEO, UNKNOWN_VALUE }

    public enum MeasuredType { AREA, LENGTH, VOLUME, WEIGHT, UNKNOWN_VALUE }

    public enum UnitOfMeasure { CL, CM, G, KG, L, M, M2, M3, MG, ML, MM, UNKNOWN_VALUE }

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

    /** CheckoutLineItemInput under another name: every CheckoutLineItemInput is one. */
    public static class LineItemInput extends Input {
        public final int quantity;
        public final EntityId variantId;

        public LineItemInput(int quantity, EntityId variantId) {
            this.quantity = quantity;
            this.variantId = variantId;
        }

        @Override void fields(Map<String, Object> out) {
            out.put("quantity", quantity);
            out.put("variantId", variantId);
        }
    }

    public static class CheckoutLineItemInput extends LineItemInput {
        public CheckoutLineItemInput(int quantity, EntityId variantId) {
            super(quantity, variantId);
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

    public enum ProductSortKey implements SortKey {
        BEST_SELLING, CREATED_AT, ID, PRICE, PRODUCT_TYPE, RELEVANCE, TITLE, UPDATED_AT, VENDOR, UNKNOWN_VALUE
    }

    public enum SearchSortKey implements SortKey { PRICE, RELEVANCE, UNKNOWN_VALUE }

    /** SearchUnavailableProductsType: what a search does with products that are sold out. */
    public enum Availability { HIDE, LAST, SHOW, UNKNOWN_VALUE }

    /** SearchType, and PredictiveSearchType (which adds COLLECTION and QUERY). */
    public enum SearchType { ARTICLE, COLLECTION, PAGE, PRODUCT, QUERY, UNKNOWN_VALUE }

    /** PredictiveSearchType under its other name: its values are SearchType's. */
    public static final class SuggestionType {
        public static final SearchType ARTICLE = SearchType.ARTICLE;
        public static final SearchType COLLECTION = SearchType.COLLECTION;
        public static final SearchType PAGE = SearchType.PAGE;
        public static final SearchType PRODUCT = SearchType.PRODUCT;
        public static final SearchType QUERY = SearchType.QUERY;

        private SuggestionType() {
        }
    }

    /** SearchableField: the fields a predictive search matches. */
    public enum SearchableField {
        AUTHOR, BODY, PRODUCT_TYPE, TAG, TITLE, VARIANTS_BARCODE, VARIANTS_SKU, VARIANTS_TITLE, VENDOR, UNKNOWN_VALUE
    }

    /** SearchableField under its other name: its values are SearchableField's. */
    public static final class SearchField {
        public static final SearchableField AUTHOR = SearchableField.AUTHOR;
        public static final SearchableField BODY = SearchableField.BODY;
        public static final SearchableField PRODUCT_TYPE = SearchableField.PRODUCT_TYPE;
        public static final SearchableField TAG = SearchableField.TAG;
        public static final SearchableField TITLE = SearchableField.TITLE;
        public static final SearchableField VARIANTS_BARCODE = SearchableField.VARIANTS_BARCODE;
        public static final SearchableField VARIANTS_SKU = SearchableField.VARIANTS_SKU;
        public static final SearchableField VARIANTS_TITLE = SearchableField.VARIANTS_TITLE;
        public static final SearchableField VENDOR = SearchableField.VENDOR;

        private SearchField() {
        }
    }

    /** PredictiveSearchLimitScope: whether a predictive search's limit counts all results or each type's. */
    public enum LimitScope { ALL, EACH, UNKNOWN_VALUE }

    /** SearchUnavailableProductsType under the name the predictive search uses. */
    public enum UnavailableProductsFilter { HIDE, LAST, SHOW, UNKNOWN_VALUE }

    /** ProductFilter: one filter of a collection's or a search's products. */
    public static class ProductFilter extends Input {
        public app.graphql.InputValue<Boolean> available;
        public app.graphql.InputValue<PriceRangeFilter> price;
        public app.graphql.InputValue<VariantOptionFilter> variantOption;
        public app.graphql.InputValue<MetafieldFilter> productMetafield;
        public app.graphql.InputValue<MetafieldFilter> variantMetafield;
        public app.graphql.InputValue<String> productVendor;
        public app.graphql.InputValue<String> tag;
        public app.graphql.InputValue<String> productType;

        @Override void fields(Map<String, Object> out) {
            put(out, "available", available);
            put(out, "price", price);
            put(out, "variantOption", variantOption);
            put(out, "productMetafield", productMetafield);
            put(out, "variantMetafield", variantMetafield);
            put(out, "productVendor", productVendor);
            put(out, "tag", tag);
            put(out, "productType", productType);
        }
    }

    /** PriceRangeFilter. */
    public static class PriceRangeFilter extends Input {
        public app.graphql.InputValue<Double> min;
        public app.graphql.InputValue<Double> max;

        @Override void fields(Map<String, Object> out) {
            put(out, "min", min);
            put(out, "max", max);
        }
    }

    /** VariantOptionFilter. */
    public static class VariantOptionFilter extends Input {
        public final String name;
        public final String value;

        public VariantOptionFilter(String name, String value) {
            this.name = name;
            this.value = value;
        }

        @Override void fields(Map<String, Object> out) {
            out.put("name", name);
            out.put("value", value);
        }
    }

    /** MetafieldFilter. */
    public static class MetafieldFilter extends Input {
        public final String namespace;
        public final String key;
        public final String value;

        public MetafieldFilter(String namespace, String key, String value) {
            this.namespace = namespace;
            this.key = key;
            this.value = value;
        }

        @Override void fields(Map<String, Object> out) {
            out.put("namespace", namespace);
            out.put("key", key);
            out.put("value", value);
        }
    }

    /** HasMetafieldsIdentifier under its other name: every MetafieldIdentifier is one. */
    public abstract static class Identifier extends Input {
    }

    /** HasMetafieldsIdentifier: {namespace:"...",key:"..."}. */
    public static class MetafieldIdentifier extends Identifier {
        public final String namespace;
        public final String key;

        public MetafieldIdentifier(String namespace, String key) {
            this.namespace = namespace;
            this.key = key;
        }

        public void writeTo(StringBuilder builder) {
            appendTo(builder);
        }

        @Override void fields(Map<String, Object> out) {
            out.put("namespace", namespace);
            out.put("key", key);
        }
    }

    /** ImageTransformInput under its other name. */
    public static class ImageTransformOptions extends ImageTransform {
    }

    /** ImageTransformInput: the bounds an image URL is scaled to. */
    public static class ImageTransform extends Input {
        public Integer maxWidth;
        public Integer maxHeight;

        @Override void fields(Map<String, Object> out) {
            if (maxWidth != null) {
                out.put("maxWidth", maxWidth);
            }
            if (maxHeight != null) {
                out.put("maxHeight", maxHeight);
            }
        }
    }

    /** MailingAddressInput (a shipping address update): each field is sent only when it is set. */
    public static class RequestArgs extends Input {
        public app.graphql.InputValue<String> firstName = app.graphql.InputValue.undefined();
        public app.graphql.InputValue<String> lastName = app.graphql.InputValue.undefined();
        public app.graphql.InputValue<String> company = app.graphql.InputValue.undefined();
        public app.graphql.InputValue<String> address1 = app.graphql.InputValue.undefined();
        public app.graphql.InputValue<String> address2 = app.graphql.InputValue.undefined();
        public app.graphql.InputValue<String> city = app.graphql.InputValue.undefined();
        public app.graphql.InputValue<String> province = app.graphql.InputValue.undefined();
        public app.graphql.InputValue<String> country = app.graphql.InputValue.undefined();
        public app.graphql.InputValue<String> zip = app.graphql.InputValue.undefined();
        public app.graphql.InputValue<String> phone = app.graphql.InputValue.undefined();

        /** Sets the field; a null value leaves it out. */
        public void setFirstName(String firstName) {
            // The setters here return nothing, whereas the SDK's MailingAddressInput setters
            // return the input so that calls can be chained.
            this.firstName = firstName == null ? app.graphql.InputValue.undefined() : app.graphql.InputValue.of(firstName);
        }

        /** Sets the field; a null value leaves it out. */
        public void setLastName(String lastName) {
            this.lastName = lastName == null ? app.graphql.InputValue.undefined() : app.graphql.InputValue.of(lastName);
        }

        /** Sets the field; a null value leaves it out. */
        public void setCompany(String company) {
            this.company = company == null ? app.graphql.InputValue.undefined() : app.graphql.InputValue.of(company);
        }

        /** Sets the field; a null value leaves it out. */
        public void setAddress1(String address1) {
            this.address1 = address1 == null ? app.graphql.InputValue.undefined() : app.graphql.InputValue.of(address1);
        }

        /** Sets the field; a null value leaves it out. */
        public void setAddress2(String address2) {
            this.address2 = address2 == null ? app.graphql.InputValue.undefined() : app.graphql.InputValue.of(address2);
        }

        /** Sets the field; a null value leaves it out. */
        public void setCity(String city) {
            this.city = city == null ? app.graphql.InputValue.undefined() : app.graphql.InputValue.of(city);
        }

        /** Sets the field; a null value leaves it out. */
        public void setProvince(String province) {
            this.province = province == null ? app.graphql.InputValue.undefined() : app.graphql.InputValue.of(province);
        }

        /** Sets the field; a null value leaves it out. */
        public void setCountry(String country) {
            this.country = country == null ? app.graphql.InputValue.undefined() : app.graphql.InputValue.of(country);
        }

        /** Sets the field; a null value leaves it out. */
        public void setZip(String zip) {
            this.zip = zip == null ? app.graphql.InputValue.undefined() : app.graphql.InputValue.of(zip);
        }

        /** Sets the field; a null value leaves it out. */
        public void setPhone(String phone) {
            this.phone = phone == null ? app.graphql.InputValue.undefined() : app.graphql.InputValue.of(phone);
        }

        @Override void fields(Map<String, Object> out) {
            put(out, "firstName", firstName);
            put(out, "lastName", lastName);
            put(out, "company", company);
            put(out, "address1", address1);
            put(out, "address2", address2);
            put(out, "city", city);
            put(out, "province", province);
            put(out, "country", country);
            put(out, "zip", zip);
            put(out, "phone", phone);
        }
    }

    /** AttributeInput: a custom attribute of a checkout. */
    public static class AttributeInput extends Input {
        public final String key;
        public final String value;

        public AttributeInput(String key, String value) {
            this.key = key;
            this.value = value;
        }

        @Override void fields(Map<String, Object> out) {
            out.put("key", key);
            out.put("value", value);
        }
    }

    /** AttributeInput under its other name. */
    public static class CustomAttribute extends AttributeInput {
        public CustomAttribute(String key, String value) {
            super(key, value);
        }
    }

    /** CheckoutAttributesUpdateV2Input: the checkout's note, custom attributes and partial addresses. */
    public static class CheckoutAttributes extends Input {
        public app.graphql.InputValue<String> note = app.graphql.InputValue.undefined();
        public app.graphql.InputValue<List<CustomAttribute>> customAttributes = app.graphql.InputValue.undefined();
        public app.graphql.InputValue<Boolean> allowPartialAddresses = app.graphql.InputValue.undefined();

        @Override void fields(Map<String, Object> out) {
            put(out, "note", note);
            put(out, "customAttributes", customAttributes);
            put(out, "allowPartialAddresses", allowPartialAddresses);
        }
    }

    /** The selection of a Checkout under another name. */
    public static class FieldsWriter extends CheckoutQuery {
        public FieldsWriter(StringBuilder builder) {
            super(builder);
        }
    }

    /** The checkout's selection writer. */
    public static class CheckoutFieldWriter extends app.graphql.GraphQLEncoder<CheckoutFieldWriter> {
        public CheckoutFieldWriter(StringBuilder builder) {
            super(builder);
        }
    }

    /** An article's selection writer. */
    public static class ArticleFields extends graph.ValueWriter<ArticleFields> {
        public ArticleFields(StringBuilder builder) {
            super(builder);
        }
    }

    /** A plain selection writer. */
    public static class FieldSelector extends graph.ValueWriter<FieldSelector> {
        public FieldSelector(StringBuilder builder) {
            super(builder);
        }
    }

    /** An image's selection writer. */
    public static class ImageFields extends graph.ValueWriter<ImageFields> {
        public ImageFields(StringBuilder builder) {
            super(builder);
        }

        /** Ends the use of this writer; the caller writes the closing brace itself. */
        public void close() {
        }
    }

    /** MoneyInput. */
    public static class MoneyInput extends Input {
        public final String amount;
        public final CurrencyCode currencyCode;

        public MoneyInput(String amount, CurrencyCode currencyCode) {
            this.amount = amount;
            this.currencyCode = currencyCode;
        }

        @Override void fields(Map<String, Object> out) {
            out.put("amount", amount);
            out.put("currencyCode", currencyCode);
        }
    }

    /** CreditCardPaymentInputV2: a card payment of a checkout, by its vault id. */
    public static class OrderInput extends Input {
        public final MoneyInput paymentAmount;
        public final String idempotencyKey;
        public final RequestArgs billingAddress;
        public final String vaultId;

        public OrderInput(MoneyInput paymentAmount, String idempotencyKey, RequestArgs billingAddress, String vaultId) {
            this.paymentAmount = paymentAmount;
            this.idempotencyKey = idempotencyKey;
            this.billingAddress = billingAddress;
            this.vaultId = vaultId;
        }

        @Override void fields(Map<String, Object> out) {
            out.put("paymentAmount", paymentAmount);
            out.put("idempotencyKey", idempotencyKey);
            out.put("billingAddress", billingAddress);
            out.put("vaultId", vaultId);
            put(out, "test", test);
        }

        /** Whether the payment is a test payment; left out unless set. */
        public app.graphql.InputValue<Boolean> test = app.graphql.InputValue.undefined();
    }

    /** CustomerUpdateInput: only the fields that are set are sent. */
    public static class CustomerFields extends Input {
        public app.graphql.InputValue<String> firstName = app.graphql.InputValue.undefined();
        public app.graphql.InputValue<String> lastName = app.graphql.InputValue.undefined();
        public app.graphql.InputValue<String> email = app.graphql.InputValue.undefined();
        public app.graphql.InputValue<String> phone = app.graphql.InputValue.undefined();
        public app.graphql.InputValue<String> password = app.graphql.InputValue.undefined();
        public app.graphql.InputValue<Boolean> acceptsMarketing = app.graphql.InputValue.undefined();

        @Override void fields(Map<String, Object> out) {
            put(out, "firstName", firstName);
            put(out, "lastName", lastName);
            put(out, "email", email);
            put(out, "phone", phone);
            put(out, "password", password);
            put(out, "acceptsMarketing", acceptsMarketing);
        }
    }

    /** CustomerCreateInput: email and password always, the other fields only when set. */
    public static class CustomerCreateInput extends Input {
        public final String email;
        public final String password;
        public app.graphql.InputValue<String> firstName = app.graphql.InputValue.undefined();
        public app.graphql.InputValue<String> lastName = app.graphql.InputValue.undefined();
        public app.graphql.InputValue<String> phone = app.graphql.InputValue.undefined();
        public app.graphql.InputValue<Boolean> acceptsMarketing = app.graphql.InputValue.undefined();

        public CustomerCreateInput(String email, String password) {
            this.email = email;
            this.password = password;
        }

        @Override void fields(Map<String, Object> out) {
            out.put("email", email);
            out.put("password", password);
            put(out, "firstName", firstName);
            put(out, "lastName", lastName);
            put(out, "phone", phone);
            put(out, "acceptsMarketing", acceptsMarketing);
        }
    }

    /** A customer address's selection writer: id, then the fields asked for. */
    public static class AddressQuery extends ScalarTypeAdapters {
        public AddressQuery(StringBuilder builder) {
            super(builder);
        }

        public void addId() {
            startField("id");
        }
    }

    /** A customer's selection writer. */
    public static class CustomerFieldsQuery extends ScalarTypeAdapters {
        public CustomerFieldsQuery(StringBuilder builder) {
            super(builder);
        }
    }

    /** A payment's selection writer. */
    public static class PaymentFieldsQuery extends ScalarTypeAdapters {
        public PaymentFieldsQuery(StringBuilder builder) {
            super(builder);
        }
    }

    /** A checkout's selection writer. */
    public static class CheckoutFieldsQuery extends ScalarTypeAdapters {
        public CheckoutFieldsQuery(StringBuilder builder) {
            super(builder);
        }
    }

    // ---------------------------------------------------------------- selections

    /** The arguments of a field: "(name:value,...)", each name once; the caller closes with ')'. */
    public static class ArgumentList {
        public final StringBuilder builder;
        /** True until an argument is written. */
        public boolean empty = true;
        /** The same flag under the name some writers read. */
        public boolean firstArgument = true;
        private final java.util.Set<String> names = new java.util.HashSet<>();

        public ArgumentList(StringBuilder builder) {
            this.builder = builder;
        }

        public ArgumentList arg(String name, Object value) {
            if (!names.add(name)) {
                throw new RuntimeException("Already specified argument " + name);
            }
            builder.append(empty ? '(' : ',').append(name).append(':');
            Input.literal(builder, value);
            empty = false;
            firstArgument = false;
            return this;
        }
    }

    /** The selection of a Collection (a predictive search's collections). */
    public static class CollectionSelection extends ScalarTypeAdapters {
        public CollectionSelection(StringBuilder builder) {
            super(builder);
        }
    }

    /** The selection of a Collection, as a typed selection writer. */
    public static class CollectionQuery extends app.graphql.GraphQLEncoder<CollectionQuery> {
        public CollectionQuery(StringBuilder builder) {
            super(builder);
        }
    }

    /** The selection of an Image, as a typed selection writer. */
    public static class ImageQuery extends app.graphql.GraphQLEncoder<ImageQuery> {
        public ImageQuery(StringBuilder builder) {
            super(builder);
        }

        /** The image's usual fields: url, altText, width, height. */
        public ImageQuery addBaseFields() {
            startField("url");
            startField("altText");
            startField("width");
            startField("height");
            return this;
        }

        public ImageQuery url() {
            startField("url");
            return this;
        }
    }

    /** The selection of an Article, as a typed selection writer. */
    public static class ArticleQuery extends app.graphql.GraphQLEncoder<ArticleQuery> {
        public ArticleQuery(StringBuilder builder) {
            super(builder);
        }
    }

    /** The selection of a Blog that writes its articles field. */
    public static class ArticleConnectionQuery extends ScalarTypeAdapters {
        public ArticleConnectionQuery(StringBuilder builder) {
            super(builder);
        }

        /** The arguments of the articles field just written. */
        public class ArticleArguments extends app.graphql.QueryArguments {
            public ArticleArguments(StringBuilder builder) {
                super(builder);
            }
        }
    }

    /** The selection of a Customer under another name. */
    public static class CustomerWriter extends FragmentWriter {
        public CustomerWriter(StringBuilder builder) {
            super(builder);
        }
    }

    /** Writes fields of a Customer: FragmentSpec under its other name. */
    public interface CustomerFieldsWritable extends FragmentSpec {
        void writeCustomerFields(CustomerWriter customer);

        @Override default void writeFragment(FragmentWriter customer) {
            writeCustomerFields(new CustomerWriter(customer.builder));
        }
    }

    /** Writes fields of a Customer: CustomerFieldsWritable under another name. */
    public interface CustomerQuery extends CustomerFieldsWritable {
    }

    /** The selection of a Customer, for its addresses; append is its text. */
    public static class AddressQueryBuilder extends FragmentWriter {
        public final StringBuilder append;

        public AddressQueryBuilder(StringBuilder builder) {
            super(builder);
            this.append = builder;
        }
    }

    /** Writes a Customer's addresses: FragmentSpec under another name. */
    public interface AddressQueryWritable extends FragmentSpec {
        void writeAddressQuery(AddressQueryBuilder customer);

        @Override default void writeFragment(FragmentWriter customer) {
            writeAddressQuery(new AddressQueryBuilder(customer.builder));
        }
    }

    /** Writes the fields of a Product into a selection. */
    public interface ProductWritable {
        void writeProductFields(FieldWriter product);
    }

    /** Writes the fields of Nodes that are pages (... on Page{...}). */
    public interface PageWritable {
        void writePageFields(PageWriter node);
    }

    /** Tells the store an app was installed from, for a context. */
    public interface InstallSourceProvider {
        String getInstallSource(Object context);
    }

    /** The selection of a Metafield under another name. */
    public static class MetafieldFieldsDefault extends MetafieldSelection {
        public MetafieldFieldsDefault(StringBuilder builder) {
            super(builder);
        }
    }

    /** The selection of a Collection's title (a product's collections). */
    public static class TitleFieldsDefault extends ScalarTypeAdapters {
        public TitleFieldsDefault(StringBuilder builder) {
            super(builder);
        }
    }

    /** The selection of a ProductOption under another name. */
    public static class OptionFieldsDefault extends OptionSelection {
        public OptionFieldsDefault(StringBuilder builder) {
            super(builder);
        }
    }

    /** The selection of a Media under another name. */
    public static class MediaFieldsDefault extends MediaNodeSelection {
        public MediaFieldsDefault(StringBuilder builder) {
            super(builder);
        }
    }

    /** The selection of a ProductVariant under another name. */
    public static class VariantFieldsDefault extends VariantSelection {
        public VariantFieldsDefault(StringBuilder builder) {
            super(builder);
        }
    }

    /** The selection of a Page. */
    public static class PageFieldsDefault extends ScalarTypeAdapters {
        public PageFieldsDefault(StringBuilder builder) {
            super(builder);
        }
    }

    /** The selection of an Image under another name, with a transformed url. */
    public static class ImageFieldsDefault extends ImageSelection {
        public ImageFieldsDefault(StringBuilder builder) {
            super(builder);
        }

        public ImageFieldsDefault url() {
            startField("url");
            return this;
        }

        /** The arguments of the url field just written. */
        public class UrlArguments extends ArgumentList {
            public UrlArguments(StringBuilder builder) {
                super(builder);
            }

            public UrlArguments transform(ImageTransform transform) {
                arg("transform", transform);
                return this;
            }
        }
    }

    /** The selection of a Blog. */
    public static class BlogQuery extends ScalarTypeAdapters {
        public BlogQuery(StringBuilder builder) {
            super(builder);
        }
    }

    /** ArticleSortKeys. */
    public enum ArticleSortKeys { AUTHOR, BLOG_TITLE, ID, PUBLISHED_AT, RELEVANCE, TITLE, UPDATED_AT, UNKNOWN_VALUE }

    /** Writes the fields of a Checkout. */
    public interface CheckoutFragment {
        void buildCheckoutQuery(CheckoutQuery checkout);
    }

    /** Writes the fields of a Checkout under other names: define() is buildCheckoutQuery(). */
    public interface CheckoutQueryDefinition extends CheckoutFragment {
        void define(CheckoutQuery checkout);

        @Override default void buildCheckoutQuery(CheckoutQuery checkout) {
            define(checkout);
        }
    }

    /** The selection of an Order, as a typed selection writer. */
    public static class OrderQuery extends app.graphql.GraphQLEncoder<OrderQuery> {
        public OrderQuery(StringBuilder builder) {
            super(builder);
        }
    }

    /** The selection of a Checkout. */
    public static class CheckoutQuery extends ScalarTypeAdapters {
        public CheckoutQuery(StringBuilder builder) {
            super(builder);
            // Checkout is a Node: its selection always asks for the id, as the SDK's does.
            startField("id");
        }
    }

    /** The selection of an AppliedGiftCard. */
    public static class GiftCardFieldBuilder extends ScalarTypeAdapters {
        public GiftCardFieldBuilder(StringBuilder builder) {
            super(builder);
            // AppliedGiftCard is a Node: its selection always asks for the id, as the SDK's does.
            startField("id");
        }
    }

    /** The selection of a MailingAddress. */
    public static class AddressFieldBuilder extends ScalarTypeAdapters {
        public AddressFieldBuilder(StringBuilder builder) {
            super(builder);
        }

        /** Opens a MailingAddress node's selection with its id (MailingAddress is a Node). */
        public void open() {
            startField("id");
        }
    }

    /** Writes fields of a ProductVariant. */
    public interface QueryFragment {
        void appendFields(FieldWriter variant);
    }

    /** The selection of a ProductVariant. */
    public static class FieldWriter extends ScalarTypeAdapters {
        public FieldWriter(StringBuilder builder) {
            super(builder);
            // ProductVariant is a Node: its selection always asks for the id, as the SDK's does.
            startField("id");
        }
    }

    /** The selection of a CheckoutLineItem. */
    public static class LineItemFieldBuilder extends ScalarTypeAdapters {
        public LineItemFieldBuilder(StringBuilder builder) {
            super(builder);
            // CheckoutLineItem is a Node: its selection always asks for the id, as the SDK's does.
            startField("id");
        }

        /** variant{...}. */
        public LineItemFieldBuilder addFragment(QueryFragment variant) {
            startField("variant");
            builder.append('{');
            variant.appendFields(new FieldWriter(builder));
            builder.append('}');
            return this;
        }
    }

    /** The selection of a DiscountApplication (an interface: its kinds are inline fragments). */
    public static class DiscountApplicationQuery extends ScalarTypeAdapters {
        public DiscountApplicationQuery(StringBuilder builder) {
            super(builder);
            // An interface's selection asks for its concrete type, as the SDK's do.
            startField("__typename");
        }

        /** Opens "... on type{"; the caller closes it with '}'. */
        public void startInlineFragment(String type) {
            startField("... on ");
            builder.append(type).append('{');
        }
    }

    /** The selection of a PricingValue (a union: MoneyV2 or PricingPercentageValue). */
    public static class PricingValueQuery extends ScalarTypeAdapters {
        public PricingValueQuery(StringBuilder builder) {
            super(builder);
            // A union's selection asks for its concrete type, as the SDK's do.
            startField("__typename");
        }

        /** Opens "... on type{"; the caller closes it with '}'. */
        public void startInlineFragment(String type) {
            startField("... on ");
            builder.append(type).append('{');
        }
    }

    /** The selection of a line item's Product (its title). */
    public static class TitleFieldBuilder extends ScalarTypeAdapters {
        public TitleFieldBuilder(StringBuilder builder) {
            super(builder);
        }
    }

    /** The selection of an Image. */
    public static class ImageFieldBuilder extends ScalarTypeAdapters {
        public ImageFieldBuilder(StringBuilder builder) {
            super(builder);
        }

        /** The image's usual fields: id, url, altText, width, height. */
        public ImageFieldBuilder build() {
            startField("id");
            startField("url");
            startField("altText");
            startField("width");
            startField("height");
            return this;
        }
    }

    /** The selection of an Image, with a transformed url. */
    public static class ImageSelection extends ScalarTypeAdapters {
        public ImageSelection(StringBuilder builder) {
            super(builder);
        }

        /** The image's usual fields: url, altText, width, height. */
        public ImageSelection defaultFields() {
            startField("url");
            startField("altText");
            startField("width");
            startField("height");
            return this;
        }

        /** The arguments of the url field just written. */
        public class Arguments extends ArgumentList {
            public Arguments(StringBuilder builder) {
                super(builder);
            }

            public Arguments writeTransform(ImageTransform transform) {
                arg("transform", transform);
                return this;
            }
        }
    }

    /** The selection of a Collection. */
    public static class ObjectWriter extends ScalarTypeAdapters {
        public ObjectWriter(StringBuilder builder) {
            super(builder);
        }

        /** The arguments of the products field just written. */
        public class Arguments extends ArgumentList {
            public Arguments(StringBuilder builder) {
                super(builder);
            }

            public Arguments first(Integer first) {
                if (first != null) {
                    arg("first", first);
                }
                return this;
            }

            public Arguments after(String after) {
                if (after != null) {
                    arg("after", after);
                }
                return this;
            }

            public Arguments reverse(Boolean reverse) {
                if (reverse != null) {
                    arg("reverse", reverse);
                }
                return this;
            }

            public Arguments sortKey(OrderSortKey sortKey) {
                if (sortKey != null) {
                    arg("sortKey", sortKey);
                }
                return this;
            }

            public Arguments filters(List<ProductFilter> filters) {
                if (filters != null) {
                    arg("filters", filters);
                }
                return this;
            }
        }
    }

    /** The selection of a ProductConnection. */
    public static class ProductFieldWriter extends ScalarTypeAdapters {
        public ProductFieldWriter(StringBuilder builder) {
            super(builder);
        }
    }

    /** Writes the fields of a Product. */
    public interface ProductFieldsSelection {
        void write(ProductSelection product);

        /** write() under its other name. */
        default void buildProductQuery(ProductQuery product) {
            write(product);
        }
    }

    /** The selection of a Product under another name. */
    public static class ProductQuery extends ProductSelection {
        public ProductQuery(StringBuilder builder) {
            super(builder);
        }
    }

    /** The selection of a Product under another name (a node of a product connection). */
    public static class NodeBuilder extends ProductSelection {
        public NodeBuilder(StringBuilder builder) {
            super(builder);
        }
    }

    /** Writes the fields of a ProductConnection (page info, filters, edges). */
    public interface SearchQueryWritable {
        void writeSearchQuery(SearchQueryBuilder connection);
    }

    /** The selection of a ProductConnection; append is its text. */
    public static class SearchQueryBuilder extends ProductFieldWriter {
        public final StringBuilder append;

        public SearchQueryBuilder(StringBuilder builder) {
            super(builder);
            this.append = builder;
        }
    }

    /** The selection of Nodes holding products: ... on Product{...}. */
    public static class PageWriter extends SelectionBuilder<PageWriter> {
        public PageWriter(StringBuilder builder) {
            super(builder);
        }

        public PageWriter write(ProductFieldsSelection definition) {
            return addProductFields(definition);
        }
    }

    /** The selection of a Product. */
    public static class ProductSelection extends ScalarTypeAdapters {
        public ProductSelection(StringBuilder builder) {
            super(builder);
            // Product is a Node: its selection always asks for the id, as the SDK's does.
            startField("id");
        }

        /** collections(arguments){...}. */
        public ProductSelection write(CollectionsArguments arguments, CollectionsSelection definition) {
            startField("collections");
            ObjectWriter.Arguments args = new ObjectWriter(builder).new Arguments(builder);
            arguments.define(args);
            if (!args.empty) {
                builder.append(')');
            }
            builder.append('{');
            definition.define(new CollectionConnectionQuery(builder));
            builder.append('}');
            return this;
        }
    }

    /** Sets the arguments of a product's collections. */
    public interface CollectionsArguments {
        void define(ObjectWriter.Arguments arguments);
    }

    /** Writes the fields of a CollectionConnection. */
    public interface CollectionsSelection {
        void define(CollectionConnectionQuery connection);
    }

    /** The selection of a CollectionConnection. */
    public static class CollectionConnectionQuery extends ScalarTypeAdapters {
        public CollectionConnectionQuery(StringBuilder builder) {
            super(builder);
        }
    }

    /** The selection of a Metafield. */
    public static class MetafieldSelection extends ScalarTypeAdapters {
        public MetafieldSelection(StringBuilder builder) {
            super(builder);
        }
    }

    /** The selection of a ProductOption. */
    public static class OptionSelection extends ScalarTypeAdapters {
        public OptionSelection(StringBuilder builder) {
            super(builder);
            // ProductOption is a Node: its selection always asks for the id, as the SDK's does.
            startField("id");
        }
    }

    /** The selection of a Media. */
    public static class MediaNodeSelection extends ScalarTypeAdapters {
        public MediaNodeSelection(StringBuilder builder) {
            super(builder);
            // An interface's selection asks for its concrete type, as the SDK's do.
            startField("__typename");
        }

        /** Opens "... on type{"; the caller closes it with '}'. */
        public void startInlineFragment(String type) {
            startField("... on ");
            builder.append(type).append('{');
        }
    }

    /** The selection of a ProductVariant. */
    public static class VariantSelection extends ScalarTypeAdapters {
        public VariantSelection(StringBuilder builder) {
            super(builder);
        }
    }

    /** The selection of a SearchResultItemConnection. */
    public static class ConnectionNode extends ScalarTypeAdapters {
        public ConnectionNode(StringBuilder builder) {
            super(builder);
        }
    }

    /** The selection of a Filter. */
    public static class FilterGroupNode extends ScalarTypeAdapters {
        public FilterGroupNode(StringBuilder builder) {
            super(builder);
        }
    }

    /** The selection of a FilterValue. */
    public static class FilterValueNode extends ScalarTypeAdapters {
        public FilterValueNode(StringBuilder builder) {
            super(builder);
        }
    }

    /** The selection of a SearchResultItem (a union): its __typename, then one type's fields. */
    public static class ProductNode extends ScalarTypeAdapters {
        public ProductNode(StringBuilder builder) {
            super(builder);
            startField("__typename");
        }

        /** Opens "... on type{"; the caller closes it with '}'. */
        public void onType(String type) {
            startField("... on ");
            builder.append(type).append('{');
        }
    }

    /** The selection of a Customer. */
    public static class FragmentWriter extends ScalarTypeAdapters {
        public FragmentWriter(StringBuilder builder) {
            super(builder);
        }
    }

    /** Writes the fields of a Customer. */
    public interface FragmentSpec {
        void writeFragment(FragmentWriter customer);
    }

    // ---------------------------------------------------------------- responses

    /** QueryRoot under its other name: every QueryRoot answer is one. */
    public static class QueryResult extends Cart {
        /** The blog asked for (blog(handle:)). */
        public Cart getBlog() {
            return (Cart) get("blog");
        }
    }

    /** QueryRoot. */
    public static class OrderWrapper extends QueryResult {
        /** The nodes of a nodes(ids:) answer (getNodes under another name). */
        public List<ProductEntry> products() {
            return getNodes();
        }

        /** The nodes of a nodes(ids:) answer (getNodes under another name). */
        public List<ProductEntry> getEntries() {
            return getNodes();
        }

        /** The blog asked for by node(id:), with its articles. */
        public Cart getArticles() {
            return getNode();
        }

        public Cart getNode() {
            return (Cart) get("node");
        }

        @SuppressWarnings("unchecked")
        public List<ProductEntry> getNodes() {
            return (List<ProductEntry>) get("nodes");
        }

        public Customer getCustomer() {
            return (Customer) get("customer");
        }

        public Customer customer() {
            return getCustomer();
        }

        /** The object of the (single) root field asked for. */
        public Cart fields() {
            return responseData.isEmpty() ? null : (Cart) responseData.values().iterator().next();
        }

        /** The page asked for, by id or by handle. */
        public ShopPage getShopPage() {
            Object page = get("page");
            return (ShopPage) (page != null ? page : get("pageByHandle"));
        }

        /** The node asked for (a checkout by its id). */
        public Cart getOrder() {
            return getNode();
        }

        /** The node asked for (a payment by its id). */
        public Cart payload() {
            return getNode();
        }

        /** A page of products: of a product list, or of a search (read as a product connection). */
        public ProductConnection getProducts() {
            Object products = get("products");
            return (ProductConnection) (products != null ? products : get("search"));
        }

        /** The shop's localization: the countries it sells to, with their currencies. */
        public CurrencyData getCurrencyData() {
            return (CurrencyData) get("localization");
        }
    }

    /** Localization. */
    public static class CurrencyData extends Cart {
        /** The available countries, each with its currency. */
        @SuppressWarnings("unchecked")
        public List<CurrencyNode> getCurrencies() {
            return (List<CurrencyNode>) get("availableCountries");
        }
    }

    /** Mutation under its other name: every Mutation answer is one. */
    public static class ResponseWrapper extends Cart {
        /** The payload of the mutation field sent (a mutation carries one). */
        public Cart data() {
            return responseData.isEmpty() ? null : (Cart) responseData.values().iterator().next();
        }

        /** The payload of a checkout mutation. */
        public Cart checkout() {
            return data();
        }
    }

    /** Mutation. */
    public static class MutationData extends ResponseWrapper implements aa.o_2.u7_2 {
        @Override
        public CheckoutPayload x() {
            return (CheckoutPayload) get("checkoutShippingAddressUpdateV2");
        }

        /** The payload of the mutation field sent (a mutation carries one). */
        public Cart getPayload() {
            return data();
        }

        /** The payload of a checkout mutation (checkout and checkout user errors). */
        public CheckoutPayload getCheckoutPayload() {
            return (CheckoutPayload) getPayload();
        }

        /** The payload of a checkout update mutation. */
        public CheckoutPayload getCheckoutUpdate() {
            return getCheckoutPayload();
        }

        /** The payload of the mutation field sent, under another name. */
        public Cart fields() {
            return getPayload();
        }

        /** The payload of customerCreate (the new customer and the customer user errors). */
        public Cart getCustomerPayload() {
            return (Cart) get("customerCreate");
        }

        public CustomerRecoverPayload getRecoverPayload() {
            return (CustomerRecoverPayload) get("customerRecover");
        }

        public Cart getCheckoutCreate() {
            return (Cart) get("checkoutCreate");
        }

        public Cart getCheckoutCustomerAssociate() {
            return (Cart) get("checkoutCustomerAssociateV2");
        }

        public Cart getCustomerAddressCreate() {
            return (Cart) get("customerAddressCreate");
        }

        public Cart getCustomerAddressUpdate() {
            return (Cart) get("customerAddressUpdate");
        }

        public Cart getCustomerAddressDelete() {
            return (Cart) get("customerAddressDelete");
        }
    }

    /** PageInfo. */
    public static class PageInfo extends Cart {
        public boolean hasNextPage() {
            return Boolean.TRUE.equals(get("hasNextPage"));
        }
    }

    /** MoneyV2. */
    public static class MoneyV2 extends Cart {
        public String getAmount() {
            return string("amount");
        }

        public String amount() {
            return getAmount();
        }

        public CurrencyCode getCurrencyCode() {
            return (CurrencyCode) get("currencyCode");
        }

        /** The amount as a number (a unit price's amount per reference unit). */
        public Double getUnitAmount() {
            String amount = getAmount();
            return amount == null ? null : Double.valueOf(amount);
        }
    }

    /** Image. */
    public static class ImageNode extends Cart {
        public EntityId getId() {
            return id("id");
        }

        public String getUrl() {
            return string("url");
        }
    }

    /** ImageEdge. */
    public static class ImageEdge extends Cart {
    }

    /** ImageConnection: getNodes() gives its edges. */
    public static class ImageConnection extends Cart {
        @SuppressWarnings("unchecked")
        public List<ImageEdge> getNodes() {
            return (List<ImageEdge>) get("edges");
        }
    }

    /** Collection under its other name. */
    public static class CategoryNode extends ProductEntry {
        public String getTitle() {
            return string("title");
        }
    }

    /** Collection. */
    public static class CollectionNode extends CategoryNode {
        public ProductConnection getProducts() {
            return (ProductConnection) get("products");
        }
    }

    /** CollectionEdge. */
    public static class CollectionEdge extends Cart {
        public CollectionNode getNode() {
            return (CollectionNode) get("node");
        }
    }

    /** CollectionConnection: getNodes() gives its edges too. */
    public static class CollectionConnection extends Cart {
        @SuppressWarnings("unchecked")
        public List<CollectionEdge> getEdges() {
            return (List<CollectionEdge>) get("edges");
        }

        public List<CollectionEdge> getNodes() {
            return getEdges();
        }

        public PageInfo getPageInfo() {
            return (PageInfo) get("pageInfo");
        }
    }

    /** Metafield. */
    public static class MetafieldNode extends Cart {
        public EntityId getId() {
            return id("id");
        }
    }

    /** ProductOption. */
    public static class OptionNode extends Cart {
        public EntityId getId() {
            return id("id");
        }
    }

    /** ProductPriceRange. */
    public static class PriceRangeNode extends Cart {
        public MoneyV2 getMinVariantPrice() {
            return (MoneyV2) get("minVariantPrice");
        }
    }

    /** SelectedOption. */
    public static class SelectedOption extends Cart {
        public String getValue() {
            return string("value");
        }
    }

    /** UnitPriceMeasurement. */
    public static class UnitPriceMeasurementNode extends Cart {
    }

    /** ProductVariant. */
    public static class VariantNode extends ProductVariant {

        public MoneyV2 getPrice() {
            return (MoneyV2) get("price");
        }

        public MoneyV2 getCompareAtPrice() {
            return (MoneyV2) get("compareAtPrice");
        }

        public MoneyV2 compareAtPrice() {
            return getCompareAtPrice();
        }

        /** The product this variant belongs to. */
        public ProductData product() {
            return (ProductData) get("product");
        }

        public ImageNode getImage() {
            return (ImageNode) get("image");
        }

        @SuppressWarnings("unchecked")
        public List<MetafieldNode> getAttributes() {
            return (List<MetafieldNode>) get("metafields");
        }

        public Boolean isInStock() {
            return (Boolean) get("availableForSale");
        }

        public Boolean isFeatured() {
            return (Boolean) get("currentlyNotInStock");
        }
    }

    /** ProductVariantEdge. */
    public static class VariantEdge extends Cart {
    }

    /** ProductVariantConnection: getNodes() gives its edges. */
    public static class VariantConnection extends Cart {
        @SuppressWarnings("unchecked")
        public List<VariantEdge> getNodes() {
            return (List<VariantEdge>) get("edges");
        }
    }

    /** Media (ExternalVideo, MediaImage, Model3d, Video). */
    public static class MediaNode extends Cart {
        public String getThumbnailUrl() {
            ImageNode preview = getPreviewImage();
            return preview == null ? null : preview.getUrl();
        }

        public MediaContentType getMediaType() {
            return (MediaContentType) get("mediaContentType");
        }

        public ImageNode getPreviewImage() {
            return (ImageNode) get("previewImage");
        }

        public EntityId getId() {
            return id("id");
        }
    }

    /** MediaImage. */
    public static class ImageMedia extends MediaNode {
        public ImageNode getImage() {
            return (ImageNode) get("image");
        }
    }

    /** Model3d. */
    public static class Model3dMedia extends MediaNode {
    }

    /** Video. */
    public static class VideoMedia extends MediaNode {
    }

    /** ExternalVideo. */
    public static class ExternalMedia extends MediaNode {
    }

    /** Model3dSource. */
    public static class Model3dSource extends Cart {
    }

    /** VideoSource. */
    public static class VideoSource extends Cart {
    }

    /** MediaEdge. */
    public static class MediaEdge extends Cart {
        public MediaNode getNode() {
            return (MediaNode) get("node");
        }
    }

    /** MediaConnection: getNodes() gives its edges. */
    public static class MediaConnection extends Cart {
        @SuppressWarnings("unchecked")
        public List<MediaEdge> getNodes() {
            return (List<MediaEdge>) get("edges");
        }
    }

    /** Product. */
    public static class ProductData extends ProductEntry {
        public String getDescriptionHtml() {
            return string("descriptionHtml");
        }

        public String getDescription() {
            return string("description");
        }

        @SuppressWarnings("unchecked")
        public List<String> getTags() {
            return (List<String>) get("tags");
        }

        public ImageNode getThumbnail() {
            return (ImageNode) get("featuredImage");
        }

        public ImageConnection getImages() {
            return (ImageConnection) get("images");
        }

        public VariantConnection getVariants() {
            return (VariantConnection) get("variants");
        }

        public MediaConnection getMedia() {
            return (MediaConnection) get("media");
        }

        public CollectionConnection getCollections() {
            return (CollectionConnection) get("collections");
        }

        @SuppressWarnings("unchecked")
        public List<MetafieldNode> getAttributes() {
            return (List<MetafieldNode>) get("metafields");
        }
    }

    /** ProductEdge. */
    public static class ProductEdge extends Cart {
        public String getCursor() {
            return string("cursor");
        }
    }

    /** ProductConnection (and a search's SearchResultItemConnection). */
    public static class ProductConnection extends CategoryNode {
        /** The number of results of a search. */
        public Integer getTotalCount() {
            return integer("totalCount");
        }

        /** The filters the listed products offer (a search's productFilters). */
        @SuppressWarnings("unchecked")
        public List<FilterOption> getFilters() {
            Object filters = get("filters");
            return (List<FilterOption>) (filters != null ? filters : get("productFilters"));
        }

        @SuppressWarnings("unchecked")
        public List<ProductEdge> getEdges() {
            return (List<ProductEdge>) get("edges");
        }

        public PageInfo getPageInfo() {
            return (PageInfo) get("pageInfo");
        }
    }

    /** A node of a nodes(ids:) answer: pages, products and collections are ones. */
    public static class ProductEntry extends Cart {
        public EntityId getId() {
            return id("id");
        }
    }

    /** ProductVariant under its other name: every ProductVariant is one. */
    public static class ProductVariant extends ProductEntry {
        /** The stock that can be ordered (quantityAvailable). */
        public Integer getQuantity() {
            return integer("quantityAvailable");
        }

        /** Whether the variant can be sold (availableForSale): its stock is then checked. */
        public Boolean isTracked() {
            return (Boolean) get("availableForSale");
        }
    }

    /** Page under its other name: every Page is one. */
    public static class ShopPage extends ProductEntry {
    }

    /** Page. */
    public static class PageNode extends ShopPage {
    }

    /** Checkout. */
    public static class OrderNode extends Cart implements Node {
        public EntityId getId() {
            return id("id");
        }

        /** The checkout's id under another name. */
        public EntityId getCheckoutId() {
            return getId();
        }

        public void setCheckoutId(EntityId id) {
            // The setters here return nothing, whereas the SDK's Checkout setters put the value
            // into its optimistic data and return the checkout for chaining.
            values.put(key("id"), id);
        }

        public String getWebUrl() {
            return string("webUrl");
        }

        public void setWebUrl(String webUrl) {
            values.put(key("webUrl"), webUrl);
        }

        public Boolean getReady() {
            return (Boolean) get("ready");
        }

        public Boolean getRequiresShipping() {
            return (Boolean) get("requiresShipping");
        }

        public Boolean getTaxesIncluded() {
            return (Boolean) get("taxesIncluded");
        }

        /** The checkout's currency code. */
        public CurrencyCode getCurrency() {
            return (CurrencyCode) get("currencyCode");
        }

        public CurrencyCode getCurrencyCode() {
            return getCurrency();
        }

        public DiscountApplicationConnection getDiscountApplications() {
            return (DiscountApplicationConnection) get("discountApplications");
        }

        public MoneyV2 getLineItemsSubtotalPrice() {
            return (MoneyV2) get("lineItemsSubtotalPrice");
        }

        public MoneyV2 getSubtotalPrice() {
            return (MoneyV2) get("subtotalPrice");
        }

        public MoneyV2 getTotalTax() {
            return (MoneyV2) get("totalTax");
        }

        public MoneyV2 getPaymentDue() {
            return (MoneyV2) get("paymentDue");
        }

        public ShippingOption getShippingLine() {
            return (ShippingOption) get("shippingLine");
        }

        @SuppressWarnings("unchecked")
        public List<CharacterNode> getAppliedGiftCards() {
            return (List<CharacterNode>) get("appliedGiftCards");
        }

        public AvailableShippingRates getAvailableShippingRates() {
            return (AvailableShippingRates) get("availableShippingRates");
        }

        public RequestConfig getShippingAddress() {
            return (RequestConfig) get("shippingAddress");
        }

        /** The id, web URL and shipping address under the names the shipping-address callback uses. */
        public EntityId B() {
            return getId();
        }

        public String A() {
            return getWebUrl();
        }

        public RequestConfig w() {
            return getShippingAddress();
        }

        public CheckoutLineItemConnection getLineItems() {
            return (CheckoutLineItemConnection) get("lineItems");
        }

        public String getNote() {
            return string("note");
        }

        public MoneyV2 getTotalPrice() {
            return (MoneyV2) get("totalPrice");
        }
    }

    /** An object with a global id. */
    public interface Node {
        EntityId getId();
    }

    /** MailingAddress. */
    public static class RequestConfig extends Cart implements Node {
        public EntityId getId() {
            return id("id");
        }

        public String getFirstName() {
            return string("firstName");
        }

        public String getLastName() {
            return string("lastName");
        }

        public String getCompany() {
            return string("company");
        }

        public String getAddress1() {
            return string("address1");
        }

        public String getAddress2() {
            return string("address2");
        }

        public String getCity() {
            return string("city");
        }

        public String getProvince() {
            return string("province");
        }

        public String getCountry() {
            return string("country");
        }

        public String getZip() {
            return string("zip");
        }

        public String getPhone() {
            return string("phone");
        }
    }

    /** MailingAddressEdge. */
    public static class AddressEdge extends Cart {
    }

    /** MailingAddressConnection. */
    public static class AddressConnection extends Cart {
        @SuppressWarnings("unchecked")
        public List<AddressEdge> getEdges() {
            return (List<AddressEdge>) get("edges");
        }

        public List<AddressEdge> edges() {
            return getEdges();
        }
    }

    /** CheckoutLineItem. */
    public static class VariantRow extends Cart {
        public EntityId getId() {
            return id("id");
        }

        public String getTitle() {
            return string("title");
        }

        public Integer getQuantity() {
            return integer("quantity");
        }

        public VariantNode getVariant() {
            return (VariantNode) get("variant");
        }
    }

    /** CheckoutLineItemConnection. */
    public static class CheckoutLineItemConnection extends Cart {
        @SuppressWarnings("unchecked")
        public List<CheckoutLineItemEdge> getEdges() {
            return (List<CheckoutLineItemEdge>) get("edges");
        }
    }

    /** CheckoutLineItemEdge under its other name: every CheckoutLineItemEdge is one. */
    public static class LineItemEdge extends Cart {
        public VariantRow getNode() {
            return (VariantRow) get("node");
        }
    }

    /** DiscountApplicationConnection. */
    public static class DiscountApplicationConnection extends Cart {
        @SuppressWarnings("unchecked")
        public List<DiscountApplicationEdge> getEdges() {
            return (List<DiscountApplicationEdge>) get("edges");
        }
    }

    /** DiscountApplicationEdge. */
    public static class DiscountApplicationEdge extends Cart {
        public DiscountApplicationNode getNode() {
            return (DiscountApplicationNode) get("node");
        }
    }

    /** DiscountApplication (DiscountCodeApplication, AutomaticDiscountApplication, ...). */
    public static class DiscountApplicationNode extends Cart {
        /** The application's concrete GraphQL type, as the answer's __typename names it. */
        public String getGraphQlTypeName() {
            return string("__typename");
        }
    }

    /** CheckoutLineItemEdge. */
    public static class CheckoutLineItemEdge extends LineItemEdge {
        public VariantRow getNode() {
            return (VariantRow) get("node");
        }
    }

    /** Order. */
    public static class OrderItem extends Cart {
        public EntityId getId() {
            return id("id");
        }

        public MoneyV2 getTotalPrice() {
            return (MoneyV2) get("totalPrice");
        }

        public MoneyV2 getTotalTax() {
            return (MoneyV2) get("totalTax");
        }

        public MoneyV2 getTotalShippingPrice() {
            return (MoneyV2) get("totalShippingPrice");
        }

        public OrderLineConnection getLineItems() {
            return (OrderLineConnection) get("lineItems");
        }

        public MoneyV2 total() {
            return getTotalPrice();
        }

        public CurrencyCode currencyCode() {
            return (CurrencyCode) get("currencyCode");
        }

        public OrderLineConnection lineItems() {
            return getLineItems();
        }
    }

    /** OrderLineItem; as some code reads it, also its edge (OrderItemEntry is one): detail() is the node. */
    public static class OrderLine extends Cart {
        public String getTitle() {
            return string("title");
        }

        /** The ordered variant. */
        public VariantNode getProduct() {
            return (VariantNode) get("variant");
        }

        /** Of an edge: the line item it holds. */
        public OrderLine detail() {
            return (OrderLine) get("node");
        }

        public String title() {
            return getTitle();
        }

        public Integer quantity() {
            return integer("quantity");
        }

        /** The line's total before discounts (originalTotalPrice). */
        public MoneyV2 price() {
            return (MoneyV2) get("originalTotalPrice");
        }

        public VariantNode variant() {
            return getProduct();
        }
    }

    /** OrderLineItemEdge. */
    public static class OrderItemEntry extends OrderLine {
        public OrderLine getLine() {
            return (OrderLine) get("node");
        }
    }

    /** OrderLineItemConnection. */
    public static class OrderLineConnection extends Cart {
        @SuppressWarnings("unchecked")
        public List<OrderItemEntry> getEdges() {
            return (List<OrderItemEntry>) get("edges");
        }

        /** The edges, read as lines (each edge's detail() is its line item). */
        @SuppressWarnings("unchecked")
        public List<OrderLine> items() {
            return (List<OrderLine>) get("edges");
        }
    }

    /** Fulfillment. */
    public static class Fulfillment extends Cart {
        @SuppressWarnings("unchecked")
        public List<FulfillmentLine> getTrackingInfo() {
            return (List<FulfillmentLine>) get("trackingInfo");
        }
    }

    /** FulfillmentTrackingInfo. */
    public static class FulfillmentLine extends Cart {
        public String getUrl() {
            return string("url");
        }
    }

    /** ShippingRate. */
    public static class ShippingOption extends Cart {
        public String getHandle() {
            return string("handle");
        }

        public String getTitle() {
            return string("title");
        }

        public MoneyV2 getPrice() {
            return (MoneyV2) get("price");
        }
    }

    /** AvailableShippingRates: the rates of a ready checkout. */
    public static class AvailableShippingRates extends Cart {
        public Boolean getReady() {
            return (Boolean) get("ready");
        }

        @SuppressWarnings("unchecked")
        public List<ShippingOption> getShippingRates() {
            return (List<ShippingOption>) get("shippingRates");
        }
    }

    /** Filter. */
    public static class FilterOption extends Cart {
        public String getKey() {
            return string("id");
        }

        public String getLabel() {
            return string("label");
        }

        public FilterType getType() {
            return (FilterType) get("type");
        }

        @SuppressWarnings("unchecked")
        public List<FilterValue> getValues() {
            return (List<FilterValue>) get("values");
        }
    }

    /** FilterValue. */
    public static class FilterValue extends Cart {
        /** The value's input, a JSON object. */
        public String getJson() {
            return string("input");
        }
    }

    /** Country. */
    public static class CurrencyNode extends Cart {
        public Cart getCurrency() {
            return (Cart) get("currency");
        }
    }

    /** Language. */
    public static class LanguageNode extends Cart {
    }

    /** AppliedGiftCard. */
    public static class CharacterNode extends Cart {
        public EntityId getId() {
            return id("id");
        }
    }

    /** A user error of a mutation: UserError, and the base of the checkout and customer ones. */
    public static class UserError extends Cart {
        public String getMessage() {
            return string("message");
        }

        public String message() {
            return getMessage();
        }
    }

    /** CheckoutUserError. */
    public static class CheckoutUserError extends UserError implements aa.o_2.q2_2 {
        @Override
        public String n() {
            return getMessage();
        }
    }

    /** CustomerUserError. */
    public static class CustomerUserError extends UserError {
    }

    /** Payment. */
    public static class PaymentPayload extends gql.GraphNode {
        public EntityId getId() {
            return id("id");
        }
    }

    /** CheckoutPayload: the answer of a checkout mutation. */
    public static class CheckoutPayload extends Cart implements aa.o_2.o2_2 {
        public OrderNode getCheckout() {
            return (OrderNode) get("checkout");
        }

        @Override
        public OrderNode n() {
            return getCheckout();
        }

        @Override
        public List<CheckoutUserError> o() {
            return getCheckoutUserErrors();
        }

        @SuppressWarnings("unchecked")
        public List<CheckoutUserError> getCheckoutUserErrors() {
            return (List<CheckoutUserError>) get("checkoutUserErrors");
        }
    }

    /** CustomerRecoverPayload. */
    public static class CustomerRecoverPayload extends Cart {
        @SuppressWarnings("unchecked")
        public List<CustomerUserError> getItems() {
            return (List<CustomerUserError>) get("customerUserErrors");
        }
    }

    /** CustomerAccessTokenCreatePayload. */
    public static class CustomerCreatePayload extends Cart {
        @SuppressWarnings("unchecked")
        public List<CustomerUserError> getUserErrors() {
            return (List<CustomerUserError>) get("customerUserErrors");
        }
    }

    /** CustomerAccessToken under its other name. */
    public static class AccessTokenNode extends Cart {
        public String getToken() {
            return string("accessToken");
        }
    }

    /** CustomerAccessTokenRenewPayload. */
    public static class AccessTokenRenewPayload extends Cart {
    }

    /** CustomerAccessToken. */
    public static class CustomerAccessToken extends AccessTokenNode {
        public String getAccessToken() {
            return string("accessToken");
        }
    }

    /** CustomerUpdatePayload. */
    public static class CustomerUpdatePayload extends Cart {
    }

    /** PredictiveSearchResult: the collections, products and query suggestions of a predictive search. */
    public static class PredictiveSearchResult extends Cart {
        @SuppressWarnings("unchecked")
        public List<CollectionNode> getCollections() {
            return (List<CollectionNode>) get("collections");
        }

        @SuppressWarnings("unchecked")
        public List<ProductData> getProducts() {
            return (List<ProductData>) get("products");
        }

        @SuppressWarnings("unchecked")
        public List<Cart> getQueries() {
            return (List<Cart>) get("queries");
        }
    }

    /** Shop under its other name: every Shop is one. */
    public static class ShopInfo extends Cart {
    }

    /** Shop. */
    public static class ShopNode extends ShopInfo {
    }

    /** Blog (the code reads a blog's page of articles through it). */
    public static class ArticleConnection extends Cart {
        /** The blog's articles: a page of them. */
        public ArticlePage getData() {
            return (ArticlePage) get("articles");
        }
    }

    /** ArticleConnection: a page of articles. */
    public static class ArticlePage extends Cart {
        @SuppressWarnings("unchecked")
        public List<ArticleEdge> getEdges() {
            return (List<ArticleEdge>) get("edges");
        }
    }

    /** ArticleEdge. */
    public static class ArticleEdge extends Cart {
        public ArticleNode getNode() {
            return (ArticleNode) get("node");
        }
    }

    /** Article. */
    public static class ArticleNode extends Cart {
        public EntityId getId() {
            return id("id");
        }

        public String getTitle() {
            return string("title");
        }

        public ImageNode getImage() {
            return (ImageNode) get("image");
        }

        /** The article's page in the online store. */
        public String getLink() {
            return string("onlineStoreUrl");
        }

        public String getBodyHtml() {
            return string("contentHtml");
        }

        public String getContent() {
            return string("content");
        }

        /** The publication time as sent (an ISO 8601 date-time). */
        public String getPublishedAt() {
            return string("publishedAt");
        }

        @SuppressWarnings("unchecked")
        public List<String> getTags() {
            return (List<String>) get("tags");
        }

        public ArticleAuthor getAuthor() {
            return (ArticleAuthor) get("authorV2");
        }
    }

    /** ArticleAuthor. */
    public static class ArticleAuthor extends Cart {
        public EntityId getId() {
            return id("id");
        }

        public String getName() {
            return string("name");
        }
    }

    /** OrderConnection: a customer's orders. */
    public static class OrderConnection extends Cart {
        @SuppressWarnings("unchecked")
        public List<Cart> getEdges() {
            return (List<Cart>) get("edges");
        }
    }

    /** A customer with the orders asked for (Customer under another name; every Customer is one). */
    public static class CustomerData extends Cart {
        /** The customer's orders: the nodes of its orders connection, in order. */
        public List<OrderItem> getOrders() {
            List<OrderItem> orders = new ArrayList<>();
            Object connection = get("orders");
            Object edges = connection instanceof Cart ? ((Cart) connection).get("edges") : null;
            if (edges instanceof List) {
                for (Object edge : (List<?>) edges) {
                    Object node = edge instanceof Cart ? ((Cart) edge).get("node") : null;
                    if (node instanceof OrderItem) {
                        orders.add((OrderItem) node);
                    }
                }
            }
            return orders;
        }
    }

    /** Customer under its other name: every Customer is one. */
    public static class CustomerNode extends CustomerData {
        public EntityId getId() {
            return id("id");
        }

        public String getEmail() {
            return string("email");
        }

        public String getFirstName() {
            return string("firstName");
        }

        public String getLastName() {
            return string("lastName");
        }

        public String getPhone() {
            return string("phone");
        }
    }

    /** Customer. */
    public static class Customer extends CustomerNode {
    }

    // ---------------------------------------------------------------- reading the answer

    private static final Map<String, Supplier<Cart>> TYPES = new HashMap<>();
    /** "Type.field" to the field's type, for object and DateTime fields. */
    private static final Map<String, String> FIELDS = new HashMap<>();
    @SuppressWarnings("rawtypes")
    private static final Map<String, Class<? extends Enum>> ENUMS = new HashMap<>();

    private static void type(String name, Supplier<Cart> make, String... fields) {
        TYPES.put(name, make);
        for (int i = 0; i + 1 < fields.length; i += 2) {
            FIELDS.put(name + "." + fields[i], fields[i + 1]);
        }
    }

    static {
        type("QueryRoot", OrderWrapper::new, "node", "Node", "nodes", "Node", "customer", "Customer",
                "collections", "CollectionConnection", "collection", "Collection", "collectionByHandle", "Collection",
                "products", "ProductConnection", "product", "Product", "productByHandle", "Product",
                "productRecommendations", "Product");
        type("Mutation", MutationData::new);
        type("PageInfo", PageInfo::new);
        type("MoneyV2", MoneyV2::new, "currencyCode", "CurrencyCode");
        type("Image", ImageNode::new);
        type("ImageEdge", ImageEdge::new, "node", "Image");
        type("ImageConnection", ImageConnection::new, "edges", "ImageEdge", "nodes", "Image", "pageInfo", "PageInfo");
        type("Collection", CollectionNode::new, "image", "Image", "products", "ProductConnection", "updatedAt", "DateTime");
        type("CollectionEdge", CollectionEdge::new, "node", "Collection");
        type("CollectionConnection", CollectionConnection::new, "edges", "CollectionEdge", "nodes", "Collection", "pageInfo", "PageInfo");
        type("Metafield", MetafieldNode::new);
        type("ProductOption", OptionNode::new);
        type("ProductPriceRange", PriceRangeNode::new, "minVariantPrice", "MoneyV2", "maxVariantPrice", "MoneyV2");
        type("SelectedOption", SelectedOption::new);
        type("UnitPriceMeasurement", UnitPriceMeasurementNode::new, "measuredType", "MeasuredType", "quantityUnit", "UnitOfMeasure",
                "referenceUnit", "UnitOfMeasure", "quantityValue", "Float");
        type("ProductVariant", VariantNode::new, "price", "MoneyV2", "compareAtPrice", "MoneyV2", "unitPrice", "MoneyV2",
                "image", "Image", "metafields", "Metafield", "selectedOptions", "SelectedOption", "product", "Product",
                "unitPriceMeasurement", "UnitPriceMeasurement");
        type("ProductVariantEdge", VariantEdge::new, "node", "ProductVariant");
        type("ProductVariantConnection", VariantConnection::new, "edges", "ProductVariantEdge", "nodes", "ProductVariant", "pageInfo", "PageInfo");
        String[] media = {"previewImage", "Image", "mediaContentType", "MediaContentType", "image", "Image"};
        type("MediaImage", ImageMedia::new, media);
        type("Model3d", Model3dMedia::new, "previewImage", "Image", "mediaContentType", "MediaContentType", "sources", "Model3dSource");
        type("Video", VideoMedia::new, "previewImage", "Image", "mediaContentType", "MediaContentType", "sources", "VideoSource");
        type("ExternalVideo", ExternalMedia::new, media);
        type("VideoSource", VideoSource::new);
        type("Model3dSource", Model3dSource::new);
        type("MediaEdge", MediaEdge::new, "node", "Media");
        type("MediaConnection", MediaConnection::new, "edges", "MediaEdge", "pageInfo", "PageInfo");
        type("Product", ProductData::new, "priceRange", "ProductPriceRange", "compareAtPriceRange", "ProductPriceRange",
                "featuredImage", "Image", "images", "ImageConnection", "variants", "ProductVariantConnection",
                "media", "MediaConnection", "metafields", "Metafield", "options", "ProductOption",
                "collections", "CollectionConnection", "createdAt", "DateTime", "updatedAt", "DateTime", "publishedAt", "DateTime");
        type("ProductEdge", ProductEdge::new, "node", "Product");
        type("ProductConnection", ProductConnection::new, "edges", "ProductEdge", "nodes", "Product", "pageInfo", "PageInfo");
        type("Page", PageNode::new, "createdAt", "DateTime", "updatedAt", "DateTime");
        type("Checkout", OrderNode::new, "createdAt", "DateTime", "updatedAt", "DateTime", "completedAt", "DateTime",
                "totalPrice", "MoneyV2", "subtotalPrice", "MoneyV2", "totalTax", "MoneyV2", "paymentDue", "MoneyV2",
                "lineItemsSubtotalPrice", "MoneyV2");
        type("CheckoutUserError", CheckoutUserError::new);
        type("UserError", UserError::new);
        type("CustomerRecoverPayload", CustomerRecoverPayload::new, "customerUserErrors", "CustomerUserError", "userErrors", "UserError");
        FIELDS.put("Mutation.customerRecover", "CustomerRecoverPayload");
        type("CustomerUserError", CustomerUserError::new);
        type("CustomerAccessTokenCreatePayload", CustomerCreatePayload::new, "customerAccessToken", "CustomerAccessToken",
                "customerUserErrors", "CustomerUserError");
        type("CustomerAccessToken", CustomerAccessToken::new, "expiresAt", "DateTime");
        type("CustomerAccessTokenRenewPayload", AccessTokenRenewPayload::new, "customerAccessToken", "CustomerAccessToken",
                "userErrors", "UserError");
        FIELDS.put("Mutation.customerAccessTokenRenew", "CustomerAccessTokenRenewPayload");
        type("Customer", Customer::new, "createdAt", "DateTime", "updatedAt", "DateTime");
        type("CustomerUpdatePayload", CustomerUpdatePayload::new, "customer", "Customer", "customerAccessToken", "CustomerAccessToken",
                "customerUserErrors", "CustomerUserError", "userErrors", "UserError");
        FIELDS.put("Mutation.customerUpdate", "CustomerUpdatePayload");
        for (String payload : new String[]{"checkoutCreate", "checkoutLineItemsReplace", "checkoutDiscountCodeApplyV2",
                "checkoutGiftCardsAppend", "checkoutEmailUpdateV2", "checkoutShippingAddressUpdateV2", "checkoutShippingLineUpdate",
                "checkoutAttributesUpdateV2", "checkoutCustomerAssociateV2", "checkoutCompleteFree", "checkoutDiscountCodeRemove",
                "checkoutGiftCardRemoveV2", "checkoutCompleteWithCreditCardV2"}) {
            FIELDS.put("Mutation." + payload, "CheckoutPayload");
        }
        type("CheckoutPayload", CheckoutPayload::new);
        FIELDS.put("CheckoutPayload.checkout", "Checkout");
        FIELDS.put("CheckoutPayload.checkoutUserErrors", "CheckoutUserError");
        FIELDS.put("CheckoutPayload.userErrors", "CheckoutUserError");
        FIELDS.put("CheckoutPayload.payment", "Payment");
        type("Payment", PaymentPayload::new, "amount", "MoneyV2");
        FIELDS.put("Mutation.customerAccessTokenCreate", "CustomerAccessTokenCreatePayload");
        type("MailingAddress", RequestConfig::new);
        type("CheckoutLineItem", VariantRow::new, "variant", "ProductVariant");
        type("CheckoutLineItemEdge", CheckoutLineItemEdge::new, "node", "CheckoutLineItem");
        type("CheckoutLineItemConnection", CheckoutLineItemConnection::new, "edges", "CheckoutLineItemEdge", "pageInfo", "PageInfo");
        type("Order", OrderItem::new, "totalPrice", "MoneyV2", "totalTax", "MoneyV2", "totalShippingPrice", "MoneyV2",
                "subtotalPrice", "MoneyV2", "processedAt", "DateTime", "shippingAddress", "MailingAddress");
        FIELDS.put("Order.lineItems", "OrderLineItemConnection");
        FIELDS.put("Order.currencyCode", "CurrencyCode");
        FIELDS.put("Order.successfulFulfillments", "Fulfillment");
        type("OrderLineItemConnection", OrderLineConnection::new, "edges", "OrderLineItemEdge", "pageInfo", "PageInfo");
        type("OrderLineItemEdge", OrderItemEntry::new, "node", "OrderLineItem");
        type("OrderLineItem", OrderLine::new, "variant", "ProductVariant", "originalTotalPrice", "MoneyV2");
        type("Fulfillment", Fulfillment::new, "trackingInfo", "FulfillmentTrackingInfo");
        type("FulfillmentTrackingInfo", FulfillmentLine::new);
        type("OrderConnection", OrderConnection::new, "edges", "OrderEdge", "pageInfo", "PageInfo");
        type("Shop", ShopNode::new, "shipsToCountries", "CountryCode");
        type("PredictiveSearchResult", PredictiveSearchResult::new, "collections", "Collection", "products", "Product");
        FIELDS.put("QueryRoot.predictiveSearch", "PredictiveSearchResult");
        type("Blog", ArticleConnection::new, "articles", "ArticleConnection", "articleByHandle", "Article");
        FIELDS.put("QueryRoot.blog", "Blog");
        FIELDS.put("QueryRoot.blogByHandle", "Blog");
        type("ArticleConnection", ArticlePage::new, "edges", "ArticleEdge", "pageInfo", "PageInfo");
        type("ArticleEdge", ArticleEdge::new, "node", "Article");
        type("Article", ArticleNode::new, "image", "Image", "authorV2", "ArticleAuthor");
        type("ArticleAuthor", ArticleAuthor::new);
        FIELDS.put("QueryRoot.shop", "Shop");
        type("CustomerCreatePayload", Cart::new, "customer", "Customer", "customerUserErrors", "CustomerUserError",
                "userErrors", "UserError");
        FIELDS.put("Mutation.customerCreate", "CustomerCreatePayload");
        type("CustomerDefaultAddressUpdatePayload", Cart::new, "customer", "Customer", "customerUserErrors", "CustomerUserError",
                "userErrors", "UserError");
        FIELDS.put("Mutation.customerDefaultAddressUpdate", "CustomerDefaultAddressUpdatePayload");
        for (String payload : new String[]{"customerAddressCreate", "customerAddressUpdate", "customerAddressDelete"}) {
            FIELDS.put("Mutation." + payload, "CustomerAddressPayload");
        }
        type("CustomerAddressPayload", Cart::new, "customerAddress", "MailingAddress", "customerUserErrors", "CustomerUserError",
                "userErrors", "UserError");
        type("OrderEdge", Cart::new, "node", "Order");
        type("ShippingRate", ShippingOption::new, "price", "MoneyV2", "priceV2", "MoneyV2");
        type("AvailableShippingRates", AvailableShippingRates::new, "shippingRates", "ShippingRate");
        type("Filter", FilterOption::new, "type", "FilterType", "values", "FilterValue");
        type("FilterValue", FilterValue::new);
        type("Country", CurrencyNode::new, "isoCode", "CountryCode", "currency", "Currency", "unitSystem", "UnitSystem",
                "availableLanguages", "Language");
        type("Currency", Cart::new, "isoCode", "CurrencyCode");
        type("Language", LanguageNode::new, "isoCode", "LanguageCode");
        type("Localization", CurrencyData::new, "country", "Country", "availableCountries", "Country", "language", "Language");
        type("AppliedGiftCard", CharacterNode::new, "balance", "MoneyV2", "amountUsed", "MoneyV2", "presentmentAmountUsed", "MoneyV2");
        FIELDS.put("Customer.addresses", "MailingAddressConnection");
        FIELDS.put("Customer.defaultAddress", "MailingAddress");
        FIELDS.put("Customer.orders", "OrderConnection");
        type("MailingAddressConnection", AddressConnection::new, "edges", "MailingAddressEdge", "pageInfo", "PageInfo");
        type("MailingAddressEdge", AddressEdge::new, "node", "MailingAddress");
        FIELDS.put("Checkout.lineItems", "CheckoutLineItemConnection");
        FIELDS.put("Checkout.discountApplications", "DiscountApplicationConnection");
        type("DiscountApplicationConnection", DiscountApplicationConnection::new, "edges", "DiscountApplicationEdge", "pageInfo", "PageInfo");
        type("DiscountApplicationEdge", DiscountApplicationEdge::new, "node", "DiscountApplication");
        type("DiscountApplication", DiscountApplicationNode::new);
        type("DiscountCodeApplication", DiscountApplicationNode::new);
        type("AutomaticDiscountApplication", DiscountApplicationNode::new);
        type("ManualDiscountApplication", DiscountApplicationNode::new);
        type("ScriptDiscountApplication", DiscountApplicationNode::new);
        FIELDS.put("Checkout.shippingAddress", "MailingAddress");
        FIELDS.put("Checkout.shippingLine", "ShippingRate");
        FIELDS.put("Checkout.availableShippingRates", "AvailableShippingRates");
        FIELDS.put("Checkout.appliedGiftCards", "AppliedGiftCard");
        FIELDS.put("Checkout.order", "Order");
        FIELDS.put("Checkout.currencyCode", "CurrencyCode");
        FIELDS.put("QueryRoot.localization", "Localization");
        FIELDS.put("QueryRoot.page", "Page");
        FIELDS.put("QueryRoot.pageByHandle", "Page");
        FIELDS.put("ProductConnection.filters", "Filter");
        FIELDS.put("ProductConnection.productFilters", "Filter");
        FIELDS.put("QueryRoot.search", "ProductConnection");
        ENUMS.put("CountryCode", CountryCode.class);
        ENUMS.put("LanguageCode", LanguageCode.class);
        ENUMS.put("UnitSystem", UnitSystem.class);
        ENUMS.put("FilterType", FilterType.class);
        ENUMS.put("CurrencyCode", CurrencyCode.class);
        ENUMS.put("MediaContentType", MediaContentType.class);
        ENUMS.put("MeasuredType", MeasuredType.class);
        ENUMS.put("UnitOfMeasure", UnitOfMeasure.class);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object enumValue(Class<? extends Enum> type, String name) {
        try {
            return Enum.valueOf((Class) type, name);
        } catch (IllegalArgumentException e) {
            return Enum.valueOf((Class) type, "UNKNOWN_VALUE");
        }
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
            if ("Float".equals(type)) {
                return p.getAsDouble();
            }
            // Only enums named in ENUMS and reached through FIELDS are converted, so an enum field
            // that FIELDS does not name stays a String, and a getter that casts it to the enum
            // throws ClassCastException; the SDK always gives the enum.
            if (type != null && ENUMS.containsKey(type)) {
                return enumValue(ENUMS.get(type), p.getAsString());
            }
            if (p.isBoolean()) {
                return p.getAsBoolean();
            }
            // With no type known, the value's form decides: 7 reads as Integer 7, while 7.5 and
            // 3000000000 read as Double. The SDK goes by each field's schema type, so a Float
            // field sent as 7 gives Double 7.0 there but Integer 7 here, unless FIELDS names it
            // Float.
            if (p.isNumber()) {
                double d = p.getAsDouble();
                return d == Math.rint(d) && Math.abs(d) < Integer.MAX_VALUE ? (Object) p.getAsInt() : (Object) d;
            }
            // ID values stay Strings here, and Cart.id() turns them into EntityId only when read
            // through it. The SDK gives an ID object for every ID field, so get("id") differs
            // between the two.
            return p.getAsString();
        }
        JsonObject object = json.getAsJsonObject();
        JsonElement typename = object.get("__typename");
        if (typename != null && TYPES.containsKey(typename.getAsString())) {
            type = typename.getAsString();
        }
        Supplier<Cart> make = type == null ? null : TYPES.get(type);
        // An object whose type has no entry in TYPES is read as a plain Cart, and a getter that
        // casts it to a schema class then throws ClassCastException; the SDK builds the schema's
        // class for every object it reads.
        Cart result = make == null ? new Cart() : make.get();
        for (Map.Entry<String, JsonElement> field : object.entrySet()) {
            String fieldType = type == null ? null : FIELDS.get(type + "." + field.getKey());
            // Every field of the answer is kept, even one the type does not know, whereas the
            // SDK's response classes throw SchemaViolationError on a field outside the schema.
            result.responseData.put(field.getKey(), read(fieldType, field.getValue()));
        }
        return result;
    }
}
