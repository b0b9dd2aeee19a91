/*
 * Wraps the integration entries found under the JSON key items; the list is null, not empty, when
 * that key is missing.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The integrations the app has switched on. */
public class IntegrationConfigHolder {
    @SerializedName("items")
    private List<IntegrationConfigItemDto> items = null;

    public List<IntegrationConfigItemDto> getItems() {
        return items;
    }

    public void setItems(List<IntegrationConfigItemDto> items) {
        this.items = items;
    }
}
