/*
 * One two-field object serves three unrelated callback roles and reads its target and error fields
 * differently in each. As a player listener event, the fields are an event time and an exception.
 * As a boolean result callback, they are a line-item holder and a dialog. When it builds a GraphQL
 * mutation, they are a customer access token and address arguments. The interface method the
 * caller invokes decides which reading applies, so a field of the wrong type fails with
 * ClassCastException at its cast.
 */
package app.callback2;

import android.app.AlertDialog;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.belrito.base.activity.BelritoBaseActivity;
import com.belrito.base.adapter.OrderDetailShopifyAdapter;

import app.analytics.BooleanCallback;
import app.callbacks.DialogActionRunnable;
import app.graphql.GraphQlUtil;
import com.google.android.exoplayer2.util.ListenerSet;
import app.graphql.GraphQlUtil;
import app.view.ApiModels;

public final class AddressCreateCallback implements ListenerSet.Event, BooleanCallback, ApiModels.MutationDefinition {
    /**
     * Typed as Object because each interface method casts them to a different pair of types; see
     * the casts in each method.
     */
    public final Object target, error;

    public AddressCreateCallback(Object target, Object error) {
        this.target = target;
        this.error = error;
    }

    @Override
    public final void invoke(Object receiver) {
        // The minified e0 cannot be traced to one of the (EventTime, Exception) callbacks; this
        // assumes the audio codec error.
        ((AnalyticsListener) receiver).onAudioCodecError((AnalyticsListener.EventTime) target, (Exception) error);
    }

    @Override
    public void onResult(boolean status) {
        // The holder's context must be a BelritoBaseActivity, and runOnUiThread moves the dialog
        // action onto the main thread whatever thread calls onResult.
        OrderDetailShopifyAdapter.LineItemHolder holder = (OrderDetailShopifyAdapter.LineItemHolder) target;
        AlertDialog dialog = (AlertDialog) error;
        ((BelritoBaseActivity) holder.context).runOnUiThread(new DialogActionRunnable(holder, dialog, status));
    }

    @Override
    public void defineMutation(ApiModels.NetworkRequest request) {
        String accessToken = (String) target;
        ApiModels.RequestArgs address = (ApiModels.RequestArgs) error;
        request.startField("customerAddressCreate");
        request.query.append("(customerAccessToken:");
        GraphQlUtil.appendQuotedString(request.query, accessToken.toString());
        request.query.append(",address:");
        address.appendTo(request.query);
        // Closes the argument list and opens the selection set; the last '}' of the method closes
        // this brace, so the braces must stay paired.
        request.query.append(')');
        request.query.append('{');
        // sb is the same builder as request.query, not a copy, so its appends continue the same
        // text.
        StringBuilder sb = request.query;
        sb.append("customerAddress");
        sb.append('{');
        ApiModels.AddressQuery addressQuery = new ApiModels.AddressQuery(sb);
        addressQuery.addId();
        addressQuery.addField("formattedArea");
        androidx.constraintlayout.core.state.l_2.d(addressQuery, "company", "address1", "address2", "province");
        androidx.constraintlayout.core.state.l_2.d(addressQuery, "countryCodeV2", "city", "country", "firstName");
        androidx.constraintlayout.core.state.l_2.d(addressQuery, "lastName", "name", "phone", "zip");
        // Closes the customerAddress selection; the comma separates it from the customerUserErrors
        // block that follows.
        sb.append('}');
        sb.append(',');
        sb.append("customerUserErrors");
        sb.append('{');
        androidx.constraintlayout.core.state.p_2.b(sb, "code", ',', "field", ',');
        sb.append("message").append('}');
        request.query.append('}');
    }
}
