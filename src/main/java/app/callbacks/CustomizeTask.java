/*
 * Runnable with two modes, chosen by the constructor. Mode 0 counts down outstanding requests on
 * the customize product screen and reports to a BooleanListener. Mode 1 either starts a Shopify
 * query for a string value or reports failure straight to the AuthCallback. owner and callback are
 * untyped and cast back in run, so their types must match the constructor used.
 */
package app.callbacks;

import com.belrito.base.activity.CustomizeProductDetailActivity;

import app.analytics.BooleanListener;
import app.shopify.AuthCallback;
import app.shopify.ShopifyRequests;

import java.util.Objects;

public final class CustomizeTask implements Runnable {
    public final int mode;
    public final Object callback;
    public final Object owner;
    public final boolean flag;

    public CustomizeTask(final boolean flag, final String owner, final AuthCallback callback) {
        this.mode = 1;
        this.flag = flag;
        this.owner = owner;
        this.callback = callback;
    }

    public CustomizeTask(final CustomizeProductDetailActivity owner, final boolean flag, final BooleanListener callback) {
        this.mode = 0;
        this.owner = owner;
        this.flag = flag;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                final CustomizeProductDetailActivity customizeProductDetailActivity = (CustomizeProductDetailActivity)this.owner;
                final BooleanListener l = (BooleanListener)this.callback;
                final int requestCode = CustomizeProductDetailActivity.requestCode;
                Objects.requireNonNull(customizeProductDetailActivity);
                // On success, the activity's pendingRequestCount is decremented and the listener
                // hears true only once the count drops below 1. With 3 pending, the third success
                // fires onComplete(true) and the first two do nothing. A failure reports false at
                // once and leaves the counter untouched, so later successes can still reach zero
                // and report true as well.
                if (this.flag) {
                    final CustomizeProductDetailActivity customizeProductDetailActivity2 = customizeProductDetailActivity;
                    --customizeProductDetailActivity2.pendingRequestCount;
                    if (customizeProductDetailActivity.pendingRequestCount < 1) {
                        l.onComplete(true);
                    }
                }
                else {
                    l.onComplete(false);
                }
                return;
            }
            default: {
                // The default branch serves mode 1. With flag set, the string value and callback
                // go to ShopifyRequests.queryWithValue; without it, the callback gets false here.
                if (this.flag) {
                    ShopifyRequests.queryWithValue((String)this.owner, (AuthCallback)this.callback);
                }
                else {
                    ((AuthCallback)this.callback).onResult(false);
                }
                return;
            }
        }
    }
}
