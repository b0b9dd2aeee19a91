/*
 * Groups several unrelated, stateless callbacks in one class. It turns a database-open failure
 * into a SynchronizationException, adds checkout fields to a GraphQL selection, rebuilds a
 * ColorInfo from a Bundle, builds a cipher primitive from a key, and forwards a player listener
 * call. Four shared instances exist with tags 1 to 4, but no method here reads the tag, so every
 * instance behaves the same.
 */
package app.adapter;

import android.os.Bundle;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;

import java.security.GeneralSecurityException;

import app.shopify.CheckoutQueryBuilder2;

import app.view.ApiModels;

import app.cipher.CipherKey;
import app.events.EventFlags;
import app.events.ListenerSet;
import app.keys.Key;
import app.primitive.CipherPrimitive;
import app.transport.Encoding;
import app.video.ColorInfo;

public final class ErrorMapper implements EventStore.RowConsumer, ListenerSet.Event, ListenerSet.FinishedEvent, com.google.android.exoplayer2.f_2.a_2, com.google.crypto.tink.internal.p_2.a_2, ApiModels.SelectionDefinition {
    public static final ErrorMapper FOUR = new ErrorMapper(4);
    public static final ErrorMapper ONE = new ErrorMapper(1);
    public static final ErrorMapper THREE = new ErrorMapper(3);
    public static final ErrorMapper TWO = new ErrorMapper(2);
    public final int tag;

    public ErrorMapper(int i) {
        this.tag = i;
    }

    @Override
    public final Object apply(Object obj) {
        // Never returns normally. The incoming throwable becomes the cause of the thrown
        // SynchronizationException, so callers get the timeout message with the original error
        // attached.
        Throwable cause = (Throwable) obj;
        Encoding encoding = EventStore.DEFAULT_ENCODING;
        throw new SynchronizationException("Timed out while trying to open db.", cause);
    }

    @Override
    public final void define(ApiModels.SelectionBuilder selectionBuilder) {
        selectionBuilder.addCheckoutFields(new CheckoutQueryBuilder2());
    }

    @Override
    public final com.google.android.exoplayer2.f_2 f(Bundle bundle) {
        // Reads four entries keyed by index 0 to 3. The three ints fall back to -1 when absent,
        // and getByteArray gives null for a missing key.
        return new ColorInfo(bundle.getInt(ColorInfo.fieldKey(0), -1), bundle.getInt(ColorInfo.fieldKey(1), -1), bundle.getInt(ColorInfo.fieldKey(2), -1), bundle.getByteArray(ColorInfo.fieldKey(3)));
    }

    @Override
    public final void onFinished(Object obj, EventFlags flags) {
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
    }

    @Override
    public final Object d(Key key) throws GeneralSecurityException {
        // The cast means any key that is not a CipherKey fails with ClassCastException before a
        // primitive is built.
        return new CipherPrimitive((CipherKey) key);
    }

    @Override
    public final void invoke(Object obj) {
        ((Player.c_2) obj).q();
    }
}
