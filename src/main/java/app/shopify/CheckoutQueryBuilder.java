/*
 * Writes the selection set of a checkout GraphQL query into the one StringBuilder held by the
 * CheckoutQuery passed in. Every nested builder wraps that same StringBuilder, so fields and
 * braces from all of them land in one string in call order. A field with sub-fields is followed
 * right away by an explicit '{' … '}'. Two connections get a "(first:N)" argument: discount
 * applications capped at 10 and line items at 250. DiscountSerializer.FIRST fills the discount
 * nodes, and each line item node also takes a ProductFieldsQueryBuilder fragment.
 */
package app.shopify;

import app.bridge.DiscountSerializer;
import app.view.ApiModels;

import java.util.HashSet;
import java.util.Set;

/**
 * Holds no state, so one instance can build any number of queries.
 */
public class CheckoutQueryBuilder implements ApiModels.CheckoutFragment {
    @Override
    public void buildCheckoutQuery(ApiModels.CheckoutQuery fieldBuilder) {
        // The sub-selection is appended straight to the shared builder right after field(), so it
        // attaches to that field; moving it below a later field() call would attach it to the
        // wrong one.
        fieldBuilder.field("lineItemsSubtotalPrice");
        fieldBuilder.builder.append('{');
        fieldBuilder.builder.append("amount").append(',').append("currencyCode");
        fieldBuilder.builder.append('}');
        fieldBuilder.field("appliedGiftCards");
        fieldBuilder.builder.append('{');
        // GiftCardFieldBuilder writes into the same StringBuilder, so its fields land inside the
        // '{' just opened; sb, sb2 and sb3 are all that same builder under other names.
        ApiModels.GiftCardFieldBuilder giftCardFieldBuilder = new ApiModels.GiftCardFieldBuilder(fieldBuilder.builder);
        giftCardFieldBuilder.field("balance");
        StringBuilder sb = fieldBuilder.builder;
        sb.append('{');
        sb.append("amount").append(',').append("currencyCode").append('}');
        giftCardFieldBuilder.field("amountUsed");
        StringBuilder sb2 = fieldBuilder.builder;
        sb2.append('{');
        sb2.append("amount").append(',').append("currencyCode").append('}');
        giftCardFieldBuilder.field("lastCharacters");
        giftCardFieldBuilder.field("presentmentAmountUsed");
        StringBuilder sb3 = fieldBuilder.builder;
        sb3.append('{');
        sb3.append("amount").append(',').append("currencyCode").append('}');
        // Closes appliedGiftCards, after presentmentAmountUsed's amount/currency braces have
        // closed.
        fieldBuilder.builder.append('}');
        fieldBuilder.field("customAttributes");
        fieldBuilder.builder.append('{');
        fieldBuilder.builder.append("key").append(',').append("value");
        fieldBuilder.builder.append('}');
        fieldBuilder.field("note");
        fieldBuilder.field("webUrl");
        fieldBuilder.field("email");
        fieldBuilder.field("taxesIncluded");
        fieldBuilder.field("taxExempt");
        fieldBuilder.field("requiresShipping");
        fieldBuilder.field("paymentDue");
        fieldBuilder.builder.append('{');
        fieldBuilder.builder.append("amount").append(',').append("currencyCode");
        fieldBuilder.builder.append('}');
        fieldBuilder.field("subtotalPrice");
        fieldBuilder.builder.append('{');
        fieldBuilder.builder.append("amount").append(',').append("currencyCode");
        fieldBuilder.builder.append('}');
        fieldBuilder.field("totalTax");
        fieldBuilder.builder.append('{');
        fieldBuilder.builder.append("amount").append(',').append("currencyCode");
        fieldBuilder.builder.append('}');
        fieldBuilder.field("ready");
        fieldBuilder.field("currencyCode");
        fieldBuilder.field("discountApplications");
        StringBuilder sb4 = fieldBuilder.builder;
        // Tracks argument names already written for discountApplications so a repeated "first"
        // throws; the set is new here, so the first add succeeds.
        Set set = new HashSet<>();
        // discountLimit is a non-null constant, so the else branch never runs and the text reads
        // "discountApplications(first:10)".
        Integer discountLimit = 10;
        // Starts at 1 and drops to 0 only when the line-item limit is written further down; it
        // decides whether lineItems gets a closing ')'.
        int lineItemArgsEmpty = 1;
        int discountArgsEmpty;
        if (discountLimit != null) {
            if (!set.add("first")) {
                throw new RuntimeException("Already specified argument " + "first");
            }
            sb4.append('(').append("first").append(':');
            fieldBuilder.builder.append(discountLimit);
            discountArgsEmpty = 0;
        } else {
            discountArgsEmpty = 1;
        }
        if (discountArgsEmpty == 0) {
            sb4.append(')');
        }
        // Connection shape is "{edges{node{…}}}"; DiscountSerializer.FIRST writes the node's
        // fields into sb5, the same builder.
        fieldBuilder.builder.append('{');
        StringBuilder sb5 = fieldBuilder.builder;
        sb5.append("edges");
        sb5.append('{');
        sb5.append("node");
        sb5.append('{');
        DiscountSerializer.FIRST.defineDiscountApplication(new ApiModels.DiscountApplicationQuery(sb5));
        sb5.append('}').append('}');
        fieldBuilder.builder.append('}');
        fieldBuilder.field("totalPrice");
        fieldBuilder.builder.append('{');
        fieldBuilder.builder.append("amount").append(',').append("currencyCode");
        fieldBuilder.builder.append('}');
        fieldBuilder.field("appliedGiftCards");
        fieldBuilder.builder.append('{');
        ApiModels.GiftCardFieldBuilder giftCardFieldBuilder2 = new ApiModels.GiftCardFieldBuilder(fieldBuilder.builder);
        giftCardFieldBuilder2.field("balance");
        StringBuilder sb6 = fieldBuilder.builder;
        sb6.append('{');
        sb6.append("amount").append(',').append("currencyCode").append('}');
        giftCardFieldBuilder2.field("amountUsed");
        StringBuilder sb7 = fieldBuilder.builder;
        sb7.append('{');
        sb7.append("amount").append(',').append("currencyCode").append('}');
        giftCardFieldBuilder2.field("lastCharacters");
        giftCardFieldBuilder2.field("presentmentAmountUsed");
        StringBuilder sb8 = fieldBuilder.builder;
        sb8.append('{');
        sb8.append("amount").append(',').append("currencyCode").append('}');
        fieldBuilder.builder.append('}');
        fieldBuilder.field("shippingAddress");
        fieldBuilder.builder.append('{');
        ApiModels.AddressFieldBuilder addressFieldBuilder = new ApiModels.AddressFieldBuilder(fieldBuilder.builder);
        addressFieldBuilder.field("formattedArea");
        addressFieldBuilder.field("company");
        addressFieldBuilder.field("address1");
        addressFieldBuilder.field("countryCodeV2");
        addressFieldBuilder.field("address2");
        addressFieldBuilder.field("city");
        addressFieldBuilder.field("province");
        addressFieldBuilder.field("country");
        addressFieldBuilder.field("zip");
        addressFieldBuilder.field("firstName");
        addressFieldBuilder.field("lastName");
        addressFieldBuilder.field("name");
        addressFieldBuilder.field("phone");
        fieldBuilder.builder.append('}');
        fieldBuilder.field("availableShippingRates");
        fieldBuilder.builder.append('{');
        // Written as literal text:
        // "{ready,shippingRates{handle,price{amount,currencyCode},title}}".
        StringBuilder sb9 = fieldBuilder.builder;
        sb9.append("ready").append(',');
        sb9.append("shippingRates").append('{');
        sb9.append("handle").append(',');
        sb9.append("price").append('{');
        sb9.append("amount").append(',');
        sb9.append("currencyCode").append('}').append(',');
        sb9.append("title").append('}');
        fieldBuilder.builder.append('}');
        fieldBuilder.field("shippingLine");
        fieldBuilder.builder.append('{');
        StringBuilder sb10 = fieldBuilder.builder;
        sb10.append("handle").append(',');
        sb10.append("price").append('{');
        sb10.append("amount").append(',');
        sb10.append("currencyCode").append('}').append(',');
        sb10.append("title");
        fieldBuilder.builder.append('}');
        fieldBuilder.field("lineItems");
        StringBuilder sb11 = fieldBuilder.builder;
        // A separate argument set for lineItems; with the limit of 250 this yields
        // "lineItems(first:250)".
        Set set1 = new HashSet<>();
        Integer lineItemLimit = 250;
        if (lineItemLimit != null) {
            if (!set1.add("first")) {
                throw new RuntimeException("Already specified argument " + "first");
            }
            sb11.append('(').append("first").append(':');
            fieldBuilder.builder.append(lineItemLimit);
            lineItemArgsEmpty = 0;
        }
        if (lineItemArgsEmpty == 0) {
            sb11.append(')');
        }
        fieldBuilder.builder.append('{');
        StringBuilder sb12 = fieldBuilder.builder;
        sb12.append("edges").append('{');
        sb12.append("cursor").append(',');
        sb12.append("node");
        sb12.append('{');
        // LineItemFieldBuilder wraps sb12, the same builder, so title, quantity, the product
        // fragment and discountAllocations all go inside this node's braces.
        ApiModels.LineItemFieldBuilder lineItemFieldBuilder = new ApiModels.LineItemFieldBuilder(sb12);
        lineItemFieldBuilder.field("title");
        lineItemFieldBuilder.field("quantity");
        lineItemFieldBuilder.addFragment(new ProductFieldsQueryBuilder());
        lineItemFieldBuilder.field("discountAllocations");
        // The first '}' below closes allocatedAmount and the second closes discountAllocations.
        sb12.append('{');
        sb12.append("allocatedAmount").append('{');
        sb12.append("currencyCode").append(',');
        sb12.append("amount").append('}').append('}');
        // Closes node then edges; the next line closes the lineItems connection, giving
        // "lineItems(first:250){edges{cursor,node{…}}}".
        sb12.append('}').append('}');
        fieldBuilder.builder.append('}');
    }
}
