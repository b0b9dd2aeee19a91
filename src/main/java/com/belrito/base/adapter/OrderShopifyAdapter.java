package com.belrito.base.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.base.activity.CommonOrderDetailActivity;
import com.belrito.base.view.BelritoTextView;

import java.util.ArrayList;
import java.util.List;

import app.view.ApiModels;

/**
 * The customer's orders; a tap on an order opens its detail.
 */
public class OrderShopifyAdapter extends RecyclerView.Adapter<OrderShopifyAdapter.OrderHolder> {
    public final Context context;
    public List<ApiModels.OrderItem> orders;
    /** The list screen's loading view, shown while a reorder loads its products; null when the screen has none. */
    public android.view.View loadingView;

    public OrderShopifyAdapter(Context context, List<ApiModels.OrderItem> orders) {
        this.context = context;
        this.orders = orders != null ? orders : new ArrayList<>();
    }

    /** The list screen's form: the orders, the screen, and the list's display options (kept as given). */
    public OrderShopifyAdapter(List<ApiModels.OrderItem> orders, Context context, Object options) {
        this(context, orders);
        this.options = options;
    }

    /** The display options the list screen gave; null for none. */
    public Object options;

    /** Opens the detail of the order. */
    public void onOrderClick(ApiModels.OrderItem order) {
        Intent intent = new Intent(context, CommonOrderDetailActivity.class);
        intent.putExtra("orderId", String.valueOf(order.getId()));
        context.startActivity(intent);
    }

    @NonNull
    @Override
    public OrderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OrderHolder(new BelritoTextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull OrderHolder holder, int position) {
        ApiModels.OrderItem order = orders.get(position);
        holder.text.setText(String.valueOf(order.getTotalPrice() != null ? order.getTotalPrice().getAmount() : ""));
        holder.text.setOnClickListener(v -> onOrderClick(order));
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    public static class OrderHolder extends RecyclerView.ViewHolder {
        public final BelritoTextView text;

        public OrderHolder(BelritoTextView text) {
            super(text);
            this.text = text;
        }
    }
}
