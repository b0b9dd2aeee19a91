/*
 * Shows each product of the list as a padded text row with its name. context and activity both
 * hold the constructor's one context. Every holder made here gets this adapter in both this$0 and
 * outer, so code that is handed a holder can reach the adapter and its products.
 * hasUncachedProduct is only stored here.
 */
package com.belrito.base.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.base.view.BelritoTextView;

import java.util.ArrayList;

import app.model.ProductItem;
import app.analytics.AppUtils;

/**
 * A horizontal row of products under the product detail (recommended, recently viewed).
 */
public class RecommendedProductsAdapter extends RecyclerView.Adapter<RecommendedProductsAdapter.RecommendedProductHolder> {
    public final Context context;
    /** The screen the row is shown in (the context it was made with). */
    public final Context activity;
    public ArrayList<ProductItem> products;
    /** Whether a product of the row is not stored on the device (it is then fetched when opened). */
    public boolean hasUncachedProduct;

    public RecommendedProductsAdapter(Context context, ArrayList<ProductItem> products) {
        this.context = context;
        this.activity = context;
        // A null list becomes an empty one, so getItemCount never meets null.
        this.products = products != null ? products : new ArrayList<>();
    }

    @NonNull
    @Override
    public RecommendedProductHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecommendedProductHolder holder = new RecommendedProductHolder(new BelritoTextView(parent.getContext()));
        // Both fields are set once, when the holder is made. Binding does not touch them.
        holder.this$0 = this;
        holder.outer = this;
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecommendedProductHolder holder, int position) {
        // Only the name is bound; a null name leaves the row's text empty.
        holder.title.setText(products.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    public static class RecommendedProductHolder extends RecyclerView.ViewHolder {
        public static int itemType;
        public final BelritoTextView title;
        /** The adapter that made this holder (under both names its callers use). */
        public RecommendedProductsAdapter this$0;
        public RecommendedProductsAdapter outer;

        public RecommendedProductHolder(BelritoTextView title) {
            super(title);
            // The 8 dp inset is the same on all four sides and is turned into pixels for the
            // screen's density.
            int padding = AppUtils.dpToPx(title.getContext(), 8);
            title.setPadding(padding, padding, padding, padding);
            this.title = title;
        }
    }
}
