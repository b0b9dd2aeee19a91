/*
 * One object fills three callback roles, casting holder and text differently in each, while index
 * picks the completion behaviour. As a listener event it reports audio enabled, with decoder
 * counters. As a boolean listener, index 1 posts a checkout result on a basket activity. Any other
 * index either loads items into a product-detail activity or shows an error dialog. As a boolean
 * callback it posts an item action for a list holder on the UI thread. The field types must match
 * the index and role, or the casts throw.
 */
package app.callback2;

import android.app.AlertDialog;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.belrito.base.activity.CommonBasketActivity;
import com.belrito.base.activity.CustomizeProductDetailActivity;
import com.belrito.base.activity.BelritoBaseActivity;
import com.belrito.theme1.adapter.Theme1ItemListAdapter;

import java.util.ArrayList;

import app.analytics.AppDialogs;
import app.analytics.BooleanCallback;
import app.analytics.BooleanListener;
import app.callbacks.CheckoutResultRunnable;
import app.callbacks.UiActionRunnable;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import itemlist.ItemActionRunnable;
import com.google.android.exoplayer2.util.ListenerSet;
import com.belrito.R;

public final class ItemActionCallback implements ListenerSet.Event, BooleanListener, BooleanCallback {
    public final Object holder, text;

    /**
     * Read only by onComplete: 1 selects the basket branch, and every other value, for example 0
     * or 2, selects the product-detail branch.
     */
    public final int index;

    public ItemActionCallback(Object holder, Object text, int index) {
        this.index = index;
        this.holder = holder;
        this.text = text;
    }

    @Override
    public final void invoke(Object receiver) {
        AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) holder;
        DecoderCounters decoderCounters = (DecoderCounters) text;
        AnalyticsListener listener = (AnalyticsListener) receiver;
        // The minified e (audio, enabled or disabled) is taken as audio enabled.
        listener.onAudioEnabled(eventTime, decoderCounters);
        // The counters are also reported under track type 1, after e.
        // d(eventTime, 1, decoderCounters) was onDecoderEnabled, which ExoPlayer 2.19 no longer has.
    }

    @Override
    public void onComplete(boolean status) {
        switch (index) {
            default:
                // Here holder must be a LoadCallback and text an ArrayList, since this branch
                // serves every index except 1.
                CustomizeProductDetailActivity.LoadCallback callback = (CustomizeProductDetailActivity.LoadCallback) holder;
                ArrayList arrayList = (ArrayList) text;
                // On success the ArrayList goes straight to loadItems; on failure the list is
                // ignored and a warning dialog opens instead.
                if (status) {
                    callback.activity.loadItems(arrayList, 0);
                } else {
                    AppDialogs appDialogs2 = new AppDialogs(callback.activity);
                    String errOccured = callback.activity.getString(R.string.ann_error_has_occured);
                    String ok = callback.activity.getString(R.string.button_title_ok);
                    CustomizeProductDetailActivity customizeProdDetailsA = callback.activity;
                    // The warning uses the activity's localized error and OK strings, and a
                    // UiActionRunnable with code 1 is its action.
                    appDialogs2.showWarningDialog(errOccured, ok, new UiActionRunnable(customizeProdDetailsA, 1), false);
                }
                break;
            case 1:
                CommonBasketActivity f = (CommonBasketActivity) holder;
                Object[] asyncResults = (Object[]) text;
                // runOnUiThread makes the checkout runnable run on the main thread whatever thread
                // reports completion.
                f.runOnUiThread(new CheckoutResultRunnable(f, status, asyncResults));
                break;
        }
    }

    @Override
    public void onResult(boolean result) {
        Theme1ItemListAdapter.ItemListHolder itemViewHolder = (Theme1ItemListAdapter.ItemListHolder) holder;
        // The activity is reached through the holder's outer adapter context, which must be a
        // BelritoBaseActivity for the cast to succeed.
        AlertDialog dialog = (AlertDialog) text;
        ((BelritoBaseActivity) itemViewHolder.outer.context).runOnUiThread(new ItemActionRunnable(itemViewHolder, dialog, result));
    }
}
