/*
 * Calls onLoadMore on a downward scroll near the end of a linear list; the private loaded flag,
 * reset by setLoaded(true), gates each call.
 */
package app.pagination;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.LoadStateListener;

/**
 * Watches a list's scrolling and asks for the next page once the last rows come into view. Only
 * one page is asked for at a time: after asking, it waits until {@link #setLoaded} tells that the
 * page has come.
 */
public abstract class PageLoader extends RecyclerView.OnScrollListener implements LoadStateListener {
    /** How many rows before the end the next page is asked for. */
    public int threshold = 5;
    private boolean loaded = true;

    /** Whether the last page asked for has come (and the next one may be asked for). */
    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // Skips upward or idle scrolls (dy <= 0), a load still pending, and layouts that are not
        // linear.
        if (dy <= 0 || !loaded || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        // For example, with 20 rows and threshold 5, a last visible position of 14 or more (20 - 1
        // - 5) triggers a load.
        if (lastVisible >= layoutManager.getItemCount() - 1 - threshold) {
            // Cleared first, so later scroll events are skipped until setLoaded(true) is called.
            loaded = false;
            onLoadMore();
        }
    }
}
