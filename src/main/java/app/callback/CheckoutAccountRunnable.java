/*
 * Runnable carrying the result of an address edit on the shipping screen, built with the fragment,
 * a success flag, a person name and the result arguments. On success it reports the edit through
 * trackAddressEdited with an id parsed from the nickname, sets the checkout source screen to
 * MY_ACCOUNT, stores the first argument as the request config both app-wide and on the fragment,
 * then goes back. On failure it runs ShippingErrorTask with kind 1 on the UI thread.
 */
package app.callback;

import com.belrito.BelritoApplication;
import com.belrito.base.fragment.CommonShippingFragment;

import app.analytics.AppUtils;
import app.analytics.EventTracker;
import app.graphql.EntityId;
import app.model.PersonName;
import app.errors.ShippingErrorTask;
import app.view.ApiModels;

public final class CheckoutAccountRunnable implements Runnable {
    public final CommonShippingFragment fragment;
    public final boolean loggedIn;
    public final PersonName callback;
    public final Object[] args;

    @Override
    public final void run() {
        CommonShippingFragment commonShippingFragment = fragment;
        boolean z = loggedIn;
        PersonName personName = callback;
        Object[] objArr = args;
        int i = CommonShippingFragment.REQUEST_CODE;
        commonShippingFragment.getClass();
        if (z) {
            // A null or empty nickname gives an empty string; otherwise the nickname is wrapped in
            // an EntityId, parsed, and joined with "" to make a String.
            String str = personName.getNickname() != null && !personName.getNickname().isEmpty() ? AppUtils
                    .parseEntityId(new EntityId(personName.getNickname())) + "" : "";
            EventTracker.getInstance().trackAddressEdited(str);
            commonShippingFragment.checkoutActivity.sourceScreen = "MY_ACCOUNT";
            // On success objArr[0] must be an ApiModels.RequestConfig; another type throws
            // ClassCastException and an empty array throws ArrayIndexOutOfBoundsException.
            ApiModels.RequestConfig requestConfig = (ApiModels.RequestConfig) objArr[0];
            BelritoApplication.instance.requestConfig = requestConfig;
            commonShippingFragment.requestConfig = requestConfig;
            // Once the fragment is detached, getActivity() is null: the config is still stored,
            // but no back navigation happens.
            if (commonShippingFragment.getActivity() != null) {
                commonShippingFragment.getActivity().onBackPressed();
                return;
            }
            return;
        }
        if (commonShippingFragment.getActivity() != null) {
            commonShippingFragment.getActivity()
                    .runOnUiThread(new ShippingErrorTask(commonShippingFragment, objArr, 1));
        }
    }

    public CheckoutAccountRunnable(CommonShippingFragment fragment, boolean z, PersonName personName, Object[] objArr) {
        this.fragment = fragment;
        this.loggedIn = z;
        this.callback = personName;
        this.args = objArr;
    }
}
