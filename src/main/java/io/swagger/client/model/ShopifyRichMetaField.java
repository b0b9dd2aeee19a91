/*
 * Wraps one string that Gson maps to the JSON key "jsonValue". It can be set but this class has no
 * getter, and equality, hashing and the text form depend only on that string.
 */
package io.swagger.client.model;

import common.DialogHolder;

import android.support.v4.media.b_2;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class ShopifyRichMetaField {
    @SerializedName("jsonValue")
    private String jsonValue = null;

    public void setJsonValue(String str) {
        this.jsonValue = str;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // Two instances whose jsonValue is null are equal, because Objects.equals accepts two
        // nulls.
        return Objects.equals(this.jsonValue, ((ShopifyRichMetaField) obj).jsonValue);
    }

    @Override
    public int hashCode() {
        return Objects.hash(new Object[]{this.jsonValue});
    }

    @Override
    public String toString() {
        StringBuilder builder = DialogHolder.newBuilder("class ShopifyRichMetaField {\n", "    jsonValue: ");
        Object obj = this.jsonValue;
        if (obj == null) {
            obj = "null";
        }
        return b_2.c(builder, obj.toString().replace("\n", "\n    "), "\n", "}");
    }
}
