// The stand-in Storefront server's shop: its schema (a subset of the Storefront API) and its data,
// with the mutations that change customers, tokens, addresses and checkouts.
package shopserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import static shopserver.StorefrontServer.list;

public final class ShopData {
    static final String SCHEMA = """
        scalar Decimal
        scalar DateTime
        scalar URL
        scalar HTML
        directive @inContext(country: CountryCode, language: LanguageCode, preferredLocationId: ID) on QUERY | MUTATION
        schema { query: QueryRoot mutation: Mutation }
        enum CountryCode { US GB DE FR IT ES NL BE AT CH TR CA AU IE SE DK NO PL PT }
        enum LanguageCode { EN DE FR IT ES NL TR }
        enum CurrencyCode { USD EUR GBP TRY CAD AUD }
        enum ProductCollectionSortKeys { TITLE PRICE BEST_SELLING CREATED ID MANUAL COLLECTION_DEFAULT RELEVANCE }
        enum ProductSortKeys { TITLE PRODUCT_TYPE VENDOR UPDATED_AT CREATED_AT BEST_SELLING PRICE ID RELEVANCE }
        enum CollectionSortKeys { TITLE UPDATED_AT ID RELEVANCE }
        enum ArticleSortKeys { TITLE BLOG_TITLE AUTHOR UPDATED_AT PUBLISHED_AT ID RELEVANCE }
        enum SearchSortKeys { PRICE RELEVANCE }
        enum SearchType { ARTICLE PAGE PRODUCT }
        enum SearchUnavailableProductsType { HIDE LAST SHOW }
        enum PredictiveSearchType { ARTICLE COLLECTION PAGE PRODUCT QUERY }
        enum PredictiveSearchLimitScope { ALL EACH }
        enum SearchableField { AUTHOR BODY PRODUCT_TYPE TAG TITLE VARIANTS_BARCODE VARIANTS_SKU VARIANTS_TITLE VENDOR }
        enum WeightUnit { GRAMS KILOGRAMS OUNCES POUNDS }
        enum CustomerErrorCode { BLANK INVALID TAKEN TOO_LONG TOO_SHORT UNIDENTIFIED_CUSTOMER CUSTOMER_DISABLED TOKEN_INVALID INVALID_MULTIPASS_REQUEST NOT_FOUND }
        enum CheckoutErrorCode { BLANK INVALID TOO_LONG PRESENT LESS_THAN DISCOUNT_NOT_FOUND DISCOUNT_ALREADY_APPLIED GIFT_CARD_CODE_INVALID GIFT_CARD_NOT_FOUND GIFT_CARD_ALREADY_APPLIED ALREADY_COMPLETED INVALID_FOR_COUNTRY LINE_ITEM_NOT_FOUND NOT_ENOUGH_IN_STOCK EMPTY TOTAL_PRICE_MISMATCH }

        interface Node { id: ID! }
        union SearchResultItem = Product | Article | Page
        interface DiscountApplication { allocationMethod: String targetSelection: String targetType: String value: PricingValue }
        union PricingValue = MoneyV2 | PricingPercentageValue
        type PricingPercentageValue { percentage: Float! }

        type QueryRoot {
          node(id: ID!): Node
          nodes(ids: [ID!]!): [Node]!
          collections(first: Int, after: String, last: Int, before: String, query: String, sortKey: CollectionSortKeys, reverse: Boolean): CollectionConnection!
          collection(id: ID, handle: String): Collection
          collectionByHandle(handle: String!): Collection
          products(first: Int, after: String, last: Int, before: String, query: String, sortKey: ProductSortKeys, reverse: Boolean): ProductConnection!
          product(id: ID, handle: String): Product
          productByHandle(handle: String!): Product
          productRecommendations(productId: ID!): [Product!]
          search(query: String!, first: Int, after: String, last: Int, before: String, types: [SearchType!], sortKey: SearchSortKeys, reverse: Boolean, unavailableProducts: SearchUnavailableProductsType, productFilters: [ProductFilter!], prefix: String): SearchResultItemConnection!
          predictiveSearch(query: String!, limit: Int, types: [PredictiveSearchType!], searchableFields: [SearchableField!], unavailableProducts: SearchUnavailableProductsType, limitScope: PredictiveSearchLimitScope): PredictiveSearchResult
          customer(customerAccessToken: String!): Customer
          blogs(first: Int, after: String, last: Int, before: String): BlogConnection!
          blog(id: ID, handle: String): Blog
          blogByHandle(handle: String!): Blog
          articles(first: Int, after: String, last: Int, before: String, query: String, sortKey: ArticleSortKeys, reverse: Boolean): ArticleConnection!
          pages(first: Int, after: String, last: Int, before: String, query: String): PageConnection!
          page(id: ID, handle: String): Page
          pageByHandle(handle: String!): Page
          shop: Shop!
          localization: Localization!
        }

        input ProductFilter { available: Boolean price: PriceRangeFilter productType: String productVendor: String tag: String variantOption: VariantOptionFilter productMetafield: MetafieldFilter variantMetafield: MetafieldFilter }
        input PriceRangeFilter { min: Float max: Float }
        input VariantOptionFilter { name: String! value: String! }
        input MetafieldFilter { namespace: String! key: String! value: String! }

        type PageInfo { hasNextPage: Boolean! hasPreviousPage: Boolean! startCursor: String endCursor: String }
        type MoneyV2 { amount: Decimal! currencyCode: CurrencyCode! }
        type Image { id: ID url(transform: ImageTransformInput): URL! originalSrc: URL! src: URL! transformedSrc: URL! altText: String width: Int height: Int }
        input ImageTransformInput { maxWidth: Int maxHeight: Int crop: String scale: Int preferredContentType: String }
        type ImageConnection { edges: [ImageEdge!]! nodes: [Image!]! pageInfo: PageInfo! }
        type ImageEdge { cursor: String! node: Image! }
        type Metafield { id: ID! namespace: String! key: String! value: String! type: String! description: String }
        type SelectedOption { name: String! value: String! }
        type ProductOption { id: ID! name: String! values: [String!]! }
        type ProductPriceRange { minVariantPrice: MoneyV2! maxVariantPrice: MoneyV2! }

        type Collection implements Node {
          id: ID! handle: String! title: String! description: String! descriptionHtml: HTML! updatedAt: DateTime! image: Image
          products(first: Int, after: String, last: Int, before: String, sortKey: ProductCollectionSortKeys, reverse: Boolean, filters: [ProductFilter!]): ProductConnection!
        }
        type CollectionConnection { edges: [CollectionEdge!]! nodes: [Collection!]! pageInfo: PageInfo! }
        type CollectionEdge { cursor: String! node: Collection! }

        type Product implements Node {
          id: ID! handle: String! title: String! description: String! descriptionHtml: HTML! vendor: String! productType: String! tags: [String!]!
          availableForSale: Boolean! createdAt: DateTime! updatedAt: DateTime! publishedAt: DateTime! onlineStoreUrl: URL totalInventory: Int
          priceRange: ProductPriceRange! compareAtPriceRange: ProductPriceRange! options(first: Int): [ProductOption!]!
          variants(first: Int, after: String, last: Int, before: String, reverse: Boolean): ProductVariantConnection!
          images(first: Int, after: String, last: Int, before: String, reverse: Boolean): ImageConnection!
          featuredImage: Image
          collections(first: Int, after: String, last: Int, before: String): CollectionConnection!
          metafields(identifiers: [HasMetafieldsIdentifier!]!): [Metafield]!
          media(first: Int, after: String): MediaConnection!
        }
        input HasMetafieldsIdentifier { namespace: String! key: String! }
        type UnitPriceMeasurement { measuredType: String quantityUnit: String quantityValue: Float! referenceUnit: String referenceValue: Int! }
        interface Media { alt: String mediaContentType: String! previewImage: Image }
        type MediaImage implements Media & Node { id: ID! alt: String mediaContentType: String! previewImage: Image image: Image }
        type Video implements Media & Node { id: ID! alt: String mediaContentType: String! previewImage: Image sources: [VideoSource!]! }
        type VideoSource { url: String! mimeType: String! format: String! height: Int! width: Int! }
        type ExternalVideo implements Media & Node { id: ID! alt: String mediaContentType: String! previewImage: Image embeddedUrl: URL! host: String! }
        type Model3d implements Media & Node { id: ID! alt: String mediaContentType: String! previewImage: Image sources: [Model3dSource!]! }
        type Model3dSource { url: String! mimeType: String! format: String! filesize: Int! }
        type MediaConnection { edges: [MediaEdge!]! nodes: [Media!]! pageInfo: PageInfo! }
        type MediaEdge { cursor: String! node: Media! }
        type ProductConnection { edges: [ProductEdge!]! nodes: [Product!]! pageInfo: PageInfo! filters: [Filter!]! }
        type ProductEdge { cursor: String! node: Product! }
        type Filter { id: String! label: String! type: String! values: [FilterValue!]! }
        type FilterValue { id: String! label: String! count: Int! input: String! }
        type ProductVariant implements Node {
          id: ID! title: String! sku: String availableForSale: Boolean! quantityAvailable: Int currentlyNotInStock: Boolean! requiresShipping: Boolean!
          price: MoneyV2! compareAtPrice: MoneyV2 selectedOptions: [SelectedOption!]! image: Image product: Product! weight: Float weightUnit: WeightUnit!
          unitPrice: MoneyV2 unitPriceMeasurement: UnitPriceMeasurement metafields(identifiers: [HasMetafieldsIdentifier!]!): [Metafield]!
        }
        type ProductVariantConnection { edges: [ProductVariantEdge!]! nodes: [ProductVariant!]! pageInfo: PageInfo! }
        type ProductVariantEdge { cursor: String! node: ProductVariant! }

        type SearchResultItemConnection { edges: [SearchResultItemEdge!]! nodes: [SearchResultItem!]! pageInfo: PageInfo! totalCount: Int! productFilters: [Filter!]! }
        type SearchResultItemEdge { cursor: String! node: SearchResultItem! }
        type PredictiveSearchResult { products: [Product!]! collections: [Collection!]! articles: [Article!]! pages: [Page!]! queries: [SearchQuerySuggestion!]! }
        type SearchQuerySuggestion { text: String! styledText: String trackingParameters: String }

        type Blog implements Node {
          id: ID! handle: String! title: String!
          articles(first: Int, after: String, last: Int, before: String, sortKey: ArticleSortKeys, reverse: Boolean): ArticleConnection!
          articleByHandle(handle: String!): Article
        }
        type BlogConnection { edges: [BlogEdge!]! nodes: [Blog!]! pageInfo: PageInfo! }
        type BlogEdge { cursor: String! node: Blog! }
        type Article implements Node { id: ID! handle: String! title: String! content: String! contentHtml: HTML! excerpt: String excerptHtml: HTML publishedAt: DateTime! tags: [String!]! image: Image blog: Blog! authorV2: ArticleAuthor onlineStoreUrl: URL }
        type ArticleAuthor { name: String! }
        type ArticleConnection { edges: [ArticleEdge!]! nodes: [Article!]! pageInfo: PageInfo! }
        type ArticleEdge { cursor: String! node: Article! }
        type Page implements Node { id: ID! handle: String! title: String! body: HTML! bodySummary: String! createdAt: DateTime! updatedAt: DateTime! onlineStoreUrl: URL }
        type PageConnection { edges: [PageEdge!]! nodes: [Page!]! pageInfo: PageInfo! }
        type PageEdge { cursor: String! node: Page! }

        type Shop { name: String! description: String moneyFormat: String! paymentSettings: PaymentSettings! shipsToCountries: [CountryCode!]! primaryDomain: Domain! }
        type PaymentSettings { currencyCode: CurrencyCode! countryCode: CountryCode! acceptedCardBrands: [String!]! enabledPresentmentCurrencies: [CurrencyCode!]! }
        type Domain { host: String! url: URL! }
        type Localization { country: Country! language: Language! availableCountries: [Country!]! availableLanguages: [Language!]! }
        type Country { isoCode: CountryCode! name: String! currency: Currency! unitSystem: String! availableLanguages: [Language!]! }
        type Language { isoCode: LanguageCode! name: String! endonymName: String! }
        type Currency { isoCode: CurrencyCode! name: String! symbol: String! }

        type Customer {
          id: ID! email: String firstName: String lastName: String displayName: String! phone: String acceptsMarketing: Boolean! createdAt: DateTime! updatedAt: DateTime! tags: [String!]!
          defaultAddress: MailingAddress
          addresses(first: Int, after: String, last: Int, before: String): MailingAddressConnection!
          orders(first: Int, after: String, last: Int, before: String, sortKey: String, reverse: Boolean, query: String): OrderConnection!
        }
        type MailingAddress implements Node {
          id: ID! firstName: String lastName: String name: String company: String address1: String address2: String city: String province: String provinceCode: String
          country: String countryCodeV2: CountryCode zip: String phone: String formatted: [String!]! formattedArea: String
        }
        type MailingAddressConnection { edges: [MailingAddressEdge!]! nodes: [MailingAddress!]! pageInfo: PageInfo! }
        type MailingAddressEdge { cursor: String! node: MailingAddress! }
        type Order implements Node {
          id: ID! name: String! orderNumber: Int! email: String processedAt: DateTime! totalPrice: MoneyV2! subtotalPrice: MoneyV2 totalTax: MoneyV2 totalShippingPrice: MoneyV2!
          currencyCode: CurrencyCode! statusUrl: URL! financialStatus: String fulfillmentStatus: String! shippingAddress: MailingAddress
          lineItems(first: Int, after: String): OrderLineItemConnection! successfulFulfillments(first: Int): [Fulfillment!]
        }
        type OrderLineItem { title: String! quantity: Int! variant: ProductVariant originalTotalPrice: MoneyV2! }
        type OrderLineItemConnection { edges: [OrderLineItemEdge!]! nodes: [OrderLineItem!]! pageInfo: PageInfo! }
        type OrderLineItemEdge { cursor: String! node: OrderLineItem! }
        type Fulfillment { trackingCompany: String trackingInfo(first: Int): [FulfillmentTrackingInfo!]! }
        type FulfillmentTrackingInfo { number: String url: URL }
        type OrderConnection { edges: [OrderEdge!]! nodes: [Order!]! pageInfo: PageInfo! }
        type OrderEdge { cursor: String! node: Order! }
        type CustomerAccessToken { accessToken: String! expiresAt: DateTime! }
        type CustomerUserError { code: CustomerErrorCode field: [String!] message: String! }
        type UserError { field: [String!] message: String! }

        type Checkout implements Node {
          id: ID! webUrl: URL! ready: Boolean! email: String note: String currencyCode: CurrencyCode! createdAt: DateTime! updatedAt: DateTime! completedAt: DateTime
          requiresShipping: Boolean! taxesIncluded: Boolean! taxExempt: Boolean!
          lineItems(first: Int, after: String, last: Int, before: String, reverse: Boolean): CheckoutLineItemConnection!
          lineItemsSubtotalPrice: MoneyV2! subtotalPrice: MoneyV2! subtotalPriceV2: MoneyV2! totalTax: MoneyV2! totalTaxV2: MoneyV2! totalPrice: MoneyV2! totalPriceV2: MoneyV2! paymentDue: MoneyV2! paymentDueV2: MoneyV2!
          discountApplications(first: Int, after: String, last: Int, before: String): DiscountApplicationConnection!
          appliedGiftCards: [AppliedGiftCard!]!
          shippingAddress: MailingAddress shippingLine: ShippingRate availableShippingRates: AvailableShippingRates
          customAttributes: [Attribute!]! buyerIdentity: CheckoutBuyerIdentity! order: Order orderStatusUrl: URL
        }
        type CheckoutBuyerIdentity { countryCode: CountryCode }
        type Attribute { key: String! value: String }
        type CheckoutLineItem implements Node { id: ID! title: String! quantity: Int! variant: ProductVariant customAttributes: [Attribute!]! discountAllocations: [DiscountAllocation!]! }
        type CheckoutLineItemConnection { edges: [CheckoutLineItemEdge!]! nodes: [CheckoutLineItem!]! pageInfo: PageInfo! }
        type CheckoutLineItemEdge { cursor: String! node: CheckoutLineItem! }
        type DiscountAllocation { allocatedAmount: MoneyV2! discountApplication: DiscountApplication! }
        type DiscountCodeApplication implements DiscountApplication { allocationMethod: String targetSelection: String targetType: String value: PricingValue code: String! applicable: Boolean! }
        type AutomaticDiscountApplication implements DiscountApplication { allocationMethod: String targetSelection: String targetType: String value: PricingValue title: String! }
        type DiscountApplicationConnection { edges: [DiscountApplicationEdge!]! nodes: [DiscountApplication!]! pageInfo: PageInfo! }
        type DiscountApplicationEdge { cursor: String! node: DiscountApplication! }
        type AppliedGiftCard implements Node { id: ID! lastCharacters: String! amountUsed: MoneyV2! amountUsedV2: MoneyV2! balance: MoneyV2! balanceV2: MoneyV2! presentmentAmountUsed: MoneyV2! }
        type ShippingRate { handle: String! title: String! price: MoneyV2! priceV2: MoneyV2! }
        type AvailableShippingRates { ready: Boolean! shippingRates: [ShippingRate!] }
        type CheckoutUserError { code: CheckoutErrorCode field: [String!] message: String! }

        input CustomerAccessTokenCreateInput { email: String! password: String! }
        input CustomerCreateInput { email: String! password: String! firstName: String lastName: String phone: String acceptsMarketing: Boolean }
        input CustomerUpdateInput { email: String password: String firstName: String lastName: String phone: String acceptsMarketing: Boolean }
        input MailingAddressInput { firstName: String lastName: String company: String address1: String address2: String city: String province: String country: String zip: String phone: String }
        input CheckoutLineItemInput { quantity: Int! variantId: ID! customAttributes: [AttributeInput!] }
        input AttributeInput { key: String! value: String! }
        input CheckoutBuyerIdentityInput { countryCode: CountryCode! }
        input CheckoutCreateInput { email: String lineItems: [CheckoutLineItemInput!] shippingAddress: MailingAddressInput note: String customAttributes: [AttributeInput!] buyerIdentity: CheckoutBuyerIdentityInput allowPartialAddresses: Boolean }
        input CheckoutAttributesUpdateV2Input { note: String customAttributes: [AttributeInput!] allowPartialAddresses: Boolean }
        input MoneyInput { amount: Decimal! currencyCode: CurrencyCode! }
        input CreditCardPaymentInputV2 { paymentAmount: MoneyInput! idempotencyKey: String! billingAddress: MailingAddressInput! vaultId: String! test: Boolean }
        type Payment implements Node { id: ID! ready: Boolean! errorMessage: String test: Boolean! amount: MoneyV2! idempotencyKey: String }

        type CustomerAccessTokenCreatePayload { customerAccessToken: CustomerAccessToken customerUserErrors: [CustomerUserError!]! userErrors: [UserError!]! }
        type CustomerAccessTokenRenewPayload { customerAccessToken: CustomerAccessToken userErrors: [UserError!]! }
        type CustomerAccessTokenDeletePayload { deletedAccessToken: String userErrors: [UserError!]! }
        type CustomerCreatePayload { customer: Customer customerUserErrors: [CustomerUserError!]! userErrors: [UserError!]! }
        type CustomerUpdatePayload { customer: Customer customerAccessToken: CustomerAccessToken customerUserErrors: [CustomerUserError!]! userErrors: [UserError!]! }
        type CustomerRecoverPayload { customerUserErrors: [CustomerUserError!]! userErrors: [UserError!]! }
        type CustomerAddressCreatePayload { customerAddress: MailingAddress customerUserErrors: [CustomerUserError!]! userErrors: [UserError!]! }
        type CustomerAddressUpdatePayload { customerAddress: MailingAddress customerUserErrors: [CustomerUserError!]! userErrors: [UserError!]! }
        type CustomerAddressDeletePayload { deletedCustomerAddressId: String customerUserErrors: [CustomerUserError!]! userErrors: [UserError!]! }
        type CustomerDefaultAddressUpdatePayload { customer: Customer customerUserErrors: [CustomerUserError!]! userErrors: [UserError!]! }
        type CheckoutPayload { checkout: Checkout checkoutUserErrors: [CheckoutUserError!]! userErrors: [UserError!]! }
        type CheckoutLineItemsReplacePayload { checkout: Checkout userErrors: [CheckoutUserError!]! }
        type CheckoutCompletePayload { checkout: Checkout checkoutUserErrors: [CheckoutUserError!]! userErrors: [UserError!]! }
        type CheckoutCompleteWithCreditCardV2Payload { checkout: Checkout payment: Payment checkoutUserErrors: [CheckoutUserError!]! userErrors: [UserError!]! }

        type Mutation {
          customerAccessTokenCreate(input: CustomerAccessTokenCreateInput!): CustomerAccessTokenCreatePayload
          customerAccessTokenRenew(customerAccessToken: String!): CustomerAccessTokenRenewPayload
          customerAccessTokenDelete(customerAccessToken: String!): CustomerAccessTokenDeletePayload
          customerCreate(input: CustomerCreateInput!): CustomerCreatePayload
          customerUpdate(customerAccessToken: String!, customer: CustomerUpdateInput!): CustomerUpdatePayload
          customerRecover(email: String!): CustomerRecoverPayload
          customerAddressCreate(customerAccessToken: String!, address: MailingAddressInput!): CustomerAddressCreatePayload
          customerAddressUpdate(customerAccessToken: String!, id: ID!, address: MailingAddressInput!): CustomerAddressUpdatePayload
          customerAddressDelete(customerAccessToken: String!, id: ID!): CustomerAddressDeletePayload
          customerDefaultAddressUpdate(customerAccessToken: String!, addressId: ID!): CustomerDefaultAddressUpdatePayload
          checkoutCreate(input: CheckoutCreateInput!): CheckoutPayload
          checkoutLineItemsReplace(checkoutId: ID!, lineItems: [CheckoutLineItemInput!]!): CheckoutLineItemsReplacePayload
          checkoutLineItemsAdd(checkoutId: ID!, lineItems: [CheckoutLineItemInput!]!): CheckoutPayload
          checkoutDiscountCodeApplyV2(checkoutId: ID!, discountCode: String!): CheckoutPayload
          checkoutDiscountCodeRemove(checkoutId: ID!): CheckoutPayload
          checkoutGiftCardsAppend(checkoutId: ID!, giftCardCodes: [String!]!): CheckoutPayload
          checkoutGiftCardRemoveV2(checkoutId: ID!, appliedGiftCardId: ID!): CheckoutPayload
          checkoutEmailUpdateV2(checkoutId: ID!, email: String!): CheckoutPayload
          checkoutShippingAddressUpdateV2(checkoutId: ID!, shippingAddress: MailingAddressInput!): CheckoutPayload
          checkoutShippingLineUpdate(checkoutId: ID!, shippingRateHandle: String!): CheckoutPayload
          checkoutAttributesUpdateV2(checkoutId: ID!, input: CheckoutAttributesUpdateV2Input!): CheckoutPayload
          checkoutCustomerAssociateV2(checkoutId: ID!, customerAccessToken: String!): CheckoutPayload
          checkoutCustomerDisassociateV2(checkoutId: ID!): CheckoutPayload
          checkoutCompleteFree(checkoutId: ID!): CheckoutCompletePayload
          checkoutCompleteWithCreditCardV2(checkoutId: ID!, payment: CreditCardPaymentInputV2!): CheckoutCompleteWithCreditCardV2Payload
        }
        """;

