/*
 * Result callback for three screens chosen by kind: 0 is the address chooser, 1 the login screen,
 * and any other kind the shipping fragment, with the untyped target cast to match. Each branch
 * decides whether the work moves to the UI thread or runs on the calling thread. As a data writer,
 * the same object also adds a customer query built from its target.
 */
package app.callbacks;

import com.belrito.base.activity.CommonChooseAdressActivity;
import com.belrito.base.activity.CommonLoginActivity;
import com.belrito.base.fragment.CommonShippingFragment;

import app.shopify.CustomerQuery;
import app.shopify.AuthCallback;
import app.view.ApiModels;

import java.util.List;

/**
 * One callback class covers three screens, picked by kind. It also writes an argument whose name
 * is target, so writeQuery requires target to be a String.
 */
public final class ResultListener implements AuthCallback, ApiModels.DataWriter {
    public final int kind;
    public final Object target;

    public ResultListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public void onResult(boolean success, Object[] results) {
        Object targetObject = this.target;
        switch (this.kind) {
            case 0:
                CommonChooseAdressActivity addressActivity = (CommonChooseAdressActivity) targetObject;
                // A null results array counts as failure, so onLoadFailed runs both on error and
                // on an empty reply, and it runs on the calling thread.
                if (success && results != null) {
                    addressActivity.runOnUiThread(new ChooseAddressTask(addressActivity, results, 0));
                } else {
                    addressActivity.onLoadFailed();
                }

                return;
            case 1:
                CommonLoginActivity loginActivity = (CommonLoginActivity) targetObject;
                // The login screen receives only the success flag; results are dropped.
                loginActivity.runOnUiThread(new LoginStatusTask(loginActivity, success));
                return;
            default:
                CommonShippingFragment shippingFragment = (CommonShippingFragment) targetObject;
                // results[0] is read only when success is true, and it must then be a List; the
                // first shipping option is selected, so with options A and B, A is chosen.
                if (success && !((List) results[0]).isEmpty()) {
                    shippingFragment.selectShippingOption((ApiModels.ShippingOption) ((List) results[0]).get(0));
                } else if (shippingFragment.getActivity() != null) {
                    shippingFragment.getActivity().runOnUiThread(new com.appsflyer.internal.e_2(shippingFragment, results, 3));
                }
        }

    }

    public void writeQuery(ApiModels.RequestContext context) {
        // The target is the customer's token; the customer's fields are asked for.
        context.customer((String) this.target, CustomerQuery.INSTANCE);
    }
}
