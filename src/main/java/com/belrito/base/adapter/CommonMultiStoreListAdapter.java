/*
 * Lists stores as padded text rows, each showing the String.valueOf of its element, and tracks the
 * chosen one in selectedStore. A tap on a row sets selectedStore to that row's text, redraws every
 * row so the bold mark moves, then calls chooseListener if one is set. Stores are compared by
 * their text, so two stores with the same text are both bold.
 */
package com.belrito.base.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.base.view.BelritoTextView;

import java.util.ArrayList;
import java.util.List;
import app.analytics.AppUtils;

/**
 * The stores of a multi-store shop; the store chosen (selectedStore) is shown in bold, and a tap
 * chooses another.
 */
public class CommonMultiStoreListAdapter extends RecyclerView.Adapter<CommonMultiStoreListAdapter.StoreHolder> {
    public List<?> storeList;
    public String selectedStore;
    /** Hears a store being chosen, where the choice takes effect at once (the store list screen). */
    public View.OnClickListener chooseListener;

    public CommonMultiStoreListAdapter(List<?> storeList, String selectedStore) {
        this.storeList = storeList != null ? storeList : new ArrayList<>();
        this.selectedStore = selectedStore;
    }

    @NonNull
    @Override
    public StoreHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StoreHolder(new BelritoTextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull StoreHolder holder, int position) {
        String store = String.valueOf(storeList.get(position));
        holder.text.setText(store);
        // A null selectedStore matches nothing, so every row is then drawn at normal weight.
        holder.text.setTypeface(null, store.equals(selectedStore) ? Typeface.BOLD : Typeface.NORMAL);
        holder.text.setOnClickListener(v -> {
            selectedStore = store;
            // The whole list is redrawn because the row that lost the bold mark is not known here.
            notifyDataSetChanged();
            // chooseListener gets the tapped row view. Its code can read the chosen store from
            // selectedStore, which is already updated by then.
            if (chooseListener != null) {
                chooseListener.onClick(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return storeList.size();
    }

    public static class StoreHolder extends RecyclerView.ViewHolder {
        public final BelritoTextView text;

        public StoreHolder(BelritoTextView text) {
            super(text);
            int padding = AppUtils.dpToPx(text.getContext(), 12);
            text.setPadding(padding, padding, padding, padding);
            this.text = text;
        }
    }
}
