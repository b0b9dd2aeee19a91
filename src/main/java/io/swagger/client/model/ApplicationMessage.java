/*
 * Binds one message entry with Gson: an id, the text, a Joda DateTime creation time and a severity
 * from TypeEnum. Gson has no built-in handling for Joda DateTime, so reading createdAt depends on
 * the Gson instance having a DateTime adapter.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

/** A message of the application to its users. */
public class ApplicationMessage {
    public enum TypeEnum {
        @SerializedName("INFO")
        INFO("INFO"),
        @SerializedName("WARNING")
        WARNING("WARNING"),
        @SerializedName("ERROR")
        ERROR("ERROR");

        private final String value;

        TypeEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return value;
        }
    }

    @SerializedName("id")
    private String id = null;
    @SerializedName("createdAt")
    private DateTime createdAt = null;
    @SerializedName("text")
    private String text = null;
    @SerializedName("type")
    private TypeEnum type = null;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public DateTime getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(DateTime createdAt) {
        this.createdAt = createdAt;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public TypeEnum getType() {
        return type;
    }

    public void setType(TypeEnum type) {
        this.type = type;
    }
}
