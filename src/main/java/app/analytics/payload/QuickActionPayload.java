/*
 * Payload for a quick action, storing its title and handle exactly as given. Null values are left
 * out by Gson.
 */
package app.analytics.payload;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class QuickActionPayload extends BasePayload {
    @SerializedName("quick_action_title")
    private String quickActionTitle;
    @SerializedName("quick_action_handle")
    private String quickActionHandle;
    public QuickActionPayload(@Nullable String quickActionTitle,
                              @Nullable String quickActionHandle) {
        this.quickActionTitle = quickActionTitle;
        this.quickActionHandle = quickActionHandle;
    }
}
