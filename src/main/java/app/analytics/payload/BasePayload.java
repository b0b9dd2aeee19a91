/*
 * Common fields that every payload subclass inherits: a fixed source label, the device locale as
 * language and country joined by a hyphen (for example en-US, or en- when the locale has no
 * country), and a fixed channel, all set when the object is built.
 */
package app.analytics.payload;

import com.google.gson.annotations.SerializedName;

import app.analytics.AppUtils;

public class BasePayload {
    @SerializedName("source")
    private String source = "Acme Mobile App";

    @SerializedName("language_code")
    private String languageCode = AppUtils.getCurrentLocale().getLanguage() +
            "-" + AppUtils.getCurrentLocale().getCountry();

    @SerializedName("channel")
    private String channel = "ANDROID";

}