    static final String[] MUTATIONS = {"customerAccessTokenCreate", "customerAccessTokenRenew", "customerAccessTokenDelete",
            "customerCreate", "customerUpdate", "customerRecover", "customerAddressCreate", "customerAddressUpdate",
            "customerAddressDelete", "customerDefaultAddressUpdate", "checkoutCreate", "checkoutLineItemsReplace",
            "checkoutLineItemsAdd", "checkoutDiscountCodeApplyV2", "checkoutDiscountCodeRemove", "checkoutGiftCardsAppend",
            "checkoutGiftCardRemoveV2", "checkoutEmailUpdateV2", "checkoutShippingAddressUpdateV2", "checkoutShippingLineUpdate",
            "checkoutAttributesUpdateV2", "checkoutCustomerAssociateV2", "checkoutCustomerDisassociateV2", "checkoutCompleteFree",
            "checkoutCompleteWithCreditCardV2"};

    private static final String CURRENCY = "EUR";
    /**
     * Every createdAt, updatedAt and processedAt that the mutations stamp is this fixed instant,
     * where the Storefront API records the actual time of the change.
     */
    private static final String NOW = "2026-01-15T10:00:00Z";

    final List<Map<String, Object>> collections = new ArrayList<>();
    final List<Map<String, Object>> products = new ArrayList<>();
    final List<Map<String, Object>> blogs = new ArrayList<>();
    final List<Map<String, Object>> articles = new ArrayList<>();
    final List<Map<String, Object>> pages = new ArrayList<>();
    final List<Map<String, Object>> customers = new ArrayList<>();
    final List<Map<String, Object>> checkouts = new ArrayList<>();
    /** The card payments made (nodes: the app asks for a payment by its id). */
    final List<Map<String, Object>> payments = new ArrayList<>();
    /** Access token to customer id. */
    final Map<String, String> tokens = new LinkedHashMap<>();
    /** Discount codes to percentage off. */
    final Map<String, Integer> discountCodes = new LinkedHashMap<>(Map.of("SAVE10", 10, "WELCOME20", 20));
    /** Gift card codes to balance. */
    final Map<String, BigDecimal> giftCards = new LinkedHashMap<>(Map.of("GIFTCARD50", new BigDecimal("50.00")));
    final Map<String, Object> shop = new LinkedHashMap<>();
    /** The shop's stores that offer local pick-up: handle, name and address. */
    final String[][] pickupLocations = {
            {"belrito-mitte", "Belrito Mitte", "Torstraße 101, 10119 Berlin, Germany"},
            {"belrito-altona", "Belrito Altona", "Ottenser Hauptstraße 10, 22765 Hamburg, Germany"}};
    final Map<String, Object> localization = new LinkedHashMap<>();
    private int sequence = 100;

