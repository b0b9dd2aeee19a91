/*
 * Holds the first part of a collection list and binds each entry's h() into a padded text row.
 * updateItems is the only way the list changes. It clears the list, copies up to (pageIndex + 1) *
 * PAGE_SIZE entries, sets isLastPage and redraws everything. Subclasses page by calling it with a
 * growing index.
 */
package com.belrito.base.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.base.view.BelritoTextView;

import java.util.ArrayList;
import java.util.List;

import app.model.CatalogItem;
import app.analytics.AppUtils;

/**
 * The collections of the "all collections" screen (type 3), shown a page at a time: after
 * {@link #updateItems} the first pageIndex + 1 pages of the list are shown, and isLastPage tells
 * whether the list holds no more.
 */
public class AllCollectionsType3Adapter extends RecyclerView.Adapter<AllCollectionsType3Adapter.CollectionHolder> {
    public static final int PAGE_SIZE = 20;

    public final Context context;
    public final List<CatalogItem> items = new ArrayList<>();
    public String parentId;
    public boolean isLastPage;

    public AllCollectionsType3Adapter(Context context) {
        this.context = context;
    }

    /** Shows the collections of parentId up to page pageIndex (0 for the first). */
    public void updateItems(String parentId, List<CatalogItem> collections, int pageIndex) {
        this.parentId = parentId;
        // For example, 25 collections at page 0 show 20 with isLastPage false, and page 1 shows
        // all 25; a null list shows nothing and counts as the last page.
        int shown = collections == null ? 0 : Math.min(collections.size(), (pageIndex + 1) * PAGE_SIZE);
        items.clear();
        if (collections != null) {
            // addAll copies the entries out of the subList view, so later additions to or removals
            // from the caller's list do not change what is shown.
            items.addAll(collections.subList(0, shown));
        }
        isLastPage = collections == null || shown >= collections.size();
        // A full redraw, since the list can grow or shrink at any position.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CollectionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CollectionHolder(new BelritoTextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull CollectionHolder holder, int position) {
        holder.title.setText(items.get(position).h());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class CollectionHolder extends RecyclerView.ViewHolder {
        public final BelritoTextView title;

        public CollectionHolder(BelritoTextView title) {
            super(title);
            // The padding is set once per holder, 12 dp converted to pixels on each side.
            int padding = AppUtils.dpToPx(title.getContext(), 12);
            title.setPadding(padding, padding, padding, padding);
            this.title = title;
        }
    }
}
