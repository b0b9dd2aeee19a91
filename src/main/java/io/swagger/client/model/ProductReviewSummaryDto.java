/*
 * Gson fills the two summary numbers from averageRating and reviewCount, and both are boxed and
 * null when missing.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/** A product's average rating and number of reviews. */
public class ProductReviewSummaryDto {
    /**
     * Boxed Float, so a missing average is null rather than 0, and unboxing it throws
     * NullPointerException.
     */
    @SerializedName("averageRating")
    private Float averageRating = null;
    @SerializedName("reviewCount")
    private Long reviewCount = null;

    public Float getAverageRating() {
        return averageRating;
    }

    public void setAverageRating(Float averageRating) {
        this.averageRating = averageRating;
    }

    public Long getReviewCount() {
        return reviewCount;
    }

    public void setReviewCount(Long reviewCount) {
        this.reviewCount = reviewCount;
    }
}
