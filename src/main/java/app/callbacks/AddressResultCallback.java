/*
 * Serves two unrelated callback roles, and the two constructor arguments change meaning with the
 * role. As an AuthCallback result, address is the address-selection activity and message a String.
 * On success it copies the returned address into checkout update arguments and sends the mutation
 * through the app's graph client; otherwise it hands the failure to the UI thread. As a
 * BooleanListener, address is a search list view holder and message an AlertDialog, and the
 * completion flag goes to the UI thread. Each method casts both fields, so an instance must only
 * be used in the role it was built for.
 */
package app.callbacks;

import android.app.AlertDialog;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonChooseAdressActivity;
import com.belrito.base.activity.BelritoBaseActivity;
import com.belrito.base.fragment.search.SearchRecentAndPopularFragments;

import app.analytics.BooleanListener;
import graphcall.RealGraphCall;
import app.search.SearchDialogResultRunnable;
import app.shopify.AuthCallback;
import app.shopify.SetShippingAddressCallback;
import app.shopify.ShopifyRequests;
import app.ui.dispatch.UiActionRunnable;
import app.view.GraphCall;
import app.view.ApiModels;

public final class AddressResultCallback implements AuthCallback, BooleanListener {

        public final Object address;

        public final Object message;

        @Override
        public void onResult(boolean success, Object[] objects) {
            CommonChooseAdressActivity addressActivity = (CommonChooseAdressActivity) address;
            if (success) {
                // On success objects[0] must hold the RequestConfig; its ten address fields are
                // copied one by one into the request arguments.
                ApiModels.RequestConfig config = (ApiModels.RequestConfig) objects[0];
                AddressSavedCallback callback = new AddressSavedCallback(addressActivity, (String) message);
                ApiModels.RequestArgs requestArgs = new ApiModels.RequestArgs();
                requestArgs.setAddress1(config.getAddress1());
                requestArgs.setAddress2(config.getAddress2());
                requestArgs.setCity(config.getCity());
                requestArgs.setCountry(config.getCountry());
                requestArgs.setCompany(config.getCompany());
                requestArgs.setFirstName(config.getFirstName());
                requestArgs.setLastName(config.getLastName());
                requestArgs.setProvince(config.getProvince());
                requestArgs.setZip(config.getZip());
                requestArgs.setPhone(config.getPhone());
                ApiModels.NetworkRequest networkRequest = ShopifyRequests.buildCheckoutUpdateMutation(requestArgs);
                // The mutation goes out through the application-wide graph client. The cast below
                // requires the returned call to be a RealGraphCall. SetShippingAddressCallback
                // keeps the request and the AddressSavedCallback, which carries the message
                // string.
                GraphCall apiCall = BelritoApplication.instance.getGraphClient().mutateGraph(networkRequest);
                SetShippingAddressCallback setShippingCallback = new SetShippingAddressCallback(networkRequest, callback);
                ((RealGraphCall) apiCall).enqueue(setShippingCallback);
            } else {
                // Failure is handed to the UI thread with the raw result objects (the address
                // screen's error dialog).
                addressActivity.runOnUiThread(new UiActionRunnable(addressActivity, objects, 1));
            }
        }

        @Override
        public void onComplete(boolean success) {
            // The host activity is reached through viewHolder.parent.outer, so those links must be
            // non-null when completion arrives.
            SearchRecentAndPopularFragments.SearchAdapter.ItemViewHolder viewHolder = (SearchRecentAndPopularFragments.SearchAdapter.ItemViewHolder) address;
            AlertDialog dialog = (AlertDialog) message;
            ((BelritoBaseActivity) viewHolder.parent.outer.getHostActivity()).runOnUiThread(new SearchDialogResultRunnable(viewHolder, dialog, success));
        }

        public AddressResultCallback(Object address, Object message) {
            this.address = address;
            this.message = message;
        }
    }
