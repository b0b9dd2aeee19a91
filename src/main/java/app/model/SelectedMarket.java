/*
 * A serializable value of three strings, set once in the constructor; the fields stay public and
 * mutable, and none is checked for null.
 */
package app.model;

import java.io.Serializable;

/**
 * A market the shopper can choose: its currency, country and language.
 */
public class SelectedMarket implements Serializable {
    /** The currency's ISO code. */
    public String code;
    public String countryCode;
    public String languageCode;

    public SelectedMarket(String code, String countryCode, String languageCode) {
        this.code = code;
        this.countryCode = countryCode;
        this.languageCode = languageCode;
    }
}
