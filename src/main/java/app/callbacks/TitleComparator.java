/*
 * Orders catalog items by title, comparing lower-cased titles with the collator obtained for
 * language tr and country TR. A null item or a null title throws NullPointerException.
 */
package app.callbacks;

import app.model.CatalogItem;
import app.text.CollatorProvider;

import java.util.Comparator;

public final class TitleComparator implements Comparator {

    public static final TitleComparator INSTANCE = new TitleComparator();

    @Override
    public final int compare(Object o, Object o1) {
        CatalogItem first = (CatalogItem) o;
        CatalogItem second = (CatalogItem) o1;
        return CollatorProvider.getCollator("tr", "TR").compare(first.getTitle().toLowerCase(), second.getTitle().toLowerCase());
    }
}
