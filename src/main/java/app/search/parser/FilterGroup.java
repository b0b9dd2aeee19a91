/*
 * A plain Serializable data holder with public fields. Nothing is checked or defaulted here, so
 * strings and the list start as null and the booleans as false.
 */
package app.search.parser;

import java.util.ArrayList;

/**
 * A search filter (vendor, price, colour, ...): how it is shown and chosen, and its values.
 */
public class FilterGroup implements java.io.Serializable {
    public String key;
    public String label;
    public String filterType;
    public String displayType;
    public String selectType;
    public boolean active;
    public String hierarchyDelimiter;
    public boolean showExactRating;
    public boolean displayAllValuesInUppercaseForm;
    public String prefix;
    /**
     * The filter's choices as FilterItem objects; this list may be null or empty.
     */
    public ArrayList<FilterItem> values;
}
