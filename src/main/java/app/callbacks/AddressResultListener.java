/*
 * Address chooser callback that passes success and results, unchanged, to an AsyncUiUpdater run on
 * the activity's UI thread through runOnUiThread, so the result may arrive on any thread.
 */
package app.callbacks;

import com.belrito.base.activity.CommonChooseAdressActivity;

import app.shopify.ResultCallback;

public final class AddressResultListener implements ResultCallback {
    public final CommonChooseAdressActivity activity;

    public final void onResult(boolean success, Object[] results) {
        CommonChooseAdressActivity addressActivity = this.activity;
        addressActivity.runOnUiThread(new AsyncUiUpdater(addressActivity, success, results));
    }

    public AddressResultListener(CommonChooseAdressActivity activity) {
        this.activity = activity;
    }
}
