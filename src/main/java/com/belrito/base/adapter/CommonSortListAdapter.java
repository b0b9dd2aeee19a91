/*
 * Shows a list of sort options as full-width text rows and keeps the chosen one in selected. A row
 * is marked selected when its label equals the chosen option's label, so options match by label,
 * not by identity. A tap makes that option the chosen one, redraws every row and then passes the
 * option to callback. callback is called without a check, so it must be non-null.
 */
package com.belrito.base.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.base.view.BelritoTextView;

import java.util.ArrayList;

import app.analytics.ResultCallback;
import app.model.SortOption;

/**
 * The sort options of a product list; the chosen one is shown selected, and a tap hands the option
 * to the callback.
 */
public class CommonSortListAdapter extends RecyclerView.Adapter<CommonSortListAdapter.SortHolder> {
    public final Context context;
    /** The kind of list sorted (ALL_PRODUCT, CATEGORY, SEARCH, FILTER, ...). */
    public final String listType;
    public SortOption selected;
    public ArrayList<SortOption> options;
    public final ResultCallback callback;

    public CommonSortListAdapter(Context context, String listType, SortOption selected,
            ArrayList<SortOption> options, ResultCallback callback) {
        this.context = context;
        this.listType = listType;
        this.selected = selected;
        this.options = options != null ? options : new ArrayList<>();
        this.callback = callback;
    }

    @NonNull
    @Override
    public SortHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SortHolder(new BelritoTextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull SortHolder holder, int position) {
        SortOption option = options.get(position);
        holder.text.setText(option.label);
        // A null selected option or a null label marks no row. E.g. with labels "Price" and "Name"
        // and selected labelled "Name", only the second row is selected.
        holder.text.setSelected(selected != null && option.label != null && option.label.equals(selected.label));
        holder.text.setOnClickListener(v -> {
            selected = option;
            // Redrawing all rows clears the mark of the option chosen before.
            notifyDataSetChanged();
            callback.onResult(option);
        });
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    public static class SortHolder extends RecyclerView.ViewHolder {
        public final BelritoTextView text;

        public SortHolder(BelritoTextView text) {
            super(text);
            // RecyclerView.LayoutParams are set here because the row has no parent yet.
            // MATCH_PARENT width makes the whole width of the list tappable.
            text.setLayoutParams(new RecyclerView.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            this.text = text;
        }
    }
}
