/*
 * Holds one page of notification results plus the page number and total page count, all nullable,
 * as Gson reads them.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** A page of the customer's notifications. */
public class NotificationListPaginatedDto {
    @SerializedName("results")
    private List<NotificationListResult> results = null;
    /**
     * page and totalPages are boxed and null when absent, so code that compares them to decide on
     * loading more must null-check both first.
     */
    @SerializedName("page")
    private Integer page = null;
    @SerializedName("totalPages")
    private Integer totalPages = null;

    public List<NotificationListResult> getResults() {
        return results;
    }

    public void setResults(List<NotificationListResult> results) {
        this.results = results;
    }

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public Integer getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(Integer totalPages) {
        this.totalPages = totalPages;
    }
}
