/*
 * Holds one size chart's settings as plain private fields and exposes them through getters. Only
 * url has a setter, so every other value stays as it was read. The class is Serializable, so a
 * chart can be stored or passed as a whole through Java serialization.
 */
package app.product;

import java.io.Serializable;

/**
 * A size chart of the size chart integration (read from its settings with Gson): the rule that
 * picks the products it is for, its image, the label of its link and the page it opens.
 */
public class SizeChart implements Serializable {
    private String ruleType;
    private String ruleValue;
    private String imageUrl;
    private String buttonText;
    private String url;

    public String getRuleType() {
        return ruleType;
    }

    public String getRuleValue() {
        return ruleValue;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getUrl() {
        return url;
    }

    /**
     * This is the only setter, so the page a chart opens is the one value that can be replaced
     * after the settings are read.
     */
    public void setUrl(String url) {
        this.url = url;
    }
}
