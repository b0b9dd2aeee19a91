/*
 * Gson maps one account entry into a platform constant, a url string and an accountName whose type
 * follows the JSON. The platform string picks a PlatformEnum constant through @SerializedName, and
 * any other string leaves platform null.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/** A social media account of the shop. */
public class SocialMediaAccountDto {
    /**
     * Each constant's value equals its name, so getValue() and toString() return the same text
     * that Gson reads and writes.
     */
    public enum PlatformEnum {
        @SerializedName("FACEBOOK")
        FACEBOOK("FACEBOOK"),
        @SerializedName("INSTAGRAM")
        INSTAGRAM("INSTAGRAM"),
        @SerializedName("TWITTER")
        TWITTER("TWITTER"),
        @SerializedName("YOUTUBE")
        YOUTUBE("YOUTUBE"),
        @SerializedName("TIKTOK")
        TIKTOK("TIKTOK"),
        @SerializedName("WHATSAPP")
        WHATSAPP("WHATSAPP"),
        @SerializedName("APPLE_BUSINESS")
        APPLE_BUSINESS("APPLE_BUSINESS"),
        // the contact actions of the drawer (ContactLink.bindClick)
        @SerializedName("PHONE")
        PHONE("PHONE"),
        @SerializedName("EMAIL")
        EMAIL("EMAIL"),
        @SerializedName("MAP")
        MAP("MAP"),
        @SerializedName("URL")
        URL("URL"),
        @SerializedName("FACEBOOK_MESSENGER")
        FACEBOOK_MESSENGER("FACEBOOK_MESSENGER"),
        @SerializedName("SHOPNEY_MESSAGE")
        SHOPNEY_MESSAGE("SHOPNEY_MESSAGE");

        private final String value;

        PlatformEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return value;
        }
    }

    /**
     * Declared as Object, so a JSON string arrives as a String, but a number or object arrives as
     * another type. Check before casting.
     */
    @SerializedName("accountName")
    private Object accountName = null;
    @SerializedName("platform")
    private PlatformEnum platform = null;
    /**
     * Plain string, never parsed as a URL here, whatever the platform.
     */
    @SerializedName("url")
    private String url = null;

    public Object getAccountName() {
        return accountName;
    }

    public void setAccountName(Object accountName) {
        this.accountName = accountName;
    }

    /**
     * Null when the key is missing or unmatched. Check for null before a switch on it, since
     * switching on null throws NullPointerException.
     */
    public PlatformEnum getPlatform() {
        return platform;
    }

    public void setPlatform(PlatformEnum platform) {
        this.platform = platform;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
