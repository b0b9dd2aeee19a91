/*
 * Endless-scroll trigger for the type-2 collection list. Each downward scroll stores the child
 * count, item count and first visible position on the fragment. When the end is reached and the
 * adapter is not fully loaded, it requests another page.
 */
package app.callback;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.base.adapter.AllCollectionsType2Adapter;
import com.belrito.base.fragment.AllCollectionType2Fragment;

import org.jetbrains.annotations.NotNull;

public class CollectionType2ScrollListener extends RecyclerView.OnScrollListener {

    public final AllCollectionType2Fragment collectionFragment;

    public CollectionType2ScrollListener(AllCollectionType2Fragment fragment) {
        this.collectionFragment = fragment;
    }

    @Override
    public void onScrolled(@NonNull @NotNull RecyclerView recyclerView, int dx, int dy) {
        // Upward or sideways scrolls are ignored, as is any scroll while the loading layout is
        // showing, which prevents overlapping page requests.
        if (dy > 0 && this.collectionFragment.loadingLayout.getVisibility() == View.GONE) {
            this.collectionFragment.visibleCount = recyclerView.getLayoutManager().getChildCount();
            this.collectionFragment.totalCount = recyclerView.getLayoutManager().getItemCount();
            // Requires a LinearLayoutManager; another layout manager makes this cast throw.
            this.collectionFragment.firstVisiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager())
                    .findFirstVisibleItemPosition();
            AllCollectionsType2Adapter allCollectionsType2Adapter = (AllCollectionsType2Adapter) recyclerView.getAdapter();
            // Example: 8 visible from position 32 with 40 items gives 8 + 32 >= 40 and triggers a
            // load. The allLoaded flag ends loading once no pages remain.
            if (this.collectionFragment.visibleCount + this.collectionFragment.firstVisiblePosition >= this.collectionFragment.totalCount
                    && !allCollectionsType2Adapter.allLoaded) {
                // The layout is shown first so the guard above holds until MultiActionTask kind 0
                // hides it again.
                this.collectionFragment.loadingLayout.setVisibility(View.VISIBLE);
                this.collectionFragment.loadMore(allCollectionsType2Adapter);
            }
        }
    }
}
