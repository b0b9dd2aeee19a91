/*
 * Copies a collection from itemSource into the queue tracker held by the player's analytics
 * collector, then refreshes that tracker against the collector's current Player. When the
 * collection has entries, its first element and the listener key are stored on the tracker. The
 * tracker's d field is built once, from the player, the new list, the first entry and field a.
 * d(...) is then called with the player's I() value.
 */
package app.callback3;

import app.media.MediaProvider;

import com.google.android.exoplayer2.Player;

import java.util.AbstractCollection;
import java.util.Objects;

public final class AnalyticsUpdateTask implements Runnable {
    public final com.google.android.exoplayer2.q_2 player;
    public final com.google.common.collect.r_2.a_2 itemSource;
    public final MediaProvider.PeriodKey listener;

    public AnalyticsUpdateTask(com.google.android.exoplayer2.q_2 player, com.google.common.collect.r_2.a_2 itemSource, MediaProvider.PeriodKey listener) {
        this.player = player;
        this.itemSource = itemSource;
        this.listener = listener;
    }

    @Override
    public final void run() {
        com.google.android.exoplayer2.analytics.a_2 collector = player.c;
        AbstractCollection collection = itemSource.e();
        com.google.android.exoplayer2.analytics.a_2.a_3 queueTracker = collector.j;
        Player currentPlayer = collector.m;
        // Both checks throw before the tracker is touched, so a collector with no player or no
        // tracker fails without a partial update.
        Objects.requireNonNull(currentPlayer);
        Objects.requireNonNull(queueTracker);
        // Replace the tracked period list; the first entry becomes the current one.
        queueTracker.b = com.google.common.collect.r_2.q(collection);
        if (!collection.isEmpty()) {
            queueTracker.e = (MediaProvider.PeriodKey) ((com.google.common.collect.j0_2) collection).get(0);
            Objects.requireNonNull(listener);
            queueTracker.f = listener;
        }
        if (queueTracker.d == null) {
            queueTracker.d = com.google.android.exoplayer2.analytics.a_2.a_3.b(currentPlayer, queueTracker.b, queueTracker.e, queueTracker.a);
        }
        queueTracker.d(currentPlayer.I());
    }
}
