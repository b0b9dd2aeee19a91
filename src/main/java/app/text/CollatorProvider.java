/*
 * A static holder that returns a locale-aware Collator for sorting text. The private constructor
 * keeps it from being instantiated.
 */
package app.text;

import java.text.Collator;
import java.util.Locale;

/** The collators that sort titles by the rules of a language ("tr", "TR" for Turkish). */
public final class CollatorProvider {

    private CollatorProvider() {
    }

    /** The collator of the language and country given. */
    public static Collator getCollator(String language, String country) {
        // Collator.getInstance hands back a separate collator on each call, so a caller may change
        // its strength without affecting others.
        return Collator.getInstance(new Locale(language, country));
    }
}
