/*
 * Wraps a target and an int type for several callbacks. A basket completion posts
 * BasketCleanupRunnable with the result on the activity's UI thread. A map snapshot hands its
 * bitmap to the target's a. A listener event is chosen by type, and only invoke reads type.
 */
package app.callback3;

import android.graphics.Bitmap;

import app.analytics.BooleanListener;

import app.callbacks.BasketCleanupRunnable;

import com.google.android.exoplayer2.util.ListenerSet;

import app.listeners.Callbacks;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.gms.maps.GoogleMap;
import com.belrito.base.activity.CommonBasketActivity;
import com.uxcam.internals.dq;

import java.util.Objects;

public final class SwitchingCallback implements ListenerSet.Event, Callbacks.Listener, BooleanListener, GoogleMap.SnapshotReadyCallback {
    public final int type;
    public final Object target;

    public SwitchingCallback(final Object obj, final int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public void onComplete(final boolean result) {
        final CommonBasketActivity commonBasketActivity = (CommonBasketActivity) this.target;
        Objects.requireNonNull(commonBasketActivity);
        commonBasketActivity.runOnUiThread(new BasketCleanupRunnable(commonBasketActivity, result));
    }

    @Override
    public void invoke(Object listener) {

        // Only 0 takes the player branch. Every other type, not just 1, treats the target as an
        // AnalyticsListener event time and calls p0, and a target of the wrong class fails on the
        // cast.
        switch (this.type) {
            case 0: {
                PlayerState playerState = (PlayerState) this.target;
                ((Player.c_2) listener).k0(com.google.android.exoplayer2.i_2.h0(playerState));
                return;
            }

            default: {
                AnalyticsListener.a_2 eventTime = (AnalyticsListener.a_2) this.target;
                ((AnalyticsListener) listener).p0(eventTime);
                return;
            }
        }
    }

    @Override // com.google.android.gms.maps.GoogleMap.SnapshotReadyCallback
    public void onSnapshotReady(final Bitmap bitmap) {
        ((dq.aa_2) this.target).a(bitmap);
    }
}
