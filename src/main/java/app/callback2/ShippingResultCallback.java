/*
 * As a listener event, passes an event time and Player.Commands to onAvailableCommandsChanged. As
 * an auth callback, treats its fields as a shipping fragment and a person name, and posts a
 * checkout-login runnable with the status and async results onto the UI thread.
 */
package app.callback2;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.belrito.base.fragment.CommonShippingFragment;

import app.callback.CheckoutLoginRunnable;
import com.google.android.exoplayer2.util.ListenerSet;
import app.model.PersonName;
import app.shopify.AuthCallback;

public final class ShippingResultCallback implements ListenerSet.Event, AuthCallback {
    public final Object fragment, callback;

    public ShippingResultCallback(Object fragment, Object callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public final void invoke(Object receiver) {
        ((AnalyticsListener) receiver).onAvailableCommandsChanged((AnalyticsListener.EventTime) fragment, (Player.Commands) callback);
    }

    @Override
    public void onResult(boolean status, Object[] asyncResults) {
        // The fields are cast here to different types than in invoke, so a given instance works
        // for only one of the two roles.
        CommonShippingFragment f = (CommonShippingFragment) this.fragment;
        PersonName c = (PersonName) this.callback;
        // getActivity() must be non-null when the result arrives, that is, the fragment must still
        // be attached.
        f.getActivity().runOnUiThread(new CheckoutLoginRunnable(f, status, c, asyncResults));
    }
}
