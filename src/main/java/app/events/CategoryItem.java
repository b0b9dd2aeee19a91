/*
 * A mutable event with public fields. The sender fills query or category, whichever the receiving
 * list reads.
 */
package app.events;

/**
 * Posted to a search result list with the search text (the empty state then offers to search for
 * it), or to a category list with the tapped category.
 */
public class CategoryItem {
    public String query;
    public String category;
}
