package com.belrito.base.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.base.view.BelritoTextView;

import java.util.ArrayList;

import app.model.ProductItem;

/**
 * A horizontal row of products under the product detail (recommended, recently viewed).
 */
public class RecommendedProductsAdapter extends RecyclerView.Adapter<RecommendedProductsAdapter.RecommendedProductHolder> {
    public final Context context;
    public ArrayList<ProductItem> products;

    public RecommendedProductsAdapter(Context context, ArrayList<ProductItem> products) {
        this.context = context;
        this.products = products != null ? products : new ArrayList<>();
    }

    @NonNull
    @Override
    public RecommendedProductHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecommendedProductHolder(new BelritoTextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull RecommendedProductHolder holder, int position) {
        holder.title.setText(products.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    public static class RecommendedProductHolder extends RecyclerView.ViewHolder {
        public final BelritoTextView title;

        public RecommendedProductHolder(BelritoTextView title) {
            super(title);
            int padding = (int) (8 * title.getResources().getDisplayMetrics().density);
            title.setPadding(padding, padding, padding, padding);
            this.title = title;
        }
    }
}
