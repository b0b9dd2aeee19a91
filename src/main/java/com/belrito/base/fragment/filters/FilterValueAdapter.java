/*
 * Shared by the filter fragments. readGroup takes the filter group from a fragment's arguments and
 * fills a selection list from the host filter screen. The adapter shows the group's values and
 * edits that same list on each tap. layout stacks the list above the clear and apply buttons. The
 * adapter never copies selected, so the fragment owning the list sees every change at once; values
 * and selections are matched by filter key and value, not by object.
 */
package com.belrito.base.fragment.filters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.R;
import com.belrito.base.activity.CommonFiltersActivity;
import com.belrito.base.view.BelritoTextView;

import java.util.ArrayList;
import java.util.List;

import app.analytics.AppUtils;
import app.search.parser.FilterGroup;
import app.search.parser.FilterItem;

/**
 * The values of a filter as rows (label and product count) for the filter fragments: a tap checks
 * or unchecks a value in selected (only one at a time when single); a checked row shows activated.
 */
public class FilterValueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Never null: a null list is replaced with an empty one.
     */
    public final List<FilterItem> values;
    /**
     * The caller's list, changed in place; it must be mutable and not null.
     */
    public final List<FilterItem> selected;
    public final boolean single;

    public FilterValueAdapter(List<FilterItem> values, List<FilterItem> selected, boolean single) {
        this.values = values != null ? values : new ArrayList<>();
        this.selected = selected;
        this.single = single;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new BelritoTextView(parent.getContext());
        int padding = AppUtils.dpToPx(parent.getContext(), 16);
        row.setPadding(padding, padding, padding, padding);
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FilterItem value = values.get(position);
        TextView row = (TextView) holder.itemView;
        // Label "Red" with count 12 shows "Red (12)"; with count 0 it shows just "Red".
        row.setText(value.count > 0 ? value.label + " (" + value.count + ")" : value.label);
        // Recomputed on every bind, because a reused row view may still carry the state of another
        // value.
        row.setActivated(indexOf(selected, value) >= 0);
        row.setOnClickListener(v -> {
            // Looked up at tap time rather than bind time, because the selection may have changed
            // since the row was bound.
            int index = indexOf(selected, value);
            // Single-choice example: with A checked, tapping B clears A and then adds B. Tapping A
            // clears it and, because its index was found, adds nothing, so no value is checked.
            if (single) {
                selected.clear();
            }
            // Multi-choice: a checked value is removed and an unchecked one is appended.
            if (index >= 0 && !single) {
                selected.remove(index);
            } else if (index < 0) {
                selected.add(value);
            }
            // Rebinds every row, because in single mode a row other than the tapped one may have
            // lost its check.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return values.size();
    }

    /** The place in list of the value with the same filter key and value; -1 when absent. */
    public static int indexOf(List<FilterItem> list, FilterItem value) {
        for (int i = 0; i < list.size(); i++) {
            FilterItem item = list.get(i);
            // Compares content rather than identity, so a selection built from a different
            // FilterItem object with the same key and value still matches; TextUtils.equals counts
            // two nulls as equal.
            if (android.text.TextUtils.equals(item.filterKey, value.filterKey) && android.text.TextUtils.equals(item.value, value.value)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The filter a fragment shows (its "filterGroup" argument); the values of it that the filter
     * screen has selected already are put in selected.
     */
    public static FilterGroup readGroup(Fragment fragment, List<FilterItem> selected) {
        // Missing arguments or no "filterGroup" entry give an empty group instead of null, so
        // callers can read its fields without checks.
        FilterGroup group = fragment.getArguments() != null ? (FilterGroup) fragment.getArguments().getSerializable("filterGroup") : null;
        if (group == null) {
            group = new FilterGroup();
        }
        // Outside a CommonFiltersActivity nothing is preselected.
        if (fragment.getActivity() instanceof CommonFiltersActivity) {
            for (FilterItem item : ((CommonFiltersActivity) fragment.getActivity()).selectedFilters) {
                // Items are appended by reference, so the caller should pass an empty list; any
                // entries already there stay.
                if (android.text.TextUtils.equals(item.filterKey, group.key)) {
                    selected.add(item);
                }
            }
        }
        return group;
    }

    /** A fragment's view: the list of values, then its clear and apply buttons. */
    public static LinearLayout layout(Context context, RecyclerView list, View.OnClickListener clear, View.OnClickListener apply) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // The list gets its vertical layout manager here, so the fragments don't set one.
        list.setLayoutManager(new LinearLayoutManager(context));
        // Height 0 with weight 1 makes the list take all the height left above the buttons.
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout buttons = new LinearLayout(context);
        root.addView(buttons);
        int[] words = {R.string.search_filter_text_clear, R.string.button_title_apply};
        View.OnClickListener[] actions = {clear, apply};
        for (int i = 0; i < 2; i++) {
            // A null listener leaves that button out, so passing only apply gives a single
            // full-width button.
            if (actions[i] == null) continue;
            TextView button = new BelritoTextView(context);
            button.setText(words[i]);
            int padding = AppUtils.dpToPx(context, 16);
            button.setPadding(padding, padding, padding, padding);
            button.setOnClickListener(actions[i]);
            // Equal weights split the row evenly between the buttons shown.
            buttons.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        return root;
    }
}
