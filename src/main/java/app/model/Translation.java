/*
 * Gson-bound titles for one language code, with setters that return this so calls chain, e.g. new
 * Translation().setLangCode("en").setTitleEn("Home").
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class Translation {
    @SerializedName("lang_code")private String langCode;
    @SerializedName("title_en")private String titleEn;
    /**
     * Bound from title_org; it is kept apart from titleEn, and nothing here fills one from the
     * other.
     */
    @SerializedName("title_org")private String titleOrg;

    public String getLangCode() {
        return langCode;
    }

    public Translation setLangCode(String langCode) {
        this.langCode = langCode;
        return this;
    }

    public String getTitleEn() {
        return titleEn;
    }

    public Translation setTitleEn(String titleEn) {
        this.titleEn = titleEn;
        return this;
    }

    public String getTitleOrg() {
        return titleOrg;
    }

    public Translation setTitleOrg(String titleOrg) {
        this.titleOrg = titleOrg;
        return this;
    }

}
