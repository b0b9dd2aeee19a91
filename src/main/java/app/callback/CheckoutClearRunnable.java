/*
 * Runnable run after an address edit, with the same success and failure paths as the account
 * variant in this package, except that it resets the checkout activity's sourceScreen to an empty
 * string. On success it tracks the edit, stores the first argument as the request config app-wide
 * and on the fragment, and goes back. On failure it posts ShippingErrorTask with kind 1 to the UI
 * thread when an activity is attached.
 */
package app.callback;

import com.belrito.BelritoApplication;
import com.belrito.base.fragment.CommonShippingFragment;

import app.analytics.AppUtils;
import app.analytics.EventTracker;
import app.graphql.EntityId;
import app.model.PersonName;
import app.view.ApiModels;

public final class CheckoutClearRunnable implements Runnable {
    public final CommonShippingFragment fragment;
    public final boolean loggedIn;
    public final PersonName callback;
    public final Object[] args;

    @Override
    public final void run() {
        CommonShippingFragment commonShippingFragment = fragment;
        boolean z = loggedIn;
        PersonName result = callback;
        Object[] objArr = args;
        int i = CommonShippingFragment.REQUEST_CODE;
        commonShippingFragment.getClass();
        if (z) {
            // A null or empty nickname yields ""; otherwise the parsed EntityId is turned into
            // text by concatenation.
            String str = result.getNickname() != null && !result.getNickname().isEmpty()
                    ? AppUtils.parseEntityId(new EntityId(result.getNickname())) + ""
                    : "";
            EventTracker.getInstance().trackAddressEdited(str);
            // The empty string clears any source screen left from an earlier step.
            commonShippingFragment.checkoutActivity.sourceScreen = "";
            // objArr[0] must be an ApiModels.RequestConfig on this path.
            ApiModels.RequestConfig requestConfig = (ApiModels.RequestConfig) objArr[0];
            BelritoApplication.instance.requestConfig = requestConfig;
            commonShippingFragment.requestConfig = requestConfig;
            if (commonShippingFragment.getActivity() != null) {
                commonShippingFragment.getActivity().onBackPressed();
                return;
            }
            return;
        }
        // With no attached activity, the failure is dropped and no message is shown.
        if (commonShippingFragment.getActivity() != null) {
            commonShippingFragment.getActivity()
                    .runOnUiThread(new app.errors.ShippingErrorTask(commonShippingFragment, objArr, 1));
        }
    }

    public CheckoutClearRunnable(CommonShippingFragment fragment, boolean z, PersonName personName,
            Object[] objArr) {
        this.fragment = fragment;
        this.loggedIn = z;
        this.callback = personName;
        this.args = objArr;
    }
}
