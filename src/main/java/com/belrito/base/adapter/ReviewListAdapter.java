package com.belrito.base.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.base.view.BelritoTextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.swagger.client.model.ProductReview;

/**
 * The reviews of a product: author, rating, title, text and the votes of each review. The ids of
 * the reviews voted on in this run are kept for every list (votedReviewIds).
 */
public class ReviewListAdapter extends RecyclerView.Adapter<ReviewListAdapter.ReviewHolder> {
    public static final Set<String> votedReviewIds = new HashSet<>();

    public final Context context;
    public List<ProductReview> reviews;

    public ReviewListAdapter(Context context, List<ProductReview> reviews) {
        this.context = context;
        this.reviews = reviews != null ? reviews : new ArrayList<>();
    }

    @NonNull
    @Override
    public ReviewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ReviewHolder(new BelritoTextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull ReviewHolder holder, int position) {
        ProductReview review = reviews.get(position);
        holder.text.setText(review.getAuthorName() + " (" + review.getRating() + "/5)\n"
                + review.getTitle() + "\n" + review.getBody()
                + "\n+" + review.getVoteUp() + " / -" + review.getVoteDown());
    }

    @Override
    public int getItemCount() {
        return reviews.size();
    }

    public static class ReviewHolder extends RecyclerView.ViewHolder {
        public final BelritoTextView text;

        public ReviewHolder(BelritoTextView text) {
            super(text);
            text.setLayoutParams(new RecyclerView.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            this.text = text;
        }
    }
}
