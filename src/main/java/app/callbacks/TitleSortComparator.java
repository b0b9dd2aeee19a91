/*
 * Sorts catalog items by title exactly as TitleComparator does: titles are lower-cased and
 * compared with the collator for tr and TR. The shared INSTANCE is the comparator the search
 * filter refresh sorts with.
 */
package app.callbacks;

import app.model.CatalogItem;
import app.text.CollatorProvider;

import java.util.Comparator;

public final class TitleSortComparator implements Comparator {

    public static final TitleSortComparator INSTANCE = new TitleSortComparator();

    @Override
    public final int compare(Object o, Object o1) {
        CatalogItem first = (CatalogItem) o;
        CatalogItem second = (CatalogItem) o1;
        return CollatorProvider.getCollator("tr", "TR").compare(first.getTitle().toLowerCase(), second.getTitle().toLowerCase());
    }
}
