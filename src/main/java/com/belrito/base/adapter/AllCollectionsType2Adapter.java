/*
 * Pages like the type 3 adapter but keeps no cursor. update shows the given list under the current
 * parentId and copies isLastPage into allLoaded.
 */
package com.belrito.base.adapter;

import android.content.Context;

import java.util.List;

import app.model.CatalogItem;

/**
 * The collections of the "all collections" screen (type 2), shown a page at a time: after
 * {@link #update} the first page + 1 pages are shown, and allLoaded tells whether the list holds
 * no more.
 */
public class AllCollectionsType2Adapter extends AllCollectionsType3Adapter {
    public boolean allLoaded;

    public AllCollectionsType2Adapter(Context context) {
        super(context);
    }

    /** Shows the collections up to page (0 for the first). */
    public void update(List<CatalogItem> collections, int page) {
        // For example, 45 collections at page 1 show 40 and leave allLoaded false; page 2 shows
        // all 45 and sets it true.
        updateItems(parentId, collections, page);
        allLoaded = isLastPage;
    }
}
