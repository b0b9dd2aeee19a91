/*
 * A Runnable that runs one of two bodies by kind, and does nothing for any other kind. Kind 2 asks
 * the user to confirm and then sends the delete mutation with payload as its RequestConfig. Kind 3
 * shows an error warning on the shipping fragment's activity. The mutation's result arrives on a
 * network callback, so the reload or the failure report is posted to the UI thread.
 */
package com.appsflyer.internal;

import com.belrito.R;
import com.belrito.base.fragment.CommonShippingFragment;

import app.analytics.AppDialogs;

/**
 * R8 merged lambda of the app; kind selects the body and target must match its cast.
 * Kind 2: an address book row's delete (target the address adapter, payload the address).
 * Kind 3: no shipping rate came for the address, which the shipping step reports with a warning.
 */
public final class e_2 implements Runnable {
    public final Object target;
    public final Object payload;
    public final int kind;

    public e_2(Object target, Object payload, int kind) {
        this.target = target;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            // an address book row's delete: asked first, then the customer's address is deleted and the list loaded again
            com.belrito.base.activity.CommonChooseAdressActivity.AddressAdapter adapter = (com.belrito.base.activity.CommonChooseAdressActivity.AddressAdapter) target;
            com.belrito.base.activity.CommonChooseAdressActivity activity = adapter.activity;
            // The mutation is sent only from the dialog's confirming action; cancelling leaves the
            // address untouched. payload must be a RequestConfig, or the cast fails when the user
            // confirms.
            new AppDialogs(activity).showQuestionDialog(activity.getString(R.string.address_delete), activity.getString(R.string.address_delete_question),
                    () -> app.shopify.ShopifyRequests.mutateNodeWithToken((app.view.ApiModels.RequestConfig) payload, (success, results) -> activity.runOnUiThread(() -> {
                        // Only the success flag decides between reloading and reporting the
                        // failure; results is not read.
                        if (success) {
                            activity.reloadAddresses();
                        } else {
                            activity.onLoadFailed();
                        }
                    })), activity.getString(R.string.address_delete), activity.getString(R.string.button_title_cancel));
        } else if (kind == 3) {
            // target must be a CommonShippingFragment. The warning has an OK button and no second
            // action.
            CommonShippingFragment fragment = (CommonShippingFragment) target;
            new AppDialogs(fragment.getActivity()).showWarningDialog(
                    fragment.getString(R.string.ann_error_has_occured),
                    fragment.getString(R.string.button_title_ok), null, false);
        }
    }
}
