/*
 * Gson fills the two account fields from the JSON keys primary and secondary; a missing key leaves
 * its field null, and the getters hand out the stored objects, not copies.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/** The shop's two social media accounts shown as contact links. */
public class SocialMediaConfigDto {
    @SerializedName("primary")
    private SocialMediaAccountDto primary = null;
    @SerializedName("secondary")
    private SocialMediaAccountDto secondary = null;

    public SocialMediaAccountDto getPrimary() {
        return primary;
    }

    public void setPrimary(SocialMediaAccountDto primary) {
        this.primary = primary;
    }

    public SocialMediaAccountDto getSecondary() {
        return secondary;
    }

    public void setSecondary(SocialMediaAccountDto secondary) {
        this.secondary = secondary;
    }
}
