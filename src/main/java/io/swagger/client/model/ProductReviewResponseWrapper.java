/*
 * Gson maps the page number, that page's ProductReview list and the overall count into this
 * holder, and every field stays null when its key is missing.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** A page of a product's reviews and the number of all its reviews. */
public class ProductReviewResponseWrapper {
    @SerializedName("page")
    private Integer page = null;
    /**
     * Null, not an empty list, when the key is absent, so check it before iterating.
     */
    @SerializedName("reviews")
    private List<ProductReview> reviews = null;
    @SerializedName("total")
    private Long total = null;

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public List<ProductReview> getReviews() {
        return reviews;
    }

    public void setReviews(List<ProductReview> reviews) {
        this.reviews = reviews;
    }

    public Long getTotal() {
        return total;
    }

    public void setTotal(Long total) {
        this.total = total;
    }
}