    ShopData() {
        String[][] items = {
                // handle, title, type, vendor, tags, price, compareAt, sold, available
                {"linen-shirt", "Linen Shirt", "Shirts", "Belrito", "summer,linen", "39.90", "49.90", "12", "true"},
                {"oxford-shirt", "Oxford Shirt", "Shirts", "Belrito", "classic", "49.90", "", "30", "true"},
                {"denim-jacket", "Denim Jacket", "Jackets", "Northway", "denim,winter", "89.00", "119.00", "8", "true"},
                {"rain-jacket", "Rain Jacket", "Jackets", "Northway", "outdoor", "129.00", "", "3", "false"},
                {"canvas-sneaker", "Canvas Sneaker", "Shoes", "Stride", "summer,canvas", "59.00", "", "25", "true"},
                {"leather-boot", "Leather Boot", "Shoes", "Stride", "winter,leather,zakeke-product-tag", "149.00", "179.00", "5", "true"},
                {"wool-scarf", "Wool Scarf", "Accessories", "Belrito", "winter", "24.50", "", "40", "true"},
        };
        for (int i = 0; i < items.length; i++) {
            String[] it = items[i];
            int n = i + 1;
            Map<String, Object> p = node("Product", "gid://shopify/Product/" + n);
            p.put("handle", it[0]);
            p.put("title", it[1]);
            p.put("productType", it[2]);
            p.put("vendor", it[3]);
            p.put("tags", List.of(it[4].split(",")));
            p.put("description", it[1] + " from " + it[3] + ".");
            p.put("descriptionHtml", "<p>" + it[1] + " from " + it[3] + ".</p>");
            p.put("sold", Integer.parseInt(it[7]));
            p.put("availableForSale", Boolean.parseBoolean(it[8]));
            p.put("createdAt", "2025-0" + (1 + i % 9) + "-1" + i + "T09:00:00Z");
            p.put("updatedAt", NOW);
            p.put("publishedAt", p.get("createdAt"));
            p.put("onlineStoreUrl", "https://shop.example/products/" + it[0]);
            p.put("totalInventory", Boolean.parseBoolean(it[8]) ? 20 : 0);
            List<Map<String, Object>> images = new ArrayList<>();
            for (int k = 1; k <= 2; k++) {
                Map<String, Object> image = new LinkedHashMap<>();
                String url = "https://cdn.shop.example/" + it[0] + "-" + k + ".jpg";
                image.put("id", "gid://shopify/ProductImage/" + (n * 10 + k));
                image.put("url", url);
                image.put("src", url);
                image.put("originalSrc", url);
                image.put("transformedSrc", url);
                image.put("altText", it[1]);
                image.put("width", 800);
                image.put("height", 1000);
                images.add(image);
            }
            p.put("images", images);
            List<Map<String, Object>> variants = new ArrayList<>();
            String[] sizes = {"M", "L"};
            for (int k = 0; k < sizes.length; k++) {
                Map<String, Object> v = node("ProductVariant", "gid://shopify/ProductVariant/" + (n * 100 + k + 1));
                v.put("title", sizes[k]);
                v.put("sku", it[0].toUpperCase() + "-" + sizes[k]);
                boolean available = Boolean.parseBoolean(it[8]);
                v.put("availableForSale", available);
                v.put("quantityAvailable", available ? 10 : 0);
                v.put("currentlyNotInStock", !available);
                v.put("requiresShipping", true);
                v.put("price", money(new BigDecimal(it[5])));
                v.put("compareAtPrice", it[6].isEmpty() ? null : money(new BigDecimal(it[6])));
                v.put("selectedOptions", List.of(Map.of("name", "Size", "value", sizes[k])));
                v.put("image", images.get(0));
                v.put("productId", p.get("id"));
                v.put("weight", 0.5);
                v.put("weightUnit", "KILOGRAMS");
                variants.add(v);
            }
            p.put("variants", variants);
            p.put("options", List.of(Map.of("id", "gid://shopify/ProductOption/" + n, "name", "Size", "values", List.of(sizes))));
            Map<String, Object> range = new LinkedHashMap<>();
            range.put("minVariantPrice", money(new BigDecimal(it[5])));
            range.put("maxVariantPrice", money(new BigDecimal(it[5])));
            p.put("priceRange", range);
            Map<String, Object> compare = new LinkedHashMap<>();
            BigDecimal compareAt = it[6].isEmpty() ? BigDecimal.ZERO : new BigDecimal(it[6]);
            compare.put("minVariantPrice", money(compareAt));
            compare.put("maxVariantPrice", money(compareAt));
            p.put("compareAtPriceRange", compare);
            if (n == 3) {
                // a video medium after the pictures
                Map<String, Object> video = node("Video", "gid://shopify/Video/" + n);
                video.put("alt", it[1]);
                video.put("mediaContentType", "VIDEO");
                video.put("previewImage", images.get(0));
                video.put("sources", List.of(Map.of("url", "https://cdn.shop.example/" + it[0] + ".mp4", "mimeType", "video/mp4",
                        "format", "mp4", "height", 720, "width", 1280)));
                p.put("videos", List.of(video));
            }
            products.add(p);
        }
        collection(1, "frontpage", "Home page", "linen-shirt", "denim-jacket", "canvas-sneaker", "wool-scarf");
        collection(2, "shirts", "Shirts", "linen-shirt", "oxford-shirt");
        collection(3, "jackets", "Jackets", "denim-jacket", "rain-jacket");
        collection(4, "shoes", "Shoes", "canvas-sneaker", "leather-boot");
        collection(5, "winter", "Winter", "denim-jacket", "leather-boot", "wool-scarf");
        collection(6, "sale", "Sale", "linen-shirt", "denim-jacket", "leather-boot");

        Map<String, Object> blog = node("Blog", "gid://shopify/Blog/1");
        blog.put("handle", "news");
        blog.put("title", "News");
        blogs.add(blog);
        String[][] posts = {{"spring-lookbook", "Spring lookbook", "2025-03-01T08:00:00Z"},
                {"caring-for-linen", "Caring for linen", "2025-05-12T08:00:00Z"},
                {"winter-layers", "Winter layers", "2025-11-20T08:00:00Z"}};
        for (int i = 0; i < posts.length; i++) {
            Map<String, Object> a = node("Article", "gid://shopify/Article/" + (i + 1));
            a.put("handle", posts[i][0]);
            a.put("title", posts[i][1]);
            a.put("content", posts[i][1] + ": notes from the shop.");
            a.put("contentHtml", "<p>" + posts[i][1] + ": notes from the shop.</p>");
            a.put("excerpt", posts[i][1]);
            a.put("excerptHtml", "<p>" + posts[i][1] + "</p>");
            a.put("publishedAt", posts[i][2]);
            a.put("createdAt", posts[i][2]);
            a.put("tags", List.of("news"));
            a.put("blog", blog);
            a.put("authorV2", Map.of("name", "Shop team"));
            a.put("onlineStoreUrl", "https://shop.example/blogs/news/" + posts[i][0]);
            articles.add(a);
        }
        String[][] pageData = {{"about-us", "About us"}, {"shipping-returns", "Shipping and returns"}, {"contact", "Contact"}};
        for (int i = 0; i < pageData.length; i++) {
            Map<String, Object> page = node("Page", "gid://shopify/Page/" + (i + 1));
            page.put("handle", pageData[i][0]);
            page.put("title", pageData[i][1]);
            page.put("body", "<p>" + pageData[i][1] + "</p>");
            page.put("bodySummary", pageData[i][1]);
            page.put("createdAt", "2025-01-01T00:00:00Z");
            page.put("updatedAt", NOW);
            page.put("onlineStoreUrl", "https://shop.example/pages/" + pageData[i][0]);
            pages.add(page);
        }

        Map<String, Object> jane = newCustomer("jane@example.com", "secret123", "Jane", "Doe", "+4915112345678");
        Map<String, Object> address = address(Map.of("firstName", "Jane", "lastName", "Doe", "address1", "Hauptstrasse 1",
                "city", "Berlin", "country", "Germany", "zip", "10115", "phone", "+4915112345678"));
        list(jane.get("addresses")).add(address);
        jane.put("defaultAddressId", address.get("id"));
        Map<String, Object> order = node("Order", "gid://shopify/Order/1001");
        order.put("name", "#1001");
        order.put("orderNumber", 1001);
        order.put("email", "jane@example.com");
        order.put("processedAt", "2025-10-02T12:00:00Z");
        order.put("totalPrice", money(new BigDecimal("89.00")));
        order.put("subtotalPrice", money(new BigDecimal("89.00")));
        order.put("statusUrl", "https://shop.example/orders/1001");
        order.put("financialStatus", "PAID");
        order.put("fulfillmentStatus", "FULFILLED");
        order.put("totalTax", money(new BigDecimal("14.21")));
        order.put("totalShippingPrice", money(BigDecimal.ZERO));
        order.put("currencyCode", CURRENCY);
        order.put("shippingAddress", address);
        Map<String, Object> jacket = list(products.get(2).get("variants")).get(0);
        order.put("lineItems", List.of(Map.of("title", "Denim Jacket", "quantity", 1, "variant", jacket,
                "originalTotalPrice", money(new BigDecimal("89.00")))));
        order.put("fulfillments", List.of(Map.of("trackingCompany", "DHL",
                "trackingInfo", List.of(Map.of("number", "00340434161094042557", "url", "https://tracking.example/00340434161094042557")))));
        list(jane.get("orders")).add(order);
        Map<String, Object> second = new LinkedHashMap<>(order);
        second.putAll(Map.of("id", "gid://shopify/Order/1002", "name", "#1002", "orderNumber", 1002, "processedAt", "2025-12-05T09:30:00Z",
                "totalPrice", money(new BigDecimal("59.00")), "fulfillmentStatus", "UNFULFILLED", "fulfillments", List.of(),
                "lineItems", List.of(Map.of("title", "Canvas Sneaker", "quantity", 1, "variant", list(products.get(4).get("variants")).get(0),
                        "originalTotalPrice", money(new BigDecimal("59.00"))))));
        list(jane.get("orders")).add(second);

        shop.put("name", "Belrito Demo Shop");
        shop.put("description", "A small shop for the app's tests");
        shop.put("moneyFormat", "€{{amount}}");
        shop.put("paymentSettings", Map.of("currencyCode", CURRENCY, "countryCode", "DE",
                "acceptedCardBrands", List.of("VISA", "MASTERCARD"), "enabledPresentmentCurrencies", List.of("EUR", "USD")));
        shop.put("shipsToCountries", List.of("DE", "AT", "FR", "NL", "GB", "US"));
        shop.put("primaryDomain", Map.of("host", "shop.example", "url", "https://shop.example"));
        Map<String, Object> german = Map.of("isoCode", "DE", "name", "German", "endonymName", "Deutsch");
        Map<String, Object> english = Map.of("isoCode", "EN", "name", "English", "endonymName", "English");
        Map<String, Object> germany = Map.of("isoCode", "DE", "name", "Germany", "unitSystem", "METRIC_SYSTEM",
                "currency", Map.of("isoCode", "EUR", "name", "Euro", "symbol", "€"), "availableLanguages", List.of(german, english));
        Map<String, Object> usa = Map.of("isoCode", "US", "name", "United States", "unitSystem", "IMPERIAL_SYSTEM",
                "currency", Map.of("isoCode", "USD", "name", "US Dollar", "symbol", "$"), "availableLanguages", List.of(english));
        // Localization always answers Germany and German here, whatever country or language
        // @inContext names, while the Storefront API answers for the context it is given.
        localization.put("country", germany);
        localization.put("language", german);
        localization.put("availableCountries", List.of(germany, usa));
        localization.put("availableLanguages", List.of(german, english));
    }

