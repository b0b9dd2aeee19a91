/*
 * Runnable for the result of creating an address during checkout. On success it tracks the created
 * id and the config and clears the checkout source screen. If no app-wide request config exists
 * yet, it stores the first argument and posts the shipping step. If one exists, it sends the new
 * config through updateConfig, and a ConfigUpdateListener holding the fragment and arguments
 * handles the reply. On failure it shows ShippingErrorTask, here with kind 2, on the UI thread.
 */
package app.callback;

import com.belrito.BelritoApplication;
import com.belrito.base.fragment.CommonShippingFragment;

import app.analytics.AppUtils;
import app.analytics.EventTracker;
import org.greenrobot.eventbus.EventBus;
import app.graphql.EntityId;
import app.errors.ShippingErrorTask;
import app.helpers.EventHelper;
import app.listeners.ConfigUpdateListener;
import app.model.PersonName;
import app.shopify.ShopifyRequests;
import app.view.ApiModels;

public final class CheckoutSelectRunnable implements Runnable {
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
            String str = personName.getNickname() != null && !personName.getNickname().isEmpty() ? AppUtils
                    .parseEntityId(new EntityId(personName.getNickname())) + "" : "";
            EventTracker.getInstance().trackAddressCreatedId(str);
            // objArr[0] must be an ApiModels.RequestConfig; it is cast again in both branches
            // below.
            EventTracker.getInstance().trackAddressCreated((ApiModels.RequestConfig) objArr[0]);
            commonShippingFragment.checkoutActivity.sourceScreen = "";
            // A null app-wide config is stored directly; this path makes no update request and
            // does not navigate back.
            if (BelritoApplication.instance.requestConfig == null) {
                ApiModels.RequestConfig apiConfig = (ApiModels.RequestConfig) objArr[0];
                BelritoApplication.instance.requestConfig = apiConfig;
                EventHelper.postStep("shipping", EventBus.getDefault());
                return;
            }
            // The config is not assigned app-wide here; that is left to ConfigUpdateListener when
            // the request completes.
            ShopifyRequests.updateConfig((ApiModels.RequestConfig) objArr[0],
                    new ConfigUpdateListener(commonShippingFragment, objArr));
            return;
        }
        // Kind 2 differs from the kind 1 used by the other checkout runnables in this package.
        if (commonShippingFragment.getActivity() != null) {
            commonShippingFragment.getActivity()
                    .runOnUiThread(new ShippingErrorTask(commonShippingFragment, objArr, 2));
        }
    }

    public CheckoutSelectRunnable(CommonShippingFragment fragment, boolean z, PersonName personName, Object[] objArr) {
        this.fragment = fragment;
        this.loggedIn = z;
        this.callback = personName;
        this.args = objArr;
    }
}
