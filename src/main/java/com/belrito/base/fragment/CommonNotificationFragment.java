/*
 * Shows the customer's notifications in a list built in code and pages through them from the
 * notification endpoint. onCreateView builds the list, adds a scroll listener and asks for the
 * first page at once. loadNotifications marks a request as in flight, tags it with a fresh request
 * id and passes the page number to NotificationListCallback, whose answer AsyncUiUpdater applies
 * to this fragment. The scroll listener asks for more only while isLoading is false and
 * hasNextPage is true.
 */
package com.belrito.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.BelritoApplication;
import com.belrito.base.adapter.NotificationAdapter;

import java.util.UUID;

import app.callbacks.AsyncUiUpdater;
import app.shopify.ErrorLogger;
import app.shopify.NotificationListCallback;
import io.swagger.client.api.NotificationEndpointsApi;

/**
 * The customer's notifications, a page at a time from the backend's list: the adapter is made with
 * the first page, later pages are appended as the list is scrolled to its end; currentPage (the
 * next page to ask for), hasNextPage and isLoading tell the paging where it stands.
 */
public class CommonNotificationFragment extends BaseFragment {

    public RecyclerView notificationRecycler;
    public NotificationAdapter notificationAdapter;
    public boolean isFirstLoad = true;
    public int currentPage = 1;
    public boolean isLoading;
    public boolean hasNextPage;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        notificationRecycler = new RecyclerView(inflater.getContext());
        notificationRecycler.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        notificationRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) is false once the list can't move further down, so a
                // request starts only at the bottom; the isLoading check keeps repeated scroll
                // events from sending the same page twice.
                if (!isLoading && hasNextPage && !recyclerView.canScrollVertically(1)) {
                    loadNotifications();
                }
            }
        });
        // hasNextPage starts false, so until it is set true the listener never asks for another
        // page.
        loadNotifications();
        return notificationRecycler;
    }

    /** Asks for the next page; AsyncUiUpdater shows it on the main thread. */
    public void loadNotifications() {
        // Set before the request so that scrolling while it is in flight starts no second one.
        isLoading = true;
        NotificationEndpointsApi api = new NotificationEndpointsApi(BelritoApplication.instance.apiClient);
        api.apiClient.setAccessToken(BelritoApplication.instance.accessToken);
        String requestId = UUID.randomUUID().toString();
        // The same id goes to ErrorLogger below, so a logged failure can be matched with its
        // request.
        api.apiClient.defaultHeaderMap.put("x-shopney-request-id", requestId);
        try {
            api.getNotificationsAsync(currentPage, new NotificationListCallback((success, results) -> new AsyncUiUpdater(success, this, results).run(), currentPage));
        } catch (Exception e) {
            ErrorLogger.log("page:" + currentPage, e, "Shopney", "/api/notification/list", requestId);
            // Cleared only on a failure thrown here, so a later scroll to the bottom can try the
            // same page again.
            isLoading = false;
        }
    }
}
