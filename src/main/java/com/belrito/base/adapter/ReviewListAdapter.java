/*
 * Shows each review as a vertical row: a small five-star bar, one text block with author, rating,
 * title, body and vote counts, and a pair of "+1" and "-1" buttons. Binding disables and dims both
 * buttons when the review's id is in votedReviewIds, a static set shared by every instance. Button
 * taps go to listener classes that are given the holder. Votes reach the backend through
 * voteReview, which sends an up or down request and hands the outcome to a VoteReviewCallback that
 * wraps a ReviewCallback. Holders carry this adapter and their position, under two names each.
 */
package com.belrito.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.base.view.BelritoTextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.api.ReviewCallback;
import app.shopify.VoteReviewCallback;
import com.belrito.BelritoApplication;
import io.swagger.client.ApiException;
import io.swagger.client.api.IntegrationEndpointsApi;
import io.swagger.client.model.ProductReview;
import io.swagger.client.model.VoteReviewRequest;
import app.analytics.AppUtils;

/**
 * The reviews of a product: author, rating, title, text and the votes of each review. The ids of
 * the reviews voted on in this run are kept for every list (votedReviewIds).
 */
public class ReviewListAdapter extends RecyclerView.Adapter<ReviewListAdapter.ReviewHolder> {
    /**
     * The set is static and nothing here clears it, so its ids last as long as the class stays
     * loaded.
     */
    public static final Set<String> votedReviewIds = new HashSet<>();

    public final Context context;
    public List<ProductReview> reviews;
    /** The product whose reviews these are (its Shopify id). */
    public String productId;

    public ReviewListAdapter(Context context, List<ProductReview> reviews) {
        this.context = context;
        // A null list becomes an empty one, so getItemCount never meets null.
        this.reviews = reviews != null ? reviews : new ArrayList<>();
    }

    @NonNull
    @Override
    public ReviewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ReviewHolder holder = new ReviewHolder(new BelritoTextView(parent.getContext()));
        holder.this$0 = this;
        holder.outer = this;
        return holder;
    }

    /**
     * Sends the user's vote on a review (up, or down) to the backend; once it is counted, the
     * review's counter goes up by one and the list is drawn again (ReviewCallback).
     */
    public static void voteReview(ReviewListAdapter adapter, String productId, ProductReview review, boolean up) {
        // The request carries only the review's id. The direction of the vote is chosen by which
        // endpoint is called.
        VoteReviewRequest request = new VoteReviewRequest();
        request.setReviewId(review.getId());
        // The outer callback gets the request and the id. The inner ReviewCallback gets the
        // adapter, the review and the direction.
        VoteReviewCallback callback = new VoteReviewCallback(request, review.getId(), new ReviewCallback(adapter, review, up));
        // A new API object is made for every vote, on the application's shared apiClient.
        IntegrationEndpointsApi api = new IntegrationEndpointsApi(BelritoApplication.instance.apiClient);
        try {
            if (up) {
                api.productReviewVoteUpAsync(request, callback);
            } else {
                api.productReviewVoteDownAsync(request, callback);
            }
        } catch (ApiException e) {
            // If the async call throws before sending, the same failure path as a failed request
            // runs, with the exception's status code and headers.
            callback.onFailure(e, e.getCode(), e.getResponseHeaders());
        }
    }

    /** voteReview under the name the down-vote button calls. */
    public static void sendReviewVote(ReviewListAdapter adapter, Context context, ProductReview review, boolean up) {
        // The product id is read from the adapter's productId field rather than passed in.
        voteReview(adapter, adapter.productId, review, up);
    }

    @Override
    public void onBindViewHolder(@NonNull ReviewHolder holder, int position) {
        ProductReview review = reviews.get(position);
        // Both position fields get the same value on every bind, so a recycled holder points at
        // its new row.
        holder.itemPosition = position;
        holder.position = position;
        // A null body adds nothing, but a null title or rating shows as "null". E.g. rating 4,
        // title "Good", no body and votes 3 and 1 give "… (4/5)\nGood\n\n+3 / -1".
        holder.text.setText(review.getAuthorName() + " (" + review.getRating() + "/5)\n"
                + review.getTitle() + "\n" + (review.getBody() != null ? review.getBody() : "")
                + "\n+" + review.getVoteUp() + " / -" + review.getVoteDown());
        // A missing rating shows zero stars.
        holder.stars.setRating(review.getRating() != null ? review.getRating() : 0);
        // One vote for each review: its buttons stay off once it was voted on in this run.
        boolean voted = votedReviewIds.contains(review.getId());
        for (View button : new View[]{holder.upVoteView, holder.downVoteView}) {
            button.setEnabled(!voted);
            // Dimming to half opacity shows that the button is off.
            button.setAlpha(voted ? 0.5f : 1f);
        }
        // New listeners are made on every bind, carrying the holder with 0 for the up vote and 1
        // for the down vote.
        holder.upVoteView.setOnClickListener(new app.api.ReviewOrBackListener(holder, 0));
        holder.downVoteView.setOnClickListener(new app.callbacks.FilterClickListener(holder, 1));
    }

    @Override
    public int getItemCount() {
        return reviews.size();
    }

    public static class ReviewHolder extends RecyclerView.ViewHolder {
        public final BelritoTextView text;
        /** The review's rating, in stars. */
        public final RatingBar stars;
        /** The vote buttons of the review, under both names their listeners use. */
        public final View upVoteView;
        public final View downVoteView;
        public final View likeButton;
        public final View dislikeButton;
        /** The adapter that made this holder, and the row it shows (under both names). */
        public ReviewListAdapter this$0;
        public ReviewListAdapter outer;
        public int itemPosition;
        public int position;

        public ReviewHolder(BelritoTextView text) {
            // super needs the finished item view, so the static newRow builds the row around the
            // text before any field can be set.
            super(newRow(text));
            this.text = text;
            LinearLayout row = (LinearLayout) itemView;
            stars = new RatingBar(text.getContext(), null, android.R.attr.ratingBarStyleSmall);
            stars.setNumStars(5);
            // Index 0 puts the stars above the text block that newRow already added.
            row.addView(stars, 0, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            LinearLayout buttons = new LinearLayout(text.getContext());
            BelritoTextView up = new BelritoTextView(text.getContext());
            up.setText("+1");
            BelritoTextView down = new BelritoTextView(text.getContext());
            down.setText("-1");
            // the two votes stand apart, each with room to tap
            int padding = AppUtils.dpToPx(text.getContext(), 12);
            for (BelritoTextView vote : new BelritoTextView[]{up, down}) {
                // The vertical padding is half the horizontal, e.g. 12 dp to the sides and 6 dp
                // above and below.
                vote.setPadding(padding, padding / 2, padding, padding / 2);
                buttons.addView(vote);
            }
            row.addView(buttons);
            // Each button is stored under two names, and both names point at the same view.
            this.upVoteView = up;
            this.likeButton = up;
            this.downVoteView = down;
            this.dislikeButton = down;
        }

        private static LinearLayout newRow(BelritoTextView text) {
            LinearLayout row = new LinearLayout(text.getContext());
            row.setOrientation(LinearLayout.VERTICAL);
            // Full width and wrapped height are set before the row has a parent, so each review
            // spans the list.
            row.setLayoutParams(new RecyclerView.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            row.addView(text);
            return row;
        }
    }
}