    // ------------------------------------------------------------------ reads

    private static Map<String, Object> node(String type, String id) {
        Map<String, Object> node = new LinkedHashMap<>();
        node.put("__type", type);
        node.put("id", id);
        return node;
    }

    static Map<String, Object> money(BigDecimal amount) {
        Map<String, Object> money = new LinkedHashMap<>();
        money.put("amount", amount.setScale(2, RoundingMode.HALF_UP).toPlainString());
        // Every amount carries EUR here, even under an @inContext country whose currency the shop
        // enables, such as the US with USD, while the Storefront API prices such a context in that
        // enabled currency.
        money.put("currencyCode", CURRENCY);
        return money;
    }

    @SuppressWarnings("unchecked")
    static double price(Map<String, Object> item) {
        Object range = item.get("priceRange");
        return range == null ? 0 : Double.parseDouble((String) ((Map<String, Object>) ((Map<String, Object>) range).get("minVariantPrice")).get("amount"));
    }

    private void collection(int n, String handle, String title, String... productHandles) {
        Map<String, Object> c = node("Collection", "gid://shopify/Collection/" + n);
        c.put("handle", handle);
        c.put("title", title);
        c.put("description", title + " collection");
        c.put("descriptionHtml", "<p>" + title + " collection</p>");
        c.put("updatedAt", NOW);
        c.put("image", Map.of("id", "gid://shopify/CollectionImage/" + n, "url", "https://cdn.shop.example/c-" + handle + ".jpg",
                "src", "https://cdn.shop.example/c-" + handle + ".jpg", "originalSrc", "https://cdn.shop.example/c-" + handle + ".jpg",
                "transformedSrc", "https://cdn.shop.example/c-" + handle + ".jpg"));
        c.put("productHandles", List.of(productHandles));
        collections.add(c);
    }

