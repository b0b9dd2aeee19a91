/*
 * Payload for an order tracking event. It carries the normalized order id and the tracking URL.
 */
package app.analytics.payload;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import app.analytics.AppUtils;

import app.view.ApiModels;

public class OrderTrackingPayload extends BasePayload {
    @SerializedName("order_id")
    private String orderId;
    @SerializedName("order_tracking_url")
    private String orderTrackingUrl;

    public OrderTrackingPayload(ApiModels.OrderItem order, String orderTrackingUrl) {
        // With a null order, neither field is set, even if a tracking URL was passed.
        if (order != null) {
            if (order.getId() != null) {
                this.orderId = AppUtils.getOrderId(order.getId().value);
            }
            // An empty or null URL leaves the field null, so it is left out of the JSON rather
            // than sent as "".
            if (!TextUtils.isEmpty(orderTrackingUrl)) {
                this.orderTrackingUrl = orderTrackingUrl;
            }
        }
    }
}
