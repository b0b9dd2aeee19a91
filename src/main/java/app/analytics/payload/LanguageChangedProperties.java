package app.analytics.payload;

import com.google.gson.annotations.SerializedName;

/**
 * Properties of the Klaviyo "Language Changed" event: the language code before and after the change.
 */
public class LanguageChangedProperties extends BasePayload {
    @SerializedName("previous_language")
    private String previousLanguage;
    @SerializedName("selected_language")
    private String selectedLanguage;

    public LanguageChangedProperties(String previousLanguage, String selectedLanguage) {
        this.previousLanguage = previousLanguage;
        this.selectedLanguage = selectedLanguage;
    }
}
