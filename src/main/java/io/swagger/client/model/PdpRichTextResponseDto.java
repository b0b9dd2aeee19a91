/*
 * Carries one string that Gson maps from the JSON key "richText", read through a getter, with
 * equality, hashing and a text form built on that single field.
 */
package io.swagger.client.model;

import common.DialogHolder;

import android.support.v4.media.b_2;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

public class PdpRichTextResponseDto {
    @SerializedName("richText")
    private String richText = null;

    @ApiModelProperty
    public String getRichText() {
        return this.richText;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return Objects.equals(this.richText, ((PdpRichTextResponseDto) obj).richText);
    }

    @Override
    public int hashCode() {
        return Objects.hash(new Object[]{this.richText});
    }

    @Override
    public String toString() {
        StringBuilder builder = DialogHolder.newBuilder("class PdpRichTextResponseDto {\n", "    richText: ");
        Object obj = this.richText;
        // Putting the literal "null" here lets the newline replacement below run without a null
        // check, while a real value keeps its text with four spaces after each embedded newline.
        if (obj == null) {
            obj = "null";
        }
        return b_2.c(builder, obj.toString().replace("\n", "\n    "), "\n", "}");
    }
}
