/*
 * Gson binds the JSON keys country and currency to these two strings, which are read-only through
 * getters.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class CountryCurrency {
    @SerializedName("country")private String country;
    @SerializedName("currency")private String currency;

    public String getCountry() {
        return country;
    }

    public String getCurrency() {
        return currency;
    }
}
