/*
 * Builds the body for posting a product review: who wrote it, what it says with its rating, which
 * product it concerns, the platform string and attached pictures. Every field is optional as far
 * as this class goes: nothing is validated and unset fields stay null, which Gson's default
 * settings leave out of the JSON.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** A new product review. */
public class CreateProductReviewRequest {
    @SerializedName("authorName")
    private String authorName = null;
    @SerializedName("authorEmail")
    private String authorEmail = null;
    /**
     * pictures is kept by reference: the getter returns the same list, so adding to it after
     * setPictures changes what is sent.
     */
    @SerializedName("pictures")
    private List<ProductReviewPictureDto> pictures = null;
    @SerializedName("platform")
    private String platform = null;
    /**
     * productId and productShopifyId sit side by side; this class keeps them independent and never
     * fills one from the other, so each must be set on its own.
     */
    @SerializedName("productId")
    private String productId = null;
    @SerializedName("productImageUrl")
    private String productImageUrl = null;
    @SerializedName("productName")
    private String productName = null;
    @SerializedName("productShopifyId")
    private String productShopifyId = null;
    @SerializedName("productType")
    private String productType = null;
    @SerializedName("reviewTitle")
    private String reviewTitle = null;
    /**
     * rating is an Integer with no range check here, so 0, a negative number or an oversized value
     * is sent as given; any bound must be enforced before calling setRating.
     */
    @SerializedName("rating")
    private Integer rating = null;
    @SerializedName("reviewBody")
    private String reviewBody = null;

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getAuthorEmail() {
        return authorEmail;
    }

    public void setAuthorEmail(String authorEmail) {
        this.authorEmail = authorEmail;
    }

    public List<ProductReviewPictureDto> getPictures() {
        return pictures;
    }

    public void setPictures(List<ProductReviewPictureDto> pictures) {
        this.pictures = pictures;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductImageUrl() {
        return productImageUrl;
    }

    public void setProductImageUrl(String productImageUrl) {
        this.productImageUrl = productImageUrl;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductShopifyId() {
        return productShopifyId;
    }

    public void setProductShopifyId(String productShopifyId) {
        this.productShopifyId = productShopifyId;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getReviewTitle() {
        return reviewTitle;
    }

    public void setReviewTitle(String reviewTitle) {
        this.reviewTitle = reviewTitle;
    }

    public Integer getRating() {
        return rating;
    }

    public void setRating(Integer rating) {
        this.rating = rating;
    }

    public String getReviewBody() {
        return reviewBody;
    }

    public void setReviewBody(String reviewBody) {
        this.reviewBody = reviewBody;
    }
}
