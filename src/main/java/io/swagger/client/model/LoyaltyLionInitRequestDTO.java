/*
 * Request body that the caller fills through the setters and Gson writes under the keys customerId
 * and email; under Gson's default settings, a field left null is omitted from the JSON.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/** The customer to start a LoyaltyLion session for. */
public class LoyaltyLionInitRequestDTO {
    @SerializedName("customerId")
    private String customerId = null;
    @SerializedName("email")
    private String email = null;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
