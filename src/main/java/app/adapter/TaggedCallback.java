/*
 * Groups several stateless callbacks in one class, with six shared instances tagged 0 to 4 and 14.
 * No method here reads the tag, so all instances behave alike. The callbacks read one long from a
 * cursor, supply a single-extractor array, add product fields to a GraphQL selection, and write a
 * node query for the application's current checkout. They also rebuild an AdPlaybackState from a
 * Bundle and hand a listener a value built from a timeout exception.
 */
package app.adapter;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoTimeoutException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.belrito.BelritoApplication;
import com.belrito.base.activity.chat.MessageScreenActivity;

import java.util.ArrayList;
import java.util.Map;

import app.graphql.GraphQlUtil;
import app.shopify.AuthCallback;
import app.shopify.ProductFieldsQuery;

import app.analytics.CartWebViewClient;

import app.view.ApiModels;

import app.net.BundleCreator;

import app.checkout.CheckoutQueries;
import app.events.ListenerSet;
import app.extractor.ExtractorFactory;
import app.format.StreamExtractor;
import app.graphql.EntityId;
import app.transport.Encoding;

public final class TaggedCallback implements EventStore.RowConsumer, ListenerSet.Event, ExtractorFactory, com.google.android.exoplayer2.f_2.a_2, AuthCallback, ApiModels.SelectionDefinition, ApiModels.DataWriter {
    public static final TaggedCallback ZERO = new TaggedCallback(0);
    public static final TaggedCallback ONE = new TaggedCallback(1);
    public static final TaggedCallback TWO = new TaggedCallback(2);
    public static final TaggedCallback THREE = new TaggedCallback(3);
    public static final TaggedCallback FOUR = new TaggedCallback(4);
    public static final TaggedCallback FOURTEEN = new TaggedCallback(14);
    public final int tag;

    public TaggedCallback(int i) {
        this.tag = i;
    }

    @Override
    public final Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        Encoding encoding = EventStore.DEFAULT_ENCODING;
        // Returns column 0 of the first row as a Long, or null for an empty cursor, so callers
        // must handle a missing value.
        if (cursor.moveToNext()) {
            return Long.valueOf(cursor.getLong(0));
        }
        return null;
    }

    @Override
    public final Extractor[] createExtractors(Uri uri, Map map) {
        // The Uri and header map are ignored, so both overloads give the same kind of result.
        return createExtractors();
    }

    @Override
    public final void define(ApiModels.SelectionBuilder selectionBuilder) {
        selectionBuilder.addProductFields(new ProductFieldsQuery());
    }

    @Override
    public final void write(ApiModels.RequestContext requestContext) {
        int state = CartWebViewClient.state;
        EntityId id = BelritoApplication.instance.checkout.getId();
        // Writes node(id:<quoted checkout id>){ plus the default checkout fields and a closing
        // brace, for the application's current checkout, which must exist.
        requestContext.beginField("node");
        StringBuilder sb = requestContext.builder;
        sb.append("(id:");
        GraphQlUtil.appendQuotedString(sb, id.value);
        StringBuilder sb2 = requestContext.builder;
        sb2.append(')');
        sb2.append('{');
        new ApiModels.SelectionBuilder(requestContext.builder).addCheckoutFields(CheckoutQueries.DEFAULT);
        requestContext.builder.append('}');
    }

    public final Extractor[] createExtractors() {
        // Each call creates a new StreamExtractor, so no extractor instance is shared between
        // callers.
        return new Extractor[]{new StreamExtractor()};
    }

    @Override
    public final com.google.android.exoplayer2.f_2 f(Bundle bundle) {
        AdPlaybackState.a_2[] adGroups;
        ArrayList parcelableArrayList = bundle.getParcelableArrayList(AdPlaybackState.b(1));
        // A missing list gives an empty ad-group array rather than null. Each present entry is
        // decoded from its own nested Bundle.
        if (parcelableArrayList == null) {
            adGroups = new AdPlaybackState.a_2[0];
        } else {
            adGroups = new AdPlaybackState.a_2[parcelableArrayList.size()];
            for (int i = 0; i < parcelableArrayList.size(); i++) {
                adGroups[i] = (AdPlaybackState.a_2) ((BundleCreator) AdPlaybackState.a_2.n).f((Bundle) parcelableArrayList.get(i));
            }
        }
        // Absent keys give a resume position of 0 and a duration of Long.MIN_VALUE + 1. getInt
        // gives 0 for a missing count.
        long resumePosition = bundle.getLong(AdPlaybackState.b(2), 0L);
        long duration = bundle.getLong(AdPlaybackState.b(3), -9223372036854775807L);
        int removedCount = bundle.getInt(AdPlaybackState.b(4));
        return new AdPlaybackState(null, adGroups, resumePosition, duration, removedCount);
    }

    @Override
    public final void invoke(Object obj) {
        Player.c_2 listener = (Player.c_2) obj;
        int i = com.google.android.exoplayer2.i_2.H;
        // The listener receives the result of ExoPlaybackException.c, called with a new
        // ExoTimeoutException and 1003. Nothing from this instance is used.
        listener.r(ExoPlaybackException.c(new ExoTimeoutException(1), 1003));
    }

    @Override
    public final void onResult(boolean success, Object[] args) {
        int counter = MessageScreenActivity.counter;
    }
}
