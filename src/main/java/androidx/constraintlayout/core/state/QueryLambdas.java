/*
 * Reusable node selections for checkout queries. Each opens an inline fragment and writes fields
 * into the node's builder, so the server fills only the fragment that matches the node's type.
 */
package androidx.constraintlayout.core.state;

import app.shopify.CheckoutQueryBuilder;
import app.view.ApiModels;

/** Node selections of the checkout queries. */
public final class QueryLambdas {
    private QueryLambdas() {
    }

    /** The whole checkout. */
    public static final ApiModels.NodeDefinition checkoutNode = node -> {
        node.startInlineFragment("Checkout");
        new CheckoutQueryBuilder().buildCheckoutQuery(new ApiModels.CheckoutQuery(node.builder));
        // Closes the Checkout inline fragment opened above, after buildCheckoutQuery has written
        // its fields.
        node.builder.append('}');
    };

    /**
     * A checkout's state, its order status page and the order it became (with the totals that the
     * purchase tracking reads); or an order.
     */
    public static final ApiModels.NodeDefinition nodeById = node -> {
        node.startInlineFragment("Checkout");
        // The three braces at the end close totalShippingPrice, then order, then the Checkout
        // fragment.
        node.builder.append("ready,webUrl,completedAt,orderStatusUrl,order{id,name,orderNumber,processedAt,"
                + "totalPrice{amount,currencyCode},totalTax{amount,currencyCode},totalShippingPrice{amount,currencyCode}}}");
        // A node that is an Order instead gets its own fragment, so one query serves both ids and
        // the unused fragment comes back empty.
        node.startInlineFragment("Order");
        node.builder.append("name,orderNumber,processedAt,totalPrice{amount,currencyCode}}");
    };
}
