/*
 * ItemsCallback that moves a page of search results to the main thread. It posts a
 * ListUpdateRunnable with the fragment, load-state listener, items, hasMore flag, loading view,
 * clear flag and nextPage token. The total, disabledFilters and status arguments are not used.
 */
package app.callback;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.belrito.base.fragment.BaseListFragment;

import java.util.List;

import app.analytics.ItemsCallback;
import app.analytics.LoadStateListener;

public final class ListResultCallback implements ItemsCallback {
    public final BaseListFragment fragment;
    public final LoadStateListener listener;
    public final View view;
    public final boolean flag;

    @Override
    public final void onItemsLoaded(List items, String nextPage, Integer total, Boolean hasMore, List disabledFilters,
            int status) {
        BaseListFragment fragment1 = this.fragment;
        LoadStateListener callback = this.listener;
        View view1 = this.view;
        boolean flag1 = this.flag;
        String str = BaseListFragment.TAG;
        fragment1.getClass();
        // Argument order differs from onItemsLoaded: the constructor's flag becomes the clear
        // flag, and nextPage goes last.
        new Handler(Looper.getMainLooper())
                .post(new ListUpdateRunnable(fragment1, callback, items, hasMore, view1, flag1, nextPage));
    }

    public ListResultCallback(BaseListFragment fragment, LoadStateListener callback, View view, boolean flag) {
        this.fragment = fragment;
        this.listener = callback;
        this.view = view;
        this.flag = flag;
    }
}
