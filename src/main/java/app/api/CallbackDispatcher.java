/*
 * Implements eight callback interfaces over one untyped target, and each method casts target to
 * the type it needs, so an instance only works through the interface its creator meant. The cases
 * are a shipping-rate result for a review fragment, hiding a view on confirm, and a Realm
 * transaction that sets variant flags. They also cover writing a nodes query or the
 * shipping-address mutation, syncing favorites on a "YES" response, forwarding playback state to a
 * player listener, and handing a Volley JSON response to a ResultCallback. target is the only
 * state held.
 */
package app.api;

import android.text.TextUtils;
import android.view.View;

import com.android.volley.Response;
import com.google.android.exoplayer2.Player;
import com.belrito.BelritoApplication;
import com.belrito.base.adapter.ReviewSortListAdapter;
import com.belrito.base.adapter.VariantAdapter;
import com.belrito.base.fragment.BaseListFragment;
import com.belrito.base.fragment.CommonReviewFragment;

import app.analytics.ActionCallback;
import app.analytics.AppUtils;
import com.google.android.exoplayer2.util.ListenerSet;
import app.graphql.EntityId;
import app.graphql.GraphQlUtil;
import app.media.TextUpdateTask;
import app.model.VariantInfo;
import app.player.PlaybackSnapshot;
import app.shopify.AppSession;
import app.shopify.AuthCallback;
import app.shopify.CheckoutQueryBuilder;
import app.shopify.ResultCallback;
import app.ui.ErrorDisplayTask;
import app.view.ApiModels;

import io.realm.Realm;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

// One callback object shared by several call sites; the type of target depends on which method is invoked.
public final class CallbackDispatcher implements Realm.Transaction, ApiModels.MutationWritable, ListenerSet.Event, ReviewSortListAdapter.SelectionListener, ActionCallback, AuthCallback, ApiModels.DataWriter, Response.Listener {

    /**
     * Its runtime type must match the interface method that will be called: a fragment, a View, an
     * adapter, a list, request arguments, a session, a snapshot or a callback.
     */
    public final Object target;
    public CallbackDispatcher(Object target) { this.target = target; }

    @Override
    public void onResult(boolean z, Object[] objArr) {
        CommonReviewFragment fragment = (CommonReviewFragment) target;
        int requestCode = CommonReviewFragment.requestCode;
        Objects.requireNonNull(fragment);
        // z is the success flag; on success objArr[0] must be a List of ShippingOption, and on
        // failure the whole objArr is handed to ErrorDisplayTask with code 4.
        if (z) {
            // On success only the first shipping option of the first result list is used; an empty
            // list is ignored.
            if (((List) objArr[0]).isEmpty()) {
                return;
            }
            ApiModels.ShippingOption shippingOption = (ApiModels.ShippingOption) ((List) objArr[0]).get(0);
            fragment.shippingOption = shippingOption;
            // The price amount string is turned into a double with AppUtils.parseDoubleSafe and
            // stored alongside the option.
            fragment.shippingPrice = AppUtils.parseDoubleSafe(shippingOption.getPrice().getAmount());
            String string = fragment.shippingOption.getPrice().getCurrencyCode().toString();
            // When the option's currency code is empty, the currency of the fragment's checkout is
            // used instead.
            if (TextUtils.isEmpty(string)) {
                string = fragment.checkout.getCurrency().toString();
            }
            // The UI update runs only while the fragment is attached to an activity; otherwise the
            // stored option and price stay set but nothing is redrawn.
            if (fragment.getActivity() != null) {
                fragment.getActivity().runOnUiThread(new TextUpdateTask(fragment, string, 2));
            }
        } else if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new ErrorDisplayTask(fragment, objArr, 4));
        }
    }

    @Override
    public void onConfirm() {
        View messageView = (View) target;
        String tag = BaseListFragment.TAG;
        messageView.setVisibility(View.GONE);
    }

    @Override
    public void execute(Realm realm) {
        VariantAdapter.VariantItemAdapter adapter = (VariantAdapter.VariantItemAdapter) target;
        // Each item gets true unless disabledItems is non-empty and contains it. For example, with
        // items A, B and C and disabledItems {B}, A is true, B is false and C is true, and an
        // empty disabledItems makes all three true.
        for (VariantInfo var : adapter.outer.items) {
            if (adapter.outer.disabledItems.size() == 0) {
                var.Yb(true);
            } else if (adapter.outer.disabledItems.contains(var)) {
                var.Yb(false);
            } else {
                var.Yb(true);
            }
        }
    }

    @Override
    public void writeQuery(ApiModels.RequestContext requestContext) {
        // target must be the ArrayList of ids whose nodes are requested with the
        // NodeFieldsDefinition field set.
        requestContext.nodes((ArrayList) target, app.query.NodeFieldsDefinition.INSTANCE);
    }

    @Override
    public void writeMutation(ApiModels.NetworkRequest networkRequest) {
        ApiModels.RequestArgs args = (ApiModels.RequestArgs) target;
        // The checkout id comes from the application-wide checkout, which must exist before this
        // mutation is written.
        EntityId checkoutId = BelritoApplication.instance.checkout.getId();
        // The mutation text is built as
        // checkoutShippingAddressUpdateV2(shippingAddress:ARGS,checkoutId:"ID"){checkout{...},checkoutUserErrors{code,field,message}},
        // so each brace appended below closes one opened earlier.
        networkRequest.startField("checkoutShippingAddressUpdateV2");
        networkRequest.builder.append("(shippingAddress:");
        args.appendTo(networkRequest.builder);
        networkRequest.builder.append(",checkoutId:");
        GraphQlUtil.appendQuoted(networkRequest.builder, checkoutId.value);
        networkRequest.builder.append(')');
        networkRequest.builder.append('{');
        networkRequest.builder.append("checkout");
        networkRequest.builder.append('{');
        // CheckoutQueryBuilder writes the checkout field selection into the same StringBuilder,
        // between the braces opened and closed here.
        new CheckoutQueryBuilder().buildCheckoutQuery(new ApiModels.CheckoutQuery(networkRequest.builder));
        networkRequest.builder.append('}');
        networkRequest.builder.append(',');
        networkRequest.builder.append("checkoutUserErrors");
        networkRequest.builder.append('{');
        networkRequest.builder.append("code");
        networkRequest.builder.append(',');
        networkRequest.builder.append("field");
        networkRequest.builder.append(',');
        networkRequest.builder.append("message");
        networkRequest.builder.append('}');
        networkRequest.builder.append('}');
    }

    @Override
    public void onConfirmResponse(Object response) {
        AppSession self = (AppSession) target;
        Objects.requireNonNull(self);
        // Only the exact, case-sensitive string "YES" triggers syncFavorites, and any other
        // response is ignored.
        if (((String) response).equals("YES")) {
            self.syncFavorites();
        }
    }

    @Override
    public void invoke(Object player) {
        PlaybackSnapshot snapshot = (PlaybackSnapshot) target;
        ((Player.Listener) player).onPlaybackStateChanged(snapshot.state);
    }

    /**
     * Every Volley response delivered here is reported to the ResultCallback as a success with its
     * JSONObject.
     */
    @Override
    public void onResponse(Object response) {
        ((ResultCallback) target).onResult(true, (JSONObject) response);
    }
}
