/*
 * Carries the two login strings that Gson writes under the keys email and password, with no format
 * check here.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/** The body of /login/mobile: the app builder account's e-mail and password. */
public class ShopneyMobileLoginDto {
    @SerializedName("email")
    private String email = null;
    /**
     * Kept as a plain String in memory for as long as this object is reachable.
     */
    @SerializedName("password")
    private String password = null;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
