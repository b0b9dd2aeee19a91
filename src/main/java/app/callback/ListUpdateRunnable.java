/*
 * Runnable, run on the main thread, that applies a loaded page to a list fragment. It first marks
 * the load-state listener as loaded. For a non-null list it then sets hasMore, hides the loading
 * view, clears the adapter and scrolls to the top when asked, appends the items, records the
 * next-page token and notifies the adapter. Exceptions inside that block are swallowed.
 */
package app.callback;

import android.text.TextUtils;
import android.view.View;

import com.belrito.base.fragment.BaseListFragment;
import com.belrito.theme1.adapter.Theme1ItemListAdapter;

import java.util.List;

import app.analytics.LoadStateListener;
import app.pagination.PageLoader;

public final class ListUpdateRunnable implements Runnable {
    public final BaseListFragment fragment;
    public final LoadStateListener listener;
    public final List items;
    public final Boolean pageFlag;
    public final View loadingView;
    public final boolean clearFlag;
    public final String pageText;

    @Override
    public final void run() {
        BaseListFragment fragment1 = this.fragment;
        LoadStateListener callback = this.listener;
        List list = this.items;
        Boolean flag = this.pageFlag;
        View view = this.loadingView;
        boolean clear = this.clearFlag;
        String nextPage = this.pageText;
        String str = BaseListFragment.TAG;
        fragment1.getClass();
        // This runs before the null check, so a failed load still sets the listener's loaded
        // state; it sits outside the try, so a listener that is not a PageLoader throws here.
        if (callback != null)
            ((PageLoader) callback).setLoaded(true);
        // A null list leaves the fragment's paging state, adapter and loading view untouched.
        if (list != null) {
            try {
                fragment1.hasMore = flag;
                view.setVisibility(View.GONE);
                // clear replaces the contents with this page; otherwise items are appended after
                // the existing ones.
                if (clear) {
                    ((Theme1ItemListAdapter) fragment1.adapter).clearItems();
                    fragment1.recyclerView.scrollToPosition(0);
                }
                ((Theme1ItemListAdapter) fragment1.adapter).addItems(list);
                fragment1.nextPage = nextPage;
                // A numeric nextPage like "3" sets pageNumber to 3. Any other token, or none
                // (an empty or last page), leaves pageNumber unchanged.
                if (!TextUtils.isEmpty(nextPage) && TextUtils.isDigitsOnly(nextPage)) {
                    fragment1.pageNumber = Integer.parseInt(fragment1.nextPage);
                }
                // One full refresh after the items and page bookkeeping are applied; it is skipped
                // if any earlier step threw.
                fragment1.adapter.notifyDataSetChanged();
            } catch (Exception ignored) {

            }
        }
    }

    public ListUpdateRunnable(BaseListFragment fragment, LoadStateListener callback, List list, Boolean flag,
            View view, boolean clear, String nextPage) {
        this.fragment = fragment;
        this.listener = callback;
        this.items = list;
        this.pageFlag = flag;
        this.loadingView = view;
        this.clearFlag = clear;
        this.pageText = nextPage;
    }
}
