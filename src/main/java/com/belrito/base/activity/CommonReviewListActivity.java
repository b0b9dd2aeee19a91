package com.belrito.base.activity;

import android.os.Bundle;

/** The reviews of the product of the "productId" extra. */
public class CommonReviewListActivity extends BelritoBaseActivity {

    public static int D = 750;

    public String productId;

    /** The progress shown while a page of reviews loads. */
    public android.view.View progressLayout;
    public com.belrito.base.adapter.ReviewListAdapter reviewAdapter;
    /** The next page to load, the count of reviews the product has, and the count shown before. */
    public int currentPage;
    public long totalCount;
    public long offset;
    /** The sort key of the list; null for the provider's order. */
    public String sortKey;

    /**
     * Loads the page of reviews; loadedCount is the count of reviews of this batch loaded before.
     * The list grows when the page arrives.
     */
    public void loadReviews(int page, int loadedCount) {
        io.swagger.client.ApiClient apiClient = com.belrito.BelritoApplication.instance.apiClient;
        apiClient.setAccessToken(com.belrito.BelritoApplication.instance.accessToken);
        try {
            new io.swagger.client.api.IntegrationEndpointsApi(apiClient).getProductReviewsPaginatedAsync(productId, page, sortKey,
                    new app.shopify.ProductReviewPageCallback(productId, page, new app.model.StringWrapper(sortKey),
                            app.analytics.UserSession.getShopDomain(), new app.callbacks.ReviewPageListener(this, loadedCount)));
        } catch (io.swagger.client.ApiException e) {
            if (progressLayout != null) {
                progressLayout.setVisibility(android.view.View.GONE);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        productId = getIntent().getStringExtra("productId");
    }
}
