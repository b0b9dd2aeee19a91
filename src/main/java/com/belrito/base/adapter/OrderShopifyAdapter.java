/*
 * Shows each order as a row inflated from item_order, with its name, the date of processedAt, and
 * its total as amount and currency code. Taps go through listener classes that are given this
 * adapter and the order: one for the row, one for the track button (which also gets
 * successfulFulfillments) and one for the reorder button. onOrderClick opens
 * CommonOrderDetailActivity with the order's id as the "orderId" extra. loadingView and options
 * are held for the screen and those listeners.
 */
package com.belrito.base.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.base.activity.CommonOrderDetailActivity;
import com.belrito.R;

import org.joda.time.DateTime;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;

import app.view.ApiModels;

/**
 * The customer's orders; a tap on an order opens its detail, its track button the tracking page of
 * a shipped order, its reorder button the basket with the order's lines.
 */
public class OrderShopifyAdapter extends RecyclerView.Adapter<OrderShopifyAdapter.OrderHolder> {
    public final Context context;
    public List<ApiModels.OrderItem> orders;
    /** The list screen's loading view, shown while a reorder loads its products; null when the screen has none. */
    public android.view.View loadingView;

    public OrderShopifyAdapter(Context context, List<ApiModels.OrderItem> orders) {
        this.context = context;
        // A null list becomes an empty one, so getItemCount never meets null.
        this.orders = orders != null ? orders : new ArrayList<>();
    }

    /** The list screen's form: the orders, the screen, and the list's display options (kept as given). */
    public OrderShopifyAdapter(List<ApiModels.OrderItem> orders, Context context, Object options) {
        // Delegates to the other constructor, so orders still gets its null check; only the
        // argument order differs.
        this(context, orders);
        this.options = options;
    }

    /** The display options the list screen gave; null for none. */
    public Object options;

    /** Opens the detail of the order. */
    public void onOrderClick(ApiModels.OrderItem order) {
        Intent intent = new Intent(context, CommonOrderDetailActivity.class);
        // The id is sent as text through String.valueOf, whatever its type.
        intent.putExtra("orderId", String.valueOf(order.getId()));
        context.startActivity(intent);
    }

    @NonNull
    @Override
    public OrderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with the parent for its layout params but not attached (false),
        // because RecyclerView attaches rows itself.
        return new OrderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order, parent, false));
    }

    /** A row: the order's name, its date and its total, with its track and reorder buttons. */
    @Override
    public void onBindViewHolder(@NonNull OrderHolder holder, int position) {
        ApiModels.OrderItem order = orders.get(position);
        // The "name" value is cast to String, so it must be text or null.
        holder.name.setText((String) order.get("name"));
        Object date = order.get("processedAt");
        // Only a Joda DateTime is formatted, in the device locale's default date style. Any other
        // value, null included, leaves the date blank.
        holder.date.setText(date instanceof DateTime ? DateFormat.getDateInstance().format(((DateTime) date).toDate()) : "");
        // E.g. an amount of 12.50 in EUR shows "12.50 EUR". A missing total shows nothing.
        holder.total.setText(order.getTotalPrice() != null ? order.getTotalPrice().getAmount() + " " + order.getTotalPrice().getCurrencyCode() : "");
        holder.itemView.setOnClickListener(new app.api.OrderClickListener(this, order));
        // the tracking of its first shipment, for a shipped order; the order's lines in the basket again
        Object fulfillments = order.get("successfulFulfillments");
        // A value that is missing, not a List, or empty hides the track button, and GONE also
        // frees its space.
        holder.track.setVisibility(fulfillments instanceof List && !((List<?>) fulfillments).isEmpty() ? View.VISIBLE : View.GONE);
        // The listener is set even while the button is hidden, and gets the fulfillments exactly
        // as read, unchecked.
        holder.track.setOnClickListener(new app.api.ActionClickListener(this, fulfillments, order, 0));
        holder.reorder.setOnClickListener(new app.res.OrderClickListener(this, order, 1));
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    public static class OrderHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView date;
        public final TextView total;
        public final TextView track;
        public final TextView reorder;

        public OrderHolder(View row) {
            super(row);
            // The row layout must hold these five ids. findViewById returns null for any id that
            // is missing.
            name = row.findViewById(R.id.order_name);
            date = row.findViewById(R.id.order_date);
            total = row.findViewById(R.id.order_total);
            track = row.findViewById(R.id.order_track);
            reorder = row.findViewById(R.id.order_reorder);
        }
    }
}
