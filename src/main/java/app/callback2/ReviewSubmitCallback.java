/*
 * Three Object fields take a different meaning in each of three roles. As a listener event, they
 * are an event time, load info and media load data, reported as a canceled load. As an auth
 * callback, they are a review fragment, a one-slot RequestArgs array used as an out-parameter, and
 * a text string. On success the first async result is copied into a new address and stored in the
 * array, and then either an event is dispatched or checkout is completed for the current order,
 * depending on login. The a() method passes the three fields on to fn.b.
 */
package app.callback2;

import android.graphics.Bitmap;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.belrito.BelritoApplication;
import com.belrito.base.fragment.CommonReviewFragment;
import com.uxcam.internals.cj;
import com.uxcam.internals.fn;

import org.greenrobot.eventbus.EventBus;
import app.graphql.EntityId;
import app.graphql.InputValue;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import app.shopify.AuthCallback;
import app.view.ApiModels;

public final class ReviewSubmitCallback implements ListenerSet.Event, AuthCallback, cj {

    public final Object fragment, variants, code;

    @Override
    public final void invoke(Object receiver) {
        AnalyticsListener.EventTime a = (AnalyticsListener.EventTime) fragment;
        LoadEventInfo h = (LoadEventInfo) variants;
        MediaLoadData i = (MediaLoadData) code;
        // The minified O (load started, completed or canceled) is taken as load canceled.
        ((AnalyticsListener) receiver).onLoadCanceled(a, h, i);
    }

    public ReviewSubmitCallback(Object fragment, Object variants, Object code) {
        this.fragment = fragment;
        this.variants = variants;
        this.code = code;
    }

    @Override
    public void onResult(boolean status, Object[] asyncResults) {
        CommonReviewFragment reviewFragment = (CommonReviewFragment) fragment;
        ApiModels.RequestArgs[] addresses = (ApiModels.RequestArgs[]) variants;
        String text = (String) code;

        // A false status or a null results array does nothing and leaves the array untouched;
        // asyncResults[0] must be a RequestConfig.
        if (status && asyncResults != null) {
            ApiModels.RequestConfig apiResult = (ApiModels.RequestConfig) asyncResults[0];
            // Only non-null source fields are set, each turned into a string with String.valueOf.
            // For example, a result with a city but no address2 gives an address with only city
            // set; the other fields keep RequestArgs' defaults.
            ApiModels.RequestArgs address = new ApiModels.RequestArgs();
            if (apiResult.getAddress1() != null) {
                address.address1 = InputValue.of(String.valueOf(apiResult.getAddress1()));
            }
            if (apiResult.getAddress2() != null) {
                address.address2 = InputValue.of(String.valueOf(apiResult.getAddress2()));
            }
            if (apiResult.getCity() != null) {
                address.city = InputValue.of(String.valueOf(apiResult.getCity()));
            }
            if (apiResult.getCountry() != null) {
                address.country = InputValue.of(String.valueOf(apiResult.getCountry()));
            }
            if (apiResult.getPhone() != null) {
                address.phone = InputValue.of(String.valueOf(apiResult.getPhone()));
            }
            if (apiResult.getZip() != null) {
                address.zip = InputValue.of(String.valueOf(apiResult.getZip()));
            }
            if (apiResult.getFirstName() != null) {
                address.firstName = InputValue.of(String.valueOf(apiResult.getFirstName()));
            }
            if (apiResult.getLastName() != null) {
                address.lastName = InputValue.of(String.valueOf(apiResult.getLastName()));
            }
            // Writing slot 0 lets whoever supplied the array read the address later; the array
            // needs at least one slot.
            addresses[0] = address;

            // A logged-out user gets a review event on the default EventBus, while a logged-in
            // user goes on to checkout.
            if (!reviewFragment.loggedIn) {
                FileUtils.dispatch("review", EventBus.getDefault());
            } else {
                ApiModels.OrderNode order = BelritoApplication.instance.currentOrder;
                EntityId id = order.getId();
                // The money input is built from the current order's payment-due amount and
                // currency code, so currentOrder must be set at this point.
                ApiModels.MoneyInput author = new ApiModels.MoneyInput(order.getPaymentDue().getAmount(), order.getCurrencyCode());
                // vaultId must be non-null; an empty vaultId skips checkout without any notice.
                if (!reviewFragment.vaultId.equals(""))
                    reviewFragment.completeCheckout(id, author, text, addresses[0]);
            }
        }
    }

    @Override
    public void a() {
        fn.b((fn) fragment, (Bitmap) variants, (cj) code);
    }
}
