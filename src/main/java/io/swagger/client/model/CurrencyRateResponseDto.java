/*
 * Reads the single rate value; it is null when the reply has no rate, and unboxing it then throws.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/** The conversion rate from the base to the target currency. */
public class CurrencyRateResponseDto {
    @SerializedName("rate")
    private Double rate = null;

    public Double getRate() {
        return rate;
    }

    public void setRate(Double rate) {
        this.rate = rate;
    }
}
