/*
 * Maps one review's JSON to Java fields through Gson, each field named by its @SerializedName key
 * and left null when that key is missing. The accessors only store and return references, so
 * nothing checks rating range, vote counts or text length.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

/** A product review. */
public class ProductReview {
    @SerializedName("id")
    private String id = null;
    @SerializedName("title")
    private String title = null;
    @SerializedName("body")
    private String body = null;
    /**
     * Boxed Integer, so a missing rating reads as null, and unboxing it into an int throws
     * NullPointerException.
     */
    @SerializedName("rating")
    private Integer rating = null;
    @SerializedName("authorName")
    private String authorName = null;
    /**
     * A Joda DateTime, which Gson can fill only through a DateTime type adapter registered on the
     * Gson instance, since Gson has none of its own.
     */
    @SerializedName("createdAt")
    private DateTime createdAt = null;
    /**
     * Up and down votes are two separate counters, so a net score is left to the caller; for
     * example, voteUp 7 and voteDown 2 give 5.
     */
    @SerializedName("voteDown")
    private Integer voteDown = null;
    @SerializedName("voteUp")
    private Integer voteUp = null;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public Integer getRating() {
        return rating;
    }

    public void setRating(Integer rating) {
        this.rating = rating;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public DateTime getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(DateTime createdAt) {
        this.createdAt = createdAt;
    }

    public Integer getVoteDown() {
        return voteDown;
    }

    public void setVoteDown(Integer voteDown) {
        this.voteDown = voteDown;
    }

    public Integer getVoteUp() {
        return voteUp;
    }

    public void setVoteUp(Integer voteUp) {
        this.voteUp = voteUp;
    }
}
