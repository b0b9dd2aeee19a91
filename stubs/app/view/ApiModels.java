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

    public enum CurrencyCode { AUD, CAD, EUR, GBP, TRY, USD, UNKNOWN_VALUE }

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
        public Cart getNode() {
            return (Cart) get("node");
        }

        @SuppressWarnings("unchecked")
        public List<Cart> getNodes() {
            return (List<Cart>) get("nodes");
        }

        public Customer getCustomer() {
            return (Customer) get("customer");
        }
    }

    /** Mutation. */
    public static class MutationData extends Cart {
        /** The payload of the mutation field sent (a mutation carries one). */
        public Cart getPayload() {
            return responseData.isEmpty() ? null : (Cart) responseData.values().iterator().next();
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

        public CurrencyCode getCurrencyCode() {
            return (CurrencyCode) get("currencyCode");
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

    /** Collection. */
    public static class CollectionNode extends Cart {
        public EntityId getId() {
            return id("id");
        }

        public String getTitle() {
            return string("title");
        }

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

    /** CollectionConnection. */
    public static class CollectionConnection extends Cart {
        @SuppressWarnings("unchecked")
        public List<CollectionEdge> getEdges() {
            return (List<CollectionEdge>) get("edges");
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
    public static class VariantNode extends Cart {
        public EntityId getId() {
            return id("id");
        }

        public MoneyV2 getPrice() {
            return (MoneyV2) get("price");
        }

        public MoneyV2 getCompareAtPrice() {
            return (MoneyV2) get("compareAtPrice");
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
    public static class ProductData extends Cart {
        public EntityId getId() {
            return id("id");
        }

        public String getDescriptionHtml() {
            return string("descriptionHtml");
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

    /** ProductConnection. */
    public static class ProductConnection extends Cart {
        @SuppressWarnings("unchecked")
        public List<ProductEdge> getEdges() {
            return (List<ProductEdge>) get("edges");
        }

        public PageInfo getPageInfo() {
            return (PageInfo) get("pageInfo");
        }
    }

    /** Page. */
    public static class PageNode extends Cart {
        public EntityId getId() {
            return id("id");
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

        public MoneyV2 getTotalPrice() {
            return (MoneyV2) get("totalPrice");
        }
    }

    /** MailingAddress. */
    public static class RequestConfig extends Cart {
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

    /** CheckoutLineItemEdge. */
    public static class CheckoutLineItemEdge extends Cart {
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
    }

    /** OrderLineItem. */
    public static class OrderLine extends Cart {
        public String getTitle() {
            return string("title");
        }

        /** The ordered variant. */
        public VariantNode getProduct() {
            return (VariantNode) get("variant");
        }
    }

    /** OrderLineItemEdge. */
    public static class OrderItemEntry extends Cart {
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
    }

    /** CheckoutUserError. */
    public static class CheckoutUserError extends UserError {
    }

    /** CustomerUserError. */
    public static class CustomerUserError extends UserError {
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
        String[] media = {"previewImage", "Image", "mediaContentType", "MediaContentType", "image", "Image",
                "sources", "MediaSource"};
        type("MediaImage", ImageMedia::new, media);
        type("Model3d", Model3dMedia::new, media);
        type("Video", VideoMedia::new, media);
        type("ExternalVideo", ExternalMedia::new, media);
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
        type("MailingAddress", RequestConfig::new);
        type("CheckoutLineItem", VariantRow::new, "variant", "ProductVariant");
        type("CheckoutLineItemEdge", CheckoutLineItemEdge::new, "node", "CheckoutLineItem");
        type("CheckoutLineItemConnection", Cart::new, "edges", "CheckoutLineItemEdge", "pageInfo", "PageInfo");
        type("Order", OrderItem::new, "totalPrice", "MoneyV2", "totalTax", "MoneyV2", "totalShippingPrice", "MoneyV2",
                "subtotalPrice", "MoneyV2", "processedAt", "DateTime", "shippingAddress", "MailingAddress");
        FIELDS.put("Order.lineItems", "OrderLineItemConnection");
        FIELDS.put("Order.successfulFulfillments", "Fulfillment");
        type("OrderLineItemConnection", OrderLineConnection::new, "edges", "OrderLineItemEdge", "pageInfo", "PageInfo");
        type("OrderLineItemEdge", OrderItemEntry::new, "node", "OrderLineItem");
        type("OrderLineItem", OrderLine::new, "variant", "ProductVariant", "originalTotalPrice", "MoneyV2");
        type("Fulfillment", Fulfillment::new, "trackingInfo", "FulfillmentTrackingInfo");
        type("FulfillmentTrackingInfo", FulfillmentLine::new);
        type("OrderConnection", Cart::new, "edges", "OrderEdge", "pageInfo", "PageInfo");
        type("OrderEdge", Cart::new, "node", "Order");
        type("ShippingRate", ShippingOption::new, "price", "MoneyV2", "priceV2", "MoneyV2");
        type("AvailableShippingRates", Cart::new, "shippingRates", "ShippingRate");
        type("Filter", FilterOption::new, "type", "FilterType", "values", "FilterValue");
        type("FilterValue", FilterValue::new);
        type("Country", CurrencyNode::new, "isoCode", "CountryCode", "currency", "Currency", "unitSystem", "UnitSystem",
                "availableLanguages", "Language");
        type("Currency", Cart::new, "isoCode", "CurrencyCode");
        type("Language", LanguageNode::new, "isoCode", "LanguageCode");
        type("Localization", Cart::new, "country", "Country", "availableCountries", "Country", "language", "Language");
        type("AppliedGiftCard", CharacterNode::new, "balance", "MoneyV2", "amountUsed", "MoneyV2", "presentmentAmountUsed", "MoneyV2");
        FIELDS.put("Customer.addresses", "MailingAddressConnection");
        FIELDS.put("Customer.defaultAddress", "MailingAddress");
        FIELDS.put("Customer.orders", "OrderConnection");
        type("MailingAddressConnection", AddressConnection::new, "edges", "MailingAddressEdge", "pageInfo", "PageInfo");
        type("MailingAddressEdge", AddressEdge::new, "node", "MailingAddress");
        FIELDS.put("Checkout.lineItems", "CheckoutLineItemConnection");
        FIELDS.put("Checkout.shippingAddress", "MailingAddress");
        FIELDS.put("Checkout.shippingLine", "ShippingRate");
        FIELDS.put("Checkout.availableShippingRates", "AvailableShippingRates");
        FIELDS.put("Checkout.appliedGiftCards", "AppliedGiftCard");
        FIELDS.put("Checkout.order", "Order");
        FIELDS.put("Checkout.currencyCode", "CurrencyCode");
        FIELDS.put("QueryRoot.localization", "Localization");
        FIELDS.put("ProductConnection.filters", "Filter");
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
            if (type != null && ENUMS.containsKey(type)) {
                return enumValue(ENUMS.get(type), p.getAsString());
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
