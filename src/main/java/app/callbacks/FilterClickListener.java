/*
 * Click listener whose mode picks one of three actions. Mode 0 backs out of the showcase URL
 * activity. Mode 1 disables and dims both vote buttons of a review row and sends a vote for that
 * row's review. Any other mode pushes a filter fragment's selection to its hosting filters
 * activity and then closes the fragment.
 */
package app.callbacks;

import android.view.View;

import com.belrito.base.activity.CommonFiltersActivity;
import com.belrito.base.activity.CommonShowcaseUrlActivity;
import com.belrito.base.adapter.ReviewListAdapter;
import com.belrito.base.fragment.filters.FilterHierarchyTypeFragment;

import io.swagger.client.model.ProductReview;

import java.util.List;

public final class FilterClickListener implements View.OnClickListener {
    // Selects which of the bundled actions onClick() performs.
    public final int mode;
    public final Object target;

    public FilterClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                CommonShowcaseUrlActivity showcaseUrlActivity = (CommonShowcaseUrlActivity) target;
                int menuId = CommonShowcaseUrlActivity.A;
                showcaseUrlActivity.onBackPressed();
                break;
            case 1:
                ReviewListAdapter.ReviewHolder holder = (ReviewListAdapter.ReviewHolder) target;
                // Both buttons are disabled and set to half alpha before the vote is sent, so
                // further taps on either do not fire while this vote goes out.
                holder.likeButton.setEnabled(false);
                float alpha = 0.5F;
                holder.likeButton.setAlpha(alpha);
                holder.dislikeButton.setEnabled(false);
                holder.dislikeButton.setAlpha(alpha);
                ReviewListAdapter outer = holder.outer;
                List<ProductReview> reviews = outer.reviews;
                int position = holder.position;
                // The last argument is always false here, and the holder's position picks the
                // review, e.g. position 2 sends reviews.get(2).
                boolean isSelected = false;
                ReviewListAdapter.sendReviewVote(outer, outer.context, reviews.get(position), isSelected);
                break;
            default:
                FilterHierarchyTypeFragment typeFragment = (FilterHierarchyTypeFragment) target;
                int mode = FilterHierarchyTypeFragment.m;
                ((CommonFiltersActivity) typeFragment.getActivity()).updateFilter(typeFragment.selectedFilter);
                typeFragment.closeFilter();
                break;
        }
    }
}
