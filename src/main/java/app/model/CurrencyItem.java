/*
 * Gson-bound description of a currency, with a list of value rules and a list of countries.
 * Callers reach only the ISO name, the rules and the countries; the inner Rule exposes its low and
 * high bounds, value and significant digits, and Country its ISO name.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CurrencyItem {
    @SerializedName("id")    private String id;
    @SerializedName("name")    private String name;
    @SerializedName("iso_name")    private String isoName;
    @SerializedName("symbol")    private String symbol;
    @SerializedName("flag_code")    private String flagCode;
    /**
     * Integer, so an absent significantDigits key leaves null instead of 0; this JSON key is
     * camel-case while Rule reads significant_digits.
     */
    @SerializedName("significantDigits")    private Integer significantDigits;
    @SerializedName("rules")    private List<Rule> rules;
    @SerializedName("countries")    private List<Country> countries;

    public String getIsoName() {
        return isoName;
    }

    public List<Rule> getRules() {
        return rules;
    }

    public List<Country> getCountries() {
        return countries;
    }

    public class Country {
        @SerializedName("id")        private String id;
        @SerializedName("country_iso_name")        private String countryIsoName;
        @SerializedName("country_name")        private String countryName;

        public String getCountryIsoName() {
            return countryIsoName;
        }
    }

    public class Rule {
        @SerializedName("id")        private String id;
        /**
         * Primitive doubles stay 0.0 when the key is missing, so a rule without low or high looks
         * the same as one whose bound is 0.
         */
        @SerializedName("low")        private double low;
        @SerializedName("high")        private double high;
        @SerializedName("significant_digits")        private Integer significantDigits;
        @SerializedName("value")        private double value;
        @SerializedName("correct")        private boolean correct;

        public Integer getSignificantDigits() {
            return significantDigits;
        }

        public double getHigh() {
            return high;
        }

        public double getLow() {
            return low;
        }

        public double getValue() {
            return value;
        }
    }
}
