/*
 * Reads its two Object fields differently in each role. On release of the audio decoder they are
 * an event time and a decoder name. For the gu.ab_2 role they are a gu and a string, passed with a
 * third string to gu.a. When items load, they are a search activity and a downstream
 * ItemsCallback. The items path tracks the search, passes the page on and updates the count label.
 */
package app.callback2;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.belrito.base.activity.CommonSearchFilterActivity;
import com.uxcam.internals.gu;

import java.util.List;

import app.analytics.EventTracker;
import app.analytics.ItemsCallback;
import com.google.android.exoplayer2.util.ListenerSet;
import com.belrito.R;

public final class SearchFilterCallback implements ListenerSet.Event, ItemsCallback, gu.ab_2 {
    public final Object activity, callback;

    public SearchFilterCallback(Object activity, Object callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void invoke(Object receiver) {
        // The minified a0 (audio or video decoder released) is taken as the audio decoder.
        ((AnalyticsListener) receiver).onAudioDecoderReleased((AnalyticsListener.EventTime) activity, (String) callback);
    }

    @Override
    public final void a(String str) {
        gu.a((gu) activity, (String) callback, str);
    }

    @Override
    public void onItemsLoaded(List list, String urlImage, Integer itemsPerPage, Boolean isSearch, List extraList, int i) {
        CommonSearchFilterActivity a = (CommonSearchFilterActivity) activity;
        ItemsCallback callback = (ItemsCallback) this.callback;
        // The tracked count is the list size, with 0 for a null list.
        EventTracker.getInstance().trackProductSearch(a.searchKeyword, list != null ? list.size() : 0);
        // The third argument is replaced by the list size, so the incoming itemsPerPage value is
        // not passed on.
        callback.onItemsLoaded(list, urlImage, list != null ? list.size() : 0, isSearch, extraList, i);
        // The label shows i, not the list size; for example, i = 42 gives "42 " followed by the
        // localized items word.
        a.itemCountText.setText("" + i + " " + a.getString(R.string.search_filter_text_items));
    }
}
