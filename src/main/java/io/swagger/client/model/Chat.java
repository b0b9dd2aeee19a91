/*
 * Binds one chat with its id, title, open or closed status, creation time, customer and the list
 * of Message entries in it. Status is an enum mapped through @SerializedName, and createdAt needs
 * a Joda DateTime adapter on the Gson instance, since Gson has none built in.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.joda.time.DateTime;

/** A chat of the customer with the shop, with its messages. */
public class Chat {
    /**
     * Status strings other than OPEN and CLOSED read as null, so a chat can hold neither value.
     */
    public enum StatusEnum {
        @SerializedName("OPEN")
        OPEN("OPEN"),
        @SerializedName("CLOSED")
        CLOSED("CLOSED");

        private final String value;

        StatusEnum(String value) {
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
    @SerializedName("messages")
    private List<Message> messages = null;
    /**
     * customer is an Object, so Gson yields a generic Map-based tree for it, with every JSON
     * number as a Double.
     */
    @SerializedName("customer")
    private Object customer = null;
    @SerializedName("title")
    private String title = null;
    @SerializedName("status")
    private StatusEnum status = null;
    @SerializedName("createdAt")
    private DateTime createdAt = null;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<Message> getMessages() {
        return messages;
    }

    public void setMessages(List<Message> messages) {
        this.messages = messages;
    }

    public Object getCustomer() {
        return customer;
    }

    public void setCustomer(Object customer) {
        this.customer = customer;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public StatusEnum getStatus() {
        return status;
    }

    public void setStatus(StatusEnum status) {
        this.status = status;
    }

    public DateTime getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(DateTime createdAt) {
        this.createdAt = createdAt;
    }
}
