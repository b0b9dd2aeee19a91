/*
 * Describes one locally scheduled notification: its text, the event that fires it, its kind, a
 * delay and an untyped payload. Gson maps both enums from fixed strings, and an unlisted string
 * reads as null, so scheduling code must handle a missing trigger or type.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/** A local notification the app schedules itself. */
public class NotificationOfflineDTO {
    /**
     * The annotation text is the wire string, and toString returns that same text.
     */
    public enum TriggerEnum {
        @SerializedName("APP_CLOSED")
        APP_CLOSED("APP_CLOSED"),
        @SerializedName("CART_ABANDONED")
        CART_ABANDONED("CART_ABANDONED");

        private final String value;

        TriggerEnum(String value) {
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

    /**
     * Nothing in this class ties a type to a trigger, so a WELCOME item with CART_ABANDONED can be
     * represented; any pairing rule lies outside it.
     */
    public enum TypeEnum {
        @SerializedName("WELCOME")
        WELCOME("WELCOME"),
        @SerializedName("ABANDONED")
        ABANDONED("ABANDONED");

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

    @SerializedName("title")
    private String title = null;
    @SerializedName("body")
    private String body = null;
    @SerializedName("trigger")
    private TriggerEnum trigger = null;
    @SerializedName("type")
    private TypeEnum type = null;
    /**
     * Boxed and null when absent; the class fixes no unit, so scheduling code must agree with the
     * server on the unit before unboxing.
     */
    @SerializedName("delay")
    private Integer delay = null;
    @SerializedName("data")
    private Object data = null;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public TriggerEnum getTrigger() {
        return trigger;
    }

    public void setTrigger(TriggerEnum trigger) {
        this.trigger = trigger;
    }

    public TypeEnum getType() {
        return type;
    }

    public void setType(TypeEnum type) {
        this.type = type;
    }

    public Integer getDelay() {
        return delay;
    }

    public void setDelay(Integer delay) {
        this.delay = delay;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
