/*
 * Holds one notification entry as plain nullable values read by Gson, with no parsing of its own.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/** A notification sent to the customer. */
public class NotificationListResult {
    @SerializedName("id")
    private String id = null;
    @SerializedName("title")
    private String title = null;
    @SerializedName("message")
    private String message = null;
    /**
     * Kept as a raw string rather than a DateTime, so formatting it needs parsing first; sorting
     * by this field compares text, not time.
     */
    @SerializedName("date")
    private String date = null;
    @SerializedName("data")
    private Object data = null;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
