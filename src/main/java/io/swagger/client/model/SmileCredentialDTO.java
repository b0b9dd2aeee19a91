/*
 * Holds a token and a secret string that Gson maps to the keys token and secret, and both stay
 * null when missing.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/** A Smile session's credentials. */
public class SmileCredentialDTO {
    @SerializedName("token")
    private String token = null;
    /**
     * Plain String in memory for as long as this object is reachable.
     */
    @SerializedName("secret")
    private String secret = null;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }
}
