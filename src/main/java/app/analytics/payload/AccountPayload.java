/*
 * Account event payload that adds one fixed sign-in method string to the base fields it inherits.
 */
package app.analytics.payload;

import com.google.gson.annotations.SerializedName;

public class AccountPayload extends BasePayload {
    @SerializedName("method")
    private String method = "Shopify Account";
}
