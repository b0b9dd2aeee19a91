/*
 * Event for showing a product list's sort options. The screen type is fixed when it is built;
 * filters and filterJson are public fields that the poster fills in afterwards.
 */
package events;

import java.util.ArrayList;

import org.json.JSONObject;

import app.search.parser.FilterItem;

/**
 * Posted when a product list should show its sort options: screenType is "CATEGORY", "SEARCH" or
 * "FILTER"; a FILTER event carries the chosen filters.
 */
public class SearchEvent {
    public final String screenType;
    public ArrayList<FilterItem> filters;
    public JSONObject filterJson;

    public SearchEvent(String screenType) {
        this.screenType = screenType;
    }
}
