/*
 * Adds nothing to the type 3 adapter, so paging, binding and parentId work exactly as they do
 * there; the separate class gives the sub-collection list its own type.
 */
package com.belrito.base.adapter;

import android.content.Context;

/**
 * The sub-collections of one collection on the "all collections" screen (type 2), shown a page
 * at a time: after {@link #updateItems} the first pageIndex + 1 pages are shown, and isLastPage
 * tells whether the list holds no more.
 */
public class AllCollectionsType2SubAdapter extends AllCollectionsType3Adapter {
    public AllCollectionsType2SubAdapter(Context context) {
        super(context);
    }
}
