package com.belrito.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.base.view.BelritoTextView;

import java.util.ArrayList;
import java.util.List;

import app.model.VariantInfo;

/**
 * The variant choice of a product: one row for each option (size, colour, ...) holding the values
 * of that option (VariantItemAdapter). items are all option values; disabledItems those that no
 * available variant has with the values already chosen.
 */
public class VariantAdapter extends RecyclerView.Adapter<VariantAdapter.OptionHolder> {
    public final Context context;
    public List<String> optionNames;
    public ArrayList<VariantInfo> items = new ArrayList<>();
    public ArrayList<VariantInfo> disabledItems = new ArrayList<>();

    public VariantAdapter(Context context, List<String> optionNames, List<VariantInfo> items) {
        this.context = context;
        this.optionNames = optionNames != null ? optionNames : new ArrayList<>();
        if (items != null) {
            this.items.addAll(items);
        }
    }

    @NonNull
    @Override
    public OptionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new OptionHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull OptionHolder holder, int position) {
        String option = optionNames.get(position);
        holder.title.setText(option);
        List<VariantInfo> values = new ArrayList<>();
        for (VariantInfo info : items) {
            if (option.equals(info.key)) {
                values.add(info);
            }
        }
        holder.values.setAdapter(new VariantItemAdapter(values));
    }

    @Override
    public int getItemCount() {
        return optionNames.size();
    }

    public class OptionHolder extends RecyclerView.ViewHolder {
        public final BelritoTextView title;
        public final RecyclerView values;

        public OptionHolder(LinearLayout row) {
            super(row);
            title = new BelritoTextView(row.getContext());
            values = new RecyclerView(row.getContext());
            values.setLayoutManager(new LinearLayoutManager(row.getContext(), LinearLayoutManager.HORIZONTAL, false));
            row.addView(title);
            row.addView(values);
        }
    }

    /** The values of one option; a disabled value is shown dimmed. */
    public class VariantItemAdapter extends RecyclerView.Adapter<VariantItemAdapter.VariantItemHolder> {
        public final VariantAdapter outer = VariantAdapter.this;
        public final List<VariantInfo> values;

        public VariantItemAdapter(List<VariantInfo> values) {
            this.values = values;
        }

        @NonNull
        @Override
        public VariantItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new VariantItemHolder(new BelritoTextView(parent.getContext()));
        }

        @Override
        public void onBindViewHolder(@NonNull VariantItemHolder holder, int position) {
            VariantInfo info = values.get(position);
            holder.text.setText(info.value);
            holder.text.setAlpha(outer.disabledItems.contains(info) ? 0.4f : 1f);
        }

        @Override
        public int getItemCount() {
            return values.size();
        }

        public class VariantItemHolder extends RecyclerView.ViewHolder {
            public final BelritoTextView text;

            public VariantItemHolder(BelritoTextView text) {
                super(text);
                int padding = (int) (8 * text.getResources().getDisplayMetrics().density);
                text.setPadding(padding, padding, padding, padding);
                this.text = text;
            }
        }
    }
}
