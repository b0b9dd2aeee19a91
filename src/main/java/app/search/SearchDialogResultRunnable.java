/*
 * Runs once for each answer. It holds the row's view holder, the dialog to close, and the outcome
 * of the action.
 */
package app.search;

import android.app.AlertDialog;

import com.belrito.base.fragment.search.SearchRecentAndPopularFragments;

/**
 * The answer of an action asked for on a row of the search list, on the UI thread: the dialog
 * that asked closes, and on success the row leaves the list.
 */
public final class SearchDialogResultRunnable implements Runnable {
    public final SearchRecentAndPopularFragments.SearchAdapter.ItemViewHolder viewHolder;
    public final AlertDialog dialog;
    public final boolean success;

    public SearchDialogResultRunnable(SearchRecentAndPopularFragments.SearchAdapter.ItemViewHolder viewHolder,
                                      AlertDialog dialog, boolean success) {
        this.viewHolder = viewHolder;
        this.dialog = dialog;
        this.success = success;
    }

    @Override
    public void run() {
        // dialog may be null; in that case only the dismissal is skipped, and a successful row is
        // still removed.
        if (dialog != null) {
            dialog.dismiss();
        }
        // The position is read when this runs, not when the action started, so the row's current
        // place is used even if rows moved in between.
        int position = viewHolder.getAdapterPosition();
        // getAdapterPosition is negative once the holder is no longer bound, and then nothing is
        // removed. Removing from items and notifying the same position keeps the list and the
        // adapter in step.
        if (success && position >= 0) {
            viewHolder.parent.items.remove(position);
            viewHolder.parent.notifyItemRemoved(position);
        }
    }
}
