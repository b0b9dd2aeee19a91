/*
 * Wraps a single product id so that Gson sends it as a JSON object with one key, productId, rather
 * than as a bare string.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/** A product to enable customisation for. */
public class ProductToEnableByIdDto {
    @SerializedName("productId")
    private String productId = null;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
