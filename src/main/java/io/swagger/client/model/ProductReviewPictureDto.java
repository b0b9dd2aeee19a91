/*
 * Carries one picture as Base64 text with its original file name.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/** A picture sent with a review. */
public class ProductReviewPictureDto {
    /**
     * Holds text, not bytes, and Base64 turns every 3 bytes into 4 characters, so a 3 MB picture
     * adds about 4 MB to the JSON.
     */
    @SerializedName("base64Picture")
    private String base64Picture = null;
    @SerializedName("originalFileName")
    private String originalFileName = null;

    public String getBase64Picture() {
        return base64Picture;
    }

    public void setBase64Picture(String base64Picture) {
        this.base64Picture = base64Picture;
    }

    public String getOriginalFileName() {
        return originalFileName;
    }

    public void setOriginalFileName(String originalFileName) {
        this.originalFileName = originalFileName;
    }
}
