/*
 * Loads the next page of a CommonBlogFragment once its list can no longer scroll down, but only
 * while no load or refresh is running and the fragment reports more pages.
 */
package app.callback;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.base.fragment.CommonBlogFragment;

public class BlogScrollListener extends RecyclerView.OnScrollListener {
    public final CommonBlogFragment fragment;

    public BlogScrollListener(CommonBlogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (!fragment.isLoading && !fragment.isRefreshing && fragment.hasNextPage) {
            // Direction 1 checks downward scrolling, so false means the bottom of the list has
            // been reached.
            if (!recyclerView.canScrollVertically(1)) {
                fragment.loadArticles();
            }
        }
    }
}
