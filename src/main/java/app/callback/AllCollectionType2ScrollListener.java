/*
 * Starts loading the next page of the type-2 collection list when the user scrolls down to its
 * end. Each downward scroll while no page is loading stores the visible-child count, total item
 * count and first visible position on the fragment. When the last item is on screen and the
 * adapter is not on its last page, the loading layout is shown and the fragment loads the next
 * page.
 */
package app.callback;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.base.adapter.AllCollectionsType2SubAdapter;
import com.belrito.base.fragment.AllCollectionType2SubFragment;

import org.jetbrains.annotations.NotNull;

/**
 * Listener for the collection type2 load.
 */
public class AllCollectionType2ScrollListener extends RecyclerView.OnScrollListener {
    public final AllCollectionType2SubFragment fragment;

    public AllCollectionType2ScrollListener(AllCollectionType2SubFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(@NonNull @NotNull RecyclerView recyclerView, int dx, int dy) {
        // Only positive dy (downward scroll) is checked. Upward or purely horizontal scrolls never
        // start a load.
        if (dy > 0) {
            // Check for scroll down
            if (fragment.loadingLayout.getVisibility() == View.GONE) {
                // The loading layout's visibility works as the in-flight guard. It is made VISIBLE
                // before loadNextPage and set back to GONE by AllCollectionType2UpdateRunnable, so
                // scroll events in between start no second request.
                fragment.visibleItemCount = recyclerView.getLayoutManager().getChildCount();
                fragment.totalItemCount = recyclerView.getLayoutManager()
                        .getItemCount();
                // The cast requires a LinearLayoutManager. Any other layout manager would throw
                // ClassCastException here.
                fragment.firstVisibleItemPosition = ((LinearLayoutManager) recyclerView
                        .getLayoutManager())
                        .findFirstVisibleItemPosition();

                AllCollectionsType2SubAdapter adapter = (AllCollectionsType2SubAdapter) recyclerView.getAdapter();

                // Example: 5 visible children starting at position 15 of 20 items gives 5 + 15 =
                // 20 >= 20, so a page is requested. At position 14 the sum is 19 and nothing
                // happens.
                if ((fragment.visibleItemCount + fragment.firstVisibleItemPosition) >= fragment.totalItemCount) {

                    // stop loading when all categories have been applied
                    if (!adapter.isLastPage) {
                        fragment.loadingLayout.setVisibility(View.VISIBLE);
                        fragment.loadNextPage(adapter);
                    }

                }
            }
        }
    }
}
