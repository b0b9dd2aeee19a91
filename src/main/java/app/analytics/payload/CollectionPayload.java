/*
 * Payload for a viewed collection that carries its id and title, set only as a pair.
 */
package app.analytics.payload;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class CollectionPayload extends BasePayload {
    @SerializedName("collection_id")
    private String collectionId;
    @SerializedName("collection_title")
    private String collectionTitle;

    public CollectionPayload(String collectionId, String collectionTitle) {
        // If either value is null or empty, neither is stored. An id with an empty title therefore
        // sends no collection fields at all.
        if (!TextUtils.isEmpty(collectionId)
                && !TextUtils.isEmpty(collectionTitle)) {
            this.collectionId = collectionId;
            this.collectionTitle = collectionTitle;
        }
    }
}
