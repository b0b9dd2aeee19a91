/*
 * Binds a single string from the "title" key and has no other state; the title is null when the
 * key is absent.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/** A tab of a showcase. */
public class Group {
    @SerializedName("title")
    private String title = null;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
