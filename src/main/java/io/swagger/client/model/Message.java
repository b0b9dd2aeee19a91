/*
 * Holds one chat message as Gson reads it: sender details, text, delivery and read flags,
 * timestamps and two untyped payloads. Every field is nullable, and no method derives one field
 * from another.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

/** A message of a chat. */
public class Message {
    /**
     * Channel constants whose annotation text is the JSON string; an unlisted channel from the
     * server reads as a null medium rather than failing.
     */
    public enum MediumEnum {
        @SerializedName("APP")
        APP("APP"),
        @SerializedName("EMAIL")
        EMAIL("EMAIL"),
        @SerializedName("WEB")
        WEB("WEB");

        private final String value;

        MediumEnum(String value) {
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
     * A free-form string rather than an enum, so any sender type the server sends is kept as is,
     * and comparisons must match its exact text.
     */
    @SerializedName("senderType")
    private String senderType = null;
    @SerializedName("action")
    private String action = null;
    /**
     * arrived, read, readReceipt and sent are boxed Booleans, each null when its key is absent, so
     * none may be unboxed without a check.
     */
    @SerializedName("arrived")
    private Boolean arrived = null;
    /**
     * receiptedAt, date and createdAt are three separate DateTime fields that nothing here
     * relates; their JSON form depends on the Gson adapters for Joda DateTime.
     */
    @SerializedName("receiptedAt")
    private DateTime receiptedAt = null;
    @SerializedName("date")
    private DateTime date = null;
    /**
     * options and internal are untyped; Gson fills them with whatever JSON shape arrives, so
     * inspect them before casting.
     */
    @SerializedName("options")
    private Object options = null;
    @SerializedName("read")
    private Boolean read = null;
    @SerializedName("readReceipt")
    private Boolean readReceipt = null;
    @SerializedName("sent")
    private Boolean sent = null;
    @SerializedName("senderName")
    private String senderName = null;
    /**
     * A raw string kept alongside the typed medium field; the two come from different keys and may
     * disagree or be null independently.
     */
    @SerializedName("senderMedium")
    private String senderMedium = null;
    @SerializedName("text")
    private String text = null;
    @SerializedName("internal")
    private Object internal = null;
    @SerializedName("createdAt")
    private DateTime createdAt = null;
    @SerializedName("medium")
    private MediumEnum medium = null;

    public String getSenderType() {
        return senderType;
    }

    public void setSenderType(String senderType) {
        this.senderType = senderType;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public Boolean getArrived() {
        return arrived;
    }

    public void setArrived(Boolean arrived) {
        this.arrived = arrived;
    }

    public DateTime getReceiptedAt() {
        return receiptedAt;
    }

    public void setReceiptedAt(DateTime receiptedAt) {
        this.receiptedAt = receiptedAt;
    }

    public DateTime getDate() {
        return date;
    }

    public void setDate(DateTime date) {
        this.date = date;
    }

    public Object getOptions() {
        return options;
    }

    public void setOptions(Object options) {
        this.options = options;
    }

    public Boolean getRead() {
        return read;
    }

    public void setRead(Boolean read) {
        this.read = read;
    }

    public Boolean getReadReceipt() {
        return readReceipt;
    }

    public void setReadReceipt(Boolean readReceipt) {
        this.readReceipt = readReceipt;
    }

    public Boolean getSent() {
        return sent;
    }

    public void setSent(Boolean sent) {
        this.sent = sent;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getSenderMedium() {
        return senderMedium;
    }

    public void setSenderMedium(String senderMedium) {
        this.senderMedium = senderMedium;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Object getInternal() {
        return internal;
    }

    public void setInternal(Object internal) {
        this.internal = internal;
    }

    public DateTime getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(DateTime createdAt) {
        this.createdAt = createdAt;
    }

    public MediumEnum getMedium() {
        return medium;
    }

    public void setMedium(MediumEnum medium) {
        this.medium = medium;
    }
}
