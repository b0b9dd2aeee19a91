/*
 * Holds one conversion request: an amount, a base and a target currency code, and an optional
 * product id, all sent as given with no checks on the codes.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/** A currency conversion asked of /api/location/currency/rate. */
public class CurrencyRateDto {
    /**
     * amount is a Double, so it carries binary floating-point rounding; a value like 0.1 is not
     * stored exactly.
     */
    @SerializedName("amount")
    private Double amount = null;
    @SerializedName("baseCurrency")
    private String baseCurrency = null;
    @SerializedName("targetCurrency")
    private String targetCurrency = null;
    @SerializedName("productId")
    private String productId = null;

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public String getBaseCurrency() {
        return baseCurrency;
    }

    public void setBaseCurrency(String baseCurrency) {
        this.baseCurrency = baseCurrency;
    }

    public String getTargetCurrency() {
        return targetCurrency;
    }

    public void setTargetCurrency(String targetCurrency) {
        this.targetCurrency = targetCurrency;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
