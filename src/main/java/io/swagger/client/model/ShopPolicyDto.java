/*
 * Holds a title and a url string that Gson maps to the same-named JSON keys, and neither is
 * checked.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/** A shop policy page. */
public class ShopPolicyDto {
    @SerializedName("title")
    private String title = null;
    /**
     * Not parsed as a URL here, so a malformed value passes through.
     */
    @SerializedName("url")
    private String url = null;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
