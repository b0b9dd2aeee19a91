/*
 * A plain carrier with public fields. The filter list is a raw ArrayList, so its element type is
 * never checked.
 */
package app.search;

import java.util.ArrayList;

/**
 * Posted with the filters a search integration returned; filterKey tells which filter screen they
 * belong to.
 */
public class FilterResultEvent {
    public ArrayList filters;
    public String filterKey;
}
