/*
 * Serves two click actions, picked by the type given at construction. Type 0 treats the target as
 * a review row holder: it sends a vote for that row's review and greys out both vote buttons. Any
 * other type treats the target as a filter fragment and triggers back navigation on its activity.
 */
package app.api;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.belrito.base.adapter.ReviewListAdapter;
import com.belrito.base.fragment.filters.FilterHierarchyTypeFragment;

public final class ReviewOrBackListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ReviewOrBackListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                {
                    ReviewListAdapter.ReviewHolder holder = (ReviewListAdapter.ReviewHolder) this.target;
                    ReviewListAdapter adapter = holder.this$0;
                    ReviewListAdapter.voteReview(adapter, adapter.productId, adapter.reviews.get(holder.itemPosition), true);
                    // Both vote buttons are disabled and set to half opacity right after the
                    // request is issued, so further taps on this row do nothing.
                    holder.upVoteView.setEnabled(false);
                    holder.upVoteView.setAlpha(0.5F);
                    holder.downVoteView.setEnabled(false);
                    holder.downVoteView.setAlpha(0.5F);
                    return;
                }
            default:
                {
                    Fragment fragment = (FilterHierarchyTypeFragment) this.target;
                    int selectedLevel = FilterHierarchyTypeFragment.selectedLevel;
                    // getActivity() must be non-null here, so the fragment has to be attached when
                    // the click arrives.
                    fragment.getActivity().onBackPressed();
                    return;
                }
        }
    }
}
