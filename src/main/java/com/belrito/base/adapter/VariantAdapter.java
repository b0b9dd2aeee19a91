/*
 * Builds the variant picker as a vertical list of option rows. Each row holds a title and a
 * horizontal list of the values from items whose key equals that option name. All choice state
 * lives on this outer adapter: setSelection changes selectedVariants and selectedOptions,
 * refreshAvailability rebuilds disabledItems from the product's variants, and each value row reads
 * all three when bound. A new VariantItemAdapter is made on every bind, so the value lists pick up
 * that state whenever the outer adapter is notified.
 */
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

import app.model.CartLine;
import app.model.ProductItem;
import app.model.VariantInfo;
import com.belrito.base.model.Media;
import io.realm.RealmList;

import java.util.HashMap;
import java.util.Map;
import app.analytics.AppUtils;

/**
 * The variant choice of a product: one row for each option (size, colour, ...) holding the values
 * of that option (VariantItemAdapter). items are all option values; disabledItems those that no
 * available variant has with the values already chosen.
 */
public class VariantAdapter extends RecyclerView.Adapter<VariantAdapter.OptionHolder> {
    public final Context context;
    /**
     * There is one row per name, in this order, and each name is matched against VariantInfo.key
     * to find the row's values.
     */
    public List<String> optionNames;
    /**
     * Values appear within a row in the order they have here.
     */
    public ArrayList<VariantInfo> items = new ArrayList<>();
    /**
     * Only refreshAvailability fills this list, and rows test membership with contains, so
     * VariantInfo's equals decides which values are dimmed.
     */
    public ArrayList<VariantInfo> disabledItems = new ArrayList<>();
    /** The product whose variants are chosen, and the media shown for the choice. */
    public ProductItem product;
    public Media selectedMedia;
    public RealmList<Media> variantMediaList = new RealmList<>();
    /** The values chosen so far, and the same as option name to value. */
    public ArrayList<VariantInfo> selectedVariants = new ArrayList<>();
    public Map<String, String> selectedOptions = new HashMap<>();

    public VariantAdapter(Context context, List<String> optionNames, List<VariantInfo> items) {
        this.context = context;
        // A null list of names becomes empty, giving zero rows.
        this.optionNames = optionNames != null ? optionNames : new ArrayList<>();
        if (items != null) {
            // The values are copied into the adapter's own list, so later changes to the caller's
            // list are not seen.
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
        // Every item is scanned for each row, keeping those whose key equals this option name. For
        // example, names "Size" and "Color" with items Size/S, Color/Red, Size/M give row 0 the
        // values S and M.
        for (VariantInfo info : items) {
            if (option.equals(info.key)) {
                values.add(info);
            }
        }
        // A new inner adapter is made per bind, so a recycled row never shows another option's
        // values.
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
            // The horizontal layout puts the values of one option side by side.
            values.setLayoutManager(new LinearLayoutManager(row.getContext(), LinearLayoutManager.HORIZONTAL, false));
            row.addView(title);
            row.addView(values);
        }
    }

    /** The values of one option; a disabled value is shown dimmed. */
    public class VariantItemAdapter extends RecyclerView.Adapter<VariantItemAdapter.VariantItemHolder> {
        /**
         * Shared state is read through outer, so all value lists of the picker see the same
         * choices and disabled set.
         */
        public final VariantAdapter outer = VariantAdapter.this;
        public final VariantAdapter this$0 = VariantAdapter.this;
        public final Context context = VariantAdapter.this.context;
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
            // A value refreshAvailability put in disabledItems is drawn at 40% opacity. The click
            // listener below is set whether or not the value is dimmed.
            holder.text.setAlpha(outer.disabledItems.contains(info) ? 0.4f : 1f);
            // The selected state comes from selectedVariants. The next line derives the background
            // from it: light grey when chosen, none (resource 0) otherwise.
            holder.text.setSelected(outer.selectedVariants.contains(info));
            holder.itemLayout.setBackgroundResource(holder.text.isSelected() ? com.belrito.R.color.text_lgray : 0);
            // The click listener is given this adapter, the value and the holder.
            holder.itemLayout.setOnClickListener(new app.api.VariantToggleListener(this, info, holder));
        }

        @Override
        public int getItemCount() {
            return values.size();
        }

        /** Chooses a value (TRUE) or takes the choice back (FALSE). */
        public void setSelection(VariantInfo variant, Boolean selected) {
            // Only Boolean.TRUE chooses, so FALSE and null both take the choice back.
            if (Boolean.TRUE.equals(selected)) {
                // This check keeps a value from being listed twice when it is chosen again.
                if (!outer.selectedVariants.contains(variant)) {
                    outer.selectedVariants.add(variant);
                }
                // selectedOptions is keyed by u(), so a later value with the same u() overwrites
                // the earlier map entry.
                outer.selectedOptions.put(variant.u(), variant.x());
                // h3 gets the same flag, so the value's own state follows the choice.
                variant.h3(true);
            } else {
                outer.selectedVariants.remove(variant);
                outer.selectedOptions.remove(variant.u());
                variant.h3(false);
            }
        }

        /**
         * Works out again which values can't be chosen: those that no variant of the product has
         * together with the values chosen for the other options.
         */
        public void refreshAvailability() {
            // The list is cleared first, so a value the new choice makes available is not left
            // dimmed. With no product or no variants, every value ends up enabled.
            outer.disabledItems.clear();
            if (outer.product == null || outer.product.getVariants() == null) {
                return;
            }
            // A value stays enabled if at least one variant matches it. For example, with Size=S
            // chosen and variants (S,Red) and (M,Blue), Color Blue has no variant with S and is
            // disabled, Red stays enabled, and Size M stays enabled through (M,Blue).
            for (VariantInfo item : outer.items) {
                boolean found = false;
                for (CartLine variant : outer.product.getVariants()) {
                    if (variant.variants != null && matches(variant.variants, item)) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    outer.disabledItems.add(item);
                }
            }
        }

        /**
         * Returns true only when the variant has the item's u() with the same x(), and every other
         * option of the variant agrees with the value chosen for it in selectedOptions. Options
         * with no choice yet match anything. The item's own option is checked against the item,
         * not against selectedOptions, so other values of an option already chosen stay enabled.
         */
        private boolean matches(List<VariantInfo> options, VariantInfo item) {
            boolean hasItem = false;
            for (VariantInfo option : options) {
                if (item.u() != null && item.u().equals(option.u())) {
                    if (item.x() == null || !item.x().equals(option.x())) {
                        return false;
                    }
                    hasItem = true;
                } else {
                    String chosen = outer.selectedOptions.get(option.u());
                    if (chosen != null && !chosen.equals(option.x())) {
                        return false;
                    }
                }
            }
            // Returns false when the variant has no entry for the item's u(), so a variant lacking
            // that option never enables the value.
            return hasItem;
        }

        public class VariantItemHolder extends RecyclerView.ViewHolder {
            public final BelritoTextView text;
            /** The view of the value, which is dimmed when it can't be chosen. */
            public final View itemLayout;

            public VariantItemHolder(BelritoTextView text) {
                super(text);
                // 8 dp of padding is converted to pixels for the device density.
                int padding = AppUtils.dpToPx(text.getContext(), 8);
                text.setPadding(padding, padding, padding, padding);
                this.text = text;
                // itemLayout is the text view itself, so the background and click set on
                // itemLayout land on the view showing the text.
                this.itemLayout = text;
            }
        }
    }
}
