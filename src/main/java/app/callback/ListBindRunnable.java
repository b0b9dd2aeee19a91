/*
 * Runnable that binds a filter-search response to a list fragment through its FragmentUiCallback.
 * It hides the given view. When the flag is set, it stores the JSON response on the fragment,
 * optionally clears the adapter and scrolls to the top, appends the parsed products and sets
 * hasMore. Any exception, including a failed cast of the arguments, is swallowed, and the list
 * keeps whatever was applied before it.
 */
package app.callback;

import android.view.View;

import com.belrito.theme1.adapter.Theme1ItemListAdapter;

import org.json.JSONObject;

import app.model.AppSetting;
import app.search.parser.FilterParser;
import app.search.parser.Pagination;

public final class ListBindRunnable implements Runnable {
    public final FragmentUiCallback callback;
    public final View view;
    public final boolean flag;
    public final Object[] args;
    public final boolean reset;

    @Override
    public final void run() {
        FragmentUiCallback callback1 = callback;
        View view1 = view;
        boolean flag1 = flag;
        Object[] objArr = args;
        boolean reset1 = reset;
        callback1.getClass();
        try {
            view1.setVisibility(View.GONE);
            if (flag1) {
                // objArr[0] must be the response JSONObject; filterJson is set first because every
                // parse below reads it back from the fragment.
                callback1.fragment.filterJson = (JSONObject) objArr[0];
                // reset replaces the list, as for a new query; without it, the products are
                // appended as another page.
                if (reset1) {
                    ((Theme1ItemListAdapter) callback1.fragment.adapter).clearItems();
                    callback1.fragment.recyclerView.scrollToPosition(0);
                }
                ((Theme1ItemListAdapter) callback1.fragment.adapter)
                        .addItems(FilterParser.parseProducts(callback1.fragment.filterJson));
                // With the AppSetting search flag on, more pages exist only when products parse
                // non-null and the response reports more items; otherwise hasNext comes from
                // pagination parsed against the current pageNumber.
                if (AppSetting.isSearchaniseEnabled()) {
                    // parseProducts runs a second time on the same JSON only for this null test.
                    callback1.fragment.hasMore = FilterParser.parseProducts(
                            callback1.fragment.filterJson) != null && FilterParser.hasMoreItems(callback1.fragment.filterJson);
                } else {
                    Pagination listPageSettings = FilterParser.parsePaginationInfo(callback1.fragment.filterJson,
                            callback1.fragment.pageNumber);
                    callback1.fragment.hasMore = listPageSettings.hasNext;
                }
            }
        } catch (Exception ignored) {
        }
    }

    public ListBindRunnable(FragmentUiCallback callback, View view, boolean flag, Object[] args, boolean reset) {
        this.callback = callback;
        this.view = view;
        this.flag = flag;
        this.args = args;
        this.reset = reset;
    }
}
