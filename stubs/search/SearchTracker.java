// Stand-in for the SA analytics collector SDK's commerce and search tracker (see collector.Analytics):
// builds the cart event the SDK would post and hands it to the collector client.
package search;

import java.util.HashMap;

import collector.Analytics;

public class SearchTracker {
    public final Analytics client;

    public SearchTracker(Analytics client) {
        this.client = client;
    }

    public void addToCart(String productId, String variantId, int quantity, double price, Double discountedPrice,
                          String currency, String origin, String basketId, String supplierId) {
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("entity", "products");
        properties.put("id", productId);
        properties.put("variant", variantId);
        properties.put("quantity", quantity);
        properties.put("price", price);
        properties.put("discountedPrice", discountedPrice);
        properties.put("currency", currency);
        properties.put("origin", origin);
        properties.put("basketId", basketId);
        properties.put("supplierId", supplierId);
        client.track("addToCart", properties);
    }
}
