/*
 * Forwards a click on an order row to adapter.onOrderClick with the order captured at
 * construction; the clicked view is not used.
 */
package app.api;

import android.view.View;

import com.belrito.base.adapter.OrderShopifyAdapter;

import app.view.ApiModels;

public final class OrderClickListener implements View.OnClickListener {
    public final OrderShopifyAdapter adapter;
    public final ApiModels.OrderItem order;

    @Override
    public final void onClick(View v) {
        adapter.onOrderClick(this.order);
    }

    public OrderClickListener(OrderShopifyAdapter adapter, ApiModels.OrderItem order) {
        this.adapter = adapter;
        this.order = order;
    }
}
