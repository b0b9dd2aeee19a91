/*
 * Reads the authentication reply, a token and a multiStore flag; both stay null if the reply lacks
 * them, so callers must check the token for null before using it.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/** The answer of /authenticate: the access token of later calls. */
public class AuthenticateResponseDto {
    @SerializedName("multiStore")
    private Boolean multiStore = null;
    @SerializedName("token")
    private String token = null;

    public Boolean getMultiStore() {
        return multiStore;
    }

    public void setMultiStore(Boolean multiStore) {
        this.multiStore = multiStore;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
