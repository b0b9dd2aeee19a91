/*
 * Payload for a search that stores the query and its result count as given. A null count is left
 * out of the JSON.
 */
package app.analytics.payload;

import com.google.gson.annotations.SerializedName;

public class SearchPayload extends BasePayload {
    @SerializedName("search_query")
    private String searchQuery;
    @SerializedName("search_results")
    private Integer searchResults;

    public SearchPayload(String searchQuery, Integer searchResults) {
        this.searchQuery = searchQuery;
        this.searchResults = searchResults;
    }
}
