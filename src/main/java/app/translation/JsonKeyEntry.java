/*
 * A plain mutable holder for one text to translate, together with the coordinates that let that
 * text be found again when its translation comes back.
 */
package app.translation;

/**
 * One text to translate: key is where it sits in the app's data (a name or JSON key), value its
 * text, replaced by the translation when one arrives. Callers name it also WordTranslation.
 */
public class JsonKeyEntry {
    /** What the text belongs to: "product", "menu", "showcase", "page", "blog", ... */
    public String type;
    public String key;
    public String value;
    /** The position of the object in its list. */
    public int index;
    /** For a product: the position of its variant (or option type). */
    public int variantIndex;
    /** For a product: the position of the option value within the variant. */
    public int infoIndex;

    /**
     * The two-argument form leaves type null and index, variantIndex and infoIndex at 0.
     */
    public JsonKeyEntry(String key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Product texts use all three positions. With index 2, variantIndex 1 and infoIndex 0, an
     * entry points at the first option value of the second variant of the third product.
     */
    public JsonKeyEntry(String type, String key, String value, int index, int variantIndex, int infoIndex) {
        this.type = type;
        this.key = key;
        this.value = value;
        this.index = index;
        this.variantIndex = variantIndex;
        this.infoIndex = infoIndex;
    }
}
