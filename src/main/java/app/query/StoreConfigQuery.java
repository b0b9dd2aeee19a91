/*
 * A stateless writer, shared as INSTANCE, that appends the localization field with a fixed
 * selection.
 */
package app.query;

import app.view.ApiModels;

/**
 * Writes the shop's localization: the countries it sells to, each with its currency, and the
 * country the request is answered for.
 */
public final class StoreConfigQuery implements ApiModels.DataWriter {
    public static final StoreConfigQuery INSTANCE = new StoreConfigQuery();

    /**
     * One selection text serves both availableCountries and country, so both come back with the
     * same fields; editing it changes both at once.
     */
    private static final String COUNTRY = "{isoCode,name,unitSystem,currency{isoCode,name,symbol},availableLanguages{isoCode,name,endonymName}}";

    @Override
    public void writeQuery(ApiModels.RequestContext root) {
        root.startField("localization");
        root.builder.append("{availableCountries").append(COUNTRY).append(",country").append(COUNTRY).append('}');
    }
}
