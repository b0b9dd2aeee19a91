/*
 * Installs a fresh ReviewAdapter on the reviews list once a review load finishes. On success it
 * uses the loaded list. Otherwise it falls back to the items given at construction.
 */
package app.callback;

import com.belrito.base.fragment.ReviewsViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Handler for reviews adapter data.
 */
public final class ReviewsAdapterUpdateRunnable implements Runnable {
    public final ReviewsViewHolder holder;
    public final boolean success;
    public final Object[] args;
    public final ArrayList items;

    public ReviewsAdapterUpdateRunnable(ReviewsViewHolder holder, boolean success, Object[] args, ArrayList items) {
        this.holder = holder;
        this.success = success;
        this.args = args;
        this.items = items;
    }

    @Override
    public void run() {
        ReviewsViewHolder holder = this.holder;
        boolean isSuccess = this.success;
        Object[] extra = this.args;
        ArrayList items = this.items;
        if (isSuccess) {
            // On success args must be non-empty with a List at index 0. Each call replaces the
            // adapter rather than updating the existing one.
            holder.reviewFragment.reviewRecyclerView.setAdapter(holder.reviewFragment.new ReviewAdapter((List) extra[0]));
        } else {
            // The fallback list is used as given, so a caller passing an empty list gets an empty
            // reviews view.
            holder.reviewFragment.reviewRecyclerView.setAdapter(holder.reviewFragment.new ReviewAdapter(items));
        }
    }
}
