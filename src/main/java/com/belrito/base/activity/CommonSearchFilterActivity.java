/*
 * Builds a search results screen in code: a top bar with a back button, a count label and a sort
 * button, above a container that holds a product list fragment. The keyword comes from the
 * "scan_result" extra. The fragment is created only on first creation and only for a non-empty
 * keyword, and it asks this activity for each page through onSelected. onSelected runs the query
 * and passes results back through a SearchFilterCallback that wraps the fragment's callback. The
 * last sort received is remembered, so later pages keep the same order.
 */
package com.belrito.base.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belrito.R;
import com.belrito.base.view.BelritoTextView;

import app.analytics.AppUtils;
import app.analytics.ItemsCallback;
import app.callback2.SearchFilterCallback;
import app.callbacks.SearchFilterClickListener;
import app.callbacks.SearchSelectionListener;
import app.callbacks.ToolbarActionClickListener;
import app.model.SortOption;
import app.shopify.AppSession;

/**
 * Product search with filters ("cornerType" and "scan_result" extras when a scan opened it): the
 * products found for the text scanned, in the product list fragment (list type SEARCH), whose
 * pages this screen gives from the Storefront search (SearchSelectionListener); the back button
 * (ToolbarActionClickListener kind 0), the sort button (SearchFilterClickListener) and how many
 * products were found (SearchFilterCallback).
 */
public class CommonSearchFilterActivity extends BelritoBaseActivity implements SearchSelectionListener {

    /** The categories the search can be limited to, sorted by title, and the ones chosen. */
    public java.util.ArrayList<app.model.CatalogItem> categoryList = new java.util.ArrayList<>();
    public java.util.ArrayList<app.model.CatalogItem> selectedCategoryList = new java.util.ArrayList<>();

    /** The text searched for, and the label showing how many products it found. */
    public String searchKeyword;
    public android.widget.TextView itemCountText;
    public SortOption sortOption;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchKeyword = getIntent().getStringExtra("scan_result");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        root.addView(bar);
        bar.addView(button(R.string.search_filter_text_back, new ToolbarActionClickListener(this, 0)));
        // Built with the same helper but with word 0, so the label starts with no text and no
        // click action. The 0-width, weight-1 params make it take all the bar's free width between
        // the back and sort buttons.
        itemCountText = button(0, null);
        bar.addView(itemCountText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(button(R.string.search_filter_text_sort, new SearchFilterClickListener(this)));
        FrameLayout results = new FrameLayout(this);
        results.setId(R.id.search_results_container);
        root.addView(results, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        // On recreation the fragment manager restores the list itself, so adding it again would
        // stack a second fragment. With no keyword there is nothing to search, and the container
        // stays empty.
        if (savedInstanceState == null && !TextUtils.isEmpty(searchKeyword)) {
            Bundle args = new Bundle();
            args.putString("from", "SEARCH");
            Fragment list = AppUtils.createFragment("product", true, this, args);
            // commitNow attaches the fragment before onCreate returns, so it exists under the tag
            // "results" at once.
            getSupportFragmentManager().beginTransaction().add(R.id.search_results_container, list, "results").commitNow();
        }
    }

    private TextView button(int word, android.view.View.OnClickListener action) {
        TextView button = new BelritoTextView(this);
        // 0 is never a valid string resource id, so it marks a button without text.
        if (word != 0) {
            button.setText(word);
        }
        int padding = AppUtils.dpToPx(this, 12);
        button.setPadding(padding, padding, padding, padding);
        button.setOnClickListener(action);
        return button;
    }

    /** A page of the products found for the list, after cursor, in the order sort. */
    @Override
    public void onSelected(int index, String cursor, SortOption sort, ItemsCallback callback) {
        // A null sort keeps the previous one: after a page asked with sort S, a later page asked
        // with null still uses S. sortOption stays null until the first non-null sort arrives.
        if (sort != null) {
            sortOption = sort;
        }
        AppSession.searchByQuery(this, searchKeyword, null, null, cursor, sortOption,
                new SearchFilterCallback(this, callback), null, null);
    }
}
