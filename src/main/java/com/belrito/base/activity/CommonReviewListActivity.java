/*
 * Shows a product's reviews in pages fetched from the integration API and grows the list as the
 * customer scrolls. loadReviews puts the current access token on the shared apiClient and requests
 * one page for productId and sortKey. ProductReviewPageCallback and ReviewPageListener, given this
 * screen, handle the reply. currentPage, totalCount and offset are shared between the scroll
 * listener, the sort choice and those callbacks. The progress layout's visibility doubles as the
 * marker of a load in flight. Choosing a sort option empties the list and starts again from page
 * 0.
 */
package com.belrito.base.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.BelritoApplication;
import com.belrito.R;
import com.belrito.base.adapter.ReviewListAdapter;
import com.belrito.base.adapter.ReviewSortListAdapter;

import app.callbacks.BackButtonClickListener;
import app.callbacks.ReviewClickListener2;
import app.model.AppSetting;
import app.model.StringWrapper;

/**
 * The reviews of the product of the "productId" extra, page after page as the list is scrolled
 * to its end; its write button opens the review form, and its sort button (when the review
 * integration allows sorting) the stored sort options, which load the list again in that order.
 */
public class CommonReviewListActivity extends BelritoBaseActivity {

    public static int D = 750;

    /**
     * Read from the intent in onCreate before the adapter is built and before any page is
     * requested.
     */
    public String productId;

    /** The progress shown while a page of reviews loads. */
    public android.view.View progressLayout;
    public com.belrito.base.adapter.ReviewListAdapter reviewAdapter;
    public RecyclerView reviewRecyclerView;
    /** The next page to load, the count of reviews the product has, and the count shown before. */
    public int currentPage;
    /**
     * totalCount starts at 0, so the scroll condition below cannot fire before a page has set it.
     */
    public long totalCount;
    public long offset;
    /** The sort key of the list; null for the provider's order. */
    public String sortKey;

    /** The list's adapter over the given reviews (ReviewsAdapterUpdateRunnable sets one). */
    public class ReviewAdapter extends ReviewListAdapter {
        public ReviewAdapter(java.util.List<io.swagger.client.model.ProductReview> reviews) {
            super(CommonReviewListActivity.this, reviews);
            productId = CommonReviewListActivity.this.productId;
        }
    }

    /**
     * Loads the page of reviews; loadedCount is the count of reviews of this batch loaded before.
     * The list grows when the page arrives.
     */
    public void loadReviews(int page, int loadedCount) {
        io.swagger.client.ApiClient apiClient = com.belrito.BelritoApplication.instance.apiClient;
        // The token is set on the shared client before every request, so each page goes out with
        // the token current at that moment.
        apiClient.setAccessToken(com.belrito.BelritoApplication.instance.accessToken);
        try {
            // The page number and sortKey are sent as given, and sortKey is also wrapped for the
            // callback. loadedCount goes to ReviewPageListener with this screen.
            new io.swagger.client.api.IntegrationEndpointsApi(apiClient).getProductReviewsPaginatedAsync(productId, page, sortKey,
                    new app.shopify.ProductReviewPageCallback(productId, page, new app.model.StringWrapper(sortKey),
                            app.analytics.UserSession.getShopDomain(), new app.callbacks.ReviewPageListener(this, loadedCount)));
        } catch (io.swagger.client.ApiException e) {
            // Hiding the progress when the request cannot be started matters, because a visible
            // progress blocks the scroll listener from ever asking for another page.
            if (progressLayout != null) {
                progressLayout.setVisibility(android.view.View.GONE);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        productId = getIntent().getStringExtra("productId");
        setContentView(R.layout.activity_review_list);
        progressLayout = findViewById(R.id.progressLayout);
        findViewById(R.id.backBtn).setOnClickListener(new BackButtonClickListener(this, 1));
        findViewById(R.id.writeReviewBtn).setOnClickListener(new ReviewClickListener2(this, 0));
        // The adapter starts without reviews, and pages are added as they arrive.
        reviewAdapter = new ReviewAdapter(null);
        reviewRecyclerView = findViewById(R.id.reviewRecycler);
        reviewRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        reviewRecyclerView.setAdapter(reviewAdapter);
        reviewRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // at the end of the list, the next page while the product has more
                if (!recyclerView.canScrollVertically(1) && progressLayout.getVisibility() != View.VISIBLE
                        && reviewAdapter.reviews.size() < totalCount) {
                    offset = reviewAdapter.reviews.size();
                    progressLayout.setVisibility(View.VISIBLE);
                    loadReviews(currentPage, 0);
                }
            }
        });

        final RecyclerView sortList = findViewById(R.id.reviewSortList);
        View sortButton = findViewById(R.id.reviewSortBtn);
        // The sort button is shown and wired only when sorting is enabled and at least one stored
        // option exists. Otherwise it keeps its layout visibility and has no listener.
        if (AppSetting.isReviewSortEnabled() && BelritoApplication.instance.reviewSortOptions != null
                && !BelritoApplication.instance.reviewSortOptions.isEmpty()) {
            sortButton.setVisibility(View.VISIBLE);
            sortList.setLayoutManager(new LinearLayoutManager(this));
            sortList.setAdapter(new ReviewSortListAdapter(BelritoApplication.instance.reviewSortOptions, option -> {
                // The options list closes as soon as a choice is made.
                sortList.setVisibility(View.GONE);
                // Each option is expected to be a StringWrapper, and its value becomes the key
                // sent with every later page.
                sortKey = ((StringWrapper) option).value;
                // The old reviews are cleared before the reload, so reviews in the new order are
                // not appended after those in the old order.
                reviewAdapter.reviews.clear();
                reviewAdapter.notifyDataSetChanged();
                // currentPage and offset go back to 0 together with the cleared list, so the first
                // page of the new order is requested.
                currentPage = 0;
                offset = 0;
                progressLayout.setVisibility(View.VISIBLE);
                loadReviews(0, 0);
            }));
            // The button toggles the options list between shown and hidden.
            sortButton.setOnClickListener(v -> sortList.setVisibility(sortList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        }
        // The first page loads with the progress shown, and that progress also keeps the scroll
        // listener from starting another load meanwhile.
        progressLayout.setVisibility(View.VISIBLE);
        loadReviews(0, 0);
    }
}
