/*
 * Bridges one target to two callbacks: an auth result on a CommonChooseAdressActivity, which posts
 * one of two runnables to the UI thread, and a player listener event whose target is a PlayerState
 * and whose listeners receive its playbackError.
 */
package app.callback3;

import app.callbacks.ActivityActionRunnable;

import com.google.android.exoplayer2.util.ListenerSet;

import app.shopify.AuthCallback;

import com.google.android.exoplayer2.Player;
import com.belrito.base.activity.CommonChooseAdressActivity;

import java.util.Objects;

public final class ChooseAddressCallback implements ListenerSet.Event, AuthCallback {
    public final Object target;

    public ChooseAddressCallback(final Object target) {
        this.target = target;
    }

    @Override
    public void onResult(final boolean b, final Object[] array) {
        final CommonChooseAdressActivity commonChooseAdressActivity = (CommonChooseAdressActivity) this.target;
        Objects.requireNonNull(commonChooseAdressActivity);
        // Only a failure (false, or a null array) from a page other than MY_ACCOUNT, a null
        // sourcePage included, gets the n0_2 runnable. Successes and MY_ACCOUNT failures both fall
        // through to ActivityActionRunnable.
        if (!b || array == null) {
            final String source = commonChooseAdressActivity.sourcePage;
            if (source == null || !source.equals("MY_ACCOUNT")) {
                commonChooseAdressActivity.runOnUiThread(new com.google.android.exoplayer2.ui.n0_2(commonChooseAdressActivity, 1));
                return;
            }
        }
        commonChooseAdressActivity.runOnUiThread(new ActivityActionRunnable(commonChooseAdressActivity, 1));
    }

    @Override
    public void invoke(final Object o) {
        final PlayerState playerState = (PlayerState) this.target;
        ((Player.c_2) o).r(playerState.playbackError);
    }
}
