/*
 * Wraps one target object and serves as an auth callback, a network response listener or a player
 * listener event, depending on which method is called. Each method casts the target to its own
 * type, so an instance works only through the method that matches the object it was built with.
 */
package app.adapter;

import android.app.Activity;

import com.android.volley.Response;
import com.google.android.exoplayer2.Player;
import com.belrito.base.activity.CommonBasketActivity;

import java.util.Objects;

import app.callback3.PlayerState;

import org.json.JSONObject;

import app.shopify.ResultCallback;
import app.shopify.AuthCallback;

import com.google.android.exoplayer2.util.ListenerSet;

public final class ResponseListener implements ListenerSet.Event, AuthCallback, Response.Listener {
    public final Object target;

    public ResponseListener(Object obj) {
        this.target = obj;
    }

    @Override
    public final void onResult(boolean success, Object[] args) {
        Activity activity = (CommonBasketActivity) this.target;
        boolean active = CommonBasketActivity.isActive;
        Objects.requireNonNull(activity);
        // Both result arguments are ignored. The work is always posted to the basket activity's UI
        // thread.
        activity.runOnUiThread(new androidx.core.view.k_2(activity, 1));
    }

    @Override
    public final void onResponse(Object obj) {
        ((ResultCallback) this.target).onResult(true, (JSONObject) obj);
    }

    @Override
    public final void invoke(Object obj) {
        PlayerState playerState = (PlayerState) this.target;
        Player.Listener listener = (Player.Listener) obj;
        // Pushes the state's current playback parameters to the listener.
        listener.onPlaybackParametersChanged(playerState.playbackParameters);
    }
}
