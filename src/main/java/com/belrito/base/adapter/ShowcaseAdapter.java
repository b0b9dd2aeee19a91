/*
 * Gives each distinct section type string its own RecyclerView view type, numbered in order of
 * first appearance, and maps that type back to a layout resource when a row is created. Binding
 * hands the section and its row to builder.createView, which fills the row. The list itself is
 * builder.items, read on every call, so a caller that changes it must notify the adapter.
 */
package com.belrito.base.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.analytics.ShowcaseBuilder;
import app.model.ShowcaseItem;

/**
 * The sections of a showcase screen, one row each: the row is inflated from the layout the screen
 * gives for the section's type and filled by the ShowcaseBuilder (which collapses hidden
 * sections). A type without a layout gives an empty row.
 */
public class ShowcaseAdapter extends RecyclerView.Adapter<ShowcaseAdapter.SectionHolder> {
    public final ShowcaseBuilder builder;
    public final Map<String, Integer> sectionLayouts;
    public final boolean singleShowcase;
    /**
     * A type's index in this list is its view type number. The list only grows, so a number once
     * handed to RecyclerView keeps naming the same section type.
     */
    private final List<String> types = new ArrayList<>();

    public ShowcaseAdapter(ShowcaseBuilder builder, Map<String, Integer> sectionLayouts, boolean singleShowcase) {
        this.builder = builder;
        this.sectionLayouts = sectionLayouts;
        this.singleShowcase = singleShowcase;
    }

    @Override
    public int getItemViewType(int position) {
        String type = builder.items.get(position).getTypeOrEmpty();
        // Types are numbered as they are first seen. For example, items "banner", "grid", "banner"
        // get view types 0, 1, 0.
        int index = types.indexOf(type);
        if (index < 0) {
            types.add(type);
            index = types.size() - 1;
        }
        return index;
    }

    @Override
    public SectionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView asks getItemViewType before creating a holder, so viewType is always
        // already an index into types.
        Integer layout = sectionLayouts.get(types.get(viewType));
        View row = layout != null
                ? LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)
                : new FrameLayout(parent.getContext());
        // Inflating with the parent and attachToRoot false gives the row layout params. A bare
        // FrameLayout has none, so full width and wrap content are set here.
        if (row.getLayoutParams() == null) {
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return new SectionHolder(row);
    }

    @Override
    public void onBindViewHolder(SectionHolder holder, int position) {
        ShowcaseItem showcase = builder.items.get(position);
        // Rows whose type has no layout key are left empty. The ViewGroup check keeps createView
        // from getting a root view that cannot hold children.
        if (holder.itemView instanceof ViewGroup && sectionLayouts.containsKey(showcase.getTypeOrEmpty())) {
            builder.createView(showcase, (ViewGroup) holder.itemView, singleShowcase);
        }
    }

    @Override
    public int getItemCount() {
        // Null items count as empty. getItemViewType and onBindViewHolder do not check again
        // because they are only called for positions below this count.
        return builder.items == null ? 0 : builder.items.size();
    }

    public static class SectionHolder extends RecyclerView.ViewHolder {
        public SectionHolder(View itemView) {
            super(itemView);
        }
    }
}
