package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/** The answer of /authenticate: the access token of later calls. */
public class AuthenticateResponseDto {
    @SerializedName("token")
    private String token = null;
    @SerializedName("expiresIn")
    private Long expiresIn = null;
    @SerializedName("multiStore")
    private Boolean multiStore = null;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Long getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(Long expiresIn) {
        this.expiresIn = expiresIn;
    }

    public Boolean getMultiStore() {
        return multiStore;
    }

    public void setMultiStore(Boolean multiStore) {
        this.multiStore = multiStore;
    }
}