    /** Any object with an id: products, variants, collections, blogs, articles, pages, checkouts, line items, addresses, orders. */
    Map<String, Object> byId(Object id) {
        if (id == null) {
            return null;
        }
        String key = id.toString();
        List<List<Map<String, Object>>> all = new ArrayList<>(List.of(products, collections, blogs, articles, pages, checkouts, payments));
        for (Map<String, Object> p : products) {
            all.add(list(p.get("variants")));
        }
        for (Map<String, Object> c : checkouts) {
            all.add(list(c.get("lineItems")));
        }
        for (Map<String, Object> c : customers) {
            all.add(list(c.get("addresses")));
            all.add(list(c.get("orders")));
        }
        for (List<Map<String, Object>> group : all) {
            for (Map<String, Object> item : group) {
                if (key.equals(item.get("id"))) {
                    return item;
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    List<Map<String, Object>> productsOf(Map<String, Object> collection) {
        List<String> handles = (List<String>) collection.get("productHandles");
        return handles.stream().map(h -> products.stream().filter(p -> h.equals(p.get("handle"))).findFirst().orElseThrow()).collect(Collectors.toList());
    }

    List<Map<String, Object>> collectionsOf(Map<String, Object> product) {
        return collections.stream().filter(c -> productsOf(c).contains(product)).collect(Collectors.toList());
    }

    List<Map<String, Object>> articlesOf(Map<String, Object> blog) {
        return articles.stream().filter(a -> a.get("blog") == blog).collect(Collectors.toList());
    }

    /** Products that share a collection other than the home page with the given one, best sellers first. */
    List<Map<String, Object>> recommendations(Object productId) {
        // Recommendations here are only the products that share a collection other than frontpage,
        // ordered by the sold count, while the Storefront API computes them with Shopify's own
        // engine from its sales and product data.
        Map<String, Object> product = byId(productId);
        if (product == null) {
            return null;
        }
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> c : collectionsOf(product)) {
            if ("frontpage".equals(c.get("handle"))) {
                continue;
            }
            for (Map<String, Object> p : productsOf(c)) {
                if (p != product && !result.contains(p)) {
                    result.add(p);
                }
            }
        }
        result.sort((a, b) -> ((Integer) b.get("sold")) - ((Integer) a.get("sold")));
        return result;
    }

    /** The filters of a product list: availability, type, vendor and size, with counts. */
    List<Map<String, Object>> filtersFor(List<Map<String, Object>> items) {
        List<Map<String, Object>> filters = new ArrayList<>();
        filters.add(filter("filter.v.availability", "Availability", "LIST", items, p -> List.of(String.valueOf(p.get("availableForSale"))), "available"));
        filters.add(filter("filter.p.product_type", "Product type", "LIST", items, p -> List.of((String) p.get("productType")), "productType"));
        filters.add(filter("filter.p.vendor", "Brand", "LIST", items, p -> List.of((String) p.get("vendor")), "productVendor"));
        return filters;
    }

    private static Map<String, Object> filter(String id, String label, String type, List<Map<String, Object>> items,
                                              java.util.function.Function<Map<String, Object>, List<String>> values, String inputKey) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (Map<String, Object> item : items) {
            if ("Product".equals(item.get("__type"))) {
                for (String v : values.apply(item)) {
                    counts.merge(v, 1, Integer::sum);
                }
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        counts.forEach((v, count) -> list.add(Map.of("id", id + "." + v, "label", v, "count", count,
                "input", "{\"" + inputKey + "\":" + ("available".equals(inputKey) ? v : "\"" + v + "\"") + "}")));
        return Map.of("id", id, "label", label, "type", type, "values", list);
    }

    Map<String, Object> customerByToken(String token) {
        // A token never expires here and stays valid until it is renewed or deleted, whatever its
        // expiresAt says, whereas the Storefront API stops accepting a token once its expiry has
        // passed.
        String id = tokens.get(token);
        return id == null ? null : customers.stream().filter(c -> id.equals(c.get("id"))).findFirst().orElse(null);
    }

    Map<String, Object> defaultAddress(Map<String, Object> customer) {
        Object id = customer.get("defaultAddressId");
        return list(customer.get("addresses")).stream().filter(a -> a.get("id").equals(id)).findFirst().orElse(null);
    }

    // ------------------------------------------------------------------ writes

    private Map<String, Object> newCustomer(String email, String password, String first, String last, String phone) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("id", "gid://shopify/Customer/" + (++sequence));
        c.put("email", email);
        c.put("password", password);
        c.put("firstName", first);
        c.put("lastName", last);
        // displayName here is built from the names alone, while the Storefront API falls back to
        // the email or phone number when the customer has no name.
        c.put("displayName", (first == null ? "" : first + " ") + (last == null ? "" : last));
        c.put("phone", phone);
        c.put("acceptsMarketing", false);
        c.put("createdAt", NOW);
        c.put("updatedAt", NOW);
        c.put("tags", new ArrayList<>());
        c.put("addresses", new ArrayList<Map<String, Object>>());
        c.put("orders", new ArrayList<Map<String, Object>>());
        customers.add(c);
        return c;
    }

    private Map<String, Object> address(Map<String, Object> input) {
        Map<String, Object> a = node("MailingAddress", "gid://shopify/MailingAddress/" + (++sequence) + "?model_name=CustomerAddress");
        a.putAll(input);
        a.put("name", (input.getOrDefault("firstName", "") + " " + input.getOrDefault("lastName", "")).trim());
        // Only the country name Germany gets a code here, so every other country leaves
        // countryCodeV2 null, and provinceCode is never derived, while the Storefront API resolves
        // both from the address.
        a.put("countryCodeV2", "Germany".equals(input.get("country")) ? "DE" : null);
        a.put("formattedArea", input.get("city") + ", " + input.get("country"));
        // formatted is always the street, then zip with city, then country, while the Storefront
        // API formats addresses by each country's own conventions.
        a.put("formatted", List.of(String.valueOf(input.get("address1")), input.get("zip") + " " + input.get("city"), String.valueOf(input.get("country"))));
        return a;
    }

    private Map<String, Object> token(Map<String, Object> customer) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, (String) customer.get("id"));
        // expiresAt is a fixed date here, while the Storefront API sets it from the time the token
        // is created.
        return Map.of("accessToken", token, "expiresAt", "2027-01-15T10:00:00Z");
    }

    private static Map<String, Object> payload(String key, Object value, String errorsKey, List<Map<String, Object>> errors) {
        Map<String, Object> payload = new LinkedHashMap<>();
        payload.put(key, value);
        payload.put(errorsKey, errors);
        List<Map<String, Object>> plain = new ArrayList<>();
        for (Map<String, Object> e : errors) {
            Map<String, Object> p = new LinkedHashMap<>(e);
            p.remove("code");
            plain.add(p);
        }
        payload.put("userErrors", plain);
        return payload;
    }

    private static List<Map<String, Object>> error(String code, String field, String message) {
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("code", code);
        e.put("field", field == null ? null : List.of(field.split("\\.")));
        e.put("message", message);
        return List.of(e);
    }

    private static final List<Map<String, Object>> NONE = List.of();

    @SuppressWarnings("unchecked")
    Object mutate(String name, Map<String, Object> args) {
        if (name.startsWith("customer")) {
            return customerMutation(name, args);
        }
        Map<String, Object> checkout = name.equals("checkoutCreate") ? null : byId(args.get("checkoutId"));
        if (!name.equals("checkoutCreate") && (checkout == null || !"Checkout".equals(checkout.get("__type")))) {
            return payload("checkout", null, "checkoutUserErrors", error("INVALID", "checkoutId", "Checkout does not exist"));
        }
        if (checkout != null && checkout.get("completedAt") != null) {
            return payload("checkout", checkout, "checkoutUserErrors", error("ALREADY_COMPLETED", "checkoutId", "Checkout is already completed."));
        }
        // The payment a card completion made: its payload carries it.
        Map<String, Object> completedPayment = null;
        switch (name) {
            case "checkoutCreate": {
                Map<String, Object> input = (Map<String, Object>) args.get("input");
                checkout = node("Checkout", "gid://shopify/Checkout/" + UUID.randomUUID().toString().replace("-", "") + "?key=" + UUID.randomUUID().toString().replace("-", ""));
                checkout.put("webUrl", "https://shop.example/checkouts/" + checkout.get("id").hashCode());
                checkout.put("currencyCode", CURRENCY);
                checkout.put("createdAt", NOW);
                checkout.put("email", input.get("email"));
                checkout.put("note", input.get("note"));
                checkout.put("customAttributes", input.getOrDefault("customAttributes", List.of()));
                Map<String, Object> buyer = (Map<String, Object>) input.get("buyerIdentity");
                checkout.put("buyerIdentity", Map.of("countryCode", buyer == null ? "DE" : buyer.get("countryCode")));
                checkout.put("lineItems", new ArrayList<Map<String, Object>>());
                checkout.put("discountCodes", new ArrayList<String>());
                checkout.put("giftCards", new ArrayList<Map<String, Object>>());
                List<Map<String, Object>> errors = setLines(checkout, list(input.get("lineItems")));
                if (!errors.isEmpty()) {
                    return payload("checkout", null, "checkoutUserErrors", errors);
                }
                if (input.get("shippingAddress") != null) {
                    checkout.put("shippingAddress", address((Map<String, Object>) input.get("shippingAddress")));
                }
                checkouts.add(checkout);
                break;
            }
            case "checkoutLineItemsReplace":
            case "checkoutLineItemsAdd": {
                List<Map<String, Object>> lines = list(args.get("lineItems"));
                if (name.equals("checkoutLineItemsAdd")) {
                    List<Map<String, Object>> all = new ArrayList<>();
                    for (Map<String, Object> l : list(checkout.get("lineItems"))) {
                        // Re-adding the current lines keeps only their quantity and variant, so
                        // their customAttributes are dropped on every add, while the Storefront
                        // API leaves existing lines as they were.
                        all.add(Map.of("quantity", l.get("quantity"), "variantId", ((Map<String, Object>) l.get("variant")).get("id")));
                    }
                    all.addAll(lines);
                    lines = all;
                }
                List<Map<String, Object>> errors = setLines(checkout, lines);
                if (!errors.isEmpty()) {
                    return payload("checkout", checkout, "checkoutUserErrors", errors);
                }
                break;
            }
            case "checkoutDiscountCodeApplyV2": {
                String code = ((String) args.get("discountCode")).trim().toUpperCase();
                List<String> codes = (List<String>) checkout.get("discountCodes");
                if (!discountCodes.containsKey(code)) {
                    return payload("checkout", checkout, "checkoutUserErrors", error("DISCOUNT_NOT_FOUND", "discountCode", "Discount code Unable to find a valid discount matching the code entered"));
                }
                if (codes.contains(code)) {
                    return payload("checkout", checkout, "checkoutUserErrors", error("DISCOUNT_ALREADY_APPLIED", "discountCode", "Discount code has already been applied"));
                }
                codes.clear();
                codes.add(code);
                break;
            }
            case "checkoutDiscountCodeRemove":
                ((List<String>) checkout.get("discountCodes")).clear();
                break;
            case "checkoutGiftCardsAppend": {
                List<Map<String, Object>> cards = list(checkout.get("giftCards"));
                for (String code : (List<String>) args.get("giftCardCodes")) {
                    String key = code.trim().toUpperCase();
                    if (!giftCards.containsKey(key)) {
                        return payload("checkout", checkout, "checkoutUserErrors", error("GIFT_CARD_NOT_FOUND", "giftCardCodes", "Gift card code is invalid"));
                    }
                    if (cards.stream().anyMatch(c -> key.equals(c.get("code")))) {
                        return payload("checkout", checkout, "checkoutUserErrors", error("GIFT_CARD_ALREADY_APPLIED", "giftCardCodes", "Gift card has already been applied"));
                    }
                    Map<String, Object> card = node("AppliedGiftCard", "gid://shopify/AppliedGiftCard/" + (++sequence));
                    card.put("code", key);
                    card.put("lastCharacters", key.substring(key.length() - 4).toLowerCase());
                    cards.add(card);
                }
                break;
            }
            case "checkoutGiftCardRemoveV2":
                if (!list(checkout.get("giftCards")).removeIf(c -> c.get("id").equals(args.get("appliedGiftCardId")))) {
                    return payload("checkout", checkout, "checkoutUserErrors", error("GIFT_CARD_NOT_FOUND", "appliedGiftCardId", "Applied gift card not found"));
                }
                break;
            case "checkoutEmailUpdateV2": {
                String email = (String) args.get("email");
                if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                    return payload("checkout", checkout, "checkoutUserErrors", error("INVALID", "email", "Email is invalid"));
                }
                checkout.put("email", email);
                break;
            }
            case "checkoutShippingAddressUpdateV2": {
                Map<String, Object> input = (Map<String, Object>) args.get("shippingAddress");
                if (input.get("address1") == null || input.get("city") == null || input.get("country") == null) {
                    // A missing address1, city or country is always reported against address1
                    // alone, while the Storefront API names each field that fails.
                    return payload("checkout", checkout, "checkoutUserErrors", error("BLANK", "shippingAddress.address1", "Address1 can't be blank"));
                }
                checkout.put("shippingAddress", address(input));
                checkout.remove("shippingLine");
                break;
            }
            case "checkoutShippingLineUpdate": {
                Object handle = args.get("shippingRateHandle");
                Map<String, Object> rate = shippingRates(checkout).stream().filter(r -> r.get("handle").equals(handle)).findFirst().orElse(null);
                if (rate == null) {
                    return payload("checkout", checkout, "checkoutUserErrors", error("INVALID", "shippingRateHandle", "Shipping rate is invalid"));
                }
                checkout.put("shippingLine", rate);
                break;
            }
            case "checkoutAttributesUpdateV2": {
                Map<String, Object> input = (Map<String, Object>) args.get("input");
                if (input.containsKey("note")) {
                    checkout.put("note", input.get("note"));
                }
                if (input.containsKey("customAttributes")) {
                    checkout.put("customAttributes", input.get("customAttributes"));
                }
                break;
            }
            case "checkoutCustomerAssociateV2": {
                Map<String, Object> customer = customerByToken((String) args.get("customerAccessToken"));
                if (customer == null) {
                    return payload("checkout", checkout, "checkoutUserErrors", error("INVALID", "customerAccessToken", "Customer access token is invalid"));
                }
                checkout.put("customerId", customer.get("id"));
                checkout.put("email", customer.get("email"));
                break;
            }
            case "checkoutCustomerDisassociateV2":
                checkout.remove("customerId");
                break;
            case "checkoutCompleteFree": {
                if (new BigDecimal((String) ((Map<String, Object>) totals(checkout).get("paymentDue")).get("amount")).signum() > 0) {
                    return payload("checkout", checkout, "checkoutUserErrors", error("INVALID", "checkoutId", "Checkout is not free"));
                }
                complete(checkout);
                break;
            }
            case "checkoutCompleteWithCreditCardV2": {
                Map<String, Object> input = (Map<String, Object>) args.get("payment");
                Map<String, Object> amount = (Map<String, Object>) input.get("paymentAmount");
                Map<String, Object> due = (Map<String, Object>) totals(checkout).get("paymentDue");
                if (new BigDecimal(String.valueOf(amount.get("amount"))).compareTo(new BigDecimal((String) due.get("amount"))) != 0
                        || !due.get("currencyCode").equals(amount.get("currencyCode"))) {
                    return payload("checkout", checkout, "checkoutUserErrors", error("TOTAL_PRICE_MISMATCH", "payment.paymentAmount",
                            "The amount of the payment does not match the value to be paid"));
                }
                // The payment is ready at once and the checkout is completed in the same call;
                // vaultId and billingAddress are never read. The Storefront API charges the
                // vaulted card and processes it asynchronously, so clients poll the payment until
                // it is ready.
                Map<String, Object> payment = node("Payment", "gid://shopify/Payment/" + (++sequence));
                payment.put("ready", true);
                payment.put("errorMessage", null);
                payment.put("test", Boolean.TRUE.equals(input.get("test")));
                payment.put("amount", due);
                payment.put("idempotencyKey", input.get("idempotencyKey"));
                payments.add(payment);
                complete(checkout);
                completedPayment = payment;
                break;
            }
            default:
                throw new IllegalArgumentException(name);
        }
        checkout.put("updatedAt", NOW);
        checkout.putAll(totals(checkout));
        Map<String, Object> answer = payload("checkout", checkout, "checkoutUserErrors", NONE);
        if (completedPayment != null) {
            answer.put("payment", completedPayment);
        }
        return answer;
    }

