/*
 * Runnable handling the result of an address creation in checkout. On success it tracks the
 * created id and the config (first argument) and sets the checkout source screen to MY_ACCOUNT. It
 * then stores the config app-wide and chooses the next screen: back when a config already existed
 * or edit mode is on, otherwise forward to the shipping step through EventBus. Unlike the edit
 * variants, it never writes the fragment's own requestConfig. On failure it shows
 * ShippingErrorTask with kind 1 on the UI thread when an activity is attached.
 */
package app.callback;

import com.belrito.BelritoApplication;
import com.belrito.base.fragment.CommonShippingFragment;

import app.errors.ShippingErrorTask;
import app.analytics.AppUtils;
import app.analytics.EventTracker;
import org.greenrobot.eventbus.EventBus;
import app.graphql.EntityId;
import app.helpers.EventHelper;
import app.model.PersonName;
import app.view.ApiModels;

public final class CheckoutLoginRunnable implements Runnable {
    public final CommonShippingFragment fragment;
    public final boolean loggedIn;
    public final PersonName callback;
    public final Object[] args;

    @Override
    public final void run() {
        CommonShippingFragment commonShippingFragment = fragment;
        boolean z = loggedIn;
        PersonName name = callback;
        Object[] objArr = args;
        int i = CommonShippingFragment.REQUEST_CODE;
        commonShippingFragment.getClass();
        if (z) {
            String userId = name.getNickname() != null && !name.getNickname().isEmpty()
                    ? AppUtils.parseEntityId(new EntityId(name.getNickname())) + "" : "";
            EventTracker.getInstance().trackAddressCreatedId(userId);
            // objArr[0] is cast here and again in each branch below, so it must be an
            // ApiModels.RequestConfig.
            EventTracker.getInstance().trackAddressCreated((ApiModels.RequestConfig) objArr[0]);
            commonShippingFragment.checkoutActivity.sourceScreen = "MY_ACCOUNT";
            // Three outcomes: no prior app-wide config with edit mode on stores it and goes back;
            // no prior config with edit mode off stores it and moves forward; a prior config is
            // replaced, and the screen goes back.
            if (BelritoApplication.instance.requestConfig == null) {
                // The fragment keeps its checkout activity once attached, so a fragment detached
                // by now still reads edit mode from it.
                if (commonShippingFragment.checkoutActivity.isEditMode) {
                    ApiModels.RequestConfig requestConfig = (ApiModels.RequestConfig) objArr[0];
                    BelritoApplication.instance.requestConfig = requestConfig;
                    // Back navigation here goes through checkoutActivity, with no getActivity()
                    // null check as on the failure path.
                    commonShippingFragment.checkoutActivity.onBackPressed();
                    return;
                }
                ApiModels.RequestConfig apiConfig = (ApiModels.RequestConfig) objArr[0];
                BelritoApplication.instance.requestConfig = apiConfig;
                // The step name "shipping" and the default EventBus go to EventHelper.postStep;
                // the screen is not popped on this path.
                EventHelper.postStep("shipping", EventBus.getDefault());
                return;
            }
            ApiModels.RequestConfig requestConfig2 = (ApiModels.RequestConfig) objArr[0];
            BelritoApplication.instance.requestConfig = requestConfig2;
            commonShippingFragment.checkoutActivity.onBackPressed();
            return;
        }
        // With no attached activity, the failure is dropped silently.
        if (commonShippingFragment.getActivity() != null) {
            commonShippingFragment.getActivity()
                    .runOnUiThread(new ShippingErrorTask(commonShippingFragment, objArr, 1));
        }
    }

    public CheckoutLoginRunnable(CommonShippingFragment fragment, boolean z, PersonName personName, Object[] objArr) {
        this.fragment = fragment;
        this.loggedIn = z;
        this.callback = personName;
        this.args = objArr;
    }
}
