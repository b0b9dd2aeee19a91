package com.belrito.base.fragment.filters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.base.activity.CommonFiltersActivity;
import com.belrito.base.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import app.analytics.UserSession;
import app.model.CatalogItem;
import io.realm.Realm;

/**
 * The category filter of the filter screen: the searchable categories of the shop, and the
 * results of the search provider for the category chosen.
 */
public class FilterCategoriesFragment extends BaseFragment {
    public RecyclerView recyclerView;
    public final List<CatalogItem> categories = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        recyclerView.setAdapter(new CategoryAdapter());
        refreshList();
        return recyclerView;
    }

    /** Reads the searchable categories again and shows them. */
    public void refreshList() {
        categories.clear();
        categories.addAll(UserSession.findSearchableCategories(Realm.getDefaultInstance()));
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    /** Asks the search provider for url (a GET); its answer becomes the filter screen's response. */
    public void loadResults(String url) {
        if (getContext() == null || android.text.TextUtils.isEmpty(url)) {
            return;
        }
        com.android.volley.toolbox.Volley.newRequestQueue(getContext()).add(new com.android.volley.toolbox.JsonObjectRequest(
                com.android.volley.Request.Method.GET, url, null, response -> {
                    if (getActivity() instanceof CommonFiltersActivity) {
                        ((CommonFiltersActivity) getActivity()).filterResponse = response;
                        refreshList();
                    }
                }, error -> {
                }));
    }

    /** One row for each category, with its title. */
    class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            int padding = app.analytics.AppUtils.dpToPx(parent.getContext(), 16);
            row.setPadding(padding, padding, padding, padding);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(categories.get(position).getTitle());
        }

        @Override
        public int getItemCount() {
            return categories.size();
        }
    }
}
