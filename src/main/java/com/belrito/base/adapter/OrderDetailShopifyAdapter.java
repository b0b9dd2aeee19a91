/*
 * Shows each order line as a padded text row reading quantity, "×" and title, e.g. "2 × Mug" for a
 * line of two. On each bind the holder also gets productId. It is taken from the line's variant's
 * "product" entry when that entry is an app.graphql.Cart, and set to null otherwise, so a recycled
 * holder never keeps the previous row's product.
 */
package com.belrito.base.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.base.view.BelritoTextView;

import java.util.ArrayList;
import java.util.List;

import app.view.ApiModels;
import app.analytics.AppUtils;

/**
 * The lines of a Shopify order in the order detail screen, each shown by its quantity and title; a
 * row knows the product it shows so that it can open it.
 */
public class OrderDetailShopifyAdapter extends RecyclerView.Adapter<OrderDetailShopifyAdapter.LineItemHolder> {
    public final Context context;
    public List<ApiModels.OrderLine> items;

    public OrderDetailShopifyAdapter(Context context, List<ApiModels.OrderLine> items) {
        this.context = context;
        this.items = items != null ? items : new ArrayList<>();
    }

    @NonNull
    @Override
    public LineItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The holder keeps the adapter's context, not the parent's.
        return new LineItemHolder(context, new BelritoTextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull LineItemHolder holder, int position) {
        ApiModels.OrderLine line = items.get(position);
        ApiModels.VariantNode variant = line.variant();
        // A line without a variant gives no product.
        Object product = variant != null ? variant.get("product") : null;
        // If get returns null for "id", String.valueOf makes productId the text "null" rather than
        // null.
        holder.productId = product instanceof app.graphql.Cart ? String.valueOf(((app.graphql.Cart) product).get("id")) : null;
        holder.title.setText(line.quantity() + " × " + line.title());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class LineItemHolder extends RecyclerView.ViewHolder {
        public static int p;
        public final Context context;
        public final BelritoTextView title;
        /** The product of the row. */
        public String productId;

        public LineItemHolder(Context context, BelritoTextView title) {
            super(title);
            int padding = AppUtils.dpToPx(title.getContext(), 8);
            title.setPadding(padding, padding, padding, padding);
            this.context = context;
            this.title = title;
        }
    }
}
