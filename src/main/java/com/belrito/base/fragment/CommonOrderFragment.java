/*
 * Lists the logged-in customer's orders over a spinner. onCreateView stacks the list, a centred
 * progress bar and a hidden empty text in one frame. onViewCreated starts the order request with a
 * new OrderResultCallback bound to this fragment, and the answer is shown through showOrders,
 * showNoOrders or showLoadError. Each of these hides the spinner first, so it stays visible until
 * one of them has been called.
 */
package com.belrito.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.R;
import com.belrito.base.adapter.OrderShopifyAdapter;

import java.util.List;

import app.analytics.AppDialogs;
import app.analytics.UserSession;
import app.drm.OrderResultCallback;
import app.model.PersonName;
import app.shopify.ShopifyRequests;
import io.realm.Realm;
import app.view.ApiModels;

/**
 * The customer's orders: a list of the orders, with a loading view shown while they load.
 */
public class CommonOrderFragment extends BaseFragment {
    public static int instanceCount;

    public RecyclerView recyclerView;
    public View loadingView;
    /** Shown instead of the list when the customer has no orders. */
    public TextView emptyView;
    /** The display options handed to the order list's adapter; null for none. */
    public Object orderOptions;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        // The list fills the whole frame; the spinner and the empty text are laid over its centre.
        root.addView(recyclerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        loadingView = new ProgressBar(inflater.getContext());
        // Left visible, so it shows from the start until a result hides it.
        root.addView(loadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        emptyView = new TextView(inflater.getContext());
        emptyView.setText(R.string.order_list_empty);
        // Hidden until showNoOrders reveals it; showOrders hides it again.
        emptyView.setVisibility(View.GONE);
        root.addView(emptyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        return root;
    }

    /** Asks the shop for the logged-in customer's orders (the answer goes to app.drm.OrderResultCallback). */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PersonName customer = UserSession.findUserInfo(Realm.getDefaultInstance());
        // With no stored customer, or a null Rc(), an empty string is sent instead of null, so the
        // request is still made.
        String token = customer != null ? customer.Rc() : null;
        ShopifyRequests.fetchOrders(token != null ? token : "", new OrderResultCallback(this));
    }

    /** The customer's orders have loaded: they are listed. */
    public void showOrders(List<ApiModels.OrderItem> orders) {
        loadingView.setVisibility(View.GONE);
        // Hidden here as well, so an empty text left from an earlier answer does not stay over the
        // list.
        emptyView.setVisibility(View.GONE);
        OrderShopifyAdapter adapter = new OrderShopifyAdapter(getActivity(), orders);
        // The adapter gets the same spinner, so it can show or hide it itself after the list is
        // set.
        adapter.loadingView = loadingView;
        recyclerView.setAdapter(adapter);
    }

    /** The customer has no orders: the empty text is shown. */
    public void showNoOrders() {
        loadingView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    /** The orders could not be loaded: the error (message, when there is one) is shown. */
    public void showLoadError(String message) {
        loadingView.setVisibility(View.GONE);
        // The generic error text is the title, and it is also the message when message is null.
        new AppDialogs(getActivity()).showErrorDialog(getString(R.string.ann_error_has_occured),
                message == null ? getString(R.string.ann_error_has_occured) : message,
                getString(R.string.button_title_ok), null, false);
    }
}
