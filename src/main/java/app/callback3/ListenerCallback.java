/*
 * Pairs a target with an int, and the constructor used decides which callback applies. Built with
 * a player state, invoke tells a player listener that play-when-ready changed, passing the state's
 * flag and the int. Built with a mutation id and a product list, onComplete posts
 * AppSession.postItemEvent to the main looper whatever the success flag is.
 */
package app.callback3;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.Player;

import java.util.List;

import app.analytics.BooleanListener;
import app.shopify.AppSession;
import com.google.android.exoplayer2.util.ListenerSet;

public final class ListenerCallback implements ListenerSet.Event, BooleanListener {

    public final Object target;
    public final int kind;

    public ListenerCallback(PlayerState target , int kind) {
        this.target = target;
        this.kind = kind;
    }

    public ListenerCallback(int mutationId, List productList){
        this.kind = mutationId;
        this.target = productList;
    }

    @Override
    public void invoke(Object listener) {
        final PlayerState state = (PlayerState) target;
        int playbackState = kind;
        ((Player.Listener) listener).onPlayWhenReadyChanged(state.playWhenReady, playbackState);
    }

    @Override
    public void onComplete(boolean success) {
        int mutationId = kind;
        List productList = (List)target;
        // Posting to the main looper makes the event run on the UI thread even when the completion
        // arrives on a worker thread.
        new Handler(Looper.getMainLooper()).post(() -> AppSession.postItemEvent(mutationId,productList));
    }
}
