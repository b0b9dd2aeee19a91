/*
 * Scroll listener that triggers paging for the collection fragment's list. On a downward scroll
 * with no load in progress, it records the visible, total and first-visible counts on the
 * fragment. When the end of the list is in view and the adapter is not on its last page, it shows
 * the load-more view and calls loadMore with the adapter.
 */
package app.callback;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.base.adapter.AllCollectionsType4Adapter;
import com.belrito.base.fragment.AllCollectionType4Fragment;

import org.jetbrains.annotations.NotNull;

public class CollectionScrollListener extends RecyclerView.OnScrollListener {
    public final AllCollectionType4Fragment fragment;

    public CollectionScrollListener(AllCollectionType4Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(@NonNull @NotNull RecyclerView recyclerView, int dx, int dy) {
        // A positive dy means scrolling toward the end; upward and zero scrolls are ignored.
        if (dy > 0) {
            // The load-more view acts as the in-flight flag: it turns visible before loadMore, so
            // later scrolls skip this block until it is hidden again.
            if (fragment.loadMoreView.getVisibility() == View.GONE) {
                fragment.visibleItemCount = recyclerView.getLayoutManager().getChildCount();
                fragment.totalItemCount = recyclerView.getLayoutManager().getItemCount();
                // The cast requires a LinearLayoutManager or a subclass of it.
                fragment.firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager())
                        .findFirstVisibleItemPosition();
                AllCollectionsType4Adapter adapter = (AllCollectionsType4Adapter) recyclerView.getAdapter();
                // Example: 10 visible children from position 40 with 50 items gives 40 + 10 = 50
                // >= 50, so the next page loads; from position 39 the sum is 49 and nothing
                // happens.
                if ((fragment.visibleItemCount + fragment.firstVisibleItem) >= fragment.totalItemCount
                        && !adapter.isLastPage) {
                    fragment.loadMoreView.setVisibility(View.VISIBLE);
                    fragment.loadMore(adapter);
                }
            }
        }
    }
}
