/*
 * Shows one padded text row per pick-up option: the option's name, plus a second line with its
 * location's formatted address when there is one. The chosen option is not held here: AppUtils
 * keeps it, and a row is activated when its handle equals AppUtils.getPickUpHandle(). A tap stores
 * the option through AppUtils.setPickUpLocation and redraws all rows so the activated mark
 * follows. pickupList may be null and can be swapped through setLocations.
 */
package com.belrito.base.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.analytics.AppUtils;
import app.model.PickupOption;

/**
 * The shop's pick-up options on the address step: one row for each (name and the location's
 * address), the chosen one (its handle kept by AppUtils) marked; a tap chooses the option.
 * webView is the checkout page of the step.
 */
public class LocalPickUpAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Activity activity;
    public List<PickupOption> pickupList;
    public final WebView webView;

    public LocalPickUpAdapter(Activity activity, List<PickupOption> pickupList, WebView webView) {
        this.activity = activity;
        this.pickupList = pickupList;
        this.webView = webView;
    }

    /** Other name of {@link #pickupList}. */
    public List<PickupOption> getLocations() {
        return pickupList;
    }

    public void setLocations(List<PickupOption> locations) {
        // Only swaps the list without notifying, so the caller must ask the list to redraw.
        this.pickupList = locations;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        int padding = app.analytics.AppUtils.dpToPx(parent.getContext(), 16);
        row.setPadding(padding, padding, padding, padding);
        // An empty anonymous subclass is used because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PickupOption option = pickupList.get(position);
        TextView row = (TextView) holder.itemView;
        // A null location or an empty address leaves the name alone, with no blank second line.
        String address = option.getLocation() != null ? option.getLocation().getFormattedAddress() : null;
        row.setText(TextUtils.isEmpty(address) ? option.getName() : option.getName() + "\n" + address);
        // An option without a handle is never activated.
        row.setActivated(option.getHandle() != null && option.getHandle().equals(AppUtils.getPickUpHandle()));
        row.setOnClickListener(v -> {
            AppUtils.setPickUpLocation(option);
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound while pickupList is null.
        return pickupList == null ? 0 : pickupList.size();
    }
}
