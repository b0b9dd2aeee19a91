/*
 * One class serves five callback roles, and each role reads the single target field as a different
 * type. The roles are: a profile-update result, a session refresh result, a GraphQL query for
 * product nodes by id, a gift-card removal mutation and a delivery-options JSON response. The
 * object passed to the constructor decides the role, and only the methods matching that object's
 * type may be called; any other method throws ClassCastException at its cast.
 */
package app.callback;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.belrito.BelritoApplication;
import com.belrito.base.fragment.CommonEditProfileFragment;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.analytics.BooleanCallback;
import app.api.CallbackDispatcher;
import app.shopify.AppSession;
import app.shopify.AuthCallback;
import app.shopify.CheckoutQueryBuilder;
import app.shopify.ErrorLogger;
import app.shopify.ListTypeToken;
import app.shopify.ProductFieldsQuery;
import app.shopify.ResultCallback;
import app.view.ApiModels;
import app.graphql.EntityId;
import app.graphql.GraphQlUtil;
import app.ui.dispatch.UiActionRunnable;

public final class ShopifyResponseHandler
        implements AuthCallback,
                Response.Listener,
                ApiModels.MutationWritable,
                ApiModels.DataWriter,
                BooleanCallback {

    public final Object target;

    public ShopifyResponseHandler(Object target) {
        this.target = target;
    }

    @Override
    public final void onResult(boolean success, Object[] errors) {
        // Both outcomes are posted to the fragment's activity, and requireActivity throws
        // IllegalStateException if the fragment is detached; on failure the errors go to
        // UiActionRunnable with code 2.
        CommonEditProfileFragment fragment = (CommonEditProfileFragment) target;
        if (success) {
            fragment
                    .requireActivity()
                    .runOnUiThread(new com.google.android.exoplayer2.ui.f0_2(fragment, 3));
        } else {
            fragment
                    .requireActivity()
                    .runOnUiThread(new UiActionRunnable(fragment, errors, 2));
        }
    }

    @Override
    public final void onResult(boolean onComplete) {
        AppSession appSession = (AppSession) target;
        if (onComplete) {
            // A completed refresh removes the "needProducts" entry from the retried calls and
            // schedules the next refresh.
            appSession.retriedCalls.remove("needProducts");
            appSession.scheduleRefresh();
        } else {
            // Failure is reported to the session listener, if one is set, with a new empty
            // Exception, code 0 and a CallbackDispatcher for the same session.
            Exception error = new Exception();
            if (appSession.listener != null) {
                appSession.listener.onError(
                        appSession, error, 0, new CallbackDispatcher(appSession));
            }
        }
    }

    @Override
    public final void writeQuery(ApiModels.RequestContext writer) {
        @SuppressWarnings("unchecked")
        List<EntityId> ids = (ArrayList<EntityId>) target;
        // The ids are written through GraphQlUtil.appendQuotedString inside brackets. The
        // separator is empty before the first id, so two ids give [q1,q2] with no leading comma,
        // and an empty list gives [].
        writer.startField("nodes");
        writer.builder.append("(ids:");
        writer.builder.append('[');
        String separator = "";
        for (EntityId id : ids) {
            writer.builder.append(separator);
            GraphQlUtil.appendQuotedString(writer.builder, id.value);
            separator = ",";
        }
        writer.builder.append(']');
        writer.builder.append(')');
        writer.builder.append('{');
        // The selection inside the braces is the field set from ProductFieldsQuery, applied to
        // each product node through NodeQuery.
        new ApiModels.NodeQuery(writer.builder).onProduct(new ProductFieldsQuery());
        writer.builder.append('}');
    }

    @Override
    public final void writeMutation(ApiModels.NetworkRequest writer) {
        EntityId giftCardId = (EntityId) target;
        // The checkout id comes from the application-wide checkout, which must be set before this
        // mutation is written or the call throws NullPointerException.
        EntityId checkoutId = BelritoApplication.instance.checkout.getId();
        // The gift card id from target and the checkout id become the appliedGiftCardId and
        // checkoutId arguments of the mutation.
        writer.startField("checkoutGiftCardRemoveV2");
        writer.builder.append("(appliedGiftCardId:");
        GraphQlUtil.appendQuotedString(writer.builder, giftCardId.value);
        writer.builder.append(",checkoutId:");
        GraphQlUtil.appendQuotedString(writer.builder, checkoutId.value);
        writer.builder.append(')');
        writer.builder.append('{');

        StringBuilder builder = writer.builder;
        CheckoutQueryBuilder qCheckout = new CheckoutQueryBuilder();
        builder.append("checkout");
        builder.append('{');
        com.appsflyer.internal.h_2.a(builder, qCheckout, '}', ',', "checkoutUserErrors");
        com.appsflyer.internal.g_2.b(builder, '{', "code", ',', "field");
        androidx.constraintlayout.core.state.n_2.a(builder, ',', "message", '}');

        writer.builder.append('}');
    }

    @Override
    public final void onResponse(Object response) {
        ResultCallback callback = (ResultCallback) target;
        JSONObject res = (JSONObject) response;
        // A reply with a deliveryOptions member is parsed by Gson into the list type given by
        // ListTypeToken. Any other reply, or any exception while parsing, is logged and reported
        // as failure with an empty result array.
        try {
            if (res.has("deliveryOptions")) {
                Gson gson = new Gson();
                Type type = new ListTypeToken().getType();
                List deliveryOptions =
                        gson.fromJson(res.get("deliveryOptions").toString(), type);
                // The parsed list is passed as the single element of the result array.
                callback.onResult(true, deliveryOptions);

            } else {
                ErrorLogger.log("", res, "Shopify", "getDeliveryOptions", null);
                callback.onResult(false);
            }

        } catch (Exception e) {
            ErrorLogger.log("", e, "Shopify", "getDeliveryOptions", null);
            callback.onResult(false);
        }
    }
}
