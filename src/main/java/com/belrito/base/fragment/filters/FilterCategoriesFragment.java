/*
 * Builds the first filter page in code: a Clear row above a RecyclerView. Its GroupAdapter reads
 * filterOptions and selectedFilters directly from the host CommonFiltersActivity, so the host must
 * be that activity and own those lists. loadResults fetches a JSON object with Volley, stores it
 * on the host as filterResponse and calls refreshList, which reparses it with FilterParser and
 * re-binds the rows. The request queue is created on first use and stopped in onDestroy.
 */
package com.belrito.base.fragment.filters;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.R;
import com.belrito.base.activity.CommonFiltersActivity;
import com.belrito.base.fragment.BaseFragment;
import com.belrito.base.view.BelritoTextView;

import app.analytics.AppUtils;
import app.callbacks.ToolbarActionClickListener;
import app.search.parser.FilterGroup;
import app.search.parser.FilterItem;
import app.search.parser.FilterParser;

/**
 * The filter screen's first page, the categories of filters: one row for each filter that the
 * screen offers, with how many of its values are selected (a tap opens its values), and "Clear",
 * which drops every selected value (ToolbarActionClickListener kind 2). A search provider's answer
 * for the category searched (loadResults, from FilterCategoryCallback) gives the filters anew.
 */
public class FilterCategoriesFragment extends BaseFragment {
    public RecyclerView recyclerView;
    private com.android.volley.RequestQueue requestQueue;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(row(inflater.getContext(), R.string.search_filter_text_clear, new ToolbarActionClickListener(this, 2)));
        recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        recyclerView.setAdapter(new GroupAdapter());
        root.addView(recyclerView);
        return root;
    }

    /**
     * Shared by the Clear row and every filter row. It pads 16 dp on every side, converted for
     * screen density, for example 32 px at density 2.
     */
    private static TextView row(android.content.Context context, int word, View.OnClickListener action) {
        TextView row = new BelritoTextView(context);
        row.setText(word);
        int padding = AppUtils.dpToPx(context, 16);
        row.setPadding(padding, padding, padding, padding);
        row.setOnClickListener(action);
        return row;
    }

    private CommonFiltersActivity screen() {
        // This is a cast, not a check: attached to any other activity, it throws
        // ClassCastException.
        return (CommonFiltersActivity) getHostActivity();
    }

    /** Shows the filters again: those of the provider's last answer, if one came, with their selections. */
    public void refreshList() {
        if (screen().filterResponse != null) {
            // filterOptions is replaced only when a response exists; otherwise the host's current
            // list is kept.
            screen().filterOptions = FilterParser.parseFacets(screen().filterResponse);
        }
        // Covers calls made before onCreateView has built the list.
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    /** Asks the search provider for url (a GET); its answer becomes the filter screen's response. */
    public void loadResults(String url) {
        // A detached fragment or an empty url returns without sending any request.
        if (getContext() == null || TextUtils.isEmpty(url)) {
            return;
        }
        if (requestQueue == null) {
            requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(getContext());
        }
        requestQueue.add(new com.android.volley.toolbox.JsonObjectRequest(
                com.android.volley.Request.Method.GET, url, null, response -> {
                    // The answer can arrive after the fragment has left its activity, when
                    // getActivity is null, so the type is checked before use.
                    if (getActivity() instanceof CommonFiltersActivity) {
                        ((CommonFiltersActivity) getActivity()).filterResponse = response;
                        refreshList();
                    }
                }, error -> {
                }));
    }

    @Override
    public void onDestroy() {
        if (requestQueue != null) {
            // Stopping halts any further dispatch, and clearing the field makes a later
            // loadResults build a fresh queue.
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }

    /** One row for each filter, with how many of its values are selected; a tap opens it. */
    class GroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Rows are created with placeholder text and no click; onBindViewHolder sets the real
            // label and listener.
            return new RecyclerView.ViewHolder(row(parent.getContext(), R.string.search_filter_text_filter, null)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            FilterGroup group = screen().filterOptions.get(position);
            int count = 0;
            // Counts selected values whose filterKey equals this group's key. Two selected values
            // of a group labelled Size show "Size (2)", and none leaves the plain label.
            for (FilterItem item : screen().selectedFilters) {
                if (TextUtils.equals(item.filterKey, group.key)) count++;
            }
            ((TextView) holder.itemView).setText(count > 0 ? group.label + " (" + count + ")" : group.label);
            // Reset on every bind because rows are recycled across different groups.
            holder.itemView.setOnClickListener(v -> screen().openFilter(group));
        }

        @Override
        public int getItemCount() {
            // The host's filterOptions must be non-null before the list is shown, or this call
            // throws.
            return screen().filterOptions.size();
        }
    }
}
