/*
 * Plain Gson data holder in which each private field maps to the JSON key in its @SerializedName,
 * starts as null and stays null if the key is missing. Getters and setters only copy the
 * reference, with no checks or conversion. A subclass reuses these fields unchanged, and Gson also
 * reads a superclass's fields, so a key renamed here changes that subclass's JSON as well.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/** The answer of /authenticate/preview: the previewed app and its token. */
public class PreviewAuthResponseDto {
    /**
     * Kept as a plain string, and no check or parsing happens here.
     */
    @SerializedName("accessToken")
    private String accessToken = null;
    @SerializedName("appId")
    private String appId = null;
    @SerializedName("appKey")
    private String appKey = null;
    @SerializedName("imageUrl")
    private String imageUrl = null;
    @SerializedName("previewId")
    private String previewId = null;
    @SerializedName("previewMode")
    private String previewMode = null;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getPreviewId() {
        return previewId;
    }

    public void setPreviewId(String previewId) {
        this.previewId = previewId;
    }

    public String getPreviewMode() {
        return previewMode;
    }

    public void setPreviewMode(String previewMode) {
        this.previewMode = previewMode;
    }
}
