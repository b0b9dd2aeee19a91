/*
 * Holds three untyped references and reads them differently in each method. postFeaturedProduct
 * and onComplete move their work to the main thread through a runnable, and invoke forwards an
 * ExoPlayer load-started event to an AnalyticsListener. onConfirm alone changes views directly.
 * The caller must build each instance with the three objects the intended method casts them to.
 */
package app.api;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.belrito.base.activity.BelritoBaseActivity;
import com.belrito.base.adapter.AllCollectionsType3Adapter;
import com.belrito.base.adapter.CommonBasketAdapter2;
import com.belrito.base.fragment.AllCollectionType3Fragment;
import com.belrito.base.view.BelritoTextView;

import app.analytics.ActionCallback;
import app.analytics.BooleanListener;
import app.analytics.ShowcaseBuilder;
import app.callback.AllCollectionType3UpdateRunnable;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;

import java.util.List;
import java.util.Objects;

// Three-argument callback shared by several call sites; the field types depend on the method invoked.
public final class DeferredCallback implements ActionCallback, ListenerSet.Event, BooleanListener {

    public final Object source;
    public final Object view;
    public final Object list;

    public DeferredCallback(Object source, Object view, Object list) { this.source = source; this.view = view; this.list = list; }

    /**
     * source must be a CommonBasketAdapter2 whose context is a BelritoBaseActivity, because the
     * row is updated through that activity's runOnUiThread.
     */
    public void postFeaturedProduct(List products, String str) {
        CommonBasketAdapter2 adapter = (CommonBasketAdapter2) source;
        BelritoTextView titleView = (BelritoTextView) view;
        CommonBasketAdapter2.FeaturedProductHolder holder = (CommonBasketAdapter2.FeaturedProductHolder) list;
        ((BelritoBaseActivity) adapter.context).runOnUiThread(new FeaturedProductUpdater(adapter, products, str, titleView, holder));
    }

    @Override
    public void onConfirm() {
        ShowcaseBuilder builder = (ShowcaseBuilder) source;
        ViewGroup view = (ViewGroup) this.view;
        FrameLayout list = (FrameLayout) this.list;
        // The list is refreshed only when the builder has an adapter, while both containers are
        // hidden in every case.
        RecyclerView.Adapter adapter = builder.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        view.setVisibility(View.GONE);
        list.setVisibility(View.GONE);
    }

    @Override
    public void onComplete(boolean b) {
        AllCollectionType3Fragment frag = (AllCollectionType3Fragment) source;
        List products = (List) view;
        AllCollectionsType3Adapter adapter = (AllCollectionsType3Adapter) list;
        int spanCount = AllCollectionType3Fragment.spanCount;
        Objects.requireNonNull(frag);
        // Posting to a main-looper Handler means AllCollectionType3UpdateRunnable runs on the main
        // thread, whatever thread calls onComplete.
        new Handler(Looper.getMainLooper()).post(new AllCollectionType3UpdateRunnable(frag, b, products, adapter));
    }

    @Override
    public void invoke(Object listener) {
        AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) source;
        LoadEventInfo loadEvent = (LoadEventInfo) view;
        MediaLoadData mediaLoadData = (MediaLoadData) list;
        ((AnalyticsListener) listener).onLoadStarted(eventTime, loadEvent, mediaLoadData);
    }
}
