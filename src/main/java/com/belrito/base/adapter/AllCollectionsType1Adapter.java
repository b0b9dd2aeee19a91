/*
 * Adds cursor paging state to the type 3 adapter's list handling. update stores the cursor, shows
 * the list through updateItems under the current parentId, and copies isLastPage into allLoaded.
 */
package com.belrito.base.adapter;

import android.content.Context;

import java.util.List;

import app.model.CatalogItem;

/**
 * The collections of the "all collections" screen (type 1), shown a page at a time: after
 * {@link #update} the first page + 1 pages are shown, and allLoaded tells whether the list holds
 * no more.
 */
public class AllCollectionsType1Adapter extends AllCollectionsType3Adapter {
    public boolean allLoaded;
    /** The cursor after which the shop's next page of collections starts. */
    public String cursor;

    public AllCollectionsType1Adapter(Context context) {
        super(context);
    }

    /** Shows the collections up to page (0 for the first); cursor is where the next page starts. */
    public void update(List<CatalogItem> collections, String cursor, int page) {
        this.cursor = cursor;
        // The current parentId is passed back in because updateItems always reassigns it.
        updateItems(parentId, collections, page);
        // allLoaded reflects only the part of this list that is shown, not whether the cursor has
        // further pages.
        allLoaded = isLastPage;
    }
}
