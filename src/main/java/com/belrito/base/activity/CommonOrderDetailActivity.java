/*
 * Loads one order by the id in the intent and fills the screen with it. onCreate binds the views
 * and calls ShopifyRequests.fetchOrder. Its callback moves to the UI thread, hides the loading
 * view, and either passes the first result to showOrder or shows the basket error dialog.
 * showOrder keeps the order, writes its name and total, flattens the line edges into a list for
 * OrderDetailShopifyAdapter, and wires the tracking button to a tracking URL from the successful
 * fulfillments.
 */
package com.belrito.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.R;
import com.belrito.base.adapter.OrderDetailShopifyAdapter;

import java.util.ArrayList;
import java.util.List;

import app.analytics.AppDialogs;
import app.callbacks.ChoiceClickListener;
import app.callbacks.OrderClickHandler;
import app.shopify.ShopifyRequests;
import app.view.ApiModels;

/**
 * The detail of one order of the customer (the "orderId" extra): its name, total and lines, and the
 * carrier's tracking page (OrderClickHandler type 0) once it has been shipped.
 */
public class CommonOrderDetailActivity extends BelritoBaseActivity {

    public ApiModels.OrderItem order;
    public RecyclerView recyclerView;
    public View trackingButton;
    public View loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        recyclerView = findViewById(R.id.order_detail_lines);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        trackingButton = findViewById(R.id.order_detail_tracking);
        loadingView = findViewById(R.id.order_detail_progress);
        findViewById(R.id.order_detail_back).setOnClickListener(new ChoiceClickListener(this, 2));
        // The reply may arrive off the UI thread, so all view work is wrapped in runOnUiThread.
        ShopifyRequests.fetchOrder(getIntent().getStringExtra("orderId"), (success, results) -> runOnUiThread(() -> {
            // The loading view is hidden on both success and failure.
            loadingView.setVisibility(View.GONE);
            if (success) {
                // On success the first element of results is taken to be the order.
                showOrder((ApiModels.OrderItem) results[0]);
            } else {
                new AppDialogs(this).showBasketError();
            }
        }));
    }

    /** Shows the order: name, total, lines, and the tracking link of its first shipment that has one. */
    public void showOrder(ApiModels.OrderItem order) {
        this.order = order;
        ((TextView) findViewById(R.id.order_detail_name)).setText((String) order.get("name"));
        ((TextView) findViewById(R.id.order_detail_total)).setText(order.getTotalPrice().getAmount() + " " + order.getTotalPrice().getCurrencyCode());
        List<ApiModels.OrderLine> lines = new ArrayList<>();
        // Each edge wraps one line, and the adapter gets only the unwrapped lines, in edge order.
        for (ApiModels.OrderItemEntry edge : order.getLineItems().getEdges()) {
            lines.add(edge.getLine());
        }
        recyclerView.setAdapter(new OrderDetailShopifyAdapter(this, lines));
        // get returns a plain Object. The instanceof check skips a null or non-list value, which
        // leaves the tracking button untouched.
        Object fulfillments = order.get("successfulFulfillments");
        if (fulfillments instanceof List) {
            for (Object fulfillment : (List<?>) fulfillments) {
                for (ApiModels.FulfillmentLine tracking : ((ApiModels.Fulfillment) fulfillment).getTrackingInfo()) {
                    // The visibility check works as an "already set" flag. Example: with two
                    // fulfillments that both have a URL, the first one found sets the listener and
                    // the second is skipped. Entries without a URL are ignored.
                    if (tracking.getUrl() != null && trackingButton.getVisibility() != View.VISIBLE) {
                        trackingButton.setOnClickListener(new OrderClickHandler(this, tracking.getUrl(), 0));
                        trackingButton.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }
}
