/*
 * Adds nothing to the type 3 adapter: the type 4 list pages, binds and tracks isLastPage just as
 * type 3 does, under its own class.
 */
package com.belrito.base.adapter;

import android.content.Context;

/**
 * The collections of the "all collections" screen (type 4), shown a page at a time like those of
 * type 3: after {@link #updateItems} the first pageIndex + 1 pages are shown, and isLastPage tells
 * whether the list holds no more.
 */
public class AllCollectionsType4Adapter extends AllCollectionsType3Adapter {
    public AllCollectionsType4Adapter(Context context) {
        super(context);
    }
}
