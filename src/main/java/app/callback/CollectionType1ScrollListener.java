/*
 * Drives endless scrolling for the type-1 collection list. On each downward scroll it records
 * layout metrics on the fragment. Once the last item is on screen, it shows the loading layout and
 * asks the fragment for the next page.
 */
package app.callback;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.base.adapter.AllCollectionsType1Adapter;
import com.belrito.base.fragment.AllCollectionType1Fragment;

import org.jetbrains.annotations.NotNull;

public class CollectionType1ScrollListener extends RecyclerView.OnScrollListener {

    public final AllCollectionType1Fragment collectionFragment;

    public CollectionType1ScrollListener(AllCollectionType1Fragment fragment) {
        this.collectionFragment = fragment;
    }

    @Override
    public void onScrolled(@NonNull @NotNull RecyclerView recyclerView, int dx, int dy) {
        // Only downward scrolls (dy > 0) count. A visible loading layout blocks new requests until
        // CollectionType1UpdateTask sets it back to GONE.
        if (dy > 0 && this.collectionFragment.loadingLayout.getVisibility() == View.GONE) {
            this.collectionFragment.visibleCount = recyclerView.getLayoutManager().getChildCount();
            this.collectionFragment.totalCount = recyclerView.getLayoutManager().getItemCount();
            // The cast requires the list to use a LinearLayoutManager.
            this.collectionFragment.firstVisiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager())
                    .findFirstVisibleItemPosition();
            AllCollectionsType1Adapter allCollectionsType1Adapter = (AllCollectionsType1Adapter) recyclerView.getAdapter();
            // Example: 5 visible children from position 15 with 20 items gives 5 + 15 >= 20, so a
            // load starts. At position 14 nothing happens. allLoaded stops requests once the
            // adapter has every page.
            if (this.collectionFragment.visibleCount + this.collectionFragment.firstVisiblePosition >= this.collectionFragment.totalCount
                    && !allCollectionsType1Adapter.allLoaded) {
                // Made visible before loadMore so later scroll events fail the GONE check while
                // this load is in flight.
                this.collectionFragment.loadingLayout.setVisibility(View.VISIBLE);
                this.collectionFragment.loadMore(allCollectionsType1Adapter);
            }
        }
    }
}
