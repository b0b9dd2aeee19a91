/*
 * Fills one list from three sources: the stored recent searches at creation and whenever the text
 * is cleared, the provider's JSON "suggestions", or Shopify predictive-search queries and product
 * titles, all arriving as ClearSearchEvent. The fragment listens on the EventBus only between
 * onStart and onStop. Because the adapter's list is final, it refills that list in place. Tapping
 * a row submits its text through the host activity's search view.
 */
package com.belrito.base.fragment.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.IntegrationSearchFilterActivity;
import com.belrito.base.fragment.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.events.ClearSearchEvent;
import app.graphql.Cart;
import app.analytics.AppUtils;

/**
 * The list under the search screen's search view: the recent searches (the texts searched, kept in
 * the app's preferences under "recentSearches") while nothing is typed, and the suggestions of the
 * search provider or of Shopify's predictive search for the text typed (ClearSearchEvent). A tap
 * on a row searches its text. The code names no source of popular searches, so none are shown.
 */
public class SearchRecentAndPopularFragments extends BaseFragment {
    /**
     * All entries are stored as one string joined with newlines.
     */
    public static final String RECENT_KEY = "recentSearches";
    public SearchAdapter adapter;

    /** The texts searched last, newest first. */
    public static List<String> recentSearches() {
        String stored = BelritoApplication.instance.preferences.getString(RECENT_KEY, "");
        // A missing or empty entry gives an empty list; the result is always a new mutable
        // ArrayList, so callers may change it.
        return TextUtils.isEmpty(stored) ? new ArrayList<>() : new ArrayList<>(Arrays.asList(stored.split("\n")));
    }

    /** Keeps a text searched at the top of the recent searches (ten at most). */
    public static void addRecentSearch(String query) {
        if (TextUtils.isEmpty(query)) return;
        List<String> recent = recentSearches();
        // Removing an equal entry first moves a repeated search to the top instead of listing it
        // twice.
        recent.remove(query);
        // Newlines become spaces because the stored string is split on them, so "red\nshoe" is
        // kept as "red shoe".
        recent.add(0, query.replace('\n', ' '));
        // With "hat\nbag" stored, adding "bag" stores "bag\nhat"; with ten stored, a new search
        // drops the oldest.
        BelritoApplication.instance.preferences.edit()
                .putString(RECENT_KEY, TextUtils.join("\n", recent.subList(0, Math.min(10, recent.size())))).apply();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(getHostContext());
        list.setLayoutManager(new LinearLayoutManager(getHostContext()));
        // The adapter owns a fresh list from recentSearches, which onEvent can clear and refill.
        adapter = new SearchAdapter(recentSearches());
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onCreateView has run by now, so adapter exists before any event arrives; events sent
        // while stopped are missed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        // Paired with onStart, so the bus holds no reference to a stopped fragment.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /** The suggestions of the text typed; the recent searches again when the text was cleared. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ClearSearchEvent event) {
        List<String> rows = new ArrayList<>();
        // JSON suggestions win when both are present; with neither, the text was cleared and
        // recent searches return.
        if (event.json != null) {
            JSONArray suggestions = event.json.optJSONArray("suggestions");
            for (int i = 0; suggestions != null && i < suggestions.length(); i++) {
                JSONObject item = suggestions.optJSONObject(i);
                // An entry may be an object with "text" or a bare string; an object without "text"
                // adds an empty row, since optString returns "".
                rows.add(item != null ? item.optString("text") : suggestions.optString(i));
            }
        } else if (event.predictiveSearch != null) {
            // Queries come first, then product titles, each in the order received.
            addTexts(rows, event.predictiveSearch.getQueries(), "text");
            addTexts(rows, event.predictiveSearch.getProducts(), "title");
        } else {
            // Reads the preferences again, so searches added since creation appear.
            rows = recentSearches();
        }
        // items is final, so rows are copied into it rather than replacing the list.
        adapter.items.clear();
        adapter.items.addAll(rows);
        adapter.notifyDataSetChanged();
    }

    private static void addTexts(List<String> rows, List<? extends Cart> found, String field) {
        for (int i = 0; found != null && i < found.size(); i++) {
            // Entries without the field are skipped.
            Object text = found.get(i).get(field);
            if (text != null) rows.add(text.toString());
        }
    }

    /** One row for each text. */
    public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ItemViewHolder> {
        /**
         * Lets row clicks reach the fragment's host activity.
         */
        public final SearchRecentAndPopularFragments outer = SearchRecentAndPopularFragments.this;
        public final List<String> items;

        public SearchAdapter(List<String> items) {
            this.items = items;
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ItemViewHolder(new TextView(parent.getContext()));
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            holder.text.setText(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /** A row: a tap puts its text in the search view and searches it. */
        public class ItemViewHolder extends RecyclerView.ViewHolder {
            public final SearchAdapter parent = SearchAdapter.this;
            public final TextView text;

            public ItemViewHolder(TextView text) {
                super(text);
                this.text = text;
                int padding = AppUtils.dpToPx(text.getContext(), 16);
                text.setPadding(padding, padding, padding, padding);
                text.setOnClickListener(v -> {
                    SearchView searchView = ((IntegrationSearchFilterActivity) outer.getHostActivity()).searchView;
                    // true submits the query, so a tap searches at once instead of only filling
                    // the box; the host must be an IntegrationSearchFilterActivity.
                    searchView.setQuery(this.text.getText(), true);
                });
            }
        }
    }
}
