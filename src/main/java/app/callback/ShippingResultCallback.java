/*
 * Holds the shipping form's selections (state, address arguments, code and option) from when a
 * request is made. When the result arrives, it forwards them with the success flag and response to
 * ShippingRequestRunnable on the fragment's activity UI thread.
 */
package app.callback;

import com.belrito.base.fragment.CommonShippingFragment;

import app.model.PersonName;
import app.shopify.AuthCallback;
import app.view.ApiModels;

public final class ShippingResultCallback implements AuthCallback {
    public final CommonShippingFragment shippingFragment;
    public final String selectedState;
    public final ApiModels.RequestArgs addressData;
    public final String selectedCode;
    public final PersonName shippingOption;

    public ShippingResultCallback(CommonShippingFragment shippingFragment, String selectedState,
                                  ApiModels.RequestArgs addressData, String selectedCode, PersonName shippingOption) {
        this.shippingFragment = shippingFragment;
        this.selectedState = selectedState;
        this.addressData = addressData;
        this.selectedCode = selectedCode;
        this.shippingOption = shippingOption;
    }

    @Override
    public final void onResult(boolean success, Object[] response) {
        CommonShippingFragment shippingFragment = this.shippingFragment;
        String selectedState = this.selectedState;
        ApiModels.RequestArgs addressData = this.addressData;
        String selectedCode = this.selectedCode;
        PersonName shippingOption = this.shippingOption;
        int ignored = CommonShippingFragment.sharedState;
        // The result is dropped when the fragment is no longer attached by the time it arrives.
        if (shippingFragment.getActivity() == null) {
            return;
        }
        // The values are passed on unchanged, but in a different order from the constructor:
        // success goes right after selectedState and the response comes last.
        shippingFragment.getActivity().runOnUiThread(
                new ShippingRequestRunnable(shippingFragment, selectedState, success, addressData, selectedCode, shippingOption, response));
    }
}
