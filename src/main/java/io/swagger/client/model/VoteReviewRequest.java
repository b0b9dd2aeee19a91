/*
 * Gson writes the single field under reviewId; with serializeNulls off, its default, a null id
 * leaves the key out.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/** A vote for a review's helpfulness. */
public class VoteReviewRequest {
    @SerializedName("reviewId")
    private String reviewId = null;

    public String getReviewId() {
        return reviewId;
    }

    public void setReviewId(String reviewId) {
        this.reviewId = reviewId;
    }
}
