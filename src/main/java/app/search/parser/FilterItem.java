/*
 * A Serializable holder for one filter value. All fields are public and unchecked; count starts at
 * 0 and the booleans at false until they are set.
 */
package app.search.parser;

/**
 * One value of a search filter: what is shown, what is sent, and how many products have it.
 */
public class FilterItem implements java.io.Serializable {
    /** The key of the filter the value belongs to. */
    public String filterKey;
    public String label;
    public String value;
    public String type;
    public int count;
    public boolean exact;
    public boolean hierarchical;
    public String colorCode;
    public String metafieldNamespace;
    public String metafieldKey;
}
