package app.callback;

import java.util.List;

import com.belrito.base.fragment.CommonShippingFragment;

import app.view.ApiModels;

/**
 * Merged UI task of the app; kind selects the body and target must match its cast.
 * Kind 0: the shipping options for the address have come: the first is chosen; with none, or on a
 * failure, the shipping step says so (as com.appsflyer.internal.e_2 kind 3 does).
 */
public final class ShippingResultTask implements Runnable {
    public final Object target;
    public final boolean success;
    public final Object[] results;
    public final int kind;

    public ShippingResultTask(Object target, boolean success, Object[] results, int kind) {
        this.target = target;
        this.success = success;
        this.results = results;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            CommonShippingFragment fragment = (CommonShippingFragment) target;
            List<?> options = success && results != null && results.length > 0 && results[0] instanceof List
                    ? (List<?>) results[0] : null;
            if (options != null && !options.isEmpty()) {
                fragment.selectShippingOption((ApiModels.ShippingOption) options.get(0));
            } else {
                new com.appsflyer.internal.e_2(fragment, results, 3).run();
            }
        }
    }
}
