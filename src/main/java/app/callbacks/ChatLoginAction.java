/*
 * Serves two unrelated roles through one untyped field. As an AuthCallback, the field holds a
 * login activity and the result is forwarded to that activity's UI thread. As a mutation writer,
 * the field holds a discount code string used to build a GraphQL checkoutDiscountCodeApplyV2
 * mutation against the current checkout. Which method is valid depends on what the constructor
 * received; calling the other one casts to the wrong type and throws ClassCastException.
 */
package app.callbacks;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonLoginActivity;

import app.graphql.EntityId;
import app.graphql.GraphQlUtil;
import app.shopify.AuthCallback;
import app.shopify.CheckoutQueryBuilder;
import app.view.ApiModels;

import java.util.Objects;

public final class ChatLoginAction implements AuthCallback, ApiModels.MutationWritable {
    public final Object activity;

    public ChatLoginAction(final Object activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(final boolean b, final Object[] array) {
        final CommonLoginActivity commonLoginActivity = (CommonLoginActivity)this.activity;
        final int requestCode = CommonLoginActivity.requestCode;
        Objects.requireNonNull(commonLoginActivity);
        // LoginFilterRunnable gets mode 0 and the success flag only; the result array is not
        // passed on.
        commonLoginActivity.runOnUiThread((Runnable)new LoginFilterRunnable(commonLoginActivity, b, 0));
    }

    @Override
    public void writeMutation(final ApiModels.NetworkRequest networkRequest) {
        final String str = (String)this.activity;
        // Requires BelritoApplication.instance.checkout to be set; getId is called on it directly.
        final EntityId checkoutId = BelritoApplication.instance.checkout.getId();
        // After appendField the argument list follows in parentheses. The brace opened next wraps
        // the checkout selection and checkoutUserErrors and is closed by the final append, so
        // edits in between must keep the braces balanced.
        networkRequest.appendField("checkoutDiscountCodeApplyV2");
        networkRequest.queryBuilder.append("(discountCode:");
        // Both argument values are written through GraphQlUtil.appendQuoted instead of being
        // appended raw.
        GraphQlUtil.appendQuoted(networkRequest.queryBuilder, str.toString());
        networkRequest.queryBuilder.append(",checkoutId:");
        GraphQlUtil.appendQuoted(networkRequest.queryBuilder, checkoutId.value);
        networkRequest.queryBuilder.append(')');
        networkRequest.queryBuilder.append('{');
        // b is the same StringBuilder as networkRequest.queryBuilder, so the checkout selection
        // written through CheckoutQuery lands inside the mutation's braces.
        final StringBuilder b = networkRequest.queryBuilder;
        final CheckoutQueryBuilder checkoutQueryBuilder = new CheckoutQueryBuilder();
        b.append("checkout");
        b.append('{');
        checkoutQueryBuilder.buildCheckoutQuery(new ApiModels.CheckoutQuery(b));
        b.append('}');
        b.append(',');
        b.append("checkoutUserErrors");
        com.appsflyer.internal.g_2.b(b, '{', "code", ',', "field");
        androidx.constraintlayout.core.state.n_2.a(b, ',', "message", '}');
        networkRequest.queryBuilder.append('}');
    }
}
