/*
 * Static helper that lets the checkout write its own fields into builder through a CheckoutQuery.
 * It then appends the closing char, a separator and the next field's text, in that order.
 */
package com.appsflyer.internal;

import app.view.ApiModels;

/** R8 outline of the app: the checkout's fields written into a query text, then its closing and the next field. */
public final class h_2 {
    private h_2() {
    }

    public static void a(StringBuilder builder, ApiModels.CheckoutFragment checkout, char close, char separator, String next) {
        checkout.buildCheckoutQuery(new ApiModels.CheckoutQuery(builder));
        builder.append(close);
        builder.append(separator);
        builder.append(next);
    }
}
