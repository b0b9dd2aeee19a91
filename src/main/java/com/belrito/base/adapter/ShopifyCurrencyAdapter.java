/*
 * Lists market currency codes as padded text rows and keeps the current choice in
 * selectedCurrency. A tap replaces that choice and redraws every row, so the bold marker moves.
 * Rows are compared by code, not by object, so a market obtained elsewhere still matches a list
 * entry with the same code. Callers read the choice back from the public field, because no
 * listener is told.
 */
package com.belrito.base.adapter;

import android.graphics.Typeface;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.base.view.BelritoTextView;

import java.util.ArrayList;
import java.util.List;

import app.model.SelectedMarket;
import app.analytics.AppUtils;

/**
 * The currencies (markets) the customer can choose; the chosen one (selectedCurrency) is shown in
 * bold, and a tap chooses another.
 */
public class ShopifyCurrencyAdapter extends RecyclerView.Adapter<ShopifyCurrencyAdapter.CurrencyHolder> {
    public List<SelectedMarket> currencies;
    public SelectedMarket selectedCurrency;

    public ShopifyCurrencyAdapter(List<SelectedMarket> currencies, SelectedMarket selectedCurrency) {
        // A null list becomes an empty one, so getItemCount and onBindViewHolder need no null
        // checks.
        this.currencies = currencies != null ? currencies : new ArrayList<>();
        this.selectedCurrency = selectedCurrency;
    }

    @NonNull
    @Override
    public CurrencyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CurrencyHolder(new BelritoTextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull CurrencyHolder holder, int position) {
        SelectedMarket currency = currencies.get(position);
        holder.text.setText(currency.code);
        // A null on either side means the row is not selected. For example, with selectedCurrency
        // "EUR" and rows "USD" and "EUR", only the second row is bold.
        boolean selected = selectedCurrency != null && currency.code != null && currency.code.equals(selectedCurrency.code);
        holder.text.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        holder.text.setOnClickListener(v -> {
            selectedCurrency = currency;
            // Every row is rebound, not just the two that changed, because the adapter does not
            // remember where the previous choice was.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return currencies.size();
    }

    public static class CurrencyHolder extends RecyclerView.ViewHolder {
        public final BelritoTextView text;

        public CurrencyHolder(BelritoTextView text) {
            super(text);
            // The 12 dp padding is converted to pixels for the device density and applied on all
            // four sides.
            int padding = AppUtils.dpToPx(text.getContext(), 12);
            text.setPadding(padding, padding, padding, padding);
            this.text = text;
        }
    }
}
