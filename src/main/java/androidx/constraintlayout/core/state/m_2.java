/*
 * b opens an inline fragment of the given type on scope, then appends field and the close
 * character to builder, in that order.
 */
package androidx.constraintlayout.core.state;

import app.view.ApiModels;

/** R8 outline of the app: an inline fragment of a pricing value with its one field, closed. */
public final class m_2 {
    private m_2() {
    }

    public static void b(ApiModels.PricingValueQuery scope, String type, StringBuilder builder, String field, char close) {
        scope.startInlineFragment(type);
        builder.append(field);
        builder.append(close);
    }
}
