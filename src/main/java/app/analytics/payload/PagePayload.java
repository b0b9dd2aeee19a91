/*
 * Payload for a viewed page, filled from a MessageThread. The id comes from y8() through
 * AppUtils.getPageId, and the title from s().
 */
package app.analytics.payload;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import app.analytics.AppUtils;

import app.model.MessageThread;

public class PagePayload extends BasePayload {
    @SerializedName("page_id")
    private String pageId;
    @SerializedName("page_title")
    private String pageTitle;

    public PagePayload(@Nullable MessageThread messageThread) {
        // A null thread leaves both fields null, so only the base fields are sent.
        if (messageThread != null) {
            this.pageId = AppUtils.getPageId(messageThread.y8());
            this.pageTitle = messageThread.s();
        }
    }
}
