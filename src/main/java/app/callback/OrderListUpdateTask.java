/*
 * Installs a fresh order adapter on the order fragment's list once an order request completes. On
 * success the orders come from the first response element. Otherwise it falls back to the orders
 * in the CustomerData that OrderResultCallback captured.
 */
package app.callback;

import com.belrito.base.adapter.OrderShopifyAdapter;
import com.belrito.base.fragment.CommonOrderFragment;

import java.util.List;

import app.view.ApiModels;

public final class OrderListUpdateTask implements Runnable {
    public final OrderResultCallback owner;
    public final boolean success;
    public final Object[] results;
    public final ApiModels.CustomerData orderData;

    public OrderListUpdateTask(OrderResultCallback owner, boolean success, Object[] results, ApiModels.CustomerData orderData) {
        this.owner = owner;
        this.success = success;
        this.results = results;
        this.orderData = orderData;
    }

    @Override
    public final void run() {
        OrderResultCallback owner = this.owner;
        boolean success = this.success;
        Object[] results = this.results;
        ApiModels.CustomerData orderData = this.orderData;

        // When success is true, results[0] must be a List; a null or empty results array throws
        // here.
        if (success) {
            CommonOrderFragment fragment = owner.orderFragment;
            fragment.recyclerView.setAdapter(
                    new OrderShopifyAdapter((List) results[0], fragment.getActivity(), owner.orderFragment.orderOptions));
        } else {
            // The fallback needs orderData to be non-null, or getOrders throws.
            CommonOrderFragment fragment = owner.orderFragment;
            fragment.recyclerView.setAdapter(
                    new OrderShopifyAdapter(orderData.getOrders(), fragment.getActivity(), owner.orderFragment.orderOptions));
        }
    }
}
