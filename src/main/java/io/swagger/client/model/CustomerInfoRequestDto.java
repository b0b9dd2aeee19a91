/*
 * Carries an email and a name; both are plain strings, neither checked nor trimmed, and unset ones
 * are left out of the JSON.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/** The customer whose account is to be deleted. */
public class CustomerInfoRequestDto {
    @SerializedName("email")
    private String email = null;
    @SerializedName("name")
    private String name = null;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
