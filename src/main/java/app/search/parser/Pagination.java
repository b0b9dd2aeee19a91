/*
 * A plain page-position holder; the ints start at 0 and hasNext at false until filled.
 */
package app.search.parser;

/**
 * Where a page of search results stands among all pages.
 */
public class Pagination {
    public int currentPage;
    public int previousPage;
    public int totalPages;
    public boolean hasNext;
}
