/*
 * Carries an order request's result back to the UI. It passes the success flag, the response and
 * the CustomerData given at construction to OrderListUpdateTask on the fragment's activity UI
 * thread.
 */
package app.callback;

import androidx.annotation.Nullable;

import com.belrito.base.fragment.CommonOrderFragment;

import app.shopify.ResultCallback;
import app.view.ApiModels;

public class OrderResultCallback implements ResultCallback {
    public final CommonOrderFragment orderFragment;
    public final ApiModels.CustomerData orderData;

    public OrderResultCallback(CommonOrderFragment fragment, ApiModels.CustomerData orderData) {
        this.orderFragment = fragment;
        this.orderData = orderData;
    }

    @Override
    public void onResult(boolean success, @Nullable Object... response) {
        // A result that arrives after the fragment detaches is discarded and the list stays
        // unchanged.
        if (this.orderFragment.getActivity() != null) {
            this.orderFragment.getActivity().runOnUiThread(
                    new OrderListUpdateTask(this, success, response, this.orderData));
        }
    }
}