    /** The shopper's payment on a checkout's web page (which isn't had here): completes the checkout of that id. */
    public void completeCheckout(String id) {
        complete(byId(id));
    }

    /** Completes a checkout: stamps it and places its order (also under the customer's orders). */
    @SuppressWarnings("unchecked")
    private void complete(Map<String, Object> checkout) {
        checkout.put("completedAt", NOW);
        // Placing the order lowers no stock, so quantityAvailable and totalInventory keep their
        // values, while a real order reduces tracked inventory.
        Map<String, Object> order = node("Order", "gid://shopify/Order/" + (++sequence));
        order.put("name", "#" + sequence);
        order.put("orderNumber", sequence);
        order.put("email", checkout.get("email"));
        order.put("processedAt", NOW);
        order.put("totalPrice", totals(checkout).get("totalPrice"));
        order.put("subtotalPrice", totals(checkout).get("subtotalPrice"));
        order.put("statusUrl", "https://shop.example/orders/" + sequence);
        order.put("financialStatus", "PAID");
        order.put("fulfillmentStatus", "UNFULFILLED");
        order.put("totalTax", totals(checkout).get("totalTax"));
        order.put("totalShippingPrice", checkout.get("shippingLine") == null ? money(BigDecimal.ZERO)
                : ((Map<String, Object>) checkout.get("shippingLine")).get("price"));
        order.put("currencyCode", CURRENCY);
        order.put("shippingAddress", checkout.get("shippingAddress"));
        order.put("lineItems", list(checkout.get("lineItems")).stream().map(l -> Map.of("title", l.get("title"),
                "quantity", l.get("quantity"), "variant", l.get("variant"),
                "originalTotalPrice", money(new BigDecimal((String) ((Map<String, Object>) ((Map<String, Object>) l.get("variant")).get("price")).get("amount"))
                        .multiply(BigDecimal.valueOf((Integer) l.get("quantity")))))).collect(Collectors.toList()));
        order.put("fulfillments", List.of());
        checkout.put("order", order);
        checkout.put("orderStatusUrl", order.get("statusUrl"));
        Object customerId = checkout.get("customerId");
        customers.stream().filter(c -> c.get("id").equals(customerId)).forEach(c -> list(c.get("orders")).add(order));
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> setLines(Map<String, Object> checkout, List<Map<String, Object>> lines) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = 0; i < lines.size(); i++) {
            Map<String, Object> line = lines.get(i);
            Map<String, Object> variant = byId(line.get("variantId"));
            if (variant == null || !"ProductVariant".equals(variant.get("__type"))) {
                return error("INVALID", "lineItems." + i + ".variantId", "Variant is invalid");
            }
            if (!Boolean.TRUE.equals(variant.get("availableForSale"))) {
                return error("NOT_ENOUGH_IN_STOCK", "lineItems." + i + ".quantity", "Not enough items available. Only 0 left.");
            }
            int quantity = (Integer) line.get("quantity");
            // Quantity is never compared with quantityAvailable here, while the Storefront API
            // reports NOT_ENOUGH_IN_STOCK when a variant with tracked inventory has fewer items
            // than asked.
            if (quantity < 1) {
                continue;
            }
            Map<String, Object> item = node("CheckoutLineItem", "gid://shopify/CheckoutLineItem/" + ((String) variant.get("id")).replaceAll("\\D", "") + "?checkout=" + checkout.get("id").hashCode());
            item.put("title", byId(variant.get("productId")).get("title"));
            item.put("quantity", quantity);
            item.put("variant", variant);
            item.put("customAttributes", line.getOrDefault("customAttributes", List.of()));
            item.put("discountAllocations", new ArrayList<>());
            items.add(item);
        }
        checkout.put("lineItems", items);
        checkout.putAll(totals(checkout));
        return NONE;
    }

    /**
     * Rates here are fixed for any address: Standard costs 4.90 and becomes free once the
     * undiscounted line total reaches 100 (89.00 pays 4.90, 109.90 pays nothing), and Express
     * costs 14.90. The Storefront API computes rates from the shop's shipping settings for the
     * destination.
     */
    private List<Map<String, Object>> shippingRates(Map<String, Object> checkout) {
        if (checkout.get("shippingAddress") == null) {
            return List.of();
        }
        BigDecimal subtotal = subtotal(checkout);
        Map<String, Object> standard = new LinkedHashMap<>();
        standard.put("handle", "shopify-Standard-4.90");
        standard.put("title", "Standard");
        standard.put("price", money(subtotal.compareTo(new BigDecimal("100")) >= 0 ? BigDecimal.ZERO : new BigDecimal("4.90")));
        standard.put("priceV2", standard.get("price"));
        Map<String, Object> express = new LinkedHashMap<>();
        express.put("handle", "shopify-Express-14.90");
        express.put("title", "Express");
        express.put("price", money(new BigDecimal("14.90")));
        express.put("priceV2", express.get("price"));
        return List.of(standard, express);
    }

    /**
     * The delivery options of the checkout with the token (the REST delivery_options answer): its
     * pick-up options, free, one a store; null when no open checkout has the token.
     */
    Map<String, Object> deliveryOptions(String token) {
        Map<String, Object> checkout = checkouts.stream().filter(c -> String.valueOf(c.get("id")).startsWith("gid://shopify/Checkout/" + token + "?")
                && c.get("completedAt") == null).findFirst().orElse(null);
        if (checkout == null) {
            return null;
        }
        List<Map<String, Object>> options = new ArrayList<>();
        for (String[] store : pickupLocations) {
            options.add(Map.of("handle", store[0], "name", store[1], "price", 0, "displayPrice", "Free",
                    "pickupInstructions", "Usually ready in 2 hours", "location", Map.of("name", store[1], "formattedAddress", store[2])));
        }
        return Map.of("deliveryOptions", options);
    }

    @SuppressWarnings("unchecked")
    private static BigDecimal subtotal(Map<String, Object> checkout) {
        BigDecimal subtotal = BigDecimal.ZERO;
        for (Map<String, Object> item : list(checkout.get("lineItems"))) {
            Map<String, Object> price = (Map<String, Object>) ((Map<String, Object>) item.get("variant")).get("price");
            subtotal = subtotal.add(new BigDecimal((String) price.get("amount")).multiply(BigDecimal.valueOf((Integer) item.get("quantity"))));
        }
        return subtotal;
    }

    /** Subtotal, discount, shipping, gift cards and totals of a checkout, as its fields. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> totals(Map<String, Object> checkout) {
        BigDecimal lines = subtotal(checkout);
        BigDecimal discount = BigDecimal.ZERO;
        List<Map<String, Object>> applications = new ArrayList<>();
        for (String code : (List<String>) checkout.get("discountCodes")) {
            int percent = discountCodes.get(code);
            discount = discount.add(lines.multiply(BigDecimal.valueOf(percent)).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP));
            Map<String, Object> application = new LinkedHashMap<>();
            application.put("code", code);
            application.put("applicable", true);
            application.put("allocationMethod", "ACROSS");
            application.put("targetType", "LINE_ITEM");
            application.put("value", Map.of("percentage", (double) percent));
            applications.add(application);
        }
        BigDecimal subtotal = lines.subtract(discount);
        Map<String, Object> shippingLine = (Map<String, Object>) checkout.get("shippingLine");
        BigDecimal shipping = shippingLine == null ? BigDecimal.ZERO : new BigDecimal((String) ((Map<String, Object>) shippingLine.get("price")).get("amount"));
        BigDecimal total = subtotal.add(shipping);
        // Tax is always 19/119 of the total, shipping included, for any destination, so a total of
        // 119.00 gives 19.00, while the Storefront API taxes by the shop's tax settings and the
        // shipping address.
        BigDecimal tax = total.multiply(new BigDecimal("19")).divide(new BigDecimal("119"), 2, RoundingMode.HALF_UP);
        BigDecimal due = total;
        for (Map<String, Object> card : list(checkout.get("giftCards"))) {
            // The card's stored balance is never reduced. A checkout due 89.00 uses 50.00 and
            // shows a balance of 0.00, yet the next checkout starts again from 50.00, while the
            // Storefront API draws the used amount from the card's balance once the order is
            // placed.
            BigDecimal balance = giftCards.get((String) card.get("code"));
            BigDecimal used = balance.min(due);
            due = due.subtract(used);
            card.put("amountUsed", money(used));
            card.put("amountUsedV2", money(used));
            card.put("presentmentAmountUsed", money(used));
            card.put("balance", money(balance.subtract(used)));
            card.put("balanceV2", money(balance.subtract(used)));
        }
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("lineItemsSubtotalPrice", money(lines));
        t.put("subtotalPrice", money(subtotal));
        t.put("subtotalPriceV2", money(subtotal));
        t.put("totalTax", money(tax));
        t.put("totalTaxV2", money(tax));
        t.put("totalPrice", money(total));
        t.put("totalPriceV2", money(total));
        t.put("paymentDue", money(due));
        t.put("paymentDueV2", money(due));
        t.put("discountApplications", applications);
        t.put("appliedGiftCards", checkout.get("giftCards"));
        t.put("requiresShipping", !list(checkout.get("lineItems")).isEmpty());
        t.put("taxesIncluded", true);
        t.put("taxExempt", false);
        // ready is always true here, while the Storefront API sets it to false while it is still
        // computing the checkout, and clients poll until it turns true.
        t.put("ready", true);
        List<Map<String, Object>> rates = shippingRates(checkout);
        // Rates are ready as soon as an address exists, while the Storefront API may first answer
        // ready false with null shippingRates and is then polled.
        t.put("availableShippingRates", checkout.get("shippingAddress") == null ? null : Map.of("ready", true, "shippingRates", rates));
        return t;
    }

    @SuppressWarnings("unchecked")
    private Object customerMutation(String name, Map<String, Object> args) {
        Map<String, Object> customer = args.get("customerAccessToken") == null ? null : customerByToken((String) args.get("customerAccessToken"));
        if (args.containsKey("customerAccessToken") && customer == null && !name.equals("customerAccessTokenRenew") && !name.equals("customerAccessTokenDelete")) {
            return payload("customer", null, "customerUserErrors", error("TOKEN_INVALID", "customerAccessToken", "Customer access token is invalid"));
        }
        switch (name) {
            case "customerAccessTokenCreate": {
                Map<String, Object> input = (Map<String, Object>) args.get("input");
                Map<String, Object> match = customers.stream().filter(c -> String.valueOf(c.get("email")).equalsIgnoreCase((String) input.get("email"))
                        && c.get("password").equals(input.get("password"))).findFirst().orElse(null);
                if (match == null) {
                    return payload("customerAccessToken", null, "customerUserErrors", error("UNIDENTIFIED_CUSTOMER", null, "Unidentified customer"));
                }
                return payload("customerAccessToken", token(match), "customerUserErrors", NONE);
            }
            case "customerAccessTokenRenew": {
                Map<String, Object> owner = customerByToken((String) args.get("customerAccessToken"));
                if (owner == null) {
                    Map<String, Object> failed = new LinkedHashMap<>();
                    failed.put("customerAccessToken", null);
                    failed.put("userErrors", List.of(Map.of("message", "Access token does not exist")));
                    return failed;
                }
                tokens.remove(args.get("customerAccessToken"));
                return payload("customerAccessToken", token(owner), "userErrors", NONE);
            }
            case "customerAccessTokenDelete": {
                String token = (String) args.get("customerAccessToken");
                return tokens.remove(token) == null ? Map.of("userErrors", List.of(Map.of("message", "Access token does not exist")))
                        : Map.of("deletedAccessToken", token, "userErrors", NONE);
            }
            case "customerCreate": {
                Map<String, Object> input = (Map<String, Object>) args.get("input");
                String email = (String) input.get("email");
                if (customers.stream().anyMatch(c -> email.equalsIgnoreCase((String) c.get("email")))) {
                    return payload("customer", null, "customerUserErrors", error("TAKEN", "input.email", "Email has already been taken"));
                }
                if (((String) input.get("password")).length() < 5) {
                    return payload("customer", null, "customerUserErrors", error("TOO_SHORT", "input.password", "Password is too short (minimum is 5 characters)"));
                }
                Map<String, Object> c = newCustomer(email, (String) input.get("password"), (String) input.get("firstName"), (String) input.get("lastName"), (String) input.get("phone"));
                c.put("acceptsMarketing", Boolean.TRUE.equals(input.get("acceptsMarketing")));
                return payload("customer", c, "customerUserErrors", NONE);
            }
            case "customerUpdate": {
                Map<String, Object> input = (Map<String, Object>) args.get("customer");
                input.forEach((k, v) -> customer.put(k, v));
                customer.put("displayName", customer.get("firstName") + " " + customer.get("lastName"));
                Map<String, Object> result = payload("customer", customer, "customerUserErrors", NONE);
                // A new password here issues one more token but leaves every earlier token valid,
                // while the Storefront API invalidates the customer's previous tokens, the one
                // used included, when the password changes.
                result.put("customerAccessToken", input.containsKey("password") ? token(customer) : null);
                return result;
            }
            case "customerRecover": {
                String email = (String) args.get("email");
                // Nothing is sent here, as the mutation only checks that the email belongs to a
                // customer, while the Storefront API sends that customer a password reset email.
                boolean known = customers.stream().anyMatch(c -> email.equalsIgnoreCase((String) c.get("email")));
                return payload("customer", null, "customerUserErrors", known ? NONE : error("UNIDENTIFIED_CUSTOMER", "email", "Could not find customer"));
            }
            case "customerAddressCreate": {
                Map<String, Object> a = address((Map<String, Object>) args.get("address"));
                list(customer.get("addresses")).add(a);
                if (customer.get("defaultAddressId") == null) {
                    customer.put("defaultAddressId", a.get("id"));
                }
                return payload("customerAddress", a, "customerUserErrors", NONE);
            }
            case "customerAddressUpdate": {
                Map<String, Object> a = list(customer.get("addresses")).stream().filter(x -> x.get("id").equals(args.get("id"))).findFirst().orElse(null);
                if (a == null) {
                    return payload("customerAddress", null, "customerUserErrors", error("NOT_FOUND", "id", "Address does not exist"));
                }
                Map<String, Object> merged = new LinkedHashMap<>(a);
                merged.putAll((Map<String, Object>) args.get("address"));
                Map<String, Object> updated = address(merged);
                updated.put("id", a.get("id"));
                a.clear();
                a.putAll(updated);
                return payload("customerAddress", a, "customerUserErrors", NONE);
            }
            case "customerAddressDelete": {
                boolean removed = list(customer.get("addresses")).removeIf(x -> x.get("id").equals(args.get("id")));
                if (!removed) {
                    return payload("deletedCustomerAddressId", null, "customerUserErrors", error("NOT_FOUND", "id", "Address does not exist"));
                }
                if (args.get("id").equals(customer.get("defaultAddressId"))) {
                    customer.remove("defaultAddressId");
                }
                return payload("deletedCustomerAddressId", args.get("id"), "customerUserErrors", NONE);
            }
            case "customerDefaultAddressUpdate": {
                if (list(customer.get("addresses")).stream().noneMatch(x -> x.get("id").equals(args.get("addressId")))) {
                    return payload("customer", customer, "customerUserErrors", error("NOT_FOUND", "addressId", "Address does not exist"));
                }
                customer.put("defaultAddressId", args.get("addressId"));
                return payload("customer", customer, "customerUserErrors", NONE);
            }
            default:
                throw new IllegalArgumentException(name);
        }
    }
}
