/*
 * Starts loading the next page of the type-3 collection list once a downward scroll brings its
 * last item into view. Visible, total and first-visible counts are written to the fragment on each
 * qualifying scroll. A new page is requested only while the loading layout is GONE and the adapter
 * does not report its last page.
 */
package app.callback;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.base.adapter.AllCollectionsType3Adapter;
import com.belrito.base.fragment.AllCollectionType3Fragment;

import org.jetbrains.annotations.NotNull;

/**
 * Listener for the collectionType3 fragment.
 */
public class AllCollectionType3ScrollListener extends RecyclerView.OnScrollListener {
    public final AllCollectionType3Fragment fragment;

    public AllCollectionType3ScrollListener(AllCollectionType3Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(@NonNull @NotNull RecyclerView recyclerView, int dx, int dy) {
        // Positive dy means the content moved up, that is, the user scrolled down. Other
        // directions are ignored.
        if (dy > 0) {
            // Check for scroll down
            if (fragment.loadingLayout.getVisibility() == View.GONE) {
                // These counts are stored on the fragment rather than in locals, so they keep
                // their last computed values between scroll events.
                fragment.visibleItemCount = recyclerView.getLayoutManager().getChildCount();
                fragment.totalItemCount = recyclerView.getLayoutManager()
                        .getItemCount();
                // The cast fails with ClassCastException unless the RecyclerView uses a
                // LinearLayoutManager.
                fragment.firstVisibleItemPosition = ((LinearLayoutManager) recyclerView
                        .getLayoutManager())
                        .findFirstVisibleItemPosition();

                AllCollectionsType3Adapter adapter = (AllCollectionsType3Adapter) recyclerView.getAdapter();

                // Example: 6 visible rows from position 24 with 30 items gives 24 + 6 = 30 >= 30,
                // which triggers a load. The layout is shown first, so the next scroll event skips
                // this block until AllCollectionType3UpdateRunnable hides it again.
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
