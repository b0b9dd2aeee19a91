// Stand-in for Matomo's Android SDK (not served by Maven Central): order lines keyed by product id.
package org.matomo.sdk.extra;

import org.json.JSONArray;

import java.util.LinkedHashMap;
import java.util.Map;

public class EcommerceItems {
    /**
     * Filled directly; Matomo's adds items with addItem.
     */
    public final Map<String, JSONArray> items = new LinkedHashMap<>();

    public String toJson() {
        JSONArray all = new JSONArray();
        for (JSONArray item : items.values()) all.put(item);
        return all.toString();
    }
}
