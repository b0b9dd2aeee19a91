package app.translation;

/**
 * One text to translate: key is where it sits in the app's data (a name or JSON key), value its
 * text, replaced by the translation when one arrives. Callers name it also WordTranslation.
 */
public class JsonKeyEntry {
    public String key;
    public String value;

    public JsonKeyEntry(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
