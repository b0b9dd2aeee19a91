/*
 * A mutable event with one public field, category, which the sender sets before posting.
 */
package app.events;

/**
 * Posted when the search button of an empty search result is tapped: the category (or search text)
 * the list is to be searched for.
 */
public class CategoryEvent {
    public String category;
}
