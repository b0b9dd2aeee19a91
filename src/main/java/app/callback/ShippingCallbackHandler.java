/*
 * One object implementing five unrelated callback interfaces, each casting the single target field
 * to the type it needs. onResult expects a shipping fragment, apply an EventStore, onScrollChanged
 * a footer detail fragment, writeQuery an ArrayList and a a List. An instance works only through
 * the interface that matches its target; any other call fails with ClassCastException.
 */
package app.callback;

import android.database.Cursor;

import com.belrito.BelritoApplication;
import com.belrito.base.fragment.CommonFooterDetailFragment;
import com.belrito.base.fragment.CommonShippingFragment;
import com.belrito.base.view.ObservableWebView;
import com.uxcam.internals.gu;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.analytics.EventTracker;
import app.callback2.StepLogger;
import app.callbacks.ResultListener;
import app.events.SessionEvents;
import app.handlers.NodeFields;
import app.metrics.DroppedEvent;
import app.persistence.EventStore;
import app.shopify.AuthCallback;
import app.shopify.ShopifyRequests;
import app.view.ApiModels;

public final class ShippingCallbackHandler implements AuthCallback, ApiModels.DataWriter, EventStore.RowConsumer,
        ObservableWebView.OnScrollListener, gu.ab_2 {
    public final Object target;

    public ShippingCallbackHandler(Object target) {
        this.target = target;
    }

    /**
     * On success args[0] is the created address config. It is tracked, then either a checkout is
     * fetched (checkout mode) or the config is stored and the fragment updated on the UI thread.
     */
    @Override
    public void onResult(boolean success, Object[] args) {
        CommonShippingFragment fragment = (CommonShippingFragment) target;
        int ignored = CommonShippingFragment.sharedState;
        Objects.requireNonNull(fragment);
        if (success) {
            ApiModels.RequestConfig requestConfig = (ApiModels.RequestConfig) args[0];
            EventTracker.getInstance().trackAddressCreated(requestConfig);
            if (fragment.isCheckoutMode()) {
                ShopifyRequests.buildCheckoutQuery();
                ShopifyRequests.fetchCheckoutWithRetry(fragment.getCurrentContext(), new ResultListener(fragment, 2));
            } else {
                // Outside checkout mode the new address is added to the application's config
                // store.
                BelritoApplication.instance.configStore.add(requestConfig);
                if (fragment.getActivity() != null) {
                    fragment.getActivity().runOnUiThread(new androidx.constraintlayout.helper.widget.a_2(fragment, 5));
                }
                StepLogger.log("shipping", SessionEvents.current());
            }
        } else if (fragment.activity != null) {
            fragment.activity.runOnUiThread(new androidx.constraintlayout.motion.widget.a_2(fragment, args, 3));
        }
    }

    /**
     * Drains the cursor from its current position, marking each row dropped with reason
     * MAX_RETRIES_REACHED. Column 0 is read as the row id and column 1 as its data. Always returns
     * null.
     */
    @Override
    public Object apply(Object arg) {
        EventStore requestArgs = (EventStore) target;
        Cursor cursor = (Cursor) arg;
        Objects.requireNonNull(requestArgs);
        while (cursor.moveToNext()) {
            int javaId = cursor.getInt(0);
            String data = cursor.getString(1);
            requestArgs.markDropped(javaId, DroppedEvent.Reason.MAX_RETRIES_REACHED, data);
        }
        return null;
    }

    @Override
    public void onScrollChanged(int i, int j, int k, int l) {
        CommonFooterDetailFragment fragment = (CommonFooterDetailFragment) target;
        int ignored = CommonFooterDetailFragment.sharedState;
        Objects.requireNonNull(fragment);
        // Stops upward scrolls above minScrollY: j is the new y and l the old. Example: with
        // minScrollY 200, scrolling from 250 to 150 jumps back to 200, while 150 to 180 (downward)
        // is left alone.
        if (j < l && j < fragment.minScrollY) {
            fragment.webView.scrollTo(0, fragment.minScrollY);
        }
    }

    @Override
    public void writeQuery(ApiModels.RequestContext requestContext) {
        // Writes the target list into the query as nodes, using NodeFields.INSTANCE.
        requestContext.nodes((ArrayList) target, NodeFields.INSTANCE);
    }

    @Override
    public void a(String str) {
        gu.b((List) target, str);
    }
}
