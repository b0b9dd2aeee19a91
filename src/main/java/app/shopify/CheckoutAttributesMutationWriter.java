/*
 * Writes a GraphQL mutation that updates the current checkout's note, custom attributes and
 * partial-address flag, then selects the checkout fields and user errors from the response. The
 * text is appended straight into the request's builder, so it has to be called at the point in the
 * request where a field is expected. The checkout id is read from the application's current
 * checkout, which must already be set.
 */
package app.shopify;

import com.belrito.BelritoApplication;

import java.util.Iterator;
import java.util.Objects;

import app.graphql.EntityId;
import app.graphql.GraphQLEncoder;
import app.graphql.GraphQlUtil;
import app.view.ApiModels;

public final class CheckoutAttributesMutationWriter implements ApiModels.MutationWriter {
    public final ApiModels.CheckoutAttributes attributes;

    public CheckoutAttributesMutationWriter(ApiModels.CheckoutAttributes attributes) {
        this.attributes = attributes;
    }

    @Override
    public final void write(ApiModels.NetworkRequest gq) {
        ApiModels.CheckoutAttributes input = this.attributes;
        // A missing application checkout fails here with a NullPointerException before anything is
        // written.
        EntityId id = BelritoApplication.instance.checkout.getId();
        gq.startField("checkoutAttributesUpdateV2");
        gq.builder.append("(checkoutId:");
        GraphQlUtil.appendQuotedString(gq.builder, id.value);
        gq.builder.append(",input:");
        StringBuilder sb = gq.builder;
        Objects.requireNonNull(input);
        sb.append('{');
        // Only fields flagged as defined are written. A defined field with a null value is sent as
        // the literal null, which differs from leaving the field out. For example, a defined note
        // with an undefined list and flag gives {note:...} with no commas.
        String separator = "";
        if (input.note.defined) {
            sb.append(separator);
            separator = ",";
            sb.append("note:");
            String v = input.note.value;
            if (v != null) {
                GraphQlUtil.appendQuotedString(sb, v);
            } else {
                sb.append("null");
            }
        }
        if (input.customAttributes.defined) {
            sb.append(separator);
            separator = ",";
            sb.append("customAttributes:");
            if (input.customAttributes.value != null) {
                sb.append('[');
                Iterator<ApiModels.CustomAttribute> it = input.customAttributes.value.iterator();
                while (it.hasNext()) {
                    ApiModels.CustomAttribute nestedEncoder = it.next();
                    // append("") returns the same builder, so each attribute writes directly into
                    // the input object.
                    StringBuilder baseBuilder = sb.append("");
                    nestedEncoder.appendTo(baseBuilder);
                    // Entries are separated by commas; an empty list gives [].
                    if (it.hasNext()) {
                        sb.append(',');
                    }
                }
                sb.append(']');
            } else {
                sb.append("null");
            }
        }
        if (input.allowPartialAddresses.defined) {
            // The last field does not update separator, because nothing is written after it.
            sb.append(separator);
            sb.append("allowPartialAddresses:");
            Boolean v2 = input.allowPartialAddresses.value;
            if (v2 != null) {
                // A Boolean is appended as true or false, which is valid GraphQL literal syntax.
                sb.append(v2);
            } else {
                sb.append("null");
            }
        }
        sb.append('}');
        gq.builder.append(')');
        gq.builder.append('{');
        StringBuilder sb2 = gq.builder;
        sb2.append("checkout");
        sb2.append('{');
        GraphQLEncoder<ApiModels.CheckoutFieldWriter> baseBuilder = new ApiModels.CheckoutFieldWriter(sb2);
        baseBuilder.startField("webUrl");
        baseBuilder.startField("note");
        baseBuilder.startField("ready");
        sb2.append('}');
        com.appsflyer.internal.g_2.b(sb2, ',', "checkoutUserErrors", '{', "code");
        com.appsflyer.internal.g_2.b(sb2, ',', "field", ',', "message");
        sb2.append('}');
        gq.builder.append('}');
    }
}
