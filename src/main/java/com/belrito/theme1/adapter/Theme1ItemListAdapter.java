/*
 * Binds ProductItem rows into vertical cells built in code, loads their thumbnails through Glide
 * and starts the product detail activity on a tap. The adapter owns its own copy of the row list.
 * addItems and clearItems change that list, and getItemCount and onBindViewHolder read it. None of
 * these methods notifies the RecyclerView itself.
 */
package com.belrito.theme1.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.base.adapter.BaseListAdapter;
import com.belrito.base.view.BelritoTextView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import app.analytics.AppUtils;
import app.analytics.UserSession;
import app.model.ProductItem;

/**
 * The product grid of the theme-1 list screen: picture, name and price of each product; a tap
 * opens the product's detail screen.
 */
public class Theme1ItemListAdapter extends BaseListAdapter {
    public final Context context;
    /**
     * Read by position in onBindViewHolder and getItemCount; the constructor always makes it
     * non-null.
     */
    public ArrayList<ProductItem> items;
    /** The kind of list shown (ALL_PRODUCT, CATEGORY, SEARCH, FAVORITES, RECENTLY_VIEWED, ...). */
    public final String listType;

    public Theme1ItemListAdapter(Context context, ArrayList<ProductItem> items, String listType) {
        this.context = context;
        // The adapter keeps its own rows, so a new adapter of a reloaded list starts from the list given.
        this.items = items != null ? new ArrayList<>(items) : new ArrayList<>();
        this.listType = listType;
    }

    /** Adds a page of products; they are stored (UserSession.saveItems) so the detail screen a row opens finds them. */
    public void addItems(List<ProductItem> newItems) {
        // A null page is ignored.
        if (newItems != null) {
            // The page is stored before it is added, so any row of it that can be tapped is
            // already saved.
            UserSession.saveItems(newItems);
            items.addAll(newItems);
        }
    }

    public void clearItems() {
        items.clear();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same holder type; viewType is not read.
        return new ItemListHolder(this, parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemListHolder itemHolder = (ItemListHolder) holder;
        // position comes from RecyclerView and must be below items.size().
        ProductItem item = items.get(position);
        itemHolder.nameText.setText(item.getSafeName());
        itemHolder.priceText.setText(item.getFormattedPrice());
        // Glide ties the load to the context and replaces any earlier load into this recycled
        // image view.
        Glide.with(context).load(item.getSafeThumbnailUrl()).into(itemHolder.imageView);
        itemHolder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, AppUtils.getActivityClass("productDetail", true));
            // item is captured at bind time, so the id sent is the one shown in the row.
            intent.putExtra("productId", item.getSafeId());
            // The position is read at tap time, so it stays correct if rows moved after binding;
            // it is NO_POSITION (-1) if the row was removed.
            intent.putExtra("position", itemHolder.getAdapterPosition());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ItemListHolder extends RecyclerView.ViewHolder {
        public final Theme1ItemListAdapter outer;
        public final ImageView imageView;
        public final BelritoTextView nameText;
        public final BelritoTextView priceText;

        public ItemListHolder(Theme1ItemListAdapter outer, Context context) {
            // The item view is a LinearLayout created here rather than inflated; itemView is cast
            // back to it below.
            super(new LinearLayout(context));
            this.outer = outer;
            LinearLayout layout = (LinearLayout) itemView;
            layout.setOrientation(LinearLayout.VERTICAL);
            // Full width with the height wrapping its content, so each cell is as tall as its
            // picture plus its text.
            layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            imageView = new ImageView(context);
            // adjustViewBounds lets the image height follow the picture's aspect ratio at full
            // width.
            imageView.setAdjustViewBounds(true);
            nameText = new BelritoTextView(context);
            priceText = new BelritoTextView(context);
            layout.addView(imageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            layout.addView(nameText);
            layout.addView(priceText);
            imageView.setVisibility(View.VISIBLE);
        }
    }
}
