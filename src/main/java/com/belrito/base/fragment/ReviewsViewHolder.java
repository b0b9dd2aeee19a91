/*
 * Keeps a reference to one CommonReviewListActivity so another object can reach its review list
 * later.
 */
package com.belrito.base.fragment;

import com.belrito.base.activity.CommonReviewListActivity;

/** Holds the review list whose adapter ReviewsAdapterUpdateRunnable replaces. */
public class ReviewsViewHolder {
    public final CommonReviewListActivity reviewFragment;

    public ReviewsViewHolder(CommonReviewListActivity reviewFragment) {
        this.reviewFragment = reviewFragment;
    }
}
