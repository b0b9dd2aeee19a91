/*
 * Payload for a placed order. It carries the normalized order id, the total amount with its
 * currency, and two lists built from the order's line entries: ids taken from each entry's product
 * id, and non-empty line titles. The two lists come from separate passes and are not aligned by
 * index.
 */
package app.analytics.payload;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import app.graphql.EntityId;

import app.analytics.AppUtils;

import app.api.ViewUtils;

import app.view.ApiModels;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class OrderPayload extends BasePayload {
    @SerializedName("order_id")
    private String orderId;
    @SerializedName("$value")
    private Double value;
    @SerializedName("currency")
    private String currency;
    @SerializedName("order_items_ids")
    private List<String> orderItemsIds;
    @SerializedName("order_items_titles")
    private List<String> orderItemsTitles;

    public OrderPayload(ApiModels.OrderItem order) {
        if (order != null) {
            if (order.getId() != null) {
                this.orderId = AppUtils.getOrderId(order.getId().value);
            }
            // The value and currency are set together, and only when the total has a non-empty
            // amount. Otherwise both stay null.
            if (order.getTotalPrice() != null && !TextUtils.isEmpty(order.getTotalPrice().getAmount())) {
                this.value = AppUtils.parseDoubleSafe(order.getTotalPrice().getAmount());
                this.currency = order.getTotalPrice().getCurrencyCode().toString();
            }
            // When getLineItems is null, both lists stay null and are left out of the JSON. They
            // are not sent as empty arrays.
            if (order.getLineItems() != null) {
                List<String> orderItemsIds = new ArrayList<>();;
                Iterator<ApiModels.OrderItemEntry> rawiteratorVariant = ViewUtils.iterateItems(order);
                while (rawiteratorVariant.hasNext()){
                    ApiModels.OrderItemEntry orderItemEntry = rawiteratorVariant.next();
                    // Entries without a product or a product id are skipped. Ids are not
                    // deduplicated, so two entries with the same product add it twice.
                    if (orderItemEntry.getLine().getProduct() != null
                            && orderItemEntry.getLine().getProduct().getId() != null) {
                        String orderItemId = orderItemEntry.getLine().getProduct().getId().value;
                        // The product's id value is wrapped in an EntityId and passed through
                        // AppUtils.getVariantId, and the result is turned into a string.
                        orderItemsIds.add(String.valueOf(AppUtils.getVariantId(new EntityId(orderItemId))));
                    }
                }
                this.orderItemsIds = orderItemsIds;

                List<String> orderItemsTitles = new ArrayList<>();;
                // A fresh iterator is needed because the first pass used up the previous one.
                rawiteratorVariant = ViewUtils.iterateItems(order);
                while (rawiteratorVariant.hasNext()){
                    ApiModels.OrderItemEntry orderItemEntry = rawiteratorVariant.next();
                    String orderItemTitle = orderItemEntry.getLine().getTitle();
                    // Titles are filtered on their own, so an entry with a product but an empty
                    // title adds an id and no title.
                    if (!TextUtils.isEmpty(orderItemTitle)) {
                        orderItemsTitles.add(orderItemTitle);
                    }
                }
                this.orderItemsTitles = orderItemsTitles;
            }
        }
    }
}
