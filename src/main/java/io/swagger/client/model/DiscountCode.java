/*
 * Holds a discount code as two strings that Gson maps from the JSON keys "code" and
 * "displayingCode", and getters expose both read-only. Equality, hashing and the text form all use
 * both fields, so two instances with the same pair compare equal and hash alike.
 */
package io.swagger.client.model;

import common.DialogHolder;

import android.support.v4.media.b_2;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

public class DiscountCode {
    @SerializedName("code")
    private String code = null;
    @SerializedName("displayingCode")
    private String displayingCode = null;

    @ApiModelProperty
    public String getCode() {
        return this.code;
    }

    @ApiModelProperty
    public String getDisplayingCode() {
        return this.displayingCode;
    }

    @Override
    public boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        DiscountCode discountCode = (DiscountCode) obj;
        // Objects.equals treats two nulls as equal, so instances whose fields were never filled in
        // are equal to each other.
        if (!Objects.equals(this.code, discountCode.code) || !Objects.equals(this.displayingCode, discountCode.displayingCode)) {
            z = false;
        }
        return z;
    }

    @Override
    public int hashCode() {
        return Objects.hash(new Object[]{this.code, this.displayingCode});
    }

    @Override
    public String toString() {
        StringBuilder builder = DialogHolder.newBuilder("class DiscountCode {\n", "    code: ");
        Object obj = this.code;
        String str = "\n";
        // A null field prints as the word null, and a value with embedded newlines such as "A\nB"
        // becomes "A\n    B", so its continuation lines sit under the field's indentation.
        builder.append(obj == null ? "null" : obj.toString().replace(str, "\n    ")).append(str).append("    displayingCode: ");
        Object obj2 = this.displayingCode;
        String value = obj2 == null ? "null" : obj2.toString().replace(str, "\n    ");
        return b_2.c(builder, value, str, "}");
    }
}
